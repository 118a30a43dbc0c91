package com.evrelin.common.network.entity.course;

/**
 * One comment on a course: who wrote it, what, and when (epoch seconds).
 */
public class CourseCommentBean {

    public int id;
    public int courseId;
    public String userId;
    public String nickname;
    public String avatar;
    public String content;
    public long createTime;
}
