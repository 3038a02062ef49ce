package com.weltemex.iptv.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The watch history. RecordDao reads columns by position, so id, title and pic keep columns 1 to 3.
 */
public class RecordsDb extends SQLiteOpenHelper {
    public RecordsDb(Context context) {
        // onCreate runs only when records.db is missing, so a changed schema needs a higher
        // version than 1.
        super(context, "records.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table t_record(_id integer primary key autoincrement, id varchar, title varchar, pic varchar)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
