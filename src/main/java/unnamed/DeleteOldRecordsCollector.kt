/*
 * Collects the repository's old-record deletion flow, sending upstream errors to
 * ErrorHandler(null) and emitted values to RecordCollector.
 */
package unnamed

import com.vallelia.ajio.notifications.data.NotificationViewModel
import kotlinx.coroutines.flow.catch

class DeleteOldRecordsCollector(
    val viewModel: NotificationViewModel
) {

    suspend fun run() =
            viewModel.repository.deleteOldRecords().catch(
                    ErrorHandler(null)
            ).collect(
                    RecordCollector
            )
}
