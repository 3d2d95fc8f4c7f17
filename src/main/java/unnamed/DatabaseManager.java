/*
 * Keeps one writable database, opened through DatabaseHelper, and passes raw queries and
 * statements through to it. getInstance creates the manager on its first call and returns that
 * same manager afterward.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseManager {

    public DatabaseManager(Context context) {
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        this.database = dbHelper.getWritableDatabase();
    }

    public SQLiteDatabase database;

    public Cursor rawQuery(String query) {
        return database.rawQuery(query, null);
    }

    public void execSQL(String query) {
        database.execSQL(query);
    }

    private static DatabaseManager instance = null;
    /**
     * Only the context from the first call is used; contexts passed on later calls are ignored.
     */
    public static DatabaseManager getInstance(Context context) {
        if(instance == null) {
            instance = new DatabaseManager(context);
        }
        return instance;
    }

}
