/* Stand-in for LitePal (org.litepal), which no registry serves: only the members this app calls. It does the
   library's work on one SQLite database ("litepal.db" in the app's databases dir): each LitePalSupport subclass
   is stored in a table named after the class, one column per field (see tablemanager.TableManager). */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.tablemanager.TableManager;

import java.util.Arrays;

public class LitePal {

    /**
     * The file name is fixed here, while LitePal itself takes the database name from the dbname
     * entry in assets/litepal.xml.
     */
    static final String DATABASE_NAME = "litepal.db";

    private static Context context;
    private static SQLiteDatabase database;

    /** Must be called once, in Application.onCreate, before any other LitePal call. */
    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    /** The database, opened (and created) on first use. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize(Context) has not been called");
            }
            // The database opens with no tables, and each table is made on its class's first use;
            // LitePal instead builds every table mapped in litepal.xml when the database is first
            // opened.
            database = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
        }
        return database;
    }

    /**
     * Deletes the rows of modelClass's table that match the conditions: conditions[0] is the where
     * clause with ? placeholders, the rest are its arguments. No conditions delete every row.
     * Returns the number of rows deleted.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = getDatabase();
        String table = TableManager.ensureTable(db, modelClass);
        if (conditions == null || conditions.length == 0) {
            return db.delete(table, null, null);
        }
        String[] args = Arrays.copyOfRange(conditions, 1, conditions.length);
        return db.delete(table, conditions[0], args);
    }
}
