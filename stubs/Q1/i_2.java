// Stand-in for the measurement library's local store: an SQLite database holding the default event parameters.
package Q1;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class i_2 extends SQLiteOpenHelper {
    public final g0_2 h;
    private final v1_2 utils = new v1_2();

    public i_2(Context context, g0_2 analytics) {
        super(context, "measurement.db", null, 1);
        h = analytics;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE default_event_params (app_id TEXT NOT NULL PRIMARY KEY, parameters BLOB NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Checks that the caller is on the worker; every thread is the worker here. */
    public void m() {
    }

    /** Checks that the store is set up; it is from its constructor on. */
    public void q() {
    }

    public v1_2 n() {
        return utils;
    }

    public I_2 c() {
        return h.p;
    }

    public x0_2 j() {
        return h.t;
    }

    public SQLiteDatabase t() {
        return getWritableDatabase();
    }
}
