package com.evrelin.module.device.ota;

import android.app.Activity;

import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * The Nordic DFU service OTAUtil starts for Nordic-based watches. Tapping its progress
 * notification opens NotificationActivity, which only brings the app forward.
 */
public class DfuService extends DfuBaseService {

    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return NotificationActivity.class;
    }

    @Override
    protected boolean isDebug() {
        return true;
    }
}
