package com.evrelin.common.network.entity.opts

/**
 * The pop-up adverts (OperateService.getPopupMapAdv), keyed by the id of the place they show at.
 * intervalTime is the least time between two pop-ups, in seconds; closeDialogTime (epoch ms) is
 * set locally when one is closed.
 */
data class DialogAdNewModel(
    val map: Map<String, List<DialogAdModel?>>? = null,
    var intervalTime: Long = 0,
    var closeDialogTime: Long = 0
)
