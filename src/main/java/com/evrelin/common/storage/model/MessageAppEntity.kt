/*
 * Serializable app entry; every field has an empty or zero default.
 */
package com.evrelin.common.storage.model

import java.io.Serializable

data class MessageAppEntity(
    val appName: String = "",
    val packageName: String = "",
    val messageId: Int = 0,
    val iconUrl: String = ""
) : Serializable
