/*
 * Carries a ranking response as two lists that hold the same entry type, ListBean. The user's own
 * place is read from myRanking rather than found by searching globalRanking. Both the outer class
 * and ListBean implement Serializable, so a whole model can go through Java serialization as long
 * as the lists it holds are serializable too. Every accessor only stores or returns its field.
 */
package com.evrelin.common.network.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The step ranking (WearFitService.rank): one page of the global list and the user's own
 * entry (first item of myRanking). isPraise is 1 when the user has liked that entry.
 */
public class RankingModel implements Serializable {

    /**
     * Both lists are null until set, and the getters return them as they are. A caller must check
     * for null, and for an empty myRanking, before reading its first item.
     */
    private List<ListBean> globalRanking;
    private List<ListBean> myRanking;

    public List<ListBean> getGlobalRanking() {
        return globalRanking;
    }

    public void setGlobalRanking(List<ListBean> globalRanking) {
        this.globalRanking = globalRanking;
    }

    public List<ListBean> getMyRanking() {
        return myRanking;
    }

    public void setMyRanking(List<ListBean> myRanking) {
        this.myRanking = myRanking;
    }

    /**
     * One ranking row. It declares no serialVersionUID, so the JVM derives one from the class
     * shape, and changing its fields stops earlier serialized copies from being read back.
     */
    public static class ListBean implements Serializable {

        private String userId;
        private String nickName;
        private String avatar;
        private String area;
        private int rankingNumber;
        private int stepCount;
        private int praiseCount;
        /**
         * isPraise and isMember are int flags rather than booleans, and both read 0 on an entry
         * whose setters never ran.
         */
        private int isPraise;
        private int isMember;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public int getRankingNumber() {
            return rankingNumber;
        }

        public void setRankingNumber(int rankingNumber) {
            this.rankingNumber = rankingNumber;
        }

        public int getStepCount() {
            return stepCount;
        }

        public void setStepCount(int stepCount) {
            this.stepCount = stepCount;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public int getIsMember() {
            return isMember;
        }

        public void setIsMember(int isMember) {
            this.isMember = isMember;
        }

    }

}
