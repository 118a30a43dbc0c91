/*
 * Empty ARouter provider interface; it adds nothing to IProvider.
 */
package com.evrelin.commponent.module.devicePage

import com.alibaba.android.arouter.facade.template.IProvider

interface DevicePageService : IProvider {

}
