/*
 * Stores named string settings in a "setting" table through a lazily created singleton that owns a
 * DatabaseHelper. Every static helper goes through getInstance, so the first call to any of them
 * creates the helper. Reads return a default for a missing or blank value. Writes update the row
 * when the name exists and insert one otherwise, and they log when the result is not positive.
 */
package app.dialog;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import db.DatabaseHelper;
import util.DateUtil;

public final class SettingStore {

  public static SettingStore instance;
  public DatabaseHelper dbHelper;


  //region Singleton

  public synchronized static SettingStore getInstance() {

    // The method is synchronized, so two threads cannot both create a store. A fresh store has no
    // helper yet and gets one built with argument 1 before it is published.
    if (instance == null) {
      var store = new SettingStore();

      if (store.dbHelper == null) {
        store.dbHelper = new DatabaseHelper(1);
      }

      instance = store;
    }

    return instance;
  }

  //endregion


  public static String getSettingOrDefault(String name, String defaultValue) {

    var value = getInstance().querySetting(name);
    // A stored value of spaces counts as absent, so getSettingOrDefault("email", "") returns ""
    // both when there is no row and when the row is blank.
    if (value == null || value.trim().length() == 0)
      value = defaultValue;

    return value;
  }


  public static void saveCanRegister(boolean arg) {

    // The flag is stored as the string "T" or "F".
    if (getInstance().upsertSetting("can_register", arg ? "T" : "F") <= 0) {
      Log.e("SicBo", "Error for inserting setting table, name = can_register, value : " + arg);
    }
  }


  /**
   * Saves a setting with the given name and value to the database.
   *
   * @param name  The name of the setting.
   * @param value The value of the setting.
   */
  public static void saveSetting(String name, String value) {

    var dbInstance = getInstance();

    // upsertSetting returns either the number of rows updated or the inserted row id, which is -1
    // when the insert fails. A result of zero or less is therefore logged as an error.
    if (dbInstance.upsertSetting(name, value) <= 0) {
      Log.e("SicBo", "Error for inserting setting table, name = " + name + ", value : " + value);
    }
  }


  public long upsertSetting(String name, String value) {

    long result;
    SQLiteDatabase database = dbHelper.getWritableDatabase();
    var whereArgs = new String[]{String.valueOf(name)};
    Cursor cursor = database.rawQuery("SELECT * FROM setting WHERE name = ?", whereArgs);

    // For an existing name, the value and update_date are updated. Otherwise a row is inserted
    // with input_date, which keeps one row per name written here. The cursor is used only for its
    // count.
    if (cursor.getCount() > 0) {

      var updateValues = new ContentValues();
      updateValues.put("value", value);
      updateValues.put("update_date", DateUtil.currentDate());

      var whereClause = "name = ?";
      result = database.update("setting", updateValues, whereClause, whereArgs);
    } else {

      var insertValues = new ContentValues();
      insertValues.put("name", name);
      insertValues.put("value", value);
      insertValues.put("input_date", DateUtil.currentDate());

      result = database.insert("setting", null, insertValues);
    }

    cursor.close();
    return result;
  }


  public String querySetting(String name) {

    var database = dbHelper.getReadableDatabase();
    var cursor = database.rawQuery("SELECT * FROM setting WHERE name = ?", new String[]{String.valueOf(name)});

    String value = null;
    // Only the first matching row is read. When no row matches, the method returns null, which
    // getSettingOrDefault turns into the default.
    if (cursor.moveToFirst()) {
      int columnIndex = cursor.getColumnIndex("value");
      value = cursor.getString(columnIndex);
    }

    cursor.close();
    return value;
  }
}
