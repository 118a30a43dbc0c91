/*
 * Holds the signed-in user's account, profile, goals and privacy flags as plain fields with
 * getters and setters, and builds JSON bodies for profile updates. The two body builders only read
 * the current field values, so a caller sets the changed field first and then asks for the body of
 * that change type. toChangeString covers the profile and the step, exercise-time and
 * exercise-count goals. changeRainbowTargetString covers the exercise-time, active-time and
 * active-kcal targets.
 */
package com.evrelin.common.storage.model;

import com.google.gson.JsonObject;

/**
 * The logged-in user as the account server returns it (login, register, personal/allInfo) and
 * UserDao keeps it. birthday and appTime are epoch seconds; height is cm and weight kg; unit is
 * 1 metric, 2 imperial; temperatureUnit is 0 Celsius, 1 Fahrenheit; gender is 1 male, 0 female;
 * info is 3 once the first-run profile is complete.
 */
public class UserModel {

    /**
     * uid, token, phone and userIdEncrypt never appear in either update body. They stay null until
     * set.
     */
    private String uid;
    private String token;
    private String nickname;
    private String avatar;
    private String phone;
    private String userIdEncrypt;
    private int gender;
    private long birthday;
    private int height;
    /**
     * A float, so the body carries a decimal number: a weight of 65.5 goes out as "weight":65.5.
     */
    private float weight;
    private int unit;
    private int temperatureUnit;
    private int goalNum; // daily step goal
    private int goalExerciseTime; // minutes
    private int goalExerciseCount;
    /**
     * goalActiveTime and goalActiveKcal are sent only by changeRainbowTargetString. No type of
     * toChangeString, including its full-profile default, includes them.
     */
    private int goalActiveTime; // minutes
    private int goalActiveKcal;
    /**
     * areaId has no single-change type. It reaches the server only in the full-profile body,
     * meaning type 1 or an unknown type.
     */
    private int areaId;
    /**
     * integralScore, appTime, loginType, platform, info and isMember are only read and written
     * here. Neither body builder sends them.
     */
    private int integralScore;
    private int listType; // ranking-list privacy
    private int healthType; // health-data privacy
    private long appTime; // last sign-in day, epoch seconds
    private int loginType;
    private int platform;
    private int info;
    private int isMember; // 1 for a member (VIP)

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserIdEncrypt() {
        return userIdEncrypt;
    }

