/*
 * Builds the content block of a lazy list. It adds one item per element of items, and each item is
 * drawn by a BrandPageItemComposable. Every item receives the same captured list, view models,
 * header state, feed data, list state, index, activity, navigation controller and analytics
 * helper.
 */
package unnamed

import android.app.Activity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavHostController
import com.vallelia.ajio.fleek.ui.composable.home.brand_page.FleekBrandPageGAEventsUtil
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.fleek.viewmodel.SharedFleekViewModel
import com.vallelia.ajio.services.data.fleek.feedModel.FeedEngineData

class LazyColumnContentLambda(
    private val items: SnapshotStateList<*>?,
    private val sharedViewModel: SharedFleekViewModel,
    private val viewModel: FleekViewModel,
    private val headerState: State<*>,
    private val feedData: FeedEngineData,
    private val listState: LazyListState,
    private val itemIndex: Int,
    private val activity: Activity,
    private val navController: NavHostController,
    private val gaEventsUtil: FleekBrandPageGAEventsUtil,
) : (LazyListScope) -> Unit {

    /**
     * Runs each time the list's content is built, so the item count follows the current size of
     * items.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        // A null list yields zero items, so nothing is drawn. Each item's content is a tracked
        // composable lambda wrapping one shared BrandPageItemComposable, which receives the item
        // index from the lazy list.
        lazyListScope.items(
            items?.size ?: 0,
            itemContent =
                composableLambdaInstance(
                    -386429353,
                    true,
                    BrandPageItemComposable(
                        items,
                        sharedViewModel,
                        viewModel,
                        headerState,
                        feedData,
                        listState,
                        itemIndex,
                        activity,
                        navController,
                        gaEventsUtil,
                    ),
                ),
        )
    }
}
