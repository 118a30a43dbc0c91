/*
 * A serializable group header holding its detail rows, with an expanded flag that starts false.
 */
package com.evrelin.feature.health.bean

import java.io.Serializable
import java.util.ArrayList

class HealthTotalTitleBean : Serializable {
    var timeStamp: Long = 0
    var detailList: List<HealthTotalContentBean> = ArrayList()
    var isExpanded = false
}
