@file:JvmName("HealthEntityFactory")

package com.evrelin.module.data.entity

import org.json.JSONObject

/**
 * A new (not yet stored) HealthEntity, for Kotlin callers that name the arguments after the table's
 * columns (status = syncState, other_value = otherValue, version = updateTime). HealthEntity is a
 * Java class for Room, and Kotlin takes named arguments only for Kotlin functions.
 */
fun HealthEntity(
    uid: Int,
    time: Long,
    mac: String,
    type: Int,
    status: Int,
    value: JSONObject,
    other_value: JSONObject,
    version: Long,
): HealthEntity = HealthEntity(0L, time, uid, mac, type, value, other_value, status, version)
