package com.evrelin.common.network.entity.other

/**
 * The annual-report switch of AnnualBean: whether the report entry is shown and the page it opens.
 */
data class AnnualReports(
    var isOpen: Int = 0,
    var img: String = "",
    var url: String = ""
)
