package lannovel.china.com.chinaresourceground.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Calendar;

/**
 * Remembers when a popup (promotion, review prompt, city data) was last shown, per key and user
 * slot, so it is offered at most once a calendar day (canShow) or once a calendar month
 * (canShowThisMonth), in the device's time zone.
 */
public class PromotionFreqHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "promotion_freq.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "show_record";
    private static final String COL_KEY = "record_key";
    private static final String COL_USER = "user_id";
    private static final String COL_TIME = "last_show_time";

    public PromotionFreqHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (" + COL_KEY + " TEXT NOT NULL, " + COL_USER + " TEXT NOT NULL, "
                + COL_TIME + " INTEGER NOT NULL, PRIMARY KEY (" + COL_KEY + ", " + COL_USER + "))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * True when key was never shown for userId, or last shown before today.
     */
    public boolean canShow(String key, String userId) {
        long last = getLastShowDate(key, userId);
        return last < 0 || !sameDay(last, System.currentTimeMillis());
    }

    /**
     * True when key was never shown for userId, or last shown before this month.
     */
    public boolean canShowThisMonth(String key, String userId) {
        long last = getLastShowDate(key, userId);
        return last < 0 || !sameMonth(last, System.currentTimeMillis());
    }

    /**
     * Stores timeStamp (ms) as the last show of key for userId; returns the row id, or -1 when
     * the write failed.
     */
    public long saveLastShowDate(String key, String userId, long timeStamp) {
        ContentValues values = new ContentValues();
        values.put(COL_KEY, key);
        values.put(COL_USER, userId);
        values.put(COL_TIME, timeStamp);
        return getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Forgets every record (on logout) and closes the database.
     */
    public void clear() {
        getWritableDatabase().delete(TABLE, null, null);
        close();
    }

    private long getLastShowDate(String key, String userId) {
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{COL_TIME},
                COL_KEY + " = ? AND " + COL_USER + " = ?", new String[]{key, userId}, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        } finally {
            cursor.close();
        }
    }

    private static boolean sameDay(long a, long b) {
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(a);
        Calendar cb = Calendar.getInstance();
        cb.setTimeInMillis(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR)
                && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }

    private static boolean sameMonth(long a, long b) {
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(a);
        Calendar cb = Calendar.getInstance();
        cb.setTimeInMillis(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR)
                && ca.get(Calendar.MONTH) == cb.get(Calendar.MONTH);
    }
}
