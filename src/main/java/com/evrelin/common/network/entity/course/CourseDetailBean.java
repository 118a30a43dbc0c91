/*
 * Describes one course, the ordered list of its actions, and the counts shown with it. The class
 * is serializable, so a whole course, actions included, can be written out in one piece. formatNum
 * turns the num count into grouped text. The nested CourseActionVoBean holds each action's video,
 * timing, rest and count fields, and its toString prints all of them on one line.
 */
package com.evrelin.common.network.entity.course;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

/**
 * Every field type, including the element type of courseActionVOList, has to stay serializable.
 * Otherwise writing a course throws NotSerializableException.
 */
public class CourseDetailBean implements Serializable {

    /**
     * 课程编号
     */
    public int courseCode;
    /**
     * 课程名称
     */
    public String name;
    /**
     * 分数
     */
    public int grade;
    /**
     * 回顾次数
     */
    public int num;
    /**
     * 是否VIP(0-否/1-是)
     */
    public int isVip;
    public int courseType;
    /**
     * 卡路里消耗
     */
    public int kcal;
    /**
     * 课程动作时间限制(分钟)
     */
    public int min;
    /**
     * 存时间限制(天)
     */
    public int saveTimeLimit;
    /**
     * 点赞数量
     */
    public int likeNum;
    /**
     * 课程封面
     */
    public String interiorImg;
    /**
     * 是否付费(0-否/1-是)
     */
    public int isFree;
    /**
     * 课程及动作展示信息列表
     */
    public List<CourseActionVoBean> courseActionVOList;
    public int isNew;
    /**
     * 是否喜欢(0-否/1-是)
     */
    public int isLike;
    public int shareNum;
    public int commentNum;
    /**
     * 训练建议
     */
    public String practiceSuggestions;
    /**
     * 适应人群
     */
    public String adaptPopulation;
    /**
     * 课程说明
     */
    public String illustrate;
    /**
     * 课程免责声明
     */
    public String disclaimers;
    /**
     * （分享图下面）卡片内容图片
     */
    public String shareImg;

    /**
     * Must be Serializable because instances sit inside the parent's list, and the parent is
     * serialized along with them.
     */
    public static class CourseActionVoBean implements Serializable {

        /**
         * 课程动作编号
         */
        public int id;
        /**
         * 时长
         */
        public long videoDuration;
        /**
         * 封面
         */
        public String coverImg;
        /**
         * 动作名称
         */
        public String name;
        /**
         * 动作说明
         */
        public String explainContent;
        /**
         * 动作组数/次数
         */
        public int actionCount;
        /**
         * 动作类型(0-组数/1-次数)
         */
        public int actionType;
        /**
         * 休息时间（秒）
         */
        public int rest;
        /**
         * 视频地址
         */
        public String video;
        /**
         * 视频起始时间(毫秒)
         */
        public long videoStartTime;
        /**
         * 视频观看次数
         */
        public int videoNum;
        /**
         * 视频大小
         */
        public int videoSize;
        /**
         * A boxed Integer that starts as null, so "never set" can be told apart from 0. toString
         * prints it as "null" in that case.
         */
        public Integer isSameName = null;

        /**
         * Includes all thirteen fields. String values are wrapped in single quotes, and a null
         * string prints as 'null'.
         */
        @Override
        public String toString() {
            return "CourseActionVoBean{" +
                    "id=" + id +
                    ", video='" + video + '\'' +
                    ", videoSize=" + videoSize +
                    ", videoDuration=" + videoDuration +
                    ", coverImg='" + coverImg + '\'' +
                    ", name='" + name + '\'' +
                    ", explainContent='" + explainContent + '\'' +
                    ", actionCount=" + actionCount +
                    ", actionType=" + actionType +
                    ", rest=" + rest +
                    ", videoStartTime=" + videoStartTime +
                    ", videoNum=" + videoNum +
                    ", isSameName=" + isSameName +
                    '}';
        }
    }


    /**
     * Inserts the locale's grouping separator every three digits. For example, num 12345 gives
     * "12,345" where the separator is a comma, and values under 1000 print with no separator.
     */
    public String formatNum() {
        DecimalFormat df = new DecimalFormat(",###");
        return df.format(num);
    }
}
