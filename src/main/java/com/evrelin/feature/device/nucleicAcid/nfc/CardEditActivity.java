/*
 * Lets the user view and edit one stored card and write its name to an NFC tag. The card arrives
 * as a serialized intent extra and its name and colour are shown. Name or colour changes come back
 * from child screens through onActivityResult and are saved through CardInfoDao at once. Pressing
 * sync turns on NFC foreground dispatch and shows the bottom SyDialog in its syncing style. The
 * next tag intent reaches onNewIntent, which writes cardName to the tag and reuses the same dialog
 * to show success or failure; the top bar menu deletes the card after confirmation.
 */
package com.evrelin.feature.device.nucleicAcid.nfc;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.base.BaseViewModel;
import com.evrelin.common.log.LogUtils;
import com.evrelin.common.storage.CardInfoDao;
import com.evrelin.common.storage.model.CardInfo;
import com.evrelin.commonui.MyTitleBar;
import com.evrelin.commonui.dialog.CommonTipDialog;
import com.evrelin.commponent.Navigator;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.ble.BleOrderManager;
import com.evrelin.feature.device.R;
import com.evrelin.feature.device.databinding.ActivityCardEditBinding;

public class CardEditActivity extends BaseActivity<BaseViewModel, ActivityCardEditBinding> {

    /**
     * Name written to the tag by onNewIntent; updateCardName keeps it in step with the displayed
     * name, so a rename is what a later sync writes.
     */
    private String cardName = "";
    private static final String TAG = "CardEditActivity";
    /**
     * Colour index taken from the loaded card, or 1 by default; passed to the colour picker as its
     * starting choice.
     */
    private int bgID = 1;
    /**
     * Card being edited; null when no extra was passed, in which case edits only change the screen
     * and nothing is saved or deletable.
     */
    private CardInfo cardInfo;
    /**
     * One dialog instance created lazily and reused for the syncing, success and failure states.
     */
    private SyDialog syDialog;

    /**
     * Styles for SyDialog: 1 syncing, 2 sync succeeded, 3 sync failed; each also sends its own
     * state pair to the device.
     */
    public static final int D_OPEN_TYPE1 = 1;
    public static final int D_OPEN_TYPE2 = 2;
    public static final int D_OPEN_TYPE3 = 3;

    private NfcUtils nfcUtils;

