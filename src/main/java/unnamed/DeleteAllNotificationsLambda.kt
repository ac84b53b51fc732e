/*
 * Deletes all stored notifications through the view model's repository, logs flow errors through
 * FlowErrorLogger and hands each emission to DeleteAllRecordsCollector.
 */
package unnamed

import com.vallelia.ajio.notifications.data.NotificationViewModel

import kotlinx.coroutines.flow.catch

class DeleteAllNotificationsLambda(private val viewModel: NotificationViewModel) {
  suspend operator fun invoke() {
    viewModel.repository.deleteAllRecord()
      .catch(FlowErrorLogger())
      .collect(DeleteAllRecordsCollector)
  }
}
