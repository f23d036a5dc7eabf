package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the LitePal ORM: each LitePalSupport class is kept in an SQLite table named after
 * it, with an id column and a column for each of the class's own fields.
 */
public class LitePal {
    private static SQLiteDatabase db;
    private final String[] conditions;

    private LitePal(String[] conditions) {
        this.conditions = conditions;
    }

    public static void initialize(Context context) {
        // The database name is fixed here, while real LitePal takes the name and version from
        // litepal.xml.
        db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
    }

    /** The columns besides id: the class's own fields that are neither static nor transient. */
    public static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && !field.isSynthetic()) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /** The database, with the class's table made if it is missing. */
    public static SQLiteDatabase database(Class<?> type) {
        // A table is made from the class's fields on first use and never altered, so a field added
        // later gets no column; real LitePal upgrades its tables when the version in litepal.xml
        // goes up.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + type.getSimpleName()
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(type)) {
            sql.append(", ").append(field.getName()).append(field.getType() == String.class ? " TEXT" : " NUMERIC");
        }
        db.execSQL(sql.append(")").toString());
        return db;
    }

    private static String[] args(String[] conditions) {
        return Arrays.copyOfRange(conditions, Math.min(1, conditions.length), conditions.length);
    }

    public static <T> List<T> findAll(Class<T> type) {
        return where().find(type);
    }

    /** conditions[0] is the WHERE clause, the rest its arguments. */
    public static LitePal where(String... conditions) {
        return new LitePal(conditions);
    }

    public <T> List<T> find(Class<T> type) {
        String where = conditions.length > 0 ? conditions[0] : null;
        List<T> list = new ArrayList<>();
        try (Cursor cursor = database(type).query(type.getSimpleName(), null, where, args(conditions), null, null, "id")) {
            Field id = LitePalSupport.class.getDeclaredField("baseObjId");
            id.setAccessible(true);
            List<Field> columns = columns(type);
            while (cursor.moveToNext()) {
                T item = type.getDeclaredConstructor().newInstance();
                id.setLong(item, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                for (Field field : columns) {
                    int i = cursor.getColumnIndexOrThrow(field.getName());
                    Class<?> t = field.getType();
                    if (cursor.isNull(i)) continue;
                    field.set(item, t == String.class ? cursor.getString(i)
                            : t == int.class || t == Integer.class ? (Object) cursor.getInt(i)
                            : t == long.class || t == Long.class ? (Object) cursor.getLong(i) : (Object) cursor.getDouble(i));
                }
                list.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    public static int deleteAll(Class<?> type, String... conditions) {
        return database(type).delete(type.getSimpleName(), conditions.length > 0 ? conditions[0] : null, args(conditions));
    }
}
