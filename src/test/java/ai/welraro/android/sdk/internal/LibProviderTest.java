/*
 * Simulates an upgrade: a version-37 database with a two-column chats table is left on disk, then
 * the provider is started. The test checks that the helper the provider makes ends at version 46
 * with the newer chats column.
 */
package ai.welraro.android.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vallelia.ajio.LeftoverWork;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DatabaseHelper;

/** The chat SDK's start-up provider: a chat database left by a version older than 38 is rebuilt at the start. */
@RunWith(RobolectricTestRunner.class)
public class LibProviderTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    @Test
    public void aDatabaseOlderThan38IsRebuiltWhenTheAppStarts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("WelraroDB"), null);
        old.execSQL("CREATE TABLE chats (id INTEGER PRIMARY KEY, body TEXT)");
        old.setVersion(37);
        old.close();
        // The stored previous version is set to 37 as well, matching the file.
        PrefUtils.setPreviousDbVersion(app, 37);
        // Clears any helper left from earlier tests, so the loop below only sees the one the
        // provider makes.
        DatabaseHelper.instance = null;
        try {
            // as the system makes the manifest's providers when the process starts (Robolectric makes none)
            Robolectric.setupContentProvider(LibProvider.class, "com.vallelia.ajio.welrarolibprovider");
            // Polls every 50 ms for up to five seconds. If the provider never sets the helper, the
            // next line fails with a NullPointerException.
            for (long end = System.currentTimeMillis() + 5_000; DatabaseHelper.instance == null && System.currentTimeMillis() < end; ) {
                Thread.sleep(50);
            }
            SQLiteDatabase db = DatabaseHelper.instance.getWritableDatabase(); // waits for the provider's open
            assertEquals(46, db.getVersion());
            try (Cursor chats = db.rawQuery("SELECT * FROM chats", null)) {
                // An index of -1 would mean the old two-column table survived without the newer
                // schema.
                assertTrue(chats.getColumnIndex("form_id") >= 0);
            }
        } finally {
            // Closing and clearing the helper keeps the next test from reusing this database
            // connection.
            if (DatabaseHelper.instance != null) DatabaseHelper.instance.close();
            DatabaseHelper.instance = null;
        }
    }
}