    public void setUserIdEncrypt(String userIdEncrypt) {
        this.userIdEncrypt = userIdEncrypt;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public int getTemperatureUnit() {
        return temperatureUnit;
    }

    public void setTemperatureUnit(int temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    public int getGoalNum() {
        return goalNum;
    }

    public void setGoalNum(int goalNum) {
        this.goalNum = goalNum;
    }

    public int getGoalExerciseTime() {
        return goalExerciseTime;
    }

    public void setGoalExerciseTime(int goalExerciseTime) {
        this.goalExerciseTime = goalExerciseTime;
    }

    public int getGoalExerciseCount() {
        return goalExerciseCount;
    }

    public void setGoalExerciseCount(int goalExerciseCount) {
        this.goalExerciseCount = goalExerciseCount;
    }

    public int getGoalActiveTime() {
        return goalActiveTime;
    }

    public void setGoalActiveTime(int goalActiveTime) {
        this.goalActiveTime = goalActiveTime;
    }

    public int getGoalActiveKcal() {
        return goalActiveKcal;
    }

    public void setGoalActiveKcal(int goalActiveKcal) {
        this.goalActiveKcal = goalActiveKcal;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public int getIntegralScore() {
        return integralScore;
    }

    public void setIntegralScore(int integralScore) {
        this.integralScore = integralScore;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public int getHealthType() {
        return healthType;
    }

    public void setHealthType(int healthType) {
        this.healthType = healthType;
    }

    public long getAppTime() {
        return appTime;
    }

    public void setAppTime(long appTime) {
        this.appTime = appTime;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getInfo() {
        return info;
    }

    public void setInfo(int info) {
        this.info = info;
    }

    public int getIsMember() {
        return isMember;
    }

    public void setIsMember(int isMember) {
        this.isMember = isMember;
    }

    /**
     * The JSON body of userAllInfoUpdate for one change, selected by type: 1 the whole first-run
     * profile, 2 nickname, 3 avatar, 4 gender, 5 birthday, 6 height, 7 weight, 8 step goal, 9 unit,
     * 10 temperature unit, 11 health privacy, 12 list privacy, 13 exercise time goal, 14 exercise
     * count goal. An unknown type sends the whole profile.
     */
    public String toChangeString(int type) {
        // A new object on each call, so a body holds only the keys this call adds.
        JsonObject json = new JsonObject();
        switch (type) {
            case 2:
                json.addProperty("nickname", nickname);
                break;
            case 3:
                json.addProperty("avatar", avatar);
                break;
            case 4:
                json.addProperty("gender", gender);
                break;
            case 5:
                // Sent as the stored long with no conversion, so it must already be epoch seconds
                // when set.
                json.addProperty("birthday", birthday);
                break;
            case 6:
                json.addProperty("height", height);
                break;
            case 7:
                json.addProperty("weight", weight);
                break;
            case 8:
                json.addProperty("goalNum", goalNum);
                break;
            case 9:
                json.addProperty("unit", unit);
                break;
            case 10:
                json.addProperty("temperatureUnit", temperatureUnit);
                break;
            case 11:
                json.addProperty("healthType", healthType);
                break;
            case 12:
                json.addProperty("listType", listType);
                break;
            case 13:
                json.addProperty("goalExerciseTime", goalExerciseTime);
                break;
            case 14:
                json.addProperty("goalExerciseCount", goalExerciseCount);
                break;
            // Reached by type 1 and by any number without its own case, such as 0, 15 or -1. This
            // body leaves out nickname, avatar and temperatureUnit, which go only through types 2,
            // 3 and 10.
            default:
                json.addProperty("gender", gender);
                json.addProperty("birthday", birthday);
                json.addProperty("height", height);
                json.addProperty("weight", weight);
                json.addProperty("goalNum", goalNum);
                json.addProperty("areaId", areaId);
                json.addProperty("unit", unit);
                json.addProperty("healthType", healthType);
                json.addProperty("listType", listType);
                json.addProperty("goalExerciseTime", goalExerciseTime);
                json.addProperty("goalExerciseCount", goalExerciseCount);
                break;
        }
        // Compact JSON text. For example, with goalNum 8000, toChangeString(8) returns
        // {"goalNum":8000}.
        return json.toString();
    }

    /**
     * The JSON body of userAllInfoUpdate for one rainbow (daily ring) target, selected by type: 13
     * exercise time, 16 active time, 17 active kcal.
     */
    public String changeRainbowTargetString(int type) {
        // Type 13 yields the same one-key body as toChangeString(13), so either method can send
        // the exercise-time goal.
        JsonObject json = new JsonObject();
        switch (type) {
            case 13:
                json.addProperty("goalExerciseTime", goalExerciseTime);
                break;
            case 16:
                json.addProperty("goalActiveTime", goalActiveTime);
                break;
            case 17:
                json.addProperty("goalActiveKcal", goalActiveKcal);
                break;
            // Every other type, including 8 or 14, sends all three ring targets together. For
            // example, with targets 30, 60 and 400 it returns
            // {"goalExerciseTime":30,"goalActiveTime":60,"goalActiveKcal":400}.
            default:
                json.addProperty("goalExerciseTime", goalExerciseTime);
                json.addProperty("goalActiveTime", goalActiveTime);
                json.addProperty("goalActiveKcal", goalActiveKcal);
                break;
        }
        return json.toString();
    }
}
