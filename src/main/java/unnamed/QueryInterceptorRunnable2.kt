/*
 * Reports a SQL string to the database's query callback with no bind arguments.
 */
package unnamed

import androidx.room.QueryInterceptorDatabase

class QueryInterceptorRunnable2(
    private val database: QueryInterceptorDatabase,
    private val sqLiteQuery: String,
    private val variant: Int
) : Runnable {
    override fun run() {
        when (variant) {
            // Either variant passes sqLiteQuery with an empty argument list.
            0 -> database.c.onQuery(sqLiteQuery, emptyList())
            else -> database.c.onQuery(sqLiteQuery, emptyList())
        }
    }
}
