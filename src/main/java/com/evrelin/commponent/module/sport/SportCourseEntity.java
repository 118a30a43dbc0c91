/*
 * Carries the details of a course selection: course and section ids, share image and video
 * strings, keyword, name, training type, action count, difficulty and source type. It can be
 * filled field by field after the no-argument constructor or all at once. The full constructor
 * takes shareImg before courseActionId, which matches the parcel order rather than the field
 * declaration order. writeToParcel and the Parcel constructor move the ten values in one fixed
 * sequence, and toJson emits each value under its field name.
 */
package com.evrelin.commponent.module.sport;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class SportCourseEntity implements Parcelable {
    // 课程id
    private long courseId = 0;
    // 小节id
    private long courseActionId = 0;
    // 分享图片
    private String shareImg = "";
    // 视频地址
    private String video = "";
    // 课程关键词
    private String keyword = "";
    // 课程名称
    private String name = "";
    // 训练类型
    private int saveType = 0;
    // 动作个数
    private int actionCount = 0;
    // 训练难度
    public int grade;
    /**
     * Public like grade, so callers can read or write it directly without the setter. It stays 0
     * after the no-argument constructor.
     */
    public int sourceType = 0;
    /**
     * Parameter order differs from field order: shareImg is second and courseActionId third.
     * Swapping those two fails to compile because one is a long and one a String. Swapping video,
     * keyword and name still compiles, since all three are Strings, and so does swapping the four
     * trailing ints.
     */
    public SportCourseEntity(long courseId, String shareImg, long courseActionId, String video,
                             String keyword, String name, int saveType, int actionCount,int grade, int sourceType) {
        this.courseId = courseId;
        this.shareImg = shareImg;
        this.courseActionId = courseActionId;
        this.video = video;
        this.keyword = keyword;
        this.name = name;
        this.saveType = saveType;
        this.actionCount = actionCount;
        this.grade = grade;
        this.sourceType = sourceType;
    }

    /**
     * Reads in exactly the order writeToParcel writes: long, String, long, three Strings, then
     * four ints. A new field must be inserted at the same position in both methods, or every later
     * value is read misaligned.
     */
    protected SportCourseEntity(Parcel source) {
        courseId = source.readLong();
        shareImg = source.readString();
        courseActionId = source.readLong();
        video = source.readString();
        keyword = source.readString();
        name = source.readString();
        saveType = source.readInt();
        actionCount = source.readInt();
        grade = source.readInt();
        sourceType = source.readInt();
    }

    /**
     * Leaves every field at its declared default: ids and ints are 0, and strings are empty rather
     * than null.
     */
    public SportCourseEntity(){}

    public static final Creator<SportCourseEntity> CREATOR = new Creator<SportCourseEntity>() {
        @Override
        public SportCourseEntity createFromParcel(Parcel source) {
            return new SportCourseEntity(source);
        }

        @Override
        public SportCourseEntity[] newArray(int size) {
            return new SportCourseEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(courseId);
        dest.writeString(shareImg);
        dest.writeLong(courseActionId);
        dest.writeString(video);
        dest.writeString(keyword);
        dest.writeString(name);
        dest.writeInt(saveType);
        dest.writeInt(actionCount);
        dest.writeInt(grade);
        dest.writeInt(sourceType);
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public long getCourseActionId() {
        return courseActionId;
    }

    public void setCourseActionId(long courseActionId) {
        this.courseActionId = courseActionId;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSaveType() {
        return saveType;
    }

    public void setSaveType(int saveType) {
        this.saveType = saveType;
    }

    public int getActionCount() {
        return actionCount;
    }

    public void setActionCount(int actionCount) {
        this.actionCount = actionCount;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public String toString() {
        return "SportCourseEntity{" +
                "courseId=" + courseId +
                ", shareImg='" + shareImg + '\'' +
                ", courseActionId=" + courseActionId +
                ", video='" + video + '\'' +
                ", keyword='" + keyword + '\'' +
                ", name='" + name + '\'' +
                ", saveType=" + saveType +
                ", actionCount=" + actionCount +
                ", grade=" + grade  +
                ", sourceType=" + sourceType  +
                '}';
    }

    /**
     * Builds one key per field, named after the field. A null String, possible through the setters
     * or the full constructor, makes put remove that key instead of storing null, so the key is
     * missing from the output.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("courseId", courseId);
            jsonObject.put("shareImg", shareImg);
            jsonObject.put("courseActionId", courseActionId);
            jsonObject.put("video", video);
            jsonObject.put("keyword", keyword);
            jsonObject.put("name", name);
            jsonObject.put("saveType", saveType);
            jsonObject.put("actionCount", actionCount);
            jsonObject.put("grade", grade);
            jsonObject.put("sourceType", sourceType);
        } catch (JSONException e) {
            // Any JSONException is printed and the partly filled object is still returned.
            e.printStackTrace();
        }
        return jsonObject;
    }
}
