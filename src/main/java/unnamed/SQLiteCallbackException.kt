/*
 * Wraps a failure raised inside a SQLite open-helper callback and records which callback failed.
 */
package unnamed

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper.OpenHelper.CallbackName

class SQLiteCallbackException(
    val callbackName: CallbackName,
    override val cause: Throwable
) : RuntimeException(cause)
