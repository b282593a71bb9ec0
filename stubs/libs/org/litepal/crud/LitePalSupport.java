/* Stand-in for LitePal (org.litepal), which no registry serves: the base of the app's stored models (only
   save() is called). A model is one row of the table named after its class (see tablemanager.TableManager). */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;
import org.litepal.tablemanager.TableManager;

import java.lang.reflect.Field;
import java.util.Date;

public class LitePalSupport {

    /** The row id once saved, 0 before. */
    private long baseObjId;

    /**
     * Inserts this object as a new row, or updates its row when it was saved before. A key field
     * ("id") of the model gets the new row id. Returns false when the database refuses it.
     */
    public boolean save() {
        try {
            SQLiteDatabase db = LitePal.getDatabase();
            String table = TableManager.ensureTable(db, getClass());
            ContentValues values = new ContentValues();
            Field key = null;
            // Only simple columns are written here, so a field holding another model or a list of
            // models is skipped, whereas LitePal records such associations through foreign key
            // columns or intermediate tables.
            for (Field field : TableManager.fieldsOf(getClass())) {
                if (TableManager.isKey(field)) {
                    key = field;
                } else {
                    put(values, field.getName(), field.get(this));
                }
            }
            if (baseObjId > 0) {
                db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)});
            } else {
                long id = db.insertOrThrow(table, null, values);
                baseObjId = id;
                if (key != null) {
                    if (key.getType() == long.class || key.getType() == Long.class) {
                        key.set(this, id);
                    } else if (key.getType() == int.class || key.getType() == Integer.class) {
                        key.set(this, (int) id);
                    }
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Date) {
            values.put(column, ((Date) value).getTime());
        } else if (value instanceof Long || value instanceof Integer || value instanceof Short
                || value instanceof Byte) {
            values.put(column, ((Number) value).longValue());
        } else if (value instanceof Float || value instanceof Double) {
            values.put(column, ((Number) value).doubleValue());
        } else if (value instanceof byte[]) {
            values.put(column, (byte[]) value);
        } else {
            values.put(column, String.valueOf(value));
        }
    }
}
