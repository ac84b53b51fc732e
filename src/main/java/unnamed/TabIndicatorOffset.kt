/*
 * Builds a modifier that places a tab indicator under one tab. The width and left edge are each
 * animated toward the TabPosition over 250 ms with FastOutSlowIn easing, so a new position slides
 * and resizes the indicator instead of jumping.
 */
package unnamed

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.vallelia.ajio.fleek.ui.common.TabPosition

class TabIndicatorOffset(private val tabPosition: TabPosition) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // The first target is applied without animation, and later targets animate from the
        // current value.
        val width by animateDpAsState(
            targetValue = tabPosition.width,
            animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)
        )
        val startOffset by animateDpAsState(
            targetValue = tabPosition.left,
            animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)
        )
        // The modifier fills the width and anchors at the bottom-left, then shifts and sizes to
        // the tab; for example, left 120dp with width 80dp covers 120 to 200dp.
        return modifier
            .fillMaxWidth()
            .wrapContentSize(Alignment.BottomStart)
            .offset(x = startOffset, y = 0.dp)
            .width(width)
    }
}
