package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selvabex.freevpn.model.Api;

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
}
