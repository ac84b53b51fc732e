/*
 * Holds five Dp measurements of a swipe-to-refresh indicator as raw floats and gives them value
 * semantics. equals, hashCode and toString all go through the Dp helpers, so two instances are
 * equal exactly when all five fields are equal as Dp values.
 */
package unnamed;

import androidx.compose.ui.unit.Dp;

public final class SwipeRefreshIndicatorSizes {
    public final float arcRadius;
    public final float arrowHeight;
    public final float arrowWidth;
    public final float size;
    public final float strokeWidth;

    public SwipeRefreshIndicatorSizes(float size, float arcRadius, float strokeWidth, float arrowWidth, float arrowHeight) {
        this.size = size;
        this.arcRadius = arcRadius;
        this.strokeWidth = strokeWidth;
        this.arrowWidth = arrowWidth;
        this.arrowHeight = arrowHeight;
    }

    @Override
    public int hashCode() {
        // Starts from size's Dp hash times 31, folds in arcRadius, strokeWidth and arrowWidth
        // through accumulateHash with 31, then adds arrowHeight's Dp hash. Every field that equals
        // compares feeds in, so equal instances give equal hashes.
        return Dp.hashCode_impl(this.arrowHeight) + UiHelpers.accumulateHash(this.arrowWidth, UiHelpers.accumulateHash(this.strokeWidth, UiHelpers.accumulateHash(this.arcRadius, Dp.hashCode_impl(this.size) * 31, 31), 31), 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SwipeRefreshIndicatorSizes(size=");
        InteropUtils.appendDp(this.size, builder, ", arcRadius=");
        InteropUtils.appendDp(this.arcRadius, builder, ", strokeWidth=");
        InteropUtils.appendDp(this.strokeWidth, builder, ", arrowWidth=");
        InteropUtils.appendDp(this.arrowWidth, builder, ", arrowHeight=");
        // arrowHeight is the last field, so it is appended with no label after it, and the closing
        // parenthesis follows.
        builder.append((Object) Dp.toString_impl(this.arrowHeight));
        builder.append(')');
        return builder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        // Identity short-cut; any other object must be the same class to match.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SwipeRefreshIndicatorSizes)) {
            return false;
        }
        SwipeRefreshIndicatorSizes swipeRefreshIndicatorSizes = (SwipeRefreshIndicatorSizes) obj;
        // Fields are compared with Dp.equals_impl0 in field order, and the first mismatch returns
        // false.
        if (!Dp.equals_impl0(this.size, swipeRefreshIndicatorSizes.size) || !Dp.equals_impl0(this.arcRadius, swipeRefreshIndicatorSizes.arcRadius) || !Dp.equals_impl0(this.strokeWidth, swipeRefreshIndicatorSizes.strokeWidth)) {
            return false;
        }
        if (!Dp.equals_impl0(this.arrowWidth, swipeRefreshIndicatorSizes.arrowWidth)) {
            return false;
        }
        return Dp.equals_impl0(this.arrowHeight, swipeRefreshIndicatorSizes.arrowHeight);
    }
}
