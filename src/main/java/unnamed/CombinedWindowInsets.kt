/*
 * Adds two WindowInsets edge by edge. Each side reports the first inset's value plus the second's
 * for the same density and layout direction. Equality, hashing and the text form all depend on the
 * ordered pair.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class CombinedWindowInsets(
    val first: WindowInsets,
    val second: WindowInsets
) : WindowInsets {
    override fun equals(other: Any?): Boolean {
        return when {
            // Instances are equal only when both parts match in the same order, so a swapped pair
            // is not equal.
            this === other -> true
            other !is CombinedWindowInsets -> false
            else -> (other.first == first) && (other.second == second)
        }
    }

    override fun getBottom(density: Density): Int {
        return first.getBottom(density) + second.getBottom(density)
    }

    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int {
        return first.getLeft(density, layoutDirection) + second.getLeft(density, layoutDirection)
    }

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int {
        return first.getRight(density, layoutDirection) + second.getRight(density, layoutDirection)
    }

    override fun getTop(density: Density): Int {
        // For example, a first top of 24 px and a second top of 8 px report 32 px.
        return first.getTop(density) + second.getTop(density)
    }

    override fun hashCode(): Int {
        // This mix is order-sensitive, so it is consistent with equals.
        return first.hashCode() + (31 * second.hashCode())
    }

    override fun toString(): String {
        return "($first + $second)"
    }
}
