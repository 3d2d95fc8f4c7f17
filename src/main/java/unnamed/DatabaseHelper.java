/*
 * Opens the app's SQLite file at schema version 1 and creates four tables on the first open:
 * key-value configuration, profiles, orders (myorder) and per-driver block flags (black_list).
 * DatabaseManager gets its writable database through this helper.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DatabaseHelper extends SQLiteOpenHelper {

	DatabaseHelper(Context context) {
		// SQLiteOpenHelper calls onUpgrade when an existing file has a lower version than this
		// number, and onUpgrade drops every table.
		super(context, "upTaxi.sqlite", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE configuration (id integer NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                "key TEXT NOT NULL, value TEXT NOT NULL)");
        db.execSQL("CREATE TABLE profiles (id integer NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                "name varchar NOT NULL, lastname varchar NOT NULL, phone varchar NOT NULL, " +
                "email varchar, country varchar NOT NULL, actived integer NOT NULL DEFAULT 0, " +
                "actcode varchar, authcode TEXT)");
        // completed defaults to 1, and favorite defaults to 0. DatabaseQueries writes 0 to
        // completed for a pending order and 2 for a finished one; driver and car hold URL-encoded
        // JSON text that Order decodes.
        db.execSQL("CREATE TABLE myorder (id integer NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                "address text NOT NULL, number varchar NOT NULL, complement varchar NOT NULL, " +
                "payment varchar NOT NULL, observation varchar NOT NULL, drivercall integer NOT " +
                "NULL DEFAULT 0, cartype varchar, destiny varchar, bring varchar, favorite " +
                "integer NOT NULL DEFAULT 0, completed integer NOT NULL DEFAULT 1, " +
                "street text, ride_id integer NOT NULL DEFAULT 0, driver text NOT NULL, " +
                "car text NOT NULL, inserted varchar, latitude double, longitude double)");
        // Holds one block flag per driver id; DatabaseQueries treats any value above 0 as blocked.
        db.execSQL("CREATE TABLE black_list(id INTEGER PRIMARY KEY AUTOINCREMENT, driver_id " +
                "INTEGER, bloked INTEGER DEFAULT 0)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading discards stored configuration, profiles, orders and blocked drivers, then
        // rebuilds the schema through onCreate.
        db.execSQL("DROP TABLE IF EXISTS configuration");
        db.execSQL("DROP TABLE IF EXISTS profiles");
        db.execSQL("DROP TABLE IF EXISTS myorder");
        db.execSQL("DROP TABLE IF EXISTS black_list");
        onCreate(db);
	}
}
