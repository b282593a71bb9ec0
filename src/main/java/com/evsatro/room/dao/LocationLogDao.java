/*
 * Declares the three operations on tb_location_log: insert or replace one location record, delete
 * rows whose create_time lies outside an inclusive range, and list the rows inside such a range.
 */
package com.evsatro.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evsatro.room.entity.LocationLogEntity;

import java.util.List;

@Dao
public interface LocationLogDao {
    //插入定位记录;
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LocationLogEntity locationLogEntity);

    //- 删除时间范围之外的记录
    @Query("DELETE FROM tb_location_log WHERE create_time NOT BETWEEN :startTime AND :endTime")
    void deleteOnlyDay(String startTime, String endTime);

    //- 查询时间范围之内的记录
    @Query("SELECT * FROM tb_location_log WHERE create_time BETWEEN :startTime AND :endTime")
    List<LocationLogEntity> findOnlyDay(String startTime, String endTime);
}
