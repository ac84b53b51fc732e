/*
 * Writes a key and value through ClosetDaoHelper's flow, sending upstream errors to ErrorLogger4
 * and emissions to AddToDbCollector.
 */
package unnamed

import com.vallelia.ajio.closet.data.ClosetDaoHelper
import kotlinx.coroutines.flow.catch

suspend fun addToDbJob(key: String, value: String) {
    ClosetDaoHelper.addToDB(key, value)
        .catch { cause -> ErrorLogger4().invoke(this, cause) }
        .collect(AddToDbCollector)
}
