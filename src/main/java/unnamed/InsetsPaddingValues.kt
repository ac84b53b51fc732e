package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * The padding follows the insets: each call reads the current inset in pixels and converts it to
 * dp with the captured density.
 */
class InsetsPaddingValues(
    val insets: WindowInsets,
    val density: Density
) : PaddingValues {
    override fun calculateBottomPadding_D9Ej5fM(): Float {
        return this.density.toDp_u2uoSUM(this.insets.getBottom(this.density));
    }

    /**
     * Left and right are resolved by the insets for the given layout direction, so they swap sides
     * in right-to-left layouts.
     */
    override fun calculateLeftPadding_u2uoSUM(layoutDirection: LayoutDirection): Float {
        return this.density.toDp_u2uoSUM(this.insets.getLeft(this.density, layoutDirection));
    }

    override fun calculateRightPadding_u2uoSUM(layoutDirection: LayoutDirection): Float {
        return this.density.toDp_u2uoSUM(this.insets.getRight(this.density, layoutDirection));
    }

    override fun calculateTopPadding_D9Ej5fM(): Float {
        return this.density.toDp_u2uoSUM(this.insets.getTop(this.density));
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is InsetsPaddingValues && this.insets == other.insets && this.density == other.density;
    }

    override fun hashCode(): Int {
        // Hashes the same two fields that equals compares, so equal values always share a hash.
        return this.density.hashCode() + this.insets.hashCode() * 31;
    }

    override fun toString(): String {
        val sb = StringBuilder("InsetsPaddingValues(insets=");
        sb.append(this.insets);
        sb.append(", density=");
        sb.append(this.density);
        sb.append(')');
        return sb.toString()
    }
}
