/*
 * Deletes the given search entries from the database and sends errors to LogErrorLambda.
 */
package unnamed

import com.vallelia.ajio.data.database.DatabaseCreator
import com.vallelia.ajio.pdprefresh.models.RemoveSearchEntriesFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

suspend fun removeSearchEntriesJob(entries: List<String>) {
    // flowOn comes before catch, so only the flow's own work moves to Dispatchers.Default, and
    // error handling and RemoveSearchEntriesCollector run in the caller's context.
    RemoveSearchEntriesFlow(DatabaseCreator.getDBInstance(), entries)
        .flowOn(Dispatchers.Default)
        .catch { cause -> LogErrorLambda().invoke(this, cause) }
        .collect(RemoveSearchEntriesCollector)
}
