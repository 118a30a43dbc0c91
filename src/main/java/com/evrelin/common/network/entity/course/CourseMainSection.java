package com.evrelin.common.network.entity.course;

/**
 * One course as listed (course pages, recommendations, hit list): its id, name, cover, type and
 * what it takes (minutes, kcal), and whether it is for members only or paid.
 */
public class CourseMainSection {

    public int id;
    public String name;
    /**
     * 课程封面
     */
    public String img;
    public int courseType;
    /**
     * 课程时长(分钟)
     */
    public int min;
    public int kcal;
    /**
     * 难度等级
     */
    public int grade;
    /**
     * 训练人次
     */
    public int num;
    /**
     * 是否VIP(0-否/1-是)
     */
    public int isVip;
    /**
     * 是否付费(0-否/1-是)
     */
    public int isFree;
    public int isNew;
    public int likeNum;
}
