/*
 * A lazily built Room database shared by the whole process, holding the CalculationHistory table.
 * The first getInstance call builds it, and every later call returns that same object; its
 * calculationHistoryDao gives access to the queries.
 */
package com.meldatro.apps.datecalculator.room.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.meldatro.apps.datecalculator.room.dao.CalculationHistoryDao;

import entity.CalculationHistory;

/**
 * The app's Room database, opened once for the process. Its calls block, so callers run them off
 * the main thread.
 */
@Database(entities = {CalculationHistory.class}, version = 1, exportSchema = false)
public abstract class DatabaseManager extends RoomDatabase {

    private static final String DATABASE_NAME = "date_calculator.db";

    private static volatile DatabaseManager instance;

    public static DatabaseManager getInstance(Context context) {
        // The first check skips the lock once the database exists. The second check stops two
        // racing threads from each building one. volatile makes the finished instance visible to
        // every thread.
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    // Only the first caller's context is used, and only its application context is
                    // kept, so no activity is held.
                    instance = Room.databaseBuilder(context.getApplicationContext(), DatabaseManager.class, DATABASE_NAME).build();
                }
            }
        }
        return instance;
    }

    public abstract CalculationHistoryDao calculationHistoryDao();
}
