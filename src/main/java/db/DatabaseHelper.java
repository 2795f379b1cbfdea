/*
 * Opens the app's SQLite database file "setting.db" through the platform helper. The first open
 * creates its single four-column table.
 */
package db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galnerex.casino.android.BaseApplication;

/** Opens the app's database on the application context; it holds the "setting" table. */
public final class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * The database is bound to the application instance, so the helper needs no Context argument.
     * The caller supplies the schema version, and passing null as the factory gives the default
     * cursors.
     */
    public DatabaseHelper(int version) {
        super(BaseApplication.instance, "setting.db", null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column is TEXT and there is no key or unique constraint, so the schema allows
        // several rows with the same name.
        db.execSQL("CREATE TABLE setting (name TEXT, value TEXT, input_date TEXT, update_date TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
