/*
 * Routes OTA update requests to two separate update paths: OTAUtil takes a mac, device name and
 * zip path, and SicheOtaMgr takes a context, mac and path and has its own broadcast registration.
 * The installing flag lives in both managers. The setter writes both, and the general query
 * reports true if either one is set, so one path that is busy makes the whole service report busy.
 */
package com.evrelin.module.device;

import android.content.Context;

import com.evrelin.commponent.module.device.DeviceOtaService;
import com.evrelin.module.device.ota.OTAUtil;
import com.evrelin.module.device.ota.SicheOtaMgr;

public class DeviceOtaServiceImpl implements DeviceOtaService {

    /**
     * Nothing to set up here; both managers are reached through a singleton or static calls.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public boolean isInstalling() {
        return OTAUtil.getInstance().isInstalling() || SicheOtaMgr.getInstalling();
    }

    @Override
    public void setInstalling(boolean install) {
        OTAUtil.getInstance().setInstalling(install);
        SicheOtaMgr.setInstalling(install);
    }

    /**
     * Only OTAUtil is asked here. SicheOtaMgr state is ignored for dial-id queries.
     */
    @Override
    public boolean isInstalling(int dialId) {
        return OTAUtil.getInstance().isInstalling(dialId);
    }

    @Override
    public void start(String mac, String deviceName, String zipPath, Object target) {
        OTAUtil.getInstance().start(mac, deviceName, zipPath, target);
    }

    @Override
    public void startSiChe(Context context, String mac, String path) {
        SicheOtaMgr.startSiChe(context, mac, path);
    }

    @Override
    public void registerSicheOtaBroadCast(Context context) {
        SicheOtaMgr.registerBroadCast(context);
    }

    @Override
    public void unregisterSicheOtaBroadCast(Context context) {
        SicheOtaMgr.unRegisterBroadCast(context);
    }
}
