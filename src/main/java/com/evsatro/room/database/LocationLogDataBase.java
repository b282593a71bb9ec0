/*
 * Holds one lazily built Room database for location records, reached through a static accessor,
 * with the DAO as its only way in.
 */
package com.evsatro.room.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.evsatro.application.RunFastApplication;
import com.evsatro.room.dao.LocationLogDao;
import com.evsatro.room.entity.LocationLogEntity;

/**
 * 定位记录数据库. Room finds the hand-written LocationLogDataBase_Impl beside this class by name.
 * Callers use it from background threads only.
 */
@Database(entities = {LocationLogEntity.class}, version = 1, exportSchema = false)
public abstract class LocationLogDataBase extends RoomDatabase {

    private static final String DB_NAME = "location_log.db";
    private static volatile LocationLogDataBase instance;

    // Double-checked locking: the volatile field lets the unlocked read see a fully built
    // instance, and the second null check inside the lock stops two threads from each building
    // one. Because it is built on the application context, the database outlives any single
    // screen.
    public static LocationLogDataBase getInstance() {
        if (instance == null) {
            synchronized (LocationLogDataBase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(RunFastApplication.getAppInstance(),
                            LocationLogDataBase.class, DB_NAME).build();
                }
            }
        }
        return instance;
    }

    public abstract LocationLogDao locationLogDao();
}
