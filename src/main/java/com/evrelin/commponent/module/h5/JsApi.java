/*
 * Base for objects registered with an H5 page under getName; onMount stores the page's Context and
 * config in transient fields.
 */
package com.evrelin.commponent.module.h5;

import android.content.Context;

import java.io.Serializable;

public abstract class JsApi implements Serializable {
    protected transient Context mContext;
    protected transient H5Config mConfig;

    public void onMount(Context context, H5Config config) {
        this.mContext = context;
        this.mConfig = config;
    }

    public abstract String getName();
}
