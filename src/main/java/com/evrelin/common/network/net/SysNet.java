/*
 * Starts three system requests through the shared Retrofit API: regulation text, a download QR
 * code and a forced-logout check. Each call applies the same scheduler transform from
 * NetworkScheduler and subscribes the caller's observer. The methods return nothing, and results
 * or errors reach the caller only through that observer.
 */
package com.evrelin.common.network.net;

import com.evrelin.common.network.BaseObserver;
import com.evrelin.common.network.NetworkScheduler;
import com.evrelin.common.network.RetrofitManager;
import com.evrelin.common.utils.SystemUtils;

/**
 * @Package: com.evrelin.common.network.net
 */
public class SysNet {
    /**
     * 获取文本内容
     *
     * @param regulationsType
     */
    public static void getRegulations(int regulationsType, BaseObserver<String> observer) {
        // Sends a fixed app-name string and the language code of the current system locale. The
        // regulation type is sent as its decimal string, so 2 becomes "2".
        RetrofitManager.getInstance().getApiSystem().getRegulations("Wearfit Pro", SystemUtils.getLanguage().getLanguage(), regulationsType + "")
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    /**
     * 获取二维码图片
     *
     * @param observer
     */
    public static void getDownloadQr(BaseObserver<String> observer) {
        // Only the current locale's language code is passed, so the request carries no other
        // parameter.
        RetrofitManager.getInstance().getApiSystem().getDownloadQrCode(SystemUtils.getLanguage().getLanguage())
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    /**
     * 强制下线通知
     *
     * @param observer
     */
    public static void forceUserLogout(BaseObserver<String> observer) {
        // No arguments are sent; the observer alone decides what to do with the returned string.
        RetrofitManager.getInstance().getApiSystem().getForceUserLogout()
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }


}
