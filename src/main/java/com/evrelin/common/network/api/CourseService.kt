/*
 * Declares the course and exercise-plan endpoints: paged course lists filtered by type and target,
 * comments, recommendations, course details, shares and likes, then weekly plans, plan templates
 * and custom plans. All paths are relative to the base URL, and every method suspends for a
 * BaseResult. Plan templates are listed, then read per modelId, and a template-based plan is saved
 * or updated with SaveCustomPlanBean. A hand-made plan is read, saved and updated as
 * RequestAddTrainPlanBean and deleted by its start date.
 */
package com.evrelin.common.network.api

import com.evrelin.common.network.BaseResult
import com.evrelin.common.network.entity.BasicRequest
import com.evrelin.common.network.entity.BasicResponse
import com.evrelin.common.network.entity.TrainEntityBean
import com.evrelin.common.network.entity.course.CommentBean
import com.evrelin.common.network.entity.course.CourseCardShareImageBean
import com.evrelin.common.network.entity.course.CourseDetailBean
import com.evrelin.common.network.entity.course.CourseListBean
import com.evrelin.common.network.entity.course.CourseMainSection
import com.evrelin.common.network.entity.course.CourseRecommendBean
import com.evrelin.common.network.entity.course.CourseSectionBean
import com.evrelin.common.network.entity.course.CourseType
import com.evrelin.common.network.entity.course.PlanDetailBean
import com.evrelin.common.network.entity.course.PlanTemplateBean
import com.evrelin.common.network.entity.course.PlanTemplateDetailBean
import com.evrelin.common.network.entity.course.SendCommentBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Plan calls pass the same startDate query in two forms, a String in getWeekPlanInfo but a Long in
 * requestPlanDetailList and deleteTrainPlan, so callers must supply each in its own type.
 */
interface CourseService {
    //课程训练列表
    @GET("course/getCourseList")
    suspend fun getCourseList(
        @Query("courseType") type: Int, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int,
    ): BaseResult<CourseListBean>

    //课程列表
    @GET("course/v2/getCourseList")
    suspend fun getCourseListV2(
        @Query("courseType") type: Int, @Query("courseTarget") targetType: Int,
        @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int
    ): BaseResult<CourseListBean>

