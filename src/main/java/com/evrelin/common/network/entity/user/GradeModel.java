/*
 * Holds the user's level state and the table of levels as plain mutable beans: GradeModel for the
 * current level and progress, the nested ListBean for each level entry. Getters and setters only
 * store and return values; nothing derives one field from another.
 */
package com.evrelin.common.network.entity.user;

import java.util.List;

/**
 * The user's level (UserService.getGrade2): levelNum like "V.3", the experience earned and the
 * experience still needed for the next level, and the list of levels.
 */
public class GradeModel {

    private String levelNum;
    /**
     * Experience values are floats, so whole numbers above 2^24 (16,777,216) can no longer all be
     * held exactly.
     */
    private float experienceNum;
    private float needExperience;
    /**
     * Null until set; the list is held by reference as given.
     */
    private List<ListBean> list;

    public String getLevelNum() {
        return levelNum;
    }

    public void setLevelNum(String levelNum) {
        this.levelNum = levelNum;
    }

    public float getExperienceNum() {
        return experienceNum;
    }

    public void setExperienceNum(float experienceNum) {
        this.experienceNum = experienceNum;
    }

    public float getNeedExperience() {
        return needExperience;
    }

    public void setNeedExperience(float needExperience) {
        this.needExperience = needExperience;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * ListBean is static, so it can be built without a GradeModel; rights is a free string with no
     * structure imposed here.
     */
    public static class ListBean {

        private String levelNum;
        private float experienceNum;
        private String rights;

        public String getLevelNum() {
            return levelNum;
        }

        public void setLevelNum(String levelNum) {
            this.levelNum = levelNum;
        }

        public float getExperienceNum() {
            return experienceNum;
        }

        public void setExperienceNum(float experienceNum) {
            this.experienceNum = experienceNum;
        }

        public String getRights() {
            return rights;
        }

        public void setRights(String rights) {
            this.rights = rights;
        }

    }

}
