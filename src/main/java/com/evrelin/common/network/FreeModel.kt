/*
 * A data holder that pairs a function's id and name with its isFree value.
 */
package com.evrelin.common.network

data class FreeModel(
    val functionId: Long,
    val functionName: String,
    val isFree: Int
)