    /**
     * 获取评论列表
     */
    @GET("course/getCommentList")
    suspend fun getCommentList(
        @Query("courseId") courseId: Int,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResult<CommentBean>

    /**
     * 发评论
     */
    @POST("course/sendComment")
    suspend fun sendComment(@Body params: SendCommentBean): BaseResult<String>

    //推荐
    @GET("course/getRecommendList")
    suspend fun getRecommendList(): BaseResult<List<CourseMainSection>>

    //类型
    @GET("course/getCourseTypeList")
    suspend fun getCourseTypeList(): BaseResult<List<CourseType>>

    //课程目标列表
    @GET("course/getCourseTargetList")
    suspend fun getCourseTargetList(): BaseResult<List<CourseType>>

    //首页热门推荐课程
    @GET("course/getCourseHitList")
    suspend fun getCourseHitList(): BaseResult<List<CourseMainSection>>

    /**
     * isNewVersion is a non-null Int defaulting to 1, so it is sent on every call; e.g.
     * getCourseDetails(7) requests courseId=7&isNewVersion=1.
     */
    @GET("course/getCourseDetails")
    suspend fun getCourseDetails(
        @Query("courseId") id: Int, @Query("isNewVersion") newVersion: Int = 1,
    ): BaseResult<CourseDetailBean>

    @GET("course/getAllCourseList")
    suspend fun getAllCourseList(): BaseResult<List<CourseSectionBean>>

    @GET("course/getRecommendListByType")
    suspend fun getRecommendListByType(@Query("recommendType") type: String): BaseResult<List<CourseMainSection>>

    @GET("course/getBackgroundImage")
    suspend fun getBackgroundImage(): BaseResult<CourseCardShareImageBean>

    @GET("course/increaseShare")
    suspend fun increaseShare(@Query("courseId") id: Int): BaseResult<String>

    @POST("course/like/increaseOrReduce")
    suspend fun like(@Body bean: BasicRequest.LikeBean): BaseResult<Boolean>

    @GET("course/getAppointRecommendList")
    suspend fun getCourseRecommendList(): BaseResult<List<CourseRecommendBean>>

//    训练计划

    @GET("exercisePlan/getWeekPlanInfo")
    suspend fun getWeekPlanInfo(@Query("startDate") time: String): BaseResult<BasicResponse.WeekPlanInfo>

    /**
     * A null weekNumList is left out of the URL, and a list becomes one repeated parameter per
     * element. So weekNumList = listOf(1, 3) with isWholeWeek 0 and startDate 1000 sends
     * weekNumList=1&weekNumList=3&isWholeWeek=0&startDate=1000, and an empty list sends no
     * weekNumList at all.
     */
    @GET("exercisePlan/getCustomizationList")
    suspend fun requestPlanDetailList(
        @Query("weekNumList") weekNumList: List<Int>? = null,
        @Query("isWholeWeek") isWholeWeek: Int,
        @Query("startDate") startDate: Long,
    ): BaseResult<List<PlanDetailBean>>

    @POST("exercisePlan/setUserCondition")
    suspend fun setUserCondition(@Body param: Map<String, Int>): BaseResult<String>

    /**
     * Returns the same RequestAddTrainPlanBean type that addTrainPlan and updateTrainPlan post, so
     * a fetched plan can be edited and sent back.
     */
    @GET("exercisePlan/getPlanInfo")
    suspend fun getPlanInfo(): BaseResult<TrainEntityBean.RequestAddTrainPlanBean>

    @POST("exercisePlan/updateCustomization")
    suspend fun updateTrainPlan(@Body addTrainPlanBean: TrainEntityBean.RequestAddTrainPlanBean): BaseResult<String>

    @GET("exercisePlan/getExercisePlanModelList")
    suspend fun getExercisePlanModelList(): BaseResult<List<PlanTemplateBean>>

    /**
     * Takes a modelId and returns a list of PlanTemplateDetailBean for that template rather than a
     * single object.
     */
    @GET("exercisePlan/getExercisePlanModelDetails")
    suspend fun getExercisePlanModelDetails(@Query("modelId") modelId: Int): BaseResult<List<PlanTemplateDetailBean>>

    @POST("exercisePlan/saveCustomization")
    suspend fun addTrainPlan(@Body addTrainPlanBean: TrainEntityBean.RequestAddTrainPlanBean): BaseResult<String>

    /**
     * Though a GET, this targets the delete path, and the plan is picked by startDate as a Long.
     */
    @GET("exercisePlan/delCustomization")
    suspend fun deleteTrainPlan(@Query("startDate") startDate: Long): BaseResult<Any>

    /**
     * saveModelCustomization and updateModelCustomization take the same SaveCustomPlanBean and
     * differ only in path.
     */
    @POST("exercisePlan/saveModelCustomization")
    suspend fun saveModelCustomization(@Body saveCustomPlanBean: TrainEntityBean.SaveCustomPlanBean): BaseResult<String>
    @POST("exercisePlan/updateModelCustomization")
    suspend fun updateModelCustomization(
        @Body saveCustomPlanBean: TrainEntityBean.SaveCustomPlanBean
    ): BaseResult<String>

    @GET("exercisePlan/getModelCustomizationList")
    suspend fun getModelCustomizationList(): BaseResult<BasicResponse.ModelCustomizationBean>

    @POST("exercisePlan/saveExerciseExitReason")
    suspend fun saveExerciseExitReason(@Body bean: Map<String, Int>): BaseResult<String>

    /**
     * Unlike the Int maps of setUserCondition and saveExerciseExitReason, this body map holds
     * String values.
     */
    @POST("exercisePlan/updateRemindTime")
    suspend fun updateRemindTime(@Body param: Map<String, String>): BaseResult<String>

}
