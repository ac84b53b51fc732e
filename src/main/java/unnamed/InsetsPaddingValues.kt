/*
 * Adapts WindowInsets to PaddingValues so that insets can be used wherever padding is accepted.
 * Each side's pixel inset is converted to Dp with the stored density. The insets are read again on
 * every call, so the padding follows their current values. Equality and hashing both use the
 * insets and the density.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

class InsetsPaddingValues(
    val insets: WindowInsets,
    val density: Density
) : PaddingValues {
    override fun calculateBottomPadding(): Dp {
        return with(this.density) { insets.getBottom(this).toDp() };
    }

    /**
     * Left and right insets depend on layout direction, which is why only these two sides take it.
     */
    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp {
        return with(this.density) { insets.getLeft(this, layoutDirection).toDp() };
    }

    override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp {
        return with(this.density) { insets.getRight(this, layoutDirection).toDp() };
    }

    override fun calculateTopPadding(): Dp {
        return with(this.density) { insets.getTop(this).toDp() };
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is InsetsPaddingValues && this.insets == other.insets && this.density == other.density;
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal instances hash alike. For example, a
        // density hash of 7 and an insets hash of 2 give 7 + 2 * 31 = 69.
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
