/*
 * Packs two unrelated zero-argument actions into one function object, picked by flag: 0 forwards a
 * failed focus search to a sticky-header layout manager, and 1 animates a pager to a page and logs
 * a category click. Each secondary constructor fixes the flag and places its arguments in the
 * slots position, second, one, two and three, which invoke casts back to their types, so the slot
 * order must match on both sides.
 */
package unnamed

import android.view.View
import androidx.compose.foundation.pager.PagerState
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.vallelia.ajio.fleek.ui.composable.home.feed.FleekFeedGAEventsUtil
import com.vallelia.ajio.services.data.fleek.feedModel.Component
import com.vallelia.ajio.services.data.fleek.feedModel.Subcomponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FleekCategoryClickLambda private constructor(
    val flag: Int,
    val position: Int,
    val second: Any?,
    val one: Any?,
    val two: Any?,
    val three: Any?
) : () -> Any? {

    constructor(
        manager: StickyHeaderLinearLayoutManager,
        view: View,
        focusDirection: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ) : this(0, focusDirection, manager, view, recycler, state)

    constructor(
        scope: CoroutineScope,
        component: Component?,
        subcomponent: Subcomponent?,
        pagerState: PagerState,
        page: Int
    ) : this(1, page, scope, component, subcomponent, pagerState)

    override operator fun invoke(): Any? {
        if (flag == 0) {
            return (second as StickyHeaderLinearLayoutManager).onFocusSearchFailed(
                one as View,
                position,
                two as RecyclerView.Recycler,
                three as RecyclerView.State
            )
        }
        val pagerState = three as PagerState
        (second as CoroutineScope).launch {
            pagerState.animateScrollToPage(position)
        }
        FleekFeedGAEventsUtil.pushCategoriesL1ClickEvent(
            "category menu" + " - " + (one as Component?)?.heading + " - " + "click",
            (two as Subcomponent?)?.heading.toString()
        )
        return Unit
    }

}
