/*
 * Computes the initial bearing and the distance from a given position to fixed Mecca coordinates.
 */
package com.evrelin.commponent.module.device.work

import com.google.android.gms.maps.model.LatLng
import com.evrelin.commponent.module.sport.util.LocationUtil
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

class MeccaUtil {

    companion object {
        private const val MECCA_LATITUDE = 21.422507 // 麦加的纬度
        private const val MECCA_LONGITUDE = 39.826209 // 麦加的经度

        /**
         * Takes longitude before latitude. It returns the great-circle initial bearing from the
         * given point toward Mecca, in degrees clockwise from north.
         */
        fun countMeccaDirectionAngle(longitude: Double,latitude: Double): Float {
            // 将经纬度转换为弧度
            val lat1 = Math.toRadians(MECCA_LATITUDE)
            val lat2 = Math.toRadians(latitude)

            // 计算麦加相对于当前位置的方向角度
            val deltaLon = Math.toRadians(MECCA_LONGITUDE - longitude)
            val y = sin(deltaLon) * cos(lat1)
            val x =
                cos(lat2) * sin(lat1) - sin(lat2) * cos(lat1) * cos(deltaLon)
            var angle = Math.toDegrees(atan2(y, x))
            // 将角度调整为 0-360 范围
            angle = (angle + 360) % 360
            return angle.toFloat()
        }

        // android使用的LatLng：使用百度经纬度的话，距离计算会有一定误差； 直接用GMAP经纬度计算距离了。
        fun countMeccaDistance(longitude: Double,latitude: Double):Double{

            val meccaLatLng = LatLng(MECCA_LATITUDE ,MECCA_LONGITUDE)

            // LatLng takes latitude first, so the arguments are swapped relative to this method's
            // parameter order.
            val toLatLng = LatLng(latitude,longitude)

            val latList = mutableListOf<LatLng>()
            latList.add(meccaLatLng)
            latList.add(toLatLng)

            // Passes the two points as a list and returns whatever value gMapGetDistance computes.
            return LocationUtil.gMapGetDistance(latList)
        }
    }
}