    @Override
    protected void initData() {
        super.initData();
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));

        initLister();

        // Created here because the sync button, onNewIntent and onDestroy all call into it.
        nfcUtils = new NfcUtils(this);

        try {
            // A missing extra yields null and the defaults stay; an extra of another type throws
            // ClassCastException, which the catch swallows, leaving the screen at its defaults.
            cardInfo = (CardInfo) getIntent().getSerializableExtra("cardInfo");
            if (cardInfo != null) {

                cardName = cardInfo.getCardName();
                bgID = cardInfo.getBgID();
                mBinding.tvCardName.setText(cardName);
                mBinding.tvCardName2.setText(cardName);
                // updateCardBg also stores the colour and calls CardInfoDao.updateCardInfo, so
                // opening the screen writes the card once.
                updateCardBg(bgID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes match those used in initLister: 10002 for the name editor, 10003 for the
        // colour picker.
        switch (requestCode) {
            case 10002:
                updateCardName(data);
                break;
            case 10003:
                if (data != null) {
                    // Falls back to colour 1 when the picker returned no bgID extra.
                    int bgID = data.getIntExtra("bgID", 1);
                    LogUtils.i(TAG, "bgID:" + bgID);
                    updateCardBg(bgID);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Applies the name from the editor's result extra to both labels, the stored card and
     * cardName, then saves the card. With a null intent nothing changes, but the unchanged card is
     * still saved.
     */
    public void updateCardName(Intent data) {

        if (data != null) {
            String name = data.getStringExtra("result");
            LogUtils.i(TAG, "result: =" + name);
            mBinding.tvCardName.setText(name);
            if (cardInfo != null) {
                cardInfo.setCardName(name);
            }
            mBinding.tvCardName2.setText(name);
            cardName = name;
        }
        if (cardInfo != null) {
            CardInfoDao.updateCardInfo(cardInfo);
        }
    }

    /**
     * Maps colour index 1 to 12 onto the matching drawable for both the large card view and the
     * small preview. Any other value, for example 0 or 13, leaves the images as they are but is
     * still stored on the card and saved.
     */
    public void updateCardBg(int bgID) {
        LogUtils.i(TAG, "bgID:" + bgID);
        switch (bgID) {
            case 1:
                mBinding.ivCard.setBackgroundResource(R.drawable.ic_card_color1);
                mBinding.ivBgSmall.setImageResource(R.drawable.ic_card_color1);
                break;
            case 2:
                mBinding.ivCard.setBackgroundResource(R.drawable.ic_card_color2);
                mBinding.ivBgSmall.setImageResource(R.drawable.ic_card_color2);
                break;
            case 3:
                mBinding.ivCard.setBackgroundResource(R.drawable.ic_card_color3);
                mBinding.ivBgSmall.setImageResource(R.drawable.ic_card_color3);
                break;
            case 4:
                mBinding.ivCard.setBackgroundResource(R.drawable.ic_card_color4);
                mBinding.ivBgSmall.setImageResource(R.drawable.ic_card_color4);
                break;
            case 5:
                mBinding.ivCard.setBackgroundResource(R.drawable.ic_card_color5);
                mBinding.ivBgSmall.setImageResource(R.drawable.ic_card_color5);
                break;
            case 6:
                mBinding.ivCard.setBackgroundResource(R.drawable.ic_card_color6);
                mBinding.ivBgSmall.setImageResource(R.drawable.ic_card_color6);
                break;
            case 7:
                mBinding.ivCard.setBackgroundResource(R.drawable.ic_card_color7);
                mBinding.ivBgSmall.setImageResource(R.drawable.ic_card_color7);
                break;
            case 8:
                mBinding.ivCard.setBackgroundResource(R.drawable.ic_card_color8);
                mBinding.ivBgSmall.setImageResource(R.drawable.ic_card_color8);
                break;
            case 9:
                mBinding.ivCard.setBackgroundResource(R.drawable.ic_card_color9);
                mBinding.ivBgSmall.setImageResource(R.drawable.ic_card_color9);
                break;
            case 10:
                mBinding.ivCard.setBackgroundResource(R.drawable.ic_card_color10);
                mBinding.ivBgSmall.setImageResource(R.drawable.ic_card_color10);
                break;
            case 11:
                mBinding.ivCard.setBackgroundResource(R.drawable.ic_card_color11);
                mBinding.ivBgSmall.setImageResource(R.drawable.ic_card_color11);
                break;
            case 12:
                mBinding.ivCard.setBackgroundResource(R.drawable.ic_card_color12);
                mBinding.ivBgSmall.setImageResource(R.drawable.ic_card_color12);
                break;
            default:
                break;
        }
        if (cardInfo != null) {
            cardInfo.setBgID(bgID);
            CardInfoDao.updateCardInfo(cardInfo);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Wrapped so that a failure while turning off NFC dispatch during teardown cannot
            // crash the activity.
            nfcUtils.disableForegroundDispatch(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With foreground dispatch on, a tag brought near the phone is delivered here. The current
     * cardName is written to it, and any exception from the write marks the sync as failed.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.i(TAG, "onNewIntent");
        //通过NFCUtils 封装的 writeNFCToTag()方法将我们需要的数据写进NFC标签里
        try {
            nfcUtils.writeNFCToTag(cardName, intent);
            if (!isFinishing()) {
                LogUtils.i(TAG, "isFinishing ?");
                // Dismissing and then showing again makes the dialog run onStart anew, which is
                // where it reads the new style.
                if (syDialog != null) {
                    syDialog.dismiss();
                }
                if (syDialog == null) {
                    syDialog = new SyDialog(this);
                }
                syDialog.setStyle(D_OPEN_TYPE2);
                syDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();

            if (!isFinishing()) {
                LogUtils.e(TAG, "isFinishing ?");
                if (syDialog != null) {
                    syDialog.dismiss();
                }
                if (syDialog == null) {
                    syDialog = new SyDialog(this);
                }
                syDialog.setStyle(D_OPEN_TYPE3);
                syDialog.show();
            }
        }
    }

    public void initLister() {
        mBinding.btSynchronization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When NFC is missing or switched off, the user gets the settings prompt instead
                // of a sync.
                NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(CardEditActivity.this);
                if (nfcAdapter == null || !nfcAdapter.isEnabled()) {
                    nfcUtils.showSettingDailog(CardEditActivity.this);
                } else {
                    try {
                        // Foreground dispatch routes the next tag intent to onNewIntent; if
                        // enabling it fails, the syncing dialog is still shown.
                        nfcUtils.enableForegroundDispatch(CardEditActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!isFinishing()) {
                        if (syDialog == null) {
                            syDialog = new SyDialog(CardEditActivity.this);
                        }
                        syDialog.setStyle(D_OPEN_TYPE1);
                        syDialog.show();
                    }
                }
            }
        });

        mBinding.cl1.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("nickName", cardName);
            // Opens the name editor with the current name; its answer comes back under request
            // code 10002.
            Navigator.start(context, EditCardNameActivity.class, bundle, 10002);
        });

        mBinding.cl2.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putInt("bgID", bgID);
            // Opens the colour picker at bgID; the choice comes back under request code 10003.
            Navigator.start(context, CardBgShowActivity.class, bundle, 10003);
        });

        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {
                // Deletion is offered only when a stored card was loaded.
                if (cardInfo != null) {
                    LogUtils.i(TAG, "ID:" + cardInfo.getId());
                    CommonTipDialog commonTipDialog = new CommonTipDialog(CardEditActivity.this, "", "确认删除该门禁卡", new String[]{"取消", "删除"});
                    commonTipDialog.setCancelable(true);
                    commonTipDialog.show();
                    commonTipDialog.setCallBack(new CommonTipDialog.OnCommonTipDialogCallBack() {
                        @Override
                        public void onFail() {
                            LogUtils.w(TAG, "onFail");
                        }

                        @Override
                        public void onSuccess() {
                            if (CardInfoDao.deleteCardById(cardInfo.getId())) {
                                // When the deleted card was the last one, the empty card bag
                                // screen is opened before this one closes.
                                if (CardInfoDao.queryAllCard().size() < 1) {
                                    Navigator.start(context, CardBagNoCardActivity.class);
                                }

                                finish();
                            } else {
                                Toast.makeText(CardEditActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }

        });
    }

    /**
     * Bottom sheet dialog whose content depends on style, which must be set with setStyle before
     * show. Views are built once in onCreate, while onStart runs on each show and applies the
     * style, so one instance can move from syncing to success or failure.
     */
    public class SyDialog extends Dialog {

        private TextView tv_ok, tv_title;
        private ImageView iv_status;
        private AnimationDrawable animationDrawable;
        private int style;

        public SyDialog(Context context) {
            super(context, R.style.BaseDialog);
        }

        public void setStyle(int style) {
            this.style = style;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sy, null);
            setContentView(view);
            tv_ok = view.findViewById(R.id.tv_ok);
            ImageButton ib_close = view.findViewById(R.id.ib_close);
            iv_status = view.findViewById(R.id.iv_status);
            tv_title = view.findViewById(R.id.tv_title);
            // Both buttons close the dialog and stop the spinner animation if it was started.
            tv_ok.setOnClickListener(v -> {
                if (syDialog != null)
                    syDialog.dismiss();
                if (animationDrawable != null) {
                    animationDrawable.stop();
                }
            });

            ib_close.setOnClickListener(v -> {
                if (syDialog != null)
                    syDialog.dismiss();
                if (animationDrawable != null) {
                    animationDrawable.stop();
                }
            });

            syDialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected void onStart() {
            super.onStart();
            Window window = getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
            DisplayMetrics dm = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Full screen width, anchored at the bottom, with a transparent window background so
            // the layout's own shape shows.
            window.setLayout(dm.widthPixels, attributes.height);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            switch (style) {
                case D_OPEN_TYPE1://正在同步
                    // Each style reports a state pair to the connected device through the device
                    // service: (0, 0) for syncing, (1, 0) for success and (1, 1) for failure.
                    ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendNfcState(0, 0));
                    iv_status.setImageResource(R.drawable.progress_round);
                    // progress_round must be an animation-list drawable, otherwise this cast
                    // throws.
                    animationDrawable = (AnimationDrawable) iv_status.getDrawable();
                    animationDrawable.start();
                    tv_title.setText("同步中");
                    tv_ok.setText("");

                    break;
                case D_OPEN_TYPE2://同步成功
                    ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendNfcState(1, 0));

                    iv_status.setImageResource(R.drawable.v_ok);
                    tv_title.setText("同步完成");
                    tv_ok.setText("完成");
                    break;
                case D_OPEN_TYPE3://同步失败
                    ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendNfcState(1, 1));

                    iv_status.setImageResource(R.drawable.v_fail);
                    tv_title.setText("同步失败");
                    tv_ok.setText("完成");
                    break;
                default:
                    break;
            }
        }
    }
}
