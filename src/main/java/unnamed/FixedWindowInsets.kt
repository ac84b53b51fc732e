/*
 * Fixed insets given in Dp on each side, turned into pixels by rounding with the supplied density;
 * for example, 8.dp at density 2.0 gives 16 px. Equality and hashing use all four sides.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

class FixedWindowInsets(val left: Dp, val top: Dp, val right: Dp, val bottom: Dp) : WindowInsets {
    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj !is FixedWindowInsets) return false
        if (left != obj.left) return false
        if (top != obj.top) return false
        if (right != obj.right) return false
        return bottom == obj.bottom
    }

    override fun getBottom(density: Density): Int {
        return density.roundToPx(bottom)
    }

    /**
     * The layout direction is ignored, so left stays on the left in right-to-left layouts as well.
     */
    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int {
        return density.roundToPx(left)
    }

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int {
        return density.roundToPx(right)
    }

    override fun getTop(density: Density): Int {
        return density.roundToPx(top)
    }

    override fun hashCode(): Int {
        // Hashes the same four sides that equals compares, so equal insets give equal hashes.
        return bottom.hashCode() + hashDpScaled(right, hashDpScaled(top, left.hashCode() * 31, 31), 31)
    }

    override fun toString(): String {
        val builder = StringBuilder("Insets(left=")
        InteropUtils.appendDp(left.value, builder, ", top=")
        InteropUtils.appendDp(top.value, builder, ", right=")
        // The bottom value is appended with its own toString before the closing parenthesis.
        InteropUtils.appendDp(right.value, builder, ", bottom=")
        return builder.append(bottom.toString()).append(')').toString()
    }
}
