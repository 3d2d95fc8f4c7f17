/*
 * Static helpers over the shared DatabaseManager database for the myorder, profiles and black_list
 * tables. Several helpers read "the last" row by moving to the end of a query that has no ORDER
 * BY, so they use whichever row SQLite returns last. Order status lives in myorder.completed: the
 * column defaults to 1, markLastOrderPending writes 0, markLastOrderDone writes 2, and
 * getLastOrderStatus reads the value back. The generic insert, update and delete helpers take
 * their table and column names from the caller.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public final class DatabaseQueries {

    /**
     * Returns a cursor with the results of querying table with criteria on the provided column
     * names.
     *
     * @param context Context
     * @param searchParam Search criteria
     * @param table Table to look in
     * @param columnNames Columns to fetch
     * @return Cursor with the results
     */
    public static Cursor queryByPair(Context context, BasicNameValuePair searchParam, String table,
                                       String[] columnNames) {
        DatabaseManager m = DatabaseManager.getInstance(context);
        // The column name goes into the selection text and the value is bound as an argument: the
        // pair ("phone", "555") gives "phone = ?" with ["555"]. The caller must close the returned
        // cursor.
        Cursor cursor = m.database.query(
                table, columnNames, searchParam.getName() + " = ?",
                new String[] {searchParam.getValue()} , null, null, null);
        return cursor;
    }

    public static Cursor queryByPairWithLimit(Context context, BasicNameValuePair searchParam,
                                              String table, String[] columnNames, int limit) {
        DatabaseManager m = DatabaseManager.getInstance(context);
        Cursor cursor = m.database.query(
                table, columnNames, searchParam.getName() + " = ?",
                new String[] {searchParam.getValue()} , null, null, null, Integer.toString(limit));
        return cursor;
    }

    public static Bundle getLastOrderBundle(Context context) {
        Bundle b = new Bundle();
        // Reads the last order row and the last profile row into one Bundle; when a table is
        // empty, its keys are simply missing.
        Cursor c = DatabaseManager.getInstance(context).database.query("myorder",
                new String[] { "ride_id", "address", "number", "latitude",
                        "longitude", "observation", "payment", "complement" }, null, null, null,
                null, null);
        if(c.moveToLast()) {
            b.putInt("rideId", c.getInt(c.getColumnIndex("ride_id")));
            // Joins the address and the number with a comma: "Main St" and "12" become "Main
            // St,12".
            b.putString("address", c.getString(c.getColumnIndex("address")) + ","
                    + c.getString(c.getColumnIndex("number")));
            // The coordinates are read as strings, even though the columns are declared double.
            b.putString("lat", c.getString(c.getColumnIndex("latitude")));
            b.putString("lng", c.getString(c.getColumnIndex("longitude")));
            b.putString("observation", c.getString(c.getColumnIndex("observation")));
            b.putString("payment", c.getString(c.getColumnIndex("payment")));
            b.putString("complement", c.getString(c.getColumnIndex("complement")));
        }
        c.close();

        c = DatabaseManager.getInstance(context).database.query("profiles",
                new String[] { "actcode", "authcode" }, null, null, null, null, null);
        if(c.moveToLast()) {
            // Reads by position in the projection: index 0 is actcode and index 1 is authcode.
            b.putString("activationCode", c.getString(0));
            b.putString("authcode", c.getString(1));
        }
        c.close();

        return b;
    }

    public static boolean isBlocked(Context context, int driverId) {
        boolean blocked = false;
        Cursor cursor = DatabaseManager.getInstance(context).database.query(
                "black_list", new String[] { "bloked" }, "driver_id = ?",
                new String[] { Integer.toString(driverId) } , null, null, null);
        // If several rows match, the last one decides; when no row matches, the result is false.
        if(cursor.moveToLast()) {
            blocked = cursor.getInt(cursor.getColumnIndex("bloked")) > 0;
        }
        cursor.close();
        return blocked;
    }

    public static void setBlocked(Context context, int driverId, boolean blocked) {
        ContentValues values = new ContentValues();
        System.out.println("BLOCKING: " + blocked);
        values.put("bloked", blocked ? 1 : 0);
        values.put("driver_id", driverId);
        // Tries an update first and inserts only when no row changed, so repeated calls for one
        // driver reuse that driver's row.
        int cnt = DatabaseManager.getInstance(context).database.update(
                "black_list", values, "driver_id = ?", new String[] { Integer.toString(driverId) });
        if(cnt == 0) {
            DatabaseManager.getInstance(context).database.insert("black_list", null, values);
        }
    }

    public static void markLastOrderPending(Context context) {
        // Looks up the id of the last row, then sets completed to 0 for only that row.
        Cursor c = DatabaseManager.getInstance(context).database.query("myorder",
                new String[] { "id" }, null, null, null, null, null, null);
        if (c.moveToLast()) {
            int id = c.getInt(c.getColumnIndex("id"));
            ContentValues values = new ContentValues();
            values.put("completed", 0);
            DatabaseManager.getInstance(context).database.update(
                    "myorder", values, "id = " + id, null);
        }
        c.close();
    }

    public static void markLastOrderDone(Context context) {
        Cursor c = DatabaseManager.getInstance(context).database.query("myorder",
                new String[] { "id" }, null, null, null, null, null, null);
        if (c.moveToLast()) {
            int id = c.getInt(c.getColumnIndex("id"));
            ContentValues values = new ContentValues();
            // 2 is the finished value, unlike the column default of 1.
            values.put("completed", 2);
            DatabaseManager.getInstance(context).database.update(
                    "myorder", values, "id = " + id, null);
        }
        c.close();
    }

    public static int getLastOrderStatus(Context context) {
        Cursor c = DatabaseManager.getInstance(context).database.query("myorder",
                new String[] { "completed" }, null, null, null, null, null);
        if (c.moveToLast()) {
            int status = c.getInt(0);
            c.close();
            return status;
        } else {
            c.close();
            // When there are no orders it returns 2, the same as a finished order, so an empty
            // history reads as nothing pending.
            return 2;
        }
    }

    public static String getProfileCountry(Context context) {
        // Stays null when the profiles table has no rows.
        String country = null;
        Cursor c = DatabaseManager.getInstance(context).database.query(
                "profiles", new String[] { "country" }, null, null, null, null, null);
        if(c.moveToLast()) {
            country = c.getString(0);
            c.close();
        }
        else {
            c.close();
        }
        return country;
    }

    public static int insertProfile(Context context, Profile profile) {
        // Stays -1 when insertion throws SQLiteException; SQLiteDatabase.insert also returns -1
        // when it fails.
        int retorno = -1;
        try {
            ContentValues values = new ContentValues();
            values.put("name", profile.getName());
            values.put("lastname", profile.getLastName());
            values.put("country", profile.getCountry());
            values.put("phone", profile.getPhone());
            // Only these five columns are written; email, actcode and authcode are left empty.
            values.put("actived", profile.getActivated());

            retorno = insertValues(context, values, "profiles");
        } catch (SQLiteException exception) {
            exception.printStackTrace();
        }
        return retorno;
    }

    public static int insertValues(Context context, ContentValues values, String table) {
        DatabaseManager databaseManager = DatabaseManager.getInstance(context);
        // Narrows the long row id returned by insert to an int.
        return (int) databaseManager.database.insert(table, null, values);
    }

    /**
     * Insert values into the orders table
     * @param context Context
     * @param values Values to insert
     * @param table Table where values will be inserted.
     * @param params Street, number and complement of the new order. If a stored row has the
     *               same street and number (and the same complement, when one is given), the
     *               new order is not marked as favorite.
     * @return row id of the inserted order
     */
    public static int insertOrder(Context context, ContentValues values, String table,
                                  String... params) {
        DatabaseManager databaseManager = DatabaseManager.getInstance(context);
        Cursor c = databaseManager.database.query(table,
                new String[] {"street", "number", "complement"}, null, null, null, null, null);
        // Scans every stored row and compares case-insensitively, so "main st" matches "Main St".
        // params must have at least three entries.
        if(c.moveToFirst()) {
            do {
                String st = c.getString(c.getColumnIndex("street"));
                String num = c.getString(c.getColumnIndex("number"));
                String comp = c.getString(c.getColumnIndex("complement"));

                // With a non-empty complement, all three fields must match; with a null or empty
                // one, only street and number are compared.
                if(params[2] != null && params[2].length() > 0) {
                    if(st.equalsIgnoreCase(params[0]) && num.equalsIgnoreCase(params[1])
                            && comp.equalsIgnoreCase(params[2])) {
                        values.put("favorite", 0);
                        break;
                    }
                } else {
                    if(st.equalsIgnoreCase(params[0]) && num.equalsIgnoreCase(params[1])) {
                        values.put("favorite", 0);
                        break;
                    }
                }
            } while(c.moveToNext());
        }
        c.close();
        // When no row matches, values is inserted unchanged, so favorite keeps the caller's value
        // or the column default.
        return (int) databaseManager.database.insert(table, null, values);
    }

    public static void deleteRows(String table, String where, Context context) {
        DatabaseManager m = DatabaseManager.getInstance(context);
        // The where text is used as given with no bound arguments; SQLiteDatabase.delete removes
        // every row when where is null.
        m.database.delete(table, where, null);
    }

    public static void updateField(Context context, String table, BasicNameValuePair field, int id) {
        ContentValues v = new ContentValues();
        // The pair's value is stored as a string.
        v.put(field.getName(), field.getValue());

        DatabaseManager m = DatabaseManager.getInstance(context);
        m.database.update(table, v, "id = ?", new String[] {Integer.toString(id)});
    }

    public static void updateFields(Context context, String table, List fields,
                                           int id) {
        // A null or empty list changes nothing.
        if(fields != null && fields.size() > 0) {
            ContentValues v = new ContentValues();
            for(int i = 0; i < fields.size(); i++) {
                // Each element is cast to BasicNameValuePair; when two pairs share a name,
                // ContentValues keeps the later value.
                v.put(((BasicNameValuePair) fields.get(i)).getName(),
                        ((BasicNameValuePair) fields.get(i)).getValue());
            }
            DatabaseManager m = DatabaseManager.getInstance(context);
            m.database.update(table, v, "id = ?", new String[] {Integer.toString(id)});
        }
    }

}
