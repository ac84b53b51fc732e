/*
 * The modifier keeps the element's laid-out size in remembered state and reads it to set the
 * sweep's range. The size starts at zero, so until the first layout reports a real size the band
 * has nothing to cross. Each new size from onGloballyPositioned recomposes the modifier, and the
 * sweep and gradient then follow that size.
 */
package com.vallelia.ajio.pdprefresh.reviews

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize

/**
 * The light shimmer of the reviews' loading placeholders: a grey band sweeping across the element
 * once a second, sized from the element's laid-out size.
 */
fun Modifier.shimmerEffect(): Modifier = composed {
    var size by remember { mutableStateOf(IntSize.Zero) }
    val transition = rememberInfiniteTransition()
    // Worked example: on a 100 px wide element the band's start runs from -200 to 200 every 1000
    // ms, then jumps back and repeats.
    val startOffsetX by transition.animateFloat(
        initialValue = -2 * size.width.toFloat(),
        targetValue = 2 * size.width.toFloat(),
        animationSpec = infiniteRepeatable(animation = tween(1000))
    )
    // The gradient spans one element width diagonally from startOffsetX, so the lighter middle
    // colour moves across the element as the start moves.
    background(
        brush = Brush.linearGradient(
            colors = listOf(Color(0xFFE8E8E8), Color(0xFFF5F5F5), Color(0xFFE8E8E8)),
            start = Offset(startOffsetX, 0f),
            end = Offset(startOffsetX + size.width.toFloat(), size.height.toFloat())
        )
    ).onGloballyPositioned { size = it.size }
}
