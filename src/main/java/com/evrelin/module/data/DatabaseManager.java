package com.evrelin.module.data;

import android.content.Context;
import android.text.TextUtils;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.blankj.utilcode.util.Utils;
import com.evrelin.common.base.BaseApplication;
import com.evrelin.common.storage.UserDao;
import com.evrelin.module.data.dao.HealthDataDao;
import com.evrelin.module.data.dao.SportDataDao;
import com.evrelin.module.data.entity.HealthEntity;
import com.evrelin.module.data.entity.SportEntity;

import java.util.List;

/**
 * The data module's store (Room, file module_data.db): health readings and sport sessions of every
 * user who signed in on this phone, each row under its owner's uid. The owner of new rows and of
 * queries is the uid set with setUid, or, before that, the signed-in user's.
 * <p>
 * Writes are single small transactions, so callers may use it from any thread. The store belongs to
 * the running Application and is reopened for a new one; getSportDao() always acts on the open one.
 */
@Database(entities = {HealthEntity.class, SportEntity.class}, version = 1, exportSchema = false)
public abstract class DatabaseManager extends RoomDatabase {

    private static final String DB_NAME = "module_data.db";

    private static volatile DatabaseManager instance;

    /** The Application the open store belongs to. */
    private static Context owner;

    private static volatile String uid = "";

    /** The Application uid was set in. */
    private static Context uidOwner;

    /** Health readings of the store this instance opened. */
    public abstract HealthDataDao healthDataDao();

    /** Sport sessions of the store this instance opened. */
    public abstract SportDataDao sportDataDao();

    /**
     * Sport sessions of the open store, whichever it is when a method is called (callers may keep
     * this object).
     */
    public SportDataDao getSportDao() {
        return CURRENT_SPORT_DAO;
    }

    private static final SportDataDao CURRENT_SPORT_DAO = new SportDataDao() {
        @Override
        public long save(SportEntity entity) {
            return getInstance().sportDataDao().save(entity);
        }

        @Override
        public List<SportEntity> hasData(int uid, long time) {
            return getInstance().sportDataDao().hasData(uid, time);
        }

        @Override
        public List<SportEntity> queryDeviceNoUpload(int uid, int state) {
            return getInstance().sportDataDao().queryDeviceNoUpload(uid, state);
        }

        @Override
        public List<SportEntity> query(int uid, long start, long end, boolean allTypes, List<Integer> types,
                                       boolean allStates, List<Integer> states, boolean desc, int limit) {
            return getInstance().sportDataDao().query(uid, start, end, allTypes, types, allStates, states, desc, limit);
        }

        @Override
        public List<SportEntity> queryWithFlag(int uid, int flag) {
            return getInstance().sportDataDao().queryWithFlag(uid, flag);
        }

        @Override
        public long sumDuration(int uid, long start, long end, boolean allTypes, List<Integer> types, int flag) {
            return getInstance().sportDataDao().sumDuration(uid, start, end, allTypes, types, flag);
        }

        @Override
        public int delete(int uid, String mac, long time) {
            return getInstance().sportDataDao().delete(uid, mac, time);
        }
    };

    /**
     * The store of the running Application, opened on first use. A new Application instance in the
     * same process (as a test host makes) gets its own store, the old one is closed.
     */
    public static DatabaseManager getInstance() {
        Context app = application();
        DatabaseManager db = instance;
        if (db != null && owner == app) {
            return db;
        }
        synchronized (DatabaseManager.class) {
            if (instance == null || owner != app) {
                if (instance != null) {
                    instance.close();
                }
                instance = Room.databaseBuilder(app, DatabaseManager.class, DB_NAME)
                        .allowMainThreadQueries()
                        .build();
                owner = app;
            }
            return instance;
        }
    }

    private static Context application() {
        Context context = BaseApplication.getContext();
        if (context == null) {
            context = Utils.getApp();
        }
        return context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Sets whose data is read and written from now on (in this Application). */
    public static synchronized void setUid(String newUid) {
        uid = newUid == null ? "" : newUid;
        uidOwner = application();
    }

    /** The owner's uid as stored in the tables; 0 when nobody is signed in (or the id is not a number). */
    public static int getUid() {
        String set = uidOwner == application() ? uid : "";
        String current = TextUtils.isEmpty(set) ? UserDao.getUid() : set;
        try {
            return TextUtils.isEmpty(current) ? 0 : Integer.parseInt(current.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
