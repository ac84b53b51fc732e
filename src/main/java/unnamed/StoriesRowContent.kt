/*
 * Composable content for a BoxWithConstraints scope that renders the stories strip as a LazyRow.
 * The row uses the given modifier and scroll state, dp8 spacing between items and top alignment.
 * Its item content is built by StoriesRowItems from the constructor's values.
 */
package unnamed

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.vallelia.ajio.fleek.ui.theme.dp8
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel

class StoriesRowContent(
    private val modifier: Modifier,
    private val listState: LazyListState,
    private val totalPinnedStoriesInRow: Int,
    private val pinnedStoryHighlighs: SnapshotStateList<*>,
    private val viewModel: FleekViewModel,
    private val showPinnedStories: Boolean,
    private val storyListener: Function2<*, *, *>,
    private val activity: Activity,
    private val nonPinnedStoriesInRow: Int,
    private val heroScreens: String,
) : @Composable (BoxWithConstraintsScope) -> Unit {

    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        // listState is passed both as the row's state and to StoriesRowItems. The arguments reach
        // StoriesRowItems in a different order from the constructor's, so edits must keep each
        // value in its position there.
        LazyRow(
            modifier = modifier,
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(dp8),
            verticalAlignment = Alignment.Top,
            content = StoriesRowItems(
                totalPinnedStoriesInRow,
                nonPinnedStoriesInRow,
                activity,
                listState,
                pinnedStoryHighlighs,
                viewModel,
                heroScreens,
                storyListener,
                showPinnedStories
            )
        )
    }
}
