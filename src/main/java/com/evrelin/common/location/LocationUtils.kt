package com.evrelin.common.location

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import com.evrelin.common.base.BaseApplication

/**
 * The phone's location switch: whether GPS is on, and the system page that turns it on.
 */
object LocationUtils {

    @JvmStatic
    fun isGpsEnabled(): Boolean {
        val manager = BaseApplication.getContext()
            .getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    @JvmStatic
    fun openGpsSettings() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        BaseApplication.getContext().startActivity(intent)
    }
}
