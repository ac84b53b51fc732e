package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Keep;

/**
 * The chat SDK's database, WelraroDB: the businesses, chats and tasks tables, with the columns
 * their models read from a cursor. Created once per process (WelraroLib.initializeDataBases or
 * LibProvider); version holds the version the file had when it was opened (null for a new file).
 * An upgrade drops the three tables and builds them again: the server holds the data.
 */
@Keep
public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "WelraroDB";
    public static final int DATABASE_VERSION = 46;

    public static DatabaseHelper instance;

    public Integer version;

    public static final String[] CREATE_TABLES = {
            "CREATE TABLE IF NOT EXISTS businesses (id INTEGER PRIMARY KEY, name TEXT, via_name TEXT, preview_text TEXT, active INTEGER, created_at INTEGER, modified_at INTEGER, is_sponsored_business INTEGER, sort_order INTEGER, hide_branding INTEGER, branding_url TEXT, use_offline_model INTEGER, language_code TEXT, language_name TEXT, language_native_name TEXT, task_box_header TEXT, image_url TEXT, config TEXT)",
            "CREATE TABLE IF NOT EXISTS chats (id INTEGER PRIMARY KEY, body TEXT, active INTEGER, created_at INTEGER, business_id INTEGER, business_via_name TEXT, direction INTEGER, business_name TEXT, modified_at INTEGER, sort_id INTEGER, gogo_message_type INTEGER, message_status INTEGER, show_notification INTEGER, has_read INTEGER, is_hsl INTEGER, agent_name TEXT, type INTEGER, form_id INTEGER)",
            "CREATE TABLE IF NOT EXISTS tasks (id INTEGER PRIMARY KEY, business_id INTEGER, business_name TEXT, business_via_name TEXT, form_id INTEGER, tasklist_priority INTEGER, relevance INTEGER, created_at INTEGER, modified_at INTEGER, icon_url TEXT, short_hand TEXT, message TEXT, question TEXT, active INTEGER, location_required INTEGER, is_taskbox_supported INTEGER, is_tasklist_supported INTEGER)"
    };

    public DatabaseHelper(Context context) {
        super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static DatabaseHelper getInstance() {
        if (instance == null) {
            instance = new DatabaseHelper(SdkContextHolder.getInstance().context);
        }
        return instance;
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        if (version == null) {
            version = db.getVersion();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String statement : CREATE_TABLES) {
            db.execSQL(statement);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        version = oldVersion;
        db.execSQL("DROP TABLE IF EXISTS businesses");
        db.execSQL("DROP TABLE IF EXISTS chats");
        db.execSQL("DROP TABLE IF EXISTS tasks");
        onCreate(db);
    }
}
