/*
 * Holds every argument of one Pager call so the pager can be composed again with the same values
 * when its scope restarts. invoke forwards them in declaration order, with the composer placed
 * after content and before the flag masks.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.snapping.SnapFlingBehavior
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerKt
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import kotlin.jvm.internal.Lambda

/** Restart lambda that recomposes the pager with its captured arguments. */
class PagerContent(
    @JvmField val modifier: Modifier,
    @JvmField val pagerState: PagerState,
    @JvmField val initialPage: Int,
    @JvmField val pageSize: PageSize,
    @JvmField val pageSpacing: Float,
    @JvmField val orientation: Orientation,
    @JvmField val beyondBoundsPageCount: Int,
    @JvmField val verticalAlignment: Alignment.Vertical,
    @JvmField val horizontalAlignment: Alignment.Horizontal,
    @JvmField val contentPadding: PaddingValues,
    @JvmField val flingBehavior: SnapFlingBehavior,
    @JvmField val reverseLayout: Boolean,
    @JvmField val userScrollEnabled: Boolean,
    @JvmField val key: Function1<Int, Any>?,
    @JvmField val nestedScrollConnection: NestedScrollConnection,
    @JvmField val content: Function3<Int, Composer, Int, Unit>,
    @JvmField val changed: Int,
    @JvmField val changed1: Int,
    @JvmField val defaults: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * p2 is ignored. Only the first changed mask gets its lowest bit set before
     * ComposeFlags.updateChangedFlags. changed1 goes through that function as captured, and
     * defaults is passed unchanged. For example, changed = 4 becomes 5 before the call, while
     * changed1 = 4 stays 4. A null key is passed through as it is.
     */
    override fun invoke(p1: Composer, p2: Int) {
        PagerKt.Pager_wKDqQAw(
            modifier,
            pagerState,
            initialPage,
            pageSize,
            pageSpacing,
            orientation,
            beyondBoundsPageCount,
            verticalAlignment,
            horizontalAlignment,
            contentPadding,
            flingBehavior,
            reverseLayout,
            userScrollEnabled,
            key,
            nestedScrollConnection,
            content,
            p1,
            ComposeFlags.updateChangedFlags(changed or 1),
            ComposeFlags.updateChangedFlags(changed1),
            defaults
        )
    }
}
