package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selvabex.freevpn.model.Api;

import java.util.ArrayList;
import java.util.List;

/**
 * Version 1 of the "android_cache" database, storing one row per saved Api.
 */
public class ApiDatabaseHelper extends SQLiteOpenHelper {
    public ApiDatabaseHelper(Context context) {
        super(context, "android_cache", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS apis(" +
                "vpn_servers TEXT NOT NULL, " +
                "field4 TEXT, " +
                "field6 TEXT, " +
                "field7 TEXT, " +
                "field15 TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE apis");
        db.execSQL("CREATE TABLE IF NOT EXISTS apis(" +
                "vpn_servers TEXT NOT NULL, " +
                "field4 TEXT, " +
                "field6 TEXT, " +
                "field7 TEXT, " +
                "field15 TEXT)");
    }

    /**
     * Each call inserts a new row, so saving the same Api twice stores it twice. A null
     * vpn_servers breaks NOT NULL, and insert returns -1 instead of throwing.
     */
    public void saveApi(Api api) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("vpn_servers", api.getVpn_servers());
        values.put("field4", api.getField4());
        values.put("field6", api.getField6());
        values.put("field7", api.getField7());
        values.put("field15", api.getField15());

        db.insert("apis", null, values);
        db.close();
    }

    /**
     * Runs the query and reads each row of apis as an Api.
     */
    public List<Api> selectApi(String query) {
        SQLiteDatabase db = this.getReadableDatabase();
        List<Api> apis = new ArrayList<>();
        Cursor cursor = db.rawQuery(query, null);
        while (cursor.moveToNext()) {
            Api api = new Api();
            api.setVpn_servers(cursor.getString(cursor.getColumnIndexOrThrow("vpn_servers")));
            api.setField4(cursor.getString(cursor.getColumnIndexOrThrow("field4")));
            api.setField6(cursor.getString(cursor.getColumnIndexOrThrow("field6")));
            api.setField7(cursor.getString(cursor.getColumnIndexOrThrow("field7")));
            api.setField15(cursor.getString(cursor.getColumnIndexOrThrow("field15")));
            apis.add(api);
        }
        cursor.close();
        db.close();
        return apis;
    }
}
