/*
 * Outside code can only read current, total, size and records here. Records stays null until it is
 * set internally.
 */
package com.evrelin.common.network.entity.health

class StepShareBean {

    fun getCurrent(): Int {
        return current
    }

    private var current: Int = 0

    fun getTotal(): Int {
        return total
    }

    private var total: Int = 0

    fun getSize(): Int {
        return size
    }

    private var size: Int = 0

   var records: List<StepShareDetailBean>? = null
        private set

     /**
      * Only select can be changed; img, thumbnail and alt are vals that start as empty strings.
      */
     class StepShareDetailBean {
        var select: Boolean = false
        val img: String = ""
        val thumbnail: String = ""
        val alt: String = ""
    }
}
