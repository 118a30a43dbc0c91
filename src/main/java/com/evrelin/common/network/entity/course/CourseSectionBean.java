/*
 * Pairs a section name with the list of courses shown under it.
 */
package com.evrelin.common.network.entity.course;

import java.util.List;

public class CourseSectionBean {
    public String name;
    public List<CourseMainSection> courseVOList;

}
