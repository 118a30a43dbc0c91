package com.evrelin.common.network.entity.course;

/**
 * One training day of a plan model: its week and day of the week (1 Monday .. 7 Sunday) and the
 * course of that day.
 */
public class PlanTemplateDetailBean {

    public int weekNum;
    public int dayOfWeek;
    public int courseId;
    public String courseName;
    public String img;
    public int min;
    public int kcal;
}
