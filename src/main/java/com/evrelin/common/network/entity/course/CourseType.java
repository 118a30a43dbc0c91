/*
 * One serializable course category with its ID, name and icon. isSelect is a plain flag that
 * starts as false.
 */
package com.evrelin.common.network.entity.course;

import java.io.Serializable;

public class CourseType implements Serializable {

    /**
     * 课程类型编号
     */
    public int id;
    /**
     * 课程类型名称
     */
    public String name;
    /**
     * 课程类型图标
     */
    public String img;

    public boolean isSelect;
}
