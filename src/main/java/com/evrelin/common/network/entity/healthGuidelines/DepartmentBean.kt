package com.evrelin.common.network.entity.healthGuidelines

/**
 * A hospital department of the health guide (GuidelinesService.getDepartmentList).
 */
data class DepartmentBean(
    var id: Long = 0,
    var name: String = "",
    var icon: String = ""
)
