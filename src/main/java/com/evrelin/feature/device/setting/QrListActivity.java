/*
 * Lists QR item names for either a wallet page or a business page and opens SetQrActivity for the
 * item tapped. The int extra "type" selects both the list and the title and tip texts. Tapping an
 * item forwards its name to SetQrActivity as a string extra, also under the key "type".
 */
package com.evrelin.feature.device.setting;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.base.BaseViewModel;
import com.evrelin.common.utils.StringUtils;
import com.evrelin.commponent.Navigator;
import com.evrelin.feature.device.R;
import com.evrelin.feature.device.adapter.DeviceQrItemAdapter;
import com.evrelin.feature.device.databinding.ActivityQrlistBinding;

import java.util.ArrayList;
import java.util.List;

public class QrListActivity extends BaseActivity<BaseViewModel, ActivityQrlistBinding> implements DeviceQrItemAdapter.OnDeviceQrItemAdapterCallBack {
    private List<String> mList;
    private DeviceQrItemAdapter adapter;

    /**
     * Values of the int "type" extra. Only TYPE_WALLET is tested, so any other value gets the
     * business list.
     */
    public static final int TYPE_WALLET = 0;
    public static final int TYPE_BUSINESS = 1;
    private int type;

    /**
     * These names are both the list entries and the value handed to SetQrActivity, so renaming one
     * changes what that screen receives.
     */
    public static final String ITEM_FACEBOOK = "FaceBook";
    public static final String ITEM_PAYPAL = "PayPal";
    public static final String ITEM_WHATSAPP = "WhatsAPP";
    public static final String ITEM_QQ = "QQ";
    public static final String ITEM_TWITTER = "X";

    public static final String ITEM_ALIPAY = "AliPay";
    public static final String ITEM_WECHAT = "WeChat";
    public static final String ITEM_WECHATPAY = "WeChatPay";
    public static final String ITEM_QQ_PAY = "QQPay";

    @Override
    protected void initData() {
        // A missing extra defaults to 0, which is TYPE_WALLET.
        type = getIntent().getIntExtra("type", 0);

        mList = new ArrayList<>();
        // The wallet page shows 3 payment items and any other type shows 5 contact items, in the
        // order added here.
        if (type == TYPE_WALLET) {
            mList.add(ITEM_WECHATPAY);
            mList.add(ITEM_ALIPAY);
            mList.add(ITEM_PAYPAL);
        } else {
            mList.add(ITEM_WECHAT);
            mList.add(ITEM_QQ);
            mList.add(ITEM_FACEBOOK);
            mList.add(ITEM_WHATSAPP);
            mList.add(ITEM_TWITTER);
        }

        adapter = new DeviceQrItemAdapter(this,mList,this);
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        // initViews reads type, which initData sets from the intent.
        mBinding.mTopBar.setTitle(StringUtils.getString(type==TYPE_WALLET? R.string.tip_21_0414_01:R.string.tip_21_0414_02));
        // tv1 is visible only on the wallet page, though its text is set in both cases.
        mBinding.tv1.setVisibility(type==TYPE_WALLET?View.VISIBLE:View.GONE);
        mBinding.tv1.setText(StringUtils.getString(R.string.tip_21_0414_05));
        mBinding.tvTip.setText(StringUtils.getString(type==TYPE_WALLET? R.string.tip_21_0414_04:R.string.tip_21_0414_03));
        mBinding.mTopBar.setCallBack(() -> finish());


    }

    @Override
    public void onClickItem(String item) {
        Bundle bundle = new Bundle();
        // The key "type" is reused here but carries the item name as a String, e.g. "PayPal", not
        // the int page type.
        bundle.putString("type",item);
        Navigator.start(context,SetQrActivity.class,bundle);


    }
}
