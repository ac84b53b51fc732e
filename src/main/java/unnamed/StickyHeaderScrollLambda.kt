/*
 * Defers a scroll of the sticky-header layout manager until invoked, keeping the distance,
 * recycler and state it was given. Type 0 scrolls horizontally and any other value scrolls
 * vertically. The value that the scroll call returns is passed back unchanged.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager

class StickyHeaderScrollLambda(
    val stickyHeaderLinearLayoutManager: StickyHeaderLinearLayoutManager,
    val dx: Int,
    val recycler: RecyclerView.Recycler,
    val state: RecyclerView.State,
    val type: Int
) : Function0<Int> {

    // Runs the superclass scroll implementation of the layout manager.
    override fun invoke(): Int {
        return when (type) {
            0 -> {
                StickyHeaderLinearLayoutManager.`access$scrollHorizontallyBy$s1716688350`(
                    stickyHeaderLinearLayoutManager, dx, recycler, state
                )
            }
            else -> {
                // dx is passed unchanged here, so in the vertical case it carries the vertical
                // distance.
                StickyHeaderLinearLayoutManager.`access$scrollVerticallyBy$s1716688350`(
                    stickyHeaderLinearLayoutManager, dx, recycler, state
                )

            }
        }
    }
}
