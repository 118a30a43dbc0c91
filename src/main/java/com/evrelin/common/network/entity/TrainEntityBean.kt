package com.evrelin.common.network.entity

/**
 * Request bodies of the training (course) calls.
 */
class TrainEntityBean {

    /**
     * One finished training movement, sent with WearFitService.saveMovementData: which course
     * and section, how long it took (seconds), the kcal burnt and when it started (epoch seconds).
     */
    data class SaveSportMovementBean(
        var courseId: Int = 0,
        var sectionId: Int = 0,
        var duration: Int = 0,
        var kcal: Int = 0,
        var startTime: Long = 0
    )
}
