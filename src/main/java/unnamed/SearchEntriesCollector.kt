/*
 * Builds a flow from the database instance and runs its upstream on Dispatchers.Default. It
 * collects every value and discards each one.
 */
package unnamed

import com.vallelia.ajio.data.database.DatabaseCreator
import com.vallelia.ajio.viewmodel.`UserViewModel$deleteSearchEntries$1$invokeSuspend$$inlined$map$1`
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn

/**
 * Runs the search-entries flow on the default dispatcher and collects it.
 */
suspend fun searchEntriesCollector() {
    `UserViewModel$deleteSearchEntries$1$invokeSuspend$$inlined$map$1`(DatabaseCreator.getDBInstance())
        .flowOn(Dispatchers.Default)
        .catch {
            // An upstream exception is printed and ends the flow instead of propagating.
            it.printStackTrace()
        }.collect { it ->

        }
}
