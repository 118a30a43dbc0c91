package com.evrelin.common.network.entity.ring

/**
 * One type row of the ringtone market (PersonalRingService.listAll): the type and its ringtones.
 */
data class PersonalRingHome(
    var typeId: Int = 0,
    var typeName: String = "",
    var list: List<PersonalRingEntity> = emptyList()
)
