/*
 * Holds one immutable dial category record; equality and hashCode compare all nine constructor
 * fields.
 */
package com.evrelin.common.network.entity.device.dial

data class DialTypeModel(
    val id: Int,
    val typeId: Int,
    val name: String,
    val topicName: String,
    val locale: String,
    val icon: String,
    val iconLocal: Int,
    val sort: Int,
    val delStatus: Int
)
