package com.evrelin.common.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import android.os.Looper
import com.evrelin.common.base.BaseApplication
import com.evrelin.common.log.LogUtils
import com.evrelin.common.permissions.PermissionGroup
import com.evrelin.common.permissions.PermissionsManager
import com.evrelin.common.storage.CacheManager
import java.util.concurrent.CopyOnWriteArrayList
import android.location.LocationManager as SystemLocationManager

/**
 * Phone location through the platform location service (GPS and network providers): one fix or
 * continuous fixes every locationInterval ms, handed to the registered ILocationListeners on the
 * main thread as LocationBean (WGS-84). The last fix is kept (also across restarts) as
 * lastLocationByCache. Built with Builder.
 */
class LocationManager private constructor(
    private val onceLocation: Boolean,
    private val locationInterval: Long,
    private val baiduLocation: Boolean,
) {
    private val TAG = "LocationManager"
    private val listeners = CopyOnWriteArrayList<ILocationListener>()
    private var running = false

    private val systemManager: SystemLocationManager?
        get() = BaseApplication.getContext()?.getSystemService(Context.LOCATION_SERVICE) as? SystemLocationManager

    /** The last fix any LocationManager received, or null when there has been none. */
    val lastLocationByCache: LocationBean?
        get() = lastLocation ?: CacheManager.getData(CACHE_KEY, LocationBean::class.java)?.also {
            lastLocation = it
        }

    private val platformListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            deliver(location)
        }

        @Deprecated("Deprecated in Java")
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        }

        override fun onProviderEnabled(provider: String) {
        }

        override fun onProviderDisabled(provider: String) {
        }
    }

    /**
     * Adds the listener and starts locating (again). Without the location permission or any
     * enabled provider the listener gets onLocationError instead.
     */
    @SuppressLint("MissingPermission")
    fun startLocation(listener: ILocationListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
        lastLocationByCache?.let { listener.onLastKnownLocation(it) }
        val manager = systemManager
        if (manager == null) {
            listener.onLocationError(ERROR_NO_SERVICE, "no location service")
            return
        }
        if (!PermissionsManager.checkPermission(*PermissionGroup.LOCATION_PERMISSIONS)) {
            listener.onLocationError(ERROR_NO_PERMISSION, "no location permission")
            return
        }
        val providers = listOf(SystemLocationManager.GPS_PROVIDER, SystemLocationManager.NETWORK_PROVIDER)
            .filter { runCatching { manager.isProviderEnabled(it) }.getOrDefault(false) }
        if (providers.isEmpty()) {
            listener.onLocationError(ERROR_NO_PROVIDER, "location is switched off")
            return
        }
        stopLocation()
        running = true
        LogUtils.i(TAG, "startLocation once=$onceLocation interval=$locationInterval baidu=$baiduLocation")
        for (provider in providers) {
            if (onceLocation) {
                @Suppress("DEPRECATION")
                manager.requestSingleUpdate(provider, platformListener, Looper.getMainLooper())
            } else {
                manager.requestLocationUpdates(provider, locationInterval, 0f, platformListener, Looper.getMainLooper())
            }
        }
    }

    fun stopLocation() {
        if (running) {
            running = false
            systemManager?.removeUpdates(platformListener)
        }
    }

    fun removeListener(listener: ILocationListener) {
        listeners.remove(listener)
    }

    /** Stops updates and forgets every listener; a later startLocation begins afresh. */
    fun destroyLocation() {
        stopLocation()
        listeners.clear()
    }

    private fun deliver(location: Location) {
        val bean = LocationBean(location.latitude, location.longitude).apply {
            time = location.time
            speed = if (location.hasSpeed()) location.speed else null
            accuracy = if (location.hasAccuracy()) location.accuracy else null
            altitude = if (location.hasAltitude()) location.altitude else null
            coorType = "wgs84"
        }
        lastLocation = bean
        CacheManager.saveData(CACHE_KEY, bean)
        if (onceLocation) {
            stopLocation()
        }
        for (listener in listeners) {
            listener.onLocationChanged(bean)
        }
    }

    class Builder {
        private var onceLocation = true
        private var locationInterval = 2000L
        private var baiduLocation = false

        /** true: one fix, then stop (the default); false: fixes until stopLocation. */
        fun setOnceLocation(once: Boolean): Builder = apply { onceLocation = once }

        /** Time between continuous fixes, ms. */
        fun setLocationInterval(interval: Long): Builder = apply { locationInterval = interval }

        /** Asks for the Baidu location service, which is not in this build: the platform's is used. */
        fun setBaiduLocation(baidu: Boolean): Builder = apply { baiduLocation = baidu }

        fun build(): LocationManager = LocationManager(onceLocation, locationInterval, baiduLocation)
    }

    companion object {
        private const val CACHE_KEY = "last_location"
        const val ERROR_NO_SERVICE = 1
        const val ERROR_NO_PERMISSION = 2
        const val ERROR_NO_PROVIDER = 3

        @Volatile
        private var lastLocation: LocationBean? = null
    }
}
