/*
 * Opens one of two keep-alive help pages in the H5 viewer. Both build the same config, with the
 * default title bar and a new KeepAliveJsApi, and differ only in the URL taken from H5Host.
 */
package com.evrelin.commponent.module.h5;

import android.content.Context;

import com.evrelin.common.network.host.H5Host;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.h5.api.KeepAliveJsApi;

public class KeepAliveUtils {
    /**
     * 打开保活说明页
     */
    public static void jumpPage(Context context) {
        // A new Builder on each call gives each page its own api list.
        ServiceManager.getH5Service()
                .open(context, new H5Config.Builder()
                        .setUrl(H5Host.getAliveFaqUrl())
                        .addApi(new KeepAliveJsApi())
                        .build());
    }

    /**
     * 打开运动保活说明页
     */
    public static void jumpSportPage(Context context) {
        ServiceManager.getH5Service()
                .open(context, new H5Config.Builder()
                        .setUrl(H5Host.getSportAliveFaqUrl())
                        .addApi(new KeepAliveJsApi())
                        .build());
    }
}
