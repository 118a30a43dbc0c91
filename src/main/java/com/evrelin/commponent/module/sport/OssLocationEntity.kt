/*
 * Holds one location sample (position, time, speed, altitude, accuracy and two unit flags) and
 * turns it into a JSONObject. Every field starts at zero or false.
 */
package com.evrelin.commponent.module.sport

import org.json.JSONException
import org.json.JSONObject

class OssLocationEntity {

    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private var timeStamp: Long = 0
    private var speed: Float = 0f
    private var altitude: Double = 0.0
    private var accuracy: Float = 0f
    /**
     * Typed as Any so that toJson can accept either an Int or a Boolean here; isMile takes isKM's
     * starting value.
     */
    private val isKM: Any = false
    private val isMile: Any = isKM

    fun toJson(): JSONObject {
        val json = JSONObject()
        try {
            json.put("latitude", latitude)
            json.put("longitude", longitude)
            json.put("timeStamp", timeStamp)
            json.put("speed", speed)
            json.put("altitude", altitude)
            json.put("accuracy", accuracy)
            // Written as true only when the flag equals the Int 1 or the Boolean true, and as
            // false for any other value.
            json.put("isKM", isKM == 1 || isKM == true)
            json.put("isMile", isMile == 1 || isMile == true)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json
    }
}
