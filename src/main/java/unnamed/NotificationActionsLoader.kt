/*
 * Reads notification actions from the repository's database flow. Errors go to a catch handler,
 * and each emission goes to a collector bound to the view model.
 */
package unnamed

import com.vallelia.ajio.notifications.data.NotificationViewModel
import kotlinx.coroutines.flow.catch

internal class NotificationActionsLoader(private val viewModel: NotificationViewModel) {

    suspend operator fun invoke() {
        viewModel.repository.getNotificationActionsFromDB()
            .catch(LogFlowErrorLambda(null))
            .collect(NotificationCollector(viewModel, 2))
    }
}
