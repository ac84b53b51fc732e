package unnamed

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.vallelia.ajio.fleek.ui.common.TabPosition

/**
 * This gives the Modifier to be applied on the indicator
 * to get the animation for changing tab and the indicator
 *
 * @param tabWidth the expected width of the [Modifier], single indicator width
 * @param tabPosition [TabPosition] that contains the l/r of the selected tab
 */
class CustomTabIndicatorModifier(val tabWidth: Dp, val tabPosition: TabPosition) {

    /**
     * Width and start both use a 250 ms tween with the same easing, so the indicator resizes and
     * slides together.
     */
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // we animate the width of the indicator
        val indicatorWidth = animateDpAsState(
                targetValue = tabWidth,
                animationSpec = tween(
                        250,
                        easing = FastOutSlowInEasing,
                ),
                label = "",
        )
        // twice the start offset that centres the indicator under the tab
        val squareCenter =
                tabPosition.left + tabPosition.right - tabWidth
        // Halving centres the indicator under the tab. For example, with left 100dp, right 200dp
        // and tabWidth 40dp, the sum is 260dp and the start is 130dp. The indicator then spans 130
        // to 170dp, centred at 150dp like the tab.
        val indicatorStart = animateDpAsState(
                targetValue = squareCenter / 2,
                animationSpec = tween(
                        250,
                        easing = FastOutSlowInEasing,
                ),
                label = "",
        )

        // fillMaxWidth comes before wrapContentSize(BottomStart) so the x offset is measured from
        // the start of the full row. Swapping them would change the origin.
        return modifier
                .fillMaxWidth()
                // align to the bottom start
                .wrapContentSize(Alignment.BottomStart)
                // offset relative to its size
                .offset(x = indicatorStart.value)
                // bind the width
                .width(indicatorWidth.value)
    }

}
