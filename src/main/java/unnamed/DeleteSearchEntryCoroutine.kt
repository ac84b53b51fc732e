/*
 * Deletes a saved search term by collecting the deletion flow, with upstream errors going to
 * DeleteSearchErrorHandler and emissions going to the shared DeleteLogCollector.
 */
package unnamed

import com.vallelia.ajio.data.database.dbhelper.SearchRvDaoHelper
import kotlinx.coroutines.flow.catch

suspend fun deleteSearchEntry(searchTerm: String) {
    val flow = SearchRvDaoHelper.deleteSearchRvEntry(searchTerm)
    val errorHandler = DeleteSearchErrorHandler()
    val logCollector = DeleteLogCollector.INSTANCE
    flow.catch(errorHandler).collect(logCollector)
}
