/*
 * Shows a full-size box with an ApiFailureView centered in it, and gives that view an
 * ApiFailureRetryAction built from the story pager fragment with index 1 as its retry action.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.vallelia.ajio.fleek.stories.screen.main.StoryItemPagerFragment
import com.vallelia.ajio.fleek.ui.common.ApiFailureView

@Composable
fun StoryErrorViewContent(fragment: StoryItemPagerFragment) {
    Box(
        modifier = Modifier.fillMaxSize(),

        contentAlignment = Alignment.Center
    ) {
            ApiFailureView(ApiFailureRetryAction(fragment, 1))
    }
}
