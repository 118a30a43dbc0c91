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

    /**
     * A training plan the user makes (CourseService.addTrainPlan / updateTrainPlan, and as read
     * back by getPlanInfo): its first day (epoch seconds), the week days it trains on (1 Monday
     * .. 7 Sunday), the courses, and the reminder time "HH:mm".
     */
    data class RequestAddTrainPlanBean(
        var startDate: Long = 0,
        var weekDays: List<Int> = emptyList(),
        var courseIds: List<Int> = emptyList(),
        var remindTime: String = "",
        var isWholeWeek: Int = 0
    )

    /** A plan made from a plan model (saveModelCustomization / updateModelCustomization). */
    data class SaveCustomPlanBean(
        var modelId: Int = 0,
        var startDate: Long = 0,
        var weekDays: List<Int> = emptyList(),
        var remindTime: String = ""
    )
}
