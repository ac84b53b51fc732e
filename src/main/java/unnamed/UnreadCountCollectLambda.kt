/*
 * Collects the refreshed unread count into a NotificationCollector for the view model, and sends
 * upstream errors to ErrorLogCollector.
 */
package unnamed

import com.vallelia.ajio.notifications.data.NotificationViewModel
import kotlinx.coroutines.flow.catch

public class UnreadCountCollectLambda(private val viewModel: NotificationViewModel) {
    suspend operator fun invoke(): Unit {
        viewModel.repository.refreshUnreadCount().catch(ErrorLogCollector(null)).collect(NotificationCollector(viewModel, 0))
    }
}
