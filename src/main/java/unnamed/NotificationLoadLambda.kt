/*
 * Loads all notifications from the view model's repository, sends flow errors to a catch handler,
 * and collects the items that get through with a collector built around the view model.
 */
package unnamed

import com.vallelia.ajio.notifications.data.NotificationViewModel
import kotlinx.coroutines.flow.catch

class NotificationLoadLambda(private val viewModel: NotificationViewModel) {
    suspend operator fun invoke() {
        val repo = viewModel.repository
        val flow = repo.loadAllNotifications().catch(FlowErrorLogger6())
        flow.collect(NotificationCollector(viewModel, 1))
    }
}
