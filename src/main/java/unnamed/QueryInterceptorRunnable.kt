/*
 * Reports the query's SQL and the program's cached bind arguments to the database's query
 * callback. Both branches of the selector make the same call, so its value does not change what is
 * reported.
 */
package unnamed

import androidx.room.QueryInterceptorDatabase
import androidx.room.QueryInterceptorProgram
import androidx.sqlite.db.SupportSQLiteQuery

class QueryInterceptorRunnable(
    val `$that`: QueryInterceptorDatabase,
    val `$query`: SupportSQLiteQuery,
    val `$queryInterceptorProgram`: QueryInterceptorProgram,
    val `$supportSQLiteStatement`: Int
) : Runnable {
    override fun run() {
        when (`$supportSQLiteStatement`) {
            0 -> `$that`.queryCallback.onQuery(`$query`.sql, `$queryInterceptorProgram`.bindArgsCache)
            else -> `$that`.queryCallback.onQuery(`$query`.sql, `$queryInterceptorProgram`.bindArgsCache)
        }
    }
}
