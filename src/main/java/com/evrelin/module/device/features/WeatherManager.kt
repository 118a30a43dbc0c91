/*
 * Sends weather, city and altitude data to the connected watch. startSend checks the connection,
 * the device's weather switch and a two-hour throttle, then starts location. The listener stops
 * location and passes the coordinates to sendWeather. On an IO coroutine, sendWeather geocodes the
 * city name, fetches weather through getWeather and sends several BLE packets, then saves the send
 * time. getWeather caches the last location id and coordinates, and reuses the id while the new
 * position stays within a configurable distance.
 */
package com.evrelin.module.device.features

import android.hardware.SensorManager
import android.location.Geocoder
import android.text.TextUtils
import com.blankj.utilcode.util.CollectionUtils
import com.google.android.gms.maps.model.LatLng
import com.evrelin.common.base.BaseApplication
import com.evrelin.common.location.ILocationListener
import com.evrelin.common.location.LocationManager
import com.evrelin.common.log.LogUtils
import com.evrelin.common.network.RetrofitManager
import com.evrelin.common.network.entity.weather.WeatherAllInfo
import com.evrelin.common.storage.CacheManager
import com.evrelin.common.storage.DeviceSettingDao
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.ble.BleOrderManager
import com.evrelin.commponent.module.sport.util.LocationUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 天气
 */
object WeatherManager {

    /**
     * Distance threshold in kilometres, read by getWeather with a default of 10.
     */
    const val CACHE_KEY_DISTANCE = "weather_distance_key"
    private const val CACHE_KEY_CODE = "weather_last_code"
    private const val CACHE_KEY_LAT = "weather_last_lat"
    private const val CACHE_KEY_LON = "weather_last_lon"

    /**
     * Time of the last complete send. It is saved only after every weather packet has gone out, so
     * a failed fetch leaves the throttle open for the next call.
     */
    private const val CACHE_KEY = "weather_last_time"
    private const val TAG = "WeatherManager"

    private val mLocationManager: LocationManager by lazy {
        val builder = LocationManager.Builder() //其他设置
        builder.setOnceLocation(false)
        builder.build()
    }

    /**
     * Stops location on the first result it receives, so each startSend leads to one send. A
     * missing altitude becomes 0.0, which sendWeather treats as unknown.
     */
    private val listener = ILocationListener { bean ->
        mLocationManager.stopLocation()
        LogUtils.i(TAG, "location success")
        sendWeather(
            bean.getLat(),
            bean.getLon(),
            (bean.getAltitude()?:  0.0),
        )
    }

    /**
     * @param isForce true 强制更新 ；false 间隔2小时才更新
     */
    @JvmStatic
    fun startSend(isForce: Boolean) {
        LogUtils.i(TAG, "start location")
        val deviceService = ServiceManager.getDeviceService()
        if (!deviceService.isConnected) {
            LogUtils.i(TAG, "天气：没连接设备")
            return
        }
        val model = DeviceSettingDao.getDeviceSettingModel(deviceService.currentDeviceMac)
        if (!model.isWeatherControl) {
            LogUtils.i(TAG, "天气：没有打开开关")
            return
        }
        if (!isForce) {
            //非强制更新
            val last: Long = CacheManager.getLong(CACHE_KEY)
            // 120 * 60 * 1000 is 7,200,000 ms, so a call 90 minutes after the last send returns
            // here.
            if (System.currentTimeMillis() - last < 120 * 60 * 1000) {
                LogUtils.i(TAG, "天气：非强制更新 间隔时间小于2小时")
                return
            }
        }
        mLocationManager.startLocation(listener)
    }

