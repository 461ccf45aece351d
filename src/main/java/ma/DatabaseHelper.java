package ma;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.telegram.messenger.ApplicationLoader;

/**
 * The app's own database: tbl_update holds the recorded contact changes, tbl_hidden the ids of the
 * hidden dialogs.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Made from the application context when the class is first used.
     */
    public static DatabaseHelper instance = new DatabaseHelper(ApplicationLoader.applicationContext);

    public DatabaseHelper(Context context) {
        // Version 1. onCreate runs only for a new file; changing the tables needs a higher version
        // and steps in onUpgrade.
        super(context, "tools.db", null, 1);
    }

    /**
     * change_date holds milliseconds, as the recorder writes it; the default is the insert time.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // strftime('%s', 'now') gives seconds since the epoch; times 1000 gives milliseconds, so
        // 1,000 seconds is stored as 1,000,000.
        db.execSQL("CREATE TABLE tbl_update (_id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, "
                + "old_value TEXT, new_value TEXT, user_id INTEGER, is_new INTEGER, "
                + "change_date INTEGER DEFAULT (CAST(strftime('%s', 'now') AS INTEGER) * 1000))");
        db.execSQL("CREATE TABLE tbl_hidden (_id INTEGER PRIMARY KEY AUTOINCREMENT, dialogID INTEGER)");
    }

    /**
     * Runs only when the version above rises; at 1 it never runs.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
