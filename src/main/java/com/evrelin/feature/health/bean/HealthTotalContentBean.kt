/*
 * A serializable, mutable detail row holding a timestamp, value text, trailing description, time
 * label and mac.
 */
package com.evrelin.feature.health.bean

import java.io.Serializable

class HealthTotalContentBean : Serializable {
    var timeStamp: Long = 0
    var value: String = "" //具体数
    var valueDesc: String = "" //数 后面的文字
    var timeContent: String = ""
    var mac: String = ""
}
