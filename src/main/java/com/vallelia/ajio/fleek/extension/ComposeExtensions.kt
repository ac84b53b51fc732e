/*
 * Collects Compose helpers for modifiers, unit conversion and lazy lists. Modifier extensions
 * append conditional modifiers, place a tab indicator, remove the click ripple and draw a pulsing
 * grey shimmer background. Dp and px conversions use either the composition's density or the
 * system display metrics. The lazy-list functions measure how much of each laid-out item lies
 * inside the viewport, and visibleItems filters on that percentage.
 */
package com.vallelia.ajio.fleek.extension

import android.content.res.Resources
import android.util.TypedValue
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.Dp
import kotlin.math.max

fun Modifier.conditional(
    condition: Boolean,
    ifTrue: Modifier.() -> Modifier,
    ifFalse: (Modifier.() -> Modifier)? = null
): Modifier {
    // The chosen lambda is applied to a fresh Modifier and appended with then, so the receiver's
    // chain stays in front. When the condition is false and there is no ifFalse, the receiver is
    // returned unchanged.
    return if (condition) {
        then(ifTrue(Modifier))
    } else if (ifFalse != null) {
        then(ifFalse(Modifier))
    } else {
        this
    }
}

fun Modifier.customTabIndicatorOffset(
    currentTabPosition: com.vallelia.ajio.fleek.ui.common.TabPosition,
    tabWidth: Dp
) = composed (
    inspectorInfo = debugInspectorInfo {
        name = "customTabIndicatorOffset"
        value = currentTabPosition
    }
) {
    // centre an indicator of the given width below the current tab
    val indicatorOffset = currentTabPosition.left + (currentTabPosition.width - tabWidth) / 2
    // Filling the width and then wrapping to BottomStart measures the x offset from the row's left
    // edge and puts the indicator at the bottom.
    fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset(x = indicatorOffset)
        .width(tabWidth)
}

/**
 * @param dp - given dp value
 * @return Px value of given dp
 * */
@Composable
fun dpToPx(dp: Dp): Float {
    // Uses the current composition's density, while Number.toPx below uses the system display
    // metrics and needs no composition.
    return with(LocalDensity.current) { dp.toPx() }
}

/**
 * @return px value of the given dp value
 * */
val Number.toPx
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        Resources.getSystem().displayMetrics
    )

/**
 * Custom Modifier to get rid of ripple effect
 * */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    // A null indication drops the visual press feedback. The remembered interaction source keeps
    // one instance across recompositions.
    clickable(indication = null, interactionSource = remember { MutableInteractionSource() }) {
        onClick()
    }
}

/**
 * @param pixelValue - px value of the dp
 * @return dp value of given pixel
 * */
@Composable
fun pxToDp(pixelValue: Int): Dp {
    return with(LocalDensity.current) { pixelValue.toDp() }
}

fun Modifier.shimmerEffect(): Modifier = composed {
    val transition = rememberInfiniteTransition()
    // Alpha runs from 0.3 to 1 over 1000 ms and then back, repeating for as long as the modifier
    // stays composed.
    val shimmerAlpha by transition.animateFloat(
        initialValue = 0.3f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(animation = tween(1000), repeatMode = RepeatMode.Reverse)
    )
    background(Color.LightGray.copy(alpha = shimmerAlpha))
}

/**
 * Copies the elements in iteration order into a new snapshot-observed list, so later changes to
 * the source are not reflected.
 */
fun <T> Collection<T>.toMutableStateList() = SnapshotStateList<T>().apply { addAll(this@toMutableStateList) }

fun LazyListState.visibilityPercent(info: LazyListItemInfo):Float{
    // cutTop is the part of the item above the viewport start and cutBottom the part past its end.
    // Example: viewport 0..1000 with an item at offset -50 and size 200 gives cutTop 50, cutBottom
    // 0 and 100 - 50 * 100 / 200 = 75.
    val cutTop = max(0,layoutInfo.viewportStartOffset - info.offset)
    val cutBottom = max(0,info.offset + info.size - layoutInfo.viewportEndOffset)
    // Clamped at 0, because an item that overhangs both ends could otherwise go negative.
    return max(0f,100f-(cutTop+cutBottom)*100f/info.size)
}
/**
 * The threshold is on the same 0–100 scale. Only items in visibleItemsInfo are checked, and their
 * order is kept.
 */
fun LazyListState.visibleItems(itemVisiblePercentThreshold:Float) = layoutInfo.visibleItemsInfo
    .filter {
        visibilityPercent(it) >= itemVisiblePercentThreshold
    }
