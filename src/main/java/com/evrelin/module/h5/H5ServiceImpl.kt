/*
 * Opens a web page by putting the config into a Bundle under "config", the key H5ContainerActivity
 * reads, then starting that activity through Navigator.
 */
package com.evrelin.module.h5

import android.content.Context
import android.os.Bundle

import com.evrelin.commponent.Navigator
import com.evrelin.commponent.module.h5.H5Config
import com.evrelin.commponent.module.h5.H5Service

class H5ServiceImpl : H5Service {
    override fun init(context: Context) {
    }

    override fun open(context: Context, config: H5Config) {
        val bundle = Bundle()
        bundle.putSerializable("config", config)
        Navigator.start(context, H5ContainerActivity::class.java, bundle)
    }
}
