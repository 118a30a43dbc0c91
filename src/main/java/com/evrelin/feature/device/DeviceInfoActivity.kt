/*
 * Shows the name and lowercase MAC of the stored device whose MAC arrives in the "mac" intent
 * extra.
 */
package com.evrelin.feature.device

import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.storage.DeviceDao
import com.evrelin.common.storage.model.DeviceModel
import com.evrelin.feature.device.databinding.ActivityDeviceInfoBinding
import java.util.Locale

class DeviceInfoActivity : BaseActivity<BaseViewModel, ActivityDeviceInfoBinding>() {
    override fun initViews() {

        mBinding.titleBar.setCallBack { finish() }

        val mac = intent.getStringExtra("mac")
        // A missing extra or unknown MAC finishes the activity, and the return leaves initViews
        // before any text is set.
        val deviceModel: DeviceModel = DeviceDao.getDevice(mac)?:run {
            finish()
            return
        }

        mBinding.tvDeviceName.text = deviceModel.name
        mBinding.tvDeviceMac.text = deviceModel.mac.lowercase(Locale.getDefault())
    }

}
