/*
 * Keeps fetched five-day forecast responses in one SQLite table, with each request time stored
 * both as text and as epoch seconds. A shared instance is built from the application context;
 * callers must call open before insert, query or delete because db is assigned only there, and
 * close releases the helper's connection. The inner helper creates the table when the database
 * file is first made and does nothing on upgrade.
 */
package com.fendania.navalflags.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBAdapter {

    // column names
    // 5 days 3 hour data
    public static final String WETHER_5DAYS_TIME_OF_MY_REQUEST = "weatherFiveDaysTimeOfMyRequest";
    public static final String WEATHER_5DAYS_JSON_RESPONSE = "weatherFiveDaysJsonObject";
    public static final String WEATHER_5DAYS_TIME_OF_MY_REQUEST_SECS = "weatherFiveDaysTimeOfMyRequestSeconds";
    public static final String WEATHER_5DAYS_KEY = "weatherFiveDaysKey";

    // database name and version
    static final String DATABASE_NAME = "NAVAL_FLAGS";
    static final int DATABASE_VERSION = 1;

    // database table text
    static final String DATABASE_TABLE_5_DAY_FORECAST_DATA = "FIVE_DAY_FORECAST_DATA";

    // create table
    static final String DATABASE_CREATE_WEATHER_5DAYS_FORECAST = "create table " + DATABASE_TABLE_5_DAY_FORECAST_DATA + " ("
            + WEATHER_5DAYS_KEY + " integer primary key autoincrement, "
            + WETHER_5DAYS_TIME_OF_MY_REQUEST + " text not null, "
            + WEATHER_5DAYS_TIME_OF_MY_REQUEST_SECS + " integer not null, "
            + WEATHER_5DAYS_JSON_RESPONSE + " text not null"
            + ");";

    final Context con;
    DatabaseHelper DBHelper;
    /**
     * Null until open runs; every data method dereferences it.
     */
    SQLiteDatabase db;

    // singleton access
    public static DBAdapter sInstance;
    /**
     * The first caller's context decides the instance and later contexts are ignored; keeping the
     * application context means no activity is held by the static field.
     */
    public static DBAdapter getInstance(Context con){
        // Use the application context, which will ensure that you
        // don't accidentally leak an Activity's context.
        if (sInstance == null) {
            sInstance = new DBAdapter(con.getApplicationContext());
        }
        return sInstance;
    }

    // initial constructor
    public DBAdapter(Context con) {
        this.con = con;
        DBHelper = new DatabaseHelper(con);
    }

    // inserts
    public long insertWeather5DayForecastData(String sWeatherTimeOfRequest, String sWeatherJsonTextObject, int iTimeOfMyRequestSeconds) {

        ContentValues initialValues = new ContentValues();
        initialValues.put(WETHER_5DAYS_TIME_OF_MY_REQUEST, sWeatherTimeOfRequest);
        initialValues.put(WEATHER_5DAYS_JSON_RESPONSE, sWeatherJsonTextObject);
        initialValues.put(WEATHER_5DAYS_TIME_OF_MY_REQUEST_SECS, iTimeOfMyRequestSeconds);

        // Returns the new row id from the autoincrement key, or -1 when SQLite rejects the row,
        // for example when a null is put into one of the not-null text columns.
        return db.insert(DATABASE_TABLE_5_DAY_FORECAST_DATA, null, initialValues);
    }

    // get all the data of the table
    public Cursor get3Hour5DayWeatherData() {
        // Returns every row with the three non-key columns and no filter or ordering; the caller
        // positions the cursor before reading and closes it afterward.
        return db.query(DATABASE_TABLE_5_DAY_FORECAST_DATA, new String[] {
                        WETHER_5DAYS_TIME_OF_MY_REQUEST,
                        WEATHER_5DAYS_JSON_RESPONSE,
                        WEATHER_5DAYS_TIME_OF_MY_REQUEST_SECS
                },
                null, null, null, null, null);
    }

    // delete stuff
    public boolean deleteAllWeatherData() {
        // A null where clause removes every row and yields the count, so the result is false when
        // the table was already empty.
        return db.delete(DATABASE_TABLE_5_DAY_FORECAST_DATA, null, null) > 0;
    }

    public DBAdapter open() throws SQLException
    {
        db = DBHelper.getWritableDatabase();
        return this;
    }

    public void close()
    {
        DBHelper.close();
    }

    private static class DatabaseHelper extends SQLiteOpenHelper
    {
        public DatabaseHelper(Context context)
        {
            // A null cursor factory selects the default; with DATABASE_VERSION at 1, onUpgrade
            // runs only once that constant is raised.
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            try {
                // An SQL error here is only printed, so the database still opens without the table
                // and later calls on it throw.
                db.execSQL(DATABASE_CREATE_WEATHER_5DAYS_FORECAST);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // do nothing at the moment
        }
    }
}
