/*
 * Forwards SQLite corruption reports from the platform DatabaseErrorHandler to a
 * SupportSQLiteOpenHelper.Callback. The callback receives the database wrapped by
 * OpenHelperDelegate.getWrappedDb with the shared dbRef holder, not the raw SQLiteDatabase.
 */
package unnamed

import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

internal class CorruptionErrorHandler(
    private val callback: SupportSQLiteOpenHelper.Callback,
    private val dbRef: DbReferenceHolder
) : DatabaseErrorHandler {
    override fun onCorruption(dbObj: SQLiteDatabase) {
        callback.onCorruption(OpenHelperDelegate.Companion.getWrappedDb(dbRef, dbObj))
    }
}
