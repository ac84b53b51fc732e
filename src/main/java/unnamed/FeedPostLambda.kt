/*
 * Forwards all sixteen arguments to FeedPost unchanged and in the same order, giving a composable
 * entry point with an identical signature.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import com.vallelia.ajio.fleek.ui.feed_posts.FeedPost
import com.vallelia.ajio.kmm.shared.model.home.BaseValue
import com.vallelia.ajio.services.data.fleek.feedModel.Subcomponent
import com.vallelia.ajio.services.data.fleek.feedModel.SubcomponentsOwner

@Composable
fun FeedPostLambda(
    showHeader: Boolean,
    showFooter: Boolean,
    modifier: Modifier,
    subcomponent: Subcomponent,
    subcomponentsOwner: SubcomponentsOwner,
    baseValue: BaseValue,
    enabled: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onDismiss: () -> Unit,
    trailingContent: @Composable (Any?) -> Unit,
    listState: LazyListState,
    lazyItemList: SnapshotStateList<*>,
    tempIndex: Int,
    onItemClick: (Any?) -> Unit,
    onFeedProductVisibilityChanged: (Int, Boolean) -> Unit
){
    // Arguments are passed by position, so reordering parameters here or in FeedPost would
    // silently swap same-typed values without a compile error. Examples are showHeader and
    // showFooter, or onClick, onLongClick and onDismiss.
    FeedPost(
        showHeader,
        showFooter,
        modifier,
        subcomponent,
        subcomponentsOwner,
        baseValue,
        enabled,
        onClick,
        onLongClick,
        onDismiss,
        trailingContent,
        listState,
        lazyItemList,
        tempIndex,
        onItemClick,
        onFeedProductVisibilityChanged
    )
}
