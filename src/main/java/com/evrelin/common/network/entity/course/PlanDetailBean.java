package com.evrelin.common.network.entity.course;

/**
 * One training day of the user's plan: the day (epoch seconds), its week number, the course to do
 * and whether it is done (isFinish 1).
 */
public class PlanDetailBean {

    public long dayTime;
    public int weekNum;
    public int courseId;
    public String courseName;
    public String img;
    public int min;
    public int kcal;
    public int isFinish;
}
