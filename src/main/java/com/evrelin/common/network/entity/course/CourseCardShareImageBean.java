/*
 * Carries two separate lists of image strings, one small and one big.
 */
package com.evrelin.common.network.entity.course;

import java.util.List;

public class CourseCardShareImageBean {

    public List<String> smallImg;
    public List<String> bigImg;

}
