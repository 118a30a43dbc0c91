package com.evrelin.common.network.entity.course;

/**
 * A course recommended on a set place of the app (CourseService.getCourseRecommendList).
 */
public class CourseRecommendBean {

    public int id;
    public int courseId;
    public String name;
    public String img;
    public String recommendType;
    public int min;
    public int kcal;
}
