/*
 * Receives WeChat SDK callbacks: each incoming intent is handed to the IWXAPI taken from the view
 * model's repository, which calls back onReq or onResp on this activity. An authorization response
 * passes its code to the repository's getWechatToken and then closes the activity. Share and
 * mini-program responses just close it.
 */
package com.evrelin.fit.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.base.BaseViewModel;
import com.evrelin.common.log.LogUtils;
import com.evrelin.common.utils.ToastUtils;
import com.evrelin.login.databinding.ActivityWxentryBinding;
import com.evrelin.login.viewmodel.LoginViewModel;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity<T extends BaseViewModel, V extends ViewBinding> extends BaseActivity<LoginViewModel, ActivityWxentryBinding> implements IWXAPIEventHandler {

    private static final String TAG = "WXEntryActivity";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = mViewModel.getRepository().getWXAPI();
        try {
            // A false result means the SDK did not handle the intent, so the activity finishes
            // rather than stay open.
            boolean handleResult = api.handleIntent(getIntent(), this);
            if (!handleResult) {
                LogUtils.w(TAG, "参数不合法，未被SDK处理，退出");
                finish();
            }
        } catch (Exception e) {
            // An exception is only printed, and this path does not finish the activity.
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        api.handleIntent(data, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.i(TAG, "onResp" + "    type = " + baseResp.getType() + "    errCode = " + baseResp.errCode);
        // Response types other than these three are only logged and leave the activity open.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            handLogin(baseResp);
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            finish();
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            finish();
        }
    }

    /**
     * Every branch ends in finish(), so the activity closes after success, cancellation or error
     * alike. getWechatToken returns nothing that is read here.
     */
    private void handLogin(BaseResp baseResp) {
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                //用户同意
                String code = ((SendAuth.Resp) baseResp).code;
                mViewModel.getRepository().getWechatToken(code);
                break;
            // Denial and user cancellation share one toast.
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtils.showToast("登录取消");
                break;
            default:
                ToastUtils.showToast("未知错误");
                break;
        }
        finish();
    }
}
