package com.evrelin.common.network.entity.course;

/**
 * A comment to post on a course (CourseService.sendComment).
 */
public class SendCommentBean {

    public int courseId;
    public String content;

    public SendCommentBean() {
    }

    public SendCommentBean(int courseId, String content) {
        this.courseId = courseId;
        this.content = content;
    }
}
