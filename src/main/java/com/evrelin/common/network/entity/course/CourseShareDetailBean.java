package com.evrelin.common.network.entity.course;

/**
 * Share record of one course action. userId is a String while courseId and courseActionId are
 * ints, so compare using the matching types.
 */
public class CourseShareDetailBean {

    /**
     * courseId : 4
     * courseActionId : 6
     * keyword : P3-doubleDumbbell
     * video : 4/db4d232692cafa22aab6f2f3c7d2ac6e.mp4
     * consumeKcal : 130
     * motionDuration : 25
     * avgHeartRate : 174
     * createTime : 1630562282
     * name : 双手哑铃卧推
     * actionCount : 10
     * saveType : 0
     * shareImg : 4/0446284902643b9db04b1013c2f0f6e6.png
     */

    public String userId;
    public int courseId;
    public int courseActionId;
    public String keyword;
    public String video;
    public int consumeKcal;
    public int motionDuration;
    public int avgHeartRate;
    public long createTime;
    public String name;
    public int actionCount;
    public int saveType;
    public String shareImg;

}
