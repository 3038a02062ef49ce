/*
 * Stores and reads viewing records in the t_record SQLite table through the RecordsDb helper. add
 * writes a record keyed by title: it updates the row if that title already exists and inserts one
 * otherwise. queryList returns the 30 newest rows as TvEntity objects.
 */
package com.weltemex.iptv.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.weltemex.iptv.db.RecordsDb;
import com.weltemex.iptv.entity.TvEntity;

import java.util.ArrayList;

public class RecordDao {
    private RecordsDb dbHelper;

    public RecordDao(Context context) {
        dbHelper =new RecordsDb(context);
    }

    public boolean add(String id,String title,String pic){
        SQLiteDatabase db =dbHelper.getWritableDatabase();
        ContentValues values =new ContentValues();
        values.put("id",id);
        values.put("title",title);
        values.put("pic",pic);

        // Title is the match key, so saving the same title again with a new id or pic overwrites
        // the stored row instead of adding a second one.
        String rawQuery="select * from t_record where title=?;";
        Cursor cursor =db.rawQuery(rawQuery,new String[]{title});
        if (cursor.moveToNext()){
            cursor.close();
            long updateCount = db.update("t_record", values, "title=?", new String[]{title});
            return updateCount != -1;
        }else{
            cursor.close();
            //insert插入成功返回行号,失败返回-1
            long insert = db.insert("t_record", null, values);
            return insert !=-1;
        }
    }

    /**
     * 查询最近30条记录
     */
    public ArrayList<TvEntity> queryList(){
        String sql ="select * from t_record order by _id desc limit 30";
        SQLiteDatabase db =dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        ArrayList<TvEntity> list =new ArrayList<>();
        while (cursor.moveToNext()){
            TvEntity tv =new TvEntity();
            // Columns are read by position (1 as id, 2 as title, 3 as pic), so this depends on
            // t_record's column order; Integer.valueOf throws NumberFormatException for a
            // non-numeric id.
            tv.setId(Integer.valueOf(cursor.getString(1)));
            tv.setTitle(cursor.getString(2));
            tv.setPic(cursor.getString(3));
            list.add(tv);
        }
        cursor.close();
        return list;
    }

}
