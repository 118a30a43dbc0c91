/*
 * Immutable record of a queried task's id, text result, status and message.
 */
package com.evrelin.common.ali

data class AliQueryInfo(
    val task_id: String,
    val result: String,//结果,文本内容
    val status: Int,
    val message: String,
)
