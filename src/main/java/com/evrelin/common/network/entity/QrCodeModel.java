/*
 * Holds one QR card as a mutable bean, where each private field has a plain getter and setter that
 * store and return the value unchanged, with no checks and no derived values.
 */
package com.evrelin.common.network.entity;

/**
 * The user's own QR card (UserService.userQrCode): the code text, who it belongs to and the
 * totals shown on it; timestamp is when it was issued, epoch seconds.
 */
public class QrCodeModel {

    /**
     * The String fields, uid through qrcode, stay null until they are set, so a card read before
     * all its setters run can hand null to whatever shows it.
     */
    private String uid;
    private String nickname;
    private String avatar;
    private String qrcode;
    /**
     * The timestamp and the three totals below are primitives that start at 0, so an unset value
     * cannot be told apart from a real zero.
     */
    private long timestamp;
    private int totalSteps;
    private float totalDistance;
    private float totalCalories;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getTotalSteps() {
        return totalSteps;
    }

    public void setTotalSteps(int totalSteps) {
        this.totalSteps = totalSteps;
    }

    public float getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(float totalDistance) {
        this.totalDistance = totalDistance;
    }

    public float getTotalCalories() {
        return totalCalories;
    }

    public void setTotalCalories(float totalCalories) {
        this.totalCalories = totalCalories;
    }

}
