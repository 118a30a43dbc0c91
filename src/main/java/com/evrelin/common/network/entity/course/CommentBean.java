/*
 * Holds one page of course comments: the paging fields, such as current, size, total and pages,
 * and the records on that page.
 */
package com.evrelin.common.network.entity.course;

import java.util.List;

public class CommentBean {

    public int current;
    public String countId;
    public int total;
    public int size;
    public boolean optimizeCountSql;
    public boolean hitCount;
    public int pages;
    public boolean searchCount;
    public String maxLimit;
    public List<CourseCommentBean> records;
    public List<String> orders;

}
