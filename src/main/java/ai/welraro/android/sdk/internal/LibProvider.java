/*
 * A content provider whose query, insert, update, delete and getType do nothing and return 0 or
 * null. Its work is in onCreate, which hands a task to WelraroAsync and returns at once. That task
 * reads the previously stored database version. For a stored version below 38, it rebuilds the
 * shared Gson and opens the writable database through the shared DatabaseHelper.
 */
package ai.welraro.android.sdk.internal;

import ai.welraro.android.sdk.sync.WelraroAsync;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.concurrent.Callable;

import unnamed.DatabaseHelper;
import unnamed.SdkContextHolder;

public class LibProvider extends ContentProvider {

    public LibProvider() {
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Reports zero rows deleted for every call.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public boolean onCreate() {
        // Providers are created on the main thread during app start, so the database work runs on
        // WelraroAsync and onCreate returns right away.
        WelraroAsync.get(new Callable<Object>() {
            @Override
            public Object call() {
                // Read on the background thread, not during onCreate itself.
                int previousVersion = PrefUtils.getPreviousDbVersion(getContext());

                // Databases older than version 38 are upgraded right away
                if (previousVersion != -1 && previousVersion < 38) {
                    // The Gson is stored in SdkContextHolder before the database is opened, so it
                    // is in place for any code that runs during the open.
                    SdkContextHolder.getInstance().gson = WelraroUtils.buildGson();

                    Context context = getContext();
                    // A helper is created only if none exists yet, so a shared instance created
                    // elsewhere is reused.
                    if (DatabaseHelper.instance == null) {
                        DatabaseHelper.instance = new DatabaseHelper(context);
                    }
                    DatabaseHelper.getInstance().getWritableDatabase();
                }

                return null;
            }
        }, null);
        // Returns true to the platform before the background task has run or finished.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return 0;
    }
}
