/*
 * Writes a notification and a notification list to the app database through
 * NotificationWriteMapFlow, runs that upstream work on Dispatchers.Default, and sends errors to
 * NotificationWriteErrorHandler.
 */
package unnamed

import com.vallelia.ajio.data.database.DatabaseCreator
import com.vallelia.ajio.data.database.entity.Notifications
import com.vallelia.ajio.notifications.data.NotificationDBRepository
import com.vallelia.ajio.notifications.data.NotificationWriteMapFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class NotificationDbWriteLambda(
    private val notification: Notifications,
    private val repository: NotificationDBRepository,
    private val notificationList: List<Notifications>,
) {

    suspend operator fun invoke() {
        val appDatabase = DatabaseCreator.getDBInstance()
        NotificationWriteMapFlow(appDatabase, notification, repository, notificationList)
            .flowOn(Dispatchers.Default)
            .catch {
                // Because catch comes after flowOn, it sees exceptions from the work on Default,
                // but it does not see exceptions thrown by the collector.
                NotificationWriteErrorHandler().invoke(this, it)
            }.collect(NotificationWriteCollector)
    }
}
