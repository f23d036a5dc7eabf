package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;

/** Stand-in for LitePal's base of stored classes: saves and deletes the object's row. */
public class LitePalSupport {
    /** The row id; 0 while the object is not stored. */
    transient long baseObjId;

    /** Updates the object's row while it counts as stored, else inserts a new one. */
    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : LitePal.columns(getClass())) {
                Object value = field.get(this);
                if (value == null) values.putNull(field.getName());
                else values.put(field.getName(), value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        String table = getClass().getSimpleName();
        SQLiteDatabase db = LitePal.database(getClass());
        if (baseObjId > 0) {
            return db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
        }
        baseObjId = db.insert(table, null, values);
        return baseObjId > 0;
    }

    /** Makes the object count as not stored, so its next save inserts a new row. */
    public void clearSavedState() {
        baseObjId = 0;
    }

    public int delete() {
        int rows = LitePal.deleteAll(getClass(), "id = ?", String.valueOf(baseObjId));
        baseObjId = 0;
        return rows;
    }
}