    private fun sendWeather(lat: Double, lon: Double, altitude: Double) {
        // Runs on the IO dispatcher because the geocoder and network calls block; GlobalScope ties
        // the work to no lifecycle.
        GlobalScope.launch(Dispatchers.IO) {
            LogUtils.i(TAG, "start geocoder")
            // A geocoding failure is only logged, and the weather fetch below still runs.
            try {
                val geocoder = Geocoder(BaseApplication.getContext())
                val list = geocoder.getFromLocation(lat, lon, 1)
                if (CollectionUtils.isNotEmpty(list)) {
                    val cityName = list!![0].locality
                    LogUtils.i(TAG, "geocoder cityName: $cityName")
                    val deviceService =
                        ServiceManager.getDeviceService()
                    val service = BleOrderManager.getWatchService()
                    deviceService.sendData(service.sendCityName(cityName))
                }
            } catch (e: java.lang.Exception) {
                LogUtils.i(TAG, "geocoder fail")
            }
            // A null result ends the coroutine before the timestamp is saved, so a non-forced call
            // may retry at once.
            val info = getWeather(lat, lon) ?: return@launch
            val deviceService = ServiceManager.getDeviceService()
            val service = BleOrderManager.getWatchService()
            deviceService.sendData(service.sendWeatherInfo(info))
            deviceService.sendData(service.sendWeatherInfo2(info))
            deviceService.sendData(service.sendCityWeather(info))
            deviceService.sendData(service.sendAirPressureAndUV(info))
            // The altitude is truncated to whole metres. A real sea-level fix that rounds to 0 is
            // also replaced by the pressure estimate.
            var altitude = altitude.toInt()
            if (altitude == 0) {
                // 没有定位海拔时，用当天气压估算海拔
                val pressure = info.dailyVoList[0].pressure
                altitude = getAltitude(pressure.toFloat()).toInt()
            }
            deviceService.sendData(service.sendAltitudeAndPressure(altitude, info))
            CacheManager.saveLong(CACHE_KEY, System.currentTimeMillis())
        }
    }


    /**
     * SensorManager.getAltitude applies the barometric formula relative to standard sea-level
     * pressure (1013.25 hPa) and expects pressure in hPa.
     */
    private fun getAltitude(p: Float): Float {
        return SensorManager.getAltitude(SensorManager.PRESSURE_STANDARD_ATMOSPHERE, p)
    }

    private suspend fun getWeather(lat: Double, lon: Double): WeatherAllInfo? {
        LogUtils.i(TAG, "start getWeather")
        var cityId: String? =
            CacheManager.getString(CACHE_KEY_CODE)
        val lastLat: Double = CacheManager.getDouble(CACHE_KEY_LAT)
        val lastLon: Double = CacheManager.getDouble(CACHE_KEY_LON)
        // A cached city id is passed only when one is stored and stored coordinates are not both
        // zero; otherwise null is sent.
        if (!TextUtils.isEmpty(cityId) && (lastLat != 0.0 || lastLon != 0.0)) {
            val distance: Double = LocationUtil.gMapGetDistance(
                listOf(
                    LatLng(lat, lon),
                    LatLng(lastLat, lastLon)
                )
            )
            //默认10公里内使用缓存结果
            val distanceKm: Int =
                CacheManager.getInt(CACHE_KEY_DISTANCE, 10)
            // The distance is in metres and the threshold in kilometres. With the default of 10, a
            // move of 12,000 m drops the cached id.
            if (distance >= distanceKm * 1000) {
                //超过范围的话 就不要缓存地址
                cityId = null
            }
            LogUtils.i(TAG, "getWeather cache distance: $distance")
        } else {
            cityId = null
        }
        try {
            // The current coordinates are always sent; cityId is only an optional hint.
            val result = RetrofitManager.getInstance().apiWeather.weatherAllInfo(
                lat.toString(),
                lon.toString(), cityId
            )
            if (result.isSuccess()) {
                LogUtils.i(TAG, "getWeather success")
                // On success, the returned id and the current coordinates replace the cache, so
                // the next distance is measured from this fetch.
                cityId = result.data.locationId
                CacheManager.saveString(CACHE_KEY_CODE, cityId)
                CacheManager.saveDouble(CACHE_KEY_LAT, lat)
                CacheManager.saveDouble(CACHE_KEY_LON, lon)
                return result.data
            }
        } catch (e: java.lang.Exception) {
            // Exceptions and non-success responses both fall through to the null return.
            LogUtils.e(TAG, "getWeather error: " + e.message)
        }
        LogUtils.i(TAG, "getWeather fail")
        return null
    }
}
