/*
 * Holds one sport session in a form Gson can write to OSS and read back. The second constructor
 * fills it from a stored SportEntity and its statistics, taking the sample lists from the entity's
 * detail JSON. toSportData turns a file read back by Gson into a session, with the owner and
 * upload state supplied by the caller. Because Gson builds the object through the no-argument
 * constructor, any list a file leaves out keeps its empty default.
 */
package com.evrelin.module.data.entity;

import androidx.annotation.NonNull;

import com.evrelin.commponent.module.data.SportData;
import com.evrelin.commponent.module.sport.LocationStatisticsEntity;
import com.evrelin.commponent.module.sport.SportAltitudeEntity;
import com.evrelin.commponent.module.sport.SportCourseEntity;
import com.evrelin.commponent.module.sport.SportHeartEntity;
import com.evrelin.commponent.module.sport.SportOtherEntity;
import com.evrelin.commponent.module.sport.SportPaceEntity;
import com.evrelin.commponent.module.sport.SportSpeedEntity;
import com.evrelin.commponent.module.sport.SportStepFrequencyEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 运动记录的 OSS 文件：one sport session as stored in OSS (sport/uid/month/time-source.json), written by
 * SportUploadManager with Gson and read back into a session by toSportData(). It carries the
 * session's totals, the values the server's record also gets (sourceType 1 phone / 2 watch,
 * unusually, slowest pace, fastest speed), upload 1 once the server accepted the record, the
 * statistics (otherEntity) and the sample lists.
 */
public class SportOssUploadBean {

    private int uid;
    private String mac;
    private int sportType;
    private Long startingTime;
    private long duration;
    private float distance;
    private int step;
    private float kcal;
    /**
     * These four are boxed so that a value missing from a file stays null rather than becoming 0.
     */
    private Integer sourceType;
    private Integer unusually;
    private Integer slowPace;
    private Float fastSpeed;
    /**
     * Defaults to 0, so a file without the key reads as not yet accepted by the server.
     */
    private Integer upload = 0;
    private SportOtherEntity otherEntity;
    private SportCourseEntity courseRecord;
    private List<LocationStatisticsEntity> locationList = new ArrayList<>();
    private List<SportSpeedEntity> speedList = new ArrayList<>();
    private List<SportHeartEntity> heartRateList = new ArrayList<>();
    private List<SportPaceEntity> paceList = new ArrayList<>();
    private List<SportPaceEntity> milePaceList = new ArrayList<>();
    private List<SportStepFrequencyEntity> stepFrequencyList = new ArrayList<>();
    private List<SportAltitudeEntity> altitudeList = new ArrayList<>();

    /** For Gson. */
    public SportOssUploadBean() {
    }

    /** The file of a stored session; other is its statistics (the entity's expand). */
    public SportOssUploadBean(@NonNull SportEntity entity, @NonNull SportOtherEntity other) {
        uid = entity.getUid();
        mac = entity.getMac();
        sportType = entity.getType();
        startingTime = entity.getTime();
        duration = entity.getDuration();
        distance = entity.getDistance();
        step = entity.getStep();
        kcal = entity.getKcal();
        // The match is exact and case-sensitive: only "Phone" gives 1, and any other mac gives 2.
        sourceType = "Phone".equals(entity.getMac()) ? 1 : 2;
        unusually = other.getUnusually();
        slowPace = other.getSlowPace();
        fastSpeed = other.getFastSpeed();
        // Only bit 2 counts: syncState 3 or 0x42 gives 1, while syncState 1 or 0x40 gives 0.
        upload = (entity.getSyncState() & 2) == 2 ? 1 : 0;
        otherEntity = other;
        // detail goes through its string form, so only keys whose names match SportData's fields
        // fill the lists. When Gson returns null, the empty default lists stay in place.
        SportData samples = new Gson().fromJson(entity.getDetail().toString(), SportData.class);
        if (samples != null) {
            courseRecord = samples.getCourseRecord();
            locationList = samples.getMLocationList();
            speedList = samples.getSpeedList();
            heartRateList = samples.getHeartRateList();
            paceList = samples.getPaceList();
            milePaceList = samples.getMilePaceList();
            stepFrequencyList = samples.getStepFrequencyList();
            altitudeList = samples.getAltitudeList();
        }
    }

    /** The session this file holds, owned by uid, with the given upload state. */
    public SportData toSportData(String uid, int syncState) {
        SportData data = new SportData();
        data.setUid(uid);
        // A file without mac or startingTime still gives a session, with an empty source and start
        // time 0.
        data.setMac(mac == null ? "" : mac);
        data.setType(sportType);
        data.setStartTime(startingTime == null ? 0 : startingTime);
        data.setDuration((int) duration);
        data.setDistance(distance);
        data.setStep(step);
        data.setKcal(kcal);
        // The upload state is taken from the caller, not from the file's upload field.
        data.setSyncState(syncState);
        // A file without statistics gets an empty SportOtherEntity, so the session never carries
        // null statistics.
        data.setOtherEntity(otherEntity != null ? otherEntity : new SportOtherEntity());
        data.setCourseRecord(courseRecord);
        data.setMLocationList(locationList);
        data.setSpeedList(speedList);
        data.setHeartRateList(heartRateList);
        data.setPaceList(paceList);
        data.setMilePaceList(milePaceList);
        data.setStepFrequencyList(stepFrequencyList);
        data.setAltitudeList(altitudeList);
        return data;
    }

    public Long getStartingTime() {
        return startingTime;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    public Integer getUnusually() {
        return unusually;
    }

    public Integer getSlowPace() {
        return slowPace;
    }

    public Float getFastSpeed() {
        return fastSpeed;
    }

    public Integer getUpload() {
        return upload;
    }

    public void setUpload(int upload) {
        this.upload = upload;
    }
}
