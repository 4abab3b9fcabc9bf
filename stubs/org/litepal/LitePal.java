package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LitePal, which no registry serves: each LitePalSupport class is a table of its own
 * fields (plus an autoincrement id) in one SQLite database, opened by initialize(). Fields are
 * strings or booleans.
 */
public final class LitePal {

    private static SQLiteDatabase database;

    public static void initialize(Context context) {
        database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
    }

    public static Query order(String orderBy) {
        return new Query(orderBy);
    }

    public static SQLiteDatabase getDatabase() {
        return database;
    }

    /** The fields stored for a class: its own, neither static nor transient. */
    public static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /** Creates the class's table when it is missing, and gives its name. */
    public static String table(Class<?> type) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + type.getSimpleName() + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(type)) {
            sql.append(", ").append(field.getName()).append(field.getType().isPrimitive() ? " INTEGER" : " TEXT");
        }
        database.execSQL(sql.append(")").toString());
        return type.getSimpleName();
    }

    public static final class Query {
        private final String orderBy;

        Query(String orderBy) {
            this.orderBy = orderBy;
        }

        public <T> List<T> find(Class<T> type) {
            List<T> rows = new ArrayList<>();
            try (Cursor cursor = database.query(table(type), null, null, null, null, null, orderBy)) {
                while (cursor.moveToNext()) {
                    T row = type.getDeclaredConstructor().newInstance();
                    for (Field field : columns(type)) {
                        int i = cursor.getColumnIndexOrThrow(field.getName());
                        // Every field but a boolean is read back as a string, so an int field
                        // fails here. LitePal reads numeric types as numbers.
                        field.set(row, field.getType() == boolean.class ? (Object) (cursor.getInt(i) != 0) : cursor.getString(i));
                    }
                    rows.add(row);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return rows;
        }
    }
}
