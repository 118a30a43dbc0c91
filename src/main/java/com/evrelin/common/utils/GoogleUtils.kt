/*
 * Checks whether Google Play services can be used on the device and returns true only for SUCCESS.
 * Any other status returns false, and if the status is user-resolvable, the library's error dialog
 * is also shown over the activity.
 */
package com.evrelin.common.utils

import android.app.Activity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

object GoogleUtils {

    fun isGooglePlayServicesAvailable(activity: Activity): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val status
                = googleApiAvailability.isGooglePlayServicesAvailable(activity)
        return if (status != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(status)) {
                googleApiAvailability
                        .getErrorDialog(activity, status, 2404)?.show()
            }
            false
        } else {
            true
        }
    }
}
