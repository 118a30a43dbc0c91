package com.evrelin.module.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evrelin.module.data.entity.SportEntity;

import java.util.List;

/**
 * Sport sessions of one owner. Times are epoch seconds (the session's start), ranges include both
 * ends. limit -1 means no limit.
 */
@Dao
public interface SportDataDao {

    /** Stores the session; one with the same owner, source and start time is replaced. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long save(SportEntity entity);

    /** Sessions of every source that started at time (the same workout seen by phone and watch). */
    @Query("SELECT * FROM sport_data WHERE uid = :uid AND time = :time")
    List<SportEntity> hasData(int uid, long time);

    /** Sessions that lack one of the flags in state (bit 1 OSS, bit 2 server), oldest first. */
    @Query("SELECT * FROM sport_data WHERE uid = :uid AND (status & :state) != :state ORDER BY time ASC")
    List<SportEntity> queryDeviceNoUpload(int uid, int state);

    /**
     * Sessions started in the range, of the types (every type when allTypes), whose upload state is
     * one of states (any state when allStates).
     */
    @Query("SELECT * FROM sport_data WHERE uid = :uid AND time BETWEEN :start AND :end"
            + " AND (:allTypes OR type IN (:types)) AND (:allStates OR status IN (:states))"
            + " ORDER BY CASE WHEN :desc THEN time END DESC, CASE WHEN NOT :desc THEN time END ASC"
            + " LIMIT :limit")
    List<SportEntity> query(int uid, long start, long end, boolean allTypes, List<Integer> types,
                            boolean allStates, List<Integer> states, boolean desc, int limit);

    /** Sessions that carry every flag in flag (0x40: still running), newest first. */
    @Query("SELECT * FROM sport_data WHERE uid = :uid AND (status & :flag) = :flag ORDER BY time DESC")
    List<SportEntity> queryWithFlag(int uid, int flag);

    /** Seconds of sport started in the range, of the types (every type when allTypes), without flag. */
    @Query("SELECT IFNULL(SUM(duration), 0) FROM sport_data WHERE uid = :uid AND time BETWEEN :start AND :end"
            + " AND (:allTypes OR type IN (:types)) AND (status & :flag) = 0")
    long sumDuration(int uid, long start, long end, boolean allTypes, List<Integer> types, int flag);

    @Query("DELETE FROM sport_data WHERE uid = :uid AND mac = :mac AND time = :time")
    int delete(int uid, String mac, long time);
}
