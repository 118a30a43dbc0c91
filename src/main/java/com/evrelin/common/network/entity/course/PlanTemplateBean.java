package com.evrelin.common.network.entity.course;

/**
 * A ready-made plan model the user can start from (CourseService.getExercisePlanModelList).
 */
public class PlanTemplateBean {

    public int id;
    public String name;
    public String img;
    public String introduce;
    /**
     * 计划周数
     */
    public int weeks;
    /**
     * 每周训练天数
     */
    public int daysPerWeek;
}
