/*
 * Room data access for the calculation_history table. Room supplies the implementation that
 * DatabaseManager hands out.
 */
package com.meldatro.apps.datecalculator.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import entity.CalculationHistory;

@Dao
public interface CalculationHistoryDao {

    /**
     * Room returns the new row's id.
     */
    @Insert
    long insert(CalculationHistory history);

    /**
     * Every saved calculation, newest first.
     */
    @Query("SELECT * FROM calculation_history ORDER BY id DESC")
    List<CalculationHistory> getAll();
}
