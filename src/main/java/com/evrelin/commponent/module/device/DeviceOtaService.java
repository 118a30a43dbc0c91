/*
 * ARouter provider contract for device firmware updates: starting an update from a file path,
 * registering its broadcast receiver, and an installing flag.
 */
package com.evrelin.commponent.module.device;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface DeviceOtaService extends IProvider {

    void start(String address, String deviceName, String zipPath, Object target);


    void startSiChe(Context context,String dfuAddress, String filePath);

    void registerSicheOtaBroadCast(Context context);

    void unregisterSicheOtaBroadCast(Context context);

    boolean isInstalling(int sourceType);
    boolean isInstalling();

    void setInstalling(boolean installing);
}
