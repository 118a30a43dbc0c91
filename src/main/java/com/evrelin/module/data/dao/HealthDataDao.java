package com.evrelin.module.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evrelin.module.data.entity.HealthEntity;

import java.util.List;

/**
 * Health readings of one owner. Times are epoch seconds, ranges include both ends. An empty mac
 * means every source. limit -1 means no limit (SQLite's LIMIT -1).
 */
@Dao
public interface HealthDataDao {

    /** Stores the readings; one with the same owner, type, source and time is replaced. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(List<HealthEntity> list);

    @Query("SELECT * FROM health_data WHERE uid = :uid AND type = :type AND time BETWEEN :start AND :end"
            + " AND (:mac = '' OR mac = :mac)"
            + " ORDER BY CASE WHEN :desc THEN time END DESC, CASE WHEN NOT :desc THEN time END ASC"
            + " LIMIT :limit")
    List<HealthEntity> query(int uid, int type, long start, long end, String mac, boolean desc, int limit);

    /** Readings that lack one of the flags in state (bit 1 OSS, bit 2 server), oldest first. */
    @Query("SELECT * FROM health_data WHERE uid = :uid AND type = :type AND (status & :state) != :state"
            + " AND (:mac = '' OR mac = :mac) ORDER BY time ASC")
    List<HealthEntity> queryNoUpload(int uid, int type, int state, String mac);

    /** The times of the readings of the type in the range, oldest first. */
    @Query("SELECT time FROM health_data WHERE uid = :uid AND type = :type AND time BETWEEN :start AND :end"
            + " AND (:mac = '' OR mac = :mac) ORDER BY time ASC")
    List<Long> queryTimes(int uid, int type, long start, long end, String mac);

    @Query("DELETE FROM health_data WHERE uid = :uid AND type = :type AND mac = :mac AND time = :time")
    int delete(int uid, int type, String mac, long time);
}
