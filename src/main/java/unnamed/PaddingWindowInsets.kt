/*
 * Exposes a fixed PaddingValues as WindowInsets, turning each side's Dp padding into pixels with
 * the given Density. Left and right depend on the layout direction passed in, so start and end
 * padding swap sides in right-to-left layouts; top and bottom do not change. Equality and the hash
 * code delegate to the wrapped PaddingValues.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class PaddingWindowInsets(val paddingValues: PaddingValues) : WindowInsets {
    /**
     * Two instances are equal exactly when their PaddingValues are equal, which matches hashCode
     * delegating to the same object.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is PaddingWindowInsets) return false
        return other.paddingValues == paddingValues
    }

    /**
     * roundToPx scales by density and rounds, so 10.dp at density 1.5 becomes 15 pixels.
     */
    override fun getBottom(density: Density): Int {
        return density.roundToPx(paddingValues.calculateBottomPadding())
    }

    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int {
        return density.roundToPx(paddingValues.calculateLeftPadding(layoutDirection))
    }

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int {
        return density.roundToPx(paddingValues.calculateRightPadding(layoutDirection))
    }

    override fun getTop(density: Density): Int {
        return density.roundToPx(paddingValues.calculateTopPadding())
    }

    /**
     * Describes the padding as it appears in a left-to-right layout, so start maps to left
     * whatever direction is used at layout time.
     */
    override fun toString(): String {
        val layoutDirection = LayoutDirection.Ltr
        val start = paddingValues.calculateLeftPadding(layoutDirection)
        val top = paddingValues.calculateTopPadding()
        val end = paddingValues.calculateRightPadding(layoutDirection)
        val bottom = paddingValues.calculateBottomPadding()
        return "PaddingValues($start, $top, $end, $bottom)"
    }

    override fun hashCode(): Int {
        return paddingValues.hashCode()
    }
}
