/* Stand-in for LitePal (org.litepal), which no registry serves: how a model class maps to its table.
   The table is named after the class; its key is "id" (integer, autoincrement), and each other field of the
   class and its superclasses below LitePalSupport that is not static, transient or synthetic and has a type
   LitePal stores is a column of the field's name: integral numbers, booleans (0/1) and Date (epoch millis)
   as INTEGER, float/double as REAL, String/char as TEXT, byte[] as BLOB. */
package org.litepal.tablemanager;

import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TableManager {

    private static final Set<String> createdTables = new HashSet<>();

    private TableManager() {
    }

    public static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    public static boolean isKey(Field field) {
        return field.getName().equalsIgnoreCase("id") || field.getName().equalsIgnoreCase("_id");
    }

    /** The stored fields of modelClass, made accessible, key fields included. */
    public static List<Field> fieldsOf(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || columnType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /** The SQLite type that stores a field of this type, or null when LitePal does not store it. */
    public static String columnType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class || type == Date.class) {
            return "integer";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "real";
        }
        if (type == String.class || type == char.class || type == Character.class) {
            return "text";
        }
        if (type == byte[].class) {
            return "blob";
        }
        return null;
    }

    /** Creates modelClass's table if it does not exist yet, and returns its name. */
    public static synchronized String ensureTable(SQLiteDatabase db, Class<?> modelClass) {
        String table = tableName(modelClass);
        if (createdTables.contains(db.getPath() + "/" + table)) {
            return table;
        }
        // This only creates tables: an existing table never gains a column for a field added
        // later, so inserts naming that field fail and save() returns false, whereas LitePal
        // alters its tables when the version in litepal.xml is raised.
        StringBuilder sql = new StringBuilder("create table if not exists ").append(table)
                .append(" (id integer primary key autoincrement");
        for (Field field : fieldsOf(modelClass)) {
            if (!isKey(field)) {
                sql.append(", ").append(field.getName()).append(' ').append(columnType(field.getType()));
            }
        }
        sql.append(')');
        db.execSQL(sql.toString());
        createdTables.add(db.getPath() + "/" + table);
        return table;
    }
}
