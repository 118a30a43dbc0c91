/*
 * Lets the user import a QR code picture for one account or payment type, named by the "type"
 * intent extra, validate it, preview it and send it to the watch. The last accepted code for each
 * user and type is read from preferences in initData and written again whenever showQr renders it.
 * A picked picture flows through analysisQr, then checkQr, then showQr. The Next button re-checks
 * the code, maps the type to a device number, sends it and shows a loading dialog, which the
 * set-QR device event or a 10-second timeout dismisses through destroyHandler.
 */
package com.evrelin.feature.device.setting;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.UriUtils;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.king.zxing.util.CodeUtils;
import com.evrelin.common.PreferencesUtils;
import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.base.BaseViewModel;
import com.evrelin.common.log.LogUtils;
import com.evrelin.common.permissions.PermissionGroup;
import com.evrelin.common.permissions.PermissionsManager;
import com.evrelin.common.storage.UserDao;
import com.evrelin.common.utils.StringUtils;
import com.evrelin.common.utils.ToastUtils;
import com.evrelin.commonui.dialog.CommonTipDialog;
import com.evrelin.commonui.dialog.LoadingDialog;
import com.evrelin.commonui.utils.pictureselector.PictureSelectorUtil;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.ble.BleOrderManager;
import com.evrelin.commponent.module.device.EventType;
import com.evrelin.commponent.module.device.OnEventListener;
import com.evrelin.commponent.module.h5.H5Config;
import com.evrelin.feature.device.R;
import com.evrelin.feature.device.databinding.ActivitySetqrBinding;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SetQrActivity extends BaseActivity<BaseViewModel, ActivitySetqrBinding> {

    /**
     * Text sent to the device; starts as the stored value for this user and type, which may be
     * empty, and is replaced only by a picture whose decoded text passes checkQr.
     */
    private String qrCode;
    /**
     * Every switch compares this against fixed names; a value matching none gets no title, no help
     * link and always fails checkQr.
     */
    private String type;
    /**
     * QR image currently shown; recycled in onDestroy together with logoBitmap.
     */
    private Bitmap bitmap;
    private Bitmap logoBitmap;

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        // The key joins user id and type, so each user keeps one code per type; showQr writes to
        // the same key.
        qrCode = PreferencesUtils.getString("qrCode_" + UserDao.getUid() + "_" + type);
        // Unregistered in onDestroy.
        ServiceManager.getDeviceService().registerListener(mCallback, EventType.TYPE_DEVICE_SET_QR);
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        mBinding.btnNext.setText(getString(R.string.tip_21_0414_07));
        mBinding.tv3.setText(getString(R.string.tip_21_0414_25));
        mBinding.tv4.setText(Html.fromHtml("<u> " + StringUtils.getString(R.string.tip_21_0414_26) + " </u>"));
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.tip_21_0414_16_1));
        // Each known type adds four numbered steps and sets the title. The WeChat, QQ, FaceBook,
        // WhatsAPP and X steps end with one shared fourth string; the three payment types end with
        // another.
        switch (type) {
            case "WeChat": {
                sb.append("\n1、");
                sb.append(getString(R.string.tip_21_0414_33));
                sb.append("\n2、");
                sb.append(getString(R.string.tip_21_0414_34));
                sb.append("\n3、");
                sb.append(getString(R.string.tip_21_0414_35));
                sb.append("\n4、");
                sb.append(getString(R.string.tip_21_0414_36));
                mBinding.mTopBar.setTitle(getString(R.string.tip_21_0414_11));
            }
            break;
            case "WeChatPay": {
                sb.append("\n1、");
                sb.append(getString(R.string.tip_21_0414_16_2));
                sb.append("\n2、");
                sb.append(getString(R.string.tip_21_0414_17));
                sb.append("\n3、");
                sb.append(getString(R.string.tip_21_0414_18));
                sb.append("\n4、");
                sb.append(getString(R.string.tip_21_0414_19));
                mBinding.mTopBar.setTitle(getString(R.string.tip_21_0414_08));
            }
            break;
            case "AliPay": {
                sb.append("\n1、");
                sb.append(getString(R.string.tip_21_0414_27));
                sb.append("\n2、");
                sb.append(getString(R.string.tip_21_0414_28));
                sb.append("\n3、");
                sb.append(getString(R.string.tip_21_0414_29));
                sb.append("\n4、");
                sb.append(getString(R.string.tip_21_0414_19));
                mBinding.mTopBar.setTitle(getString(R.string.tip_21_0414_09));
            }
            break;
            case "PayPal": {
                sb.append("\n1、");
                sb.append(getString(R.string.tip_21_0414_30));
                sb.append("\n2、");
                sb.append(getString(R.string.tip_21_0414_31));
                sb.append("\n3、");
                sb.append(getString(R.string.tip_21_0414_32));
                sb.append("\n4、");
                sb.append(getString(R.string.tip_21_0414_19));
                mBinding.mTopBar.setTitle(getString(R.string.tip_21_0414_10));
            }
            break;
            case "QQ": {
                sb.append("\n1、");
                sb.append(getString(R.string.tip_21_0414_37));
                sb.append("\n2、");
                sb.append(getString(R.string.tip_21_0414_38));
                sb.append("\n3、");
                sb.append(getString(R.string.tip_21_0414_39));
                sb.append("\n4、");
                sb.append(getString(R.string.tip_21_0414_36));
                mBinding.mTopBar.setTitle(getString(R.string.tip_21_0414_12));
            }
            break;
            case "FaceBook": {
                sb.append("\n1、");
                sb.append(getString(R.string.tip_21_0414_40));
                sb.append("\n2、");
                sb.append(getString(R.string.tip_21_0414_41));
                sb.append("\n3、");
                sb.append(getString(R.string.tip_21_0414_42));
                sb.append("\n4、");
                sb.append(getString(R.string.tip_21_0414_36));
                mBinding.mTopBar.setTitle(getString(R.string.tip_21_0414_13));
            }
            break;
            case "WhatsAPP": {
                sb.append("\n1、");
                sb.append(getString(R.string.tip_21_0414_43));
                sb.append("\n2、");
                sb.append(getString(R.string.tip_21_0414_44));
                sb.append("\n3、");
                sb.append(getString(R.string.tip_21_0414_45));
                sb.append("\n4、");
                sb.append(getString(R.string.tip_21_0414_36));
                mBinding.mTopBar.setTitle(StringUtils.getString(R.string.tip_21_0414_14));
            }
            break;
            case "X": {
                sb.append("\n1、");
                sb.append(getString(R.string.tip_21_0414_46));
                sb.append("\n2、");
                sb.append(getString(R.string.tip_21_0414_47));
                sb.append("\n3、");
                sb.append(getString(R.string.tip_21_0414_48));
                sb.append("\n4、");
                sb.append(getString(R.string.tip_21_0414_36));
                mBinding.mTopBar.setTitle(getString(R.string.tip_21_0414_15));
            }
            break;
        }
        // General steps appended after the type-specific ones for every type.
        sb.append("\n\n\n");
        sb.append(getString(R.string.tip_21_0414_20));
        sb.append("\n1、");
        sb.append(getString(R.string.tip_21_0414_21));
        sb.append("\n2、");
        sb.append(getString(R.string.tip_21_0414_22));
        sb.append("\n3、");
        sb.append(getString(R.string.tip_21_0414_23));
        sb.append("\n4、");
        sb.append(getString(R.string.tip_21_0414_24));
        sb.append("\n\n");
        mBinding.tv1.setText(sb.toString());
        // Shows the saved code, if any, without the upload toast.
        showQr(false);


        initListener();
    }

    protected void initListener() {
        mBinding.mTopBar.setCallBack(this::finish);
        // Picture selection sits behind a camera permission query; a denial only shows the
        // permission tip dialog.
        mBinding.rlImage.setOnClickListener(view -> PermissionsManager.queryPermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                // The selector is called with a count of 1 and preselected with the list kept as
                // rlImage's tag; only the first result is read.
                view.setOnClickListener(view -> PictureSelectorUtil.selectPicMultiple(SetQrActivity.this, 1, getSelectionData(), new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        String path = result.get(0).getRealPath();
                        LogUtils.i(TAG, "path:" + path);
                        Uri uri = UriUtils.file2Uri(new File(path));
                        LogUtils.i(TAG, "uri:" + uri);
                        // Null when the URI is null, nothing decodes or decoding throws; checkQr
                        // rejects null, so that case shows the same toast as a code of the wrong
                        // type.
                        String qr = analysisQr(uri);
                        LogUtils.i(TAG, "qr:" + qr);
                        if (!checkQr(qr)) {
                            ToastUtils.showToast(getString(R.string.tip_21_0414_06));
                            return;
                        }
                        // Only a code that passes checkQr replaces the current one; showQr(true)
                        // then renders it, saves it and shows the upload toast.
                        qrCode = qr;
                        showQr(true);
                    }

                    @Override
                    public void onCancel() {
                    }
                }));
            }

            @Override
            public void onDenied() {
                CommonTipDialog.showPermissionsTip(context, null);
            }
        }, PermissionGroup.CAMERA_PERMISSIONS));

        mBinding.tv4.setOnClickListener((view -> {
            // Payment types open the wallet help page and social types the card help page, each
            // titled with the current top-bar title.
            switch (type) {
                case "WeChatPay":
                case "AliPay":
                case "PayPal":
                    ServiceManager.getH5Service().open(context, new H5Config.Builder()
                            .setTitle(mBinding.mTopBar.getTvTitle().getText().toString())
                            .setUrl("http://h5.vendor.example/wallet/zh")
                            .build());
                    break;
                case "WeChat":
                case "X":
                case "QQ":
                case "FaceBook":
                case "WhatsAPP":
                    ServiceManager.getH5Service().open(context, new H5Config.Builder()
                            .setTitle(mBinding.mTopBar.getTvTitle().getText().toString())
                            .setUrl("http://h5.vendor.example/card/zh")
                            .build());
                    break;
            }
        }));
        mBinding.btnNext.setOnClickListener((view) -> {
            // qrCode can still be empty here when nothing was saved for this type and no picture
            // was accepted.
            if (!checkQr(qrCode)) {
                ToastUtils.showToast(StringUtils.getString(R.string.tip_21_0414_06));
                return;
            }
            // Maps the type name to the number the device command takes, for example "X" sends 4
            // and "PayPal" sends 8. A name not listed, such as "QQPay", which checkQr can accept,
            // maps to 0.
            int type = 1;
            switch (SetQrActivity.this.type) {
                case "WeChat":
                    type = 1;
                    break;
                case "FaceBook":
                    type = 2;
                    break;
                case "QQ":
                    type = 3;
                    break;
                case "X":
                    type = 4;
                    break;
                case "WhatsAPP":
                    type = 5;
                    break;
                case "WeChatPay":
                    type = 6;
                    break;
                case "AliPay":
                    type = 7;
                    break;
                case "PayPal":
                    type = 8;
                    break;
                default:
                    type = 0;
                    break;
            }
            ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().setQr(qrCode, type));
            LoadingDialog.showLoading(context, StringUtils.getString(R.string.tip66));
            // The runnable is built once and reused. If the device does not answer within 10 s (10
            // * 1000 ms), destroyHandler dismisses the loading dialog; the device event calls the
            // same method, which also drops this pending timeout.
            if (runnable == null) {
                runnable = this::destroyHandler;
            }
            handler.postDelayed(runnable, 10 * 1000L);
        });
    }


    /**
     * Returns the list stored as rlImage's tag, or a new empty list when no tag is set; the cast
     * is unchecked.
     */
    private List<LocalMedia> getSelectionData() {
        List<LocalMedia> selectionData = new ArrayList<>();
        if (mBinding.rlImage.getTag() != null) {
            selectionData = (List<LocalMedia>) mBinding.rlImage.getTag();
        }
        return selectionData;
    }

    /**
     * Loads the full image through the content resolver and asks the scan kit, in photo mode, for
     * QR or Data Matrix codes. It returns the first result's original text. Any exception is only
     * logged, and null is returned.
     */
    private String analysisQr(Uri uri) {
        String qr = null;
        if (uri == null) {
            LogUtils.i(TAG, "analysisQr:data is null");
            return qr;
        }
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator()
                    .setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE, HmsScan.DATAMATRIX_SCAN_TYPE)
                    .setPhotoMode(true).create();
            HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(context, bitmap, options);
            if (hmsScans != null && hmsScans.length > 0) {
                qr = hmsScans[0].originalValue;
            } else {
                LogUtils.i(TAG, "hmsScans is null:");
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG, "analysisQr==Exception:" + e);
        }
        return qr;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ServiceManager.getDeviceService().unregisterListener(mCallback);

        //回收bitmap

        if (logoBitmap != null && !logoBitmap.isRecycled()) {
            logoBitmap.recycle();
        }
        logoBitmap = null;
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
        destroyHandler();
    }

    /**
     * With no code, the image is hidden and nothing is saved. Otherwise a logo is chosen by type,
     * falling back to the launcher icon, and drawn into a 400 px QR. The code is stored under the
     * key initData reads; isUpdate only decides whether the upload toast appears.
     */
    private void showQr(boolean isUpdate) {
        if (TextUtils.isEmpty(qrCode)) {
            mBinding.ivQr.setVisibility(View.GONE);
            return;
        }
        mBinding.ivQr.setVisibility(View.VISIBLE);
        switch (type) {
            case "WeChat":
            case "WeChatPay":
                logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_qritem_wechat);
                break;
            case "WhatsAPP":
                logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_qritem_whatsapp);
                break;
            case "AliPay":
                logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_qritem_alipay);
                break;
            case "PayPal":
                logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_qritem_paypal);
                break;
            case "FaceBook":
                logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_qritem_facebook);
                break;
            case "QQ":
            case "QQPay":
                logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_qritem_qq);
                break;
            case "X":
                logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_qritem_twitter);
                break;
            default:
                logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                break;
        }
        // The QR image is 400 px, with logoBitmap drawn as its logo.
        bitmap = CodeUtils.createQRCode(qrCode, 400, logoBitmap);
        mBinding.ivQr.setImageBitmap(bitmap);
        PreferencesUtils.putString("qrCode_" + UserDao.getUid() + "_" + type, qrCode);
        if (isUpdate) {
            ToastUtils.showToast(getString(R.string.qr_is_upload));
        }
    }

    /**
     * Lower-cases the text, then looks for a fragment tied to the type. For example, text
     * containing "AliPay.com" in any case passes for AliPay. WhatsAPP accepts any non-empty text,
     * and an unknown type always fails.
     */
    private boolean checkQr(String qr) {
        if (TextUtils.isEmpty(qr)) {
            return false;
        }
        qr = qr.toLowerCase();
        switch (type) {
            case "WeChat":
                return qr.contains("wechat.com");
            case "WeChatPay":
                return qr.contains("wxp:");
            case "WhatsAPP":
                return true;
            case "AliPay":
                return qr.contains("alipay.com");
            case "PayPal":
                return qr.contains("www.paypal.com");
            case "FaceBook":
                return qr.contains("facebook.com");
            case "QQ":
                return qr.contains("qm.qq.com");
            case "QQPay":
                return qr.contains("qianbao.qq.com");
            case "X":
                return qr.contains("twitter.com");
            default:
                return false;
        }
    }

    /**
     * Reacts only to the set-QR event. It first cancels the timeout and dismisses loading, then
     * treats value 1 as bound and any other value as not bound.
     */
    private final OnEventListener mCallback = (type, value, description) -> {
        if (type == EventType.TYPE_DEVICE_SET_QR) {
            destroyHandler();
            boolean isBind = value == 1;
            if (isBind) {
                ToastUtils.showToast(StringUtils.getString(R.string.qr_is_bind));
            } else {
                ToastUtils.showToast(StringUtils.getString(R.string.qr_not_bind));
            }
        }
    };
    /**
     * Bound to the main looper, so the timeout runs on the UI thread, where the loading dialog is
     * dismissed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable runnable;

    /**
     * Dismisses the loading dialog and removes every pending callback and message on the handler,
     * which cancels the 10 s timeout. It is reached from the timeout itself, the device event and
     * onDestroy.
     */
    private void destroyHandler() {
        LoadingDialog.dismissLoading();
        handler.removeCallbacksAndMessages(null);
    }
}
