/*
 * Holds one page of course sections, with the same paging fields as the comment page. records
 * holds that page's CourseMainSection entries.
 */
package com.evrelin.common.network.entity.course;

import java.util.List;

public class CourseListBean {

    public int current;
    public String countId;
    public int total;
    public int size;
    public boolean optimizeCountSql;
    public List<String> orders;
    public boolean hitCount;
    public int pages;
    public boolean searchCount;
    public String maxLimit;
    public List<CourseMainSection> records;

}
