/*
 * Shows the error state for the feed detail screen. It checks connectivity each time it composes
 * and shows a no-internet view when offline, or a page-unavailable view otherwise. Each view gets
 * a FeedDetailErrorAction for the fragment with a different mode number.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.drarorel.ril.core.utils.NetworkUtil
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.fleek.stories.screen.main.FeedDetailFragment
import com.vallelia.ajio.fleek.ui.common.NoInternetView
import com.vallelia.ajio.fleek.ui.common.PageUnavailableView

class FeedDetailErrorComposable(
    private val fragment: FeedDetailFragment
) {
    
    @Composable
    operator fun invoke() {
        if (!NetworkUtil.isConnectedToInternet(AJIOApplication.context)) {
            NoInternetView(FeedDetailErrorAction(fragment, 1))
        } else {
            PageUnavailableView(FeedDetailErrorAction(fragment, 2))
        }
    }
}
