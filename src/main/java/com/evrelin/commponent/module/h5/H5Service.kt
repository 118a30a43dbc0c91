/*
 * ARouter provider whose one call takes a Context and H5Config.
 */
package com.evrelin.commponent.module.h5

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface H5Service : IProvider{
    fun open(context: Context, config: H5Config)
}
