/*
 * A Compose layout modifier that places its child relative to an alignment line, with the space
 * before and after the line given in text units. measure converts each offset to Dp in the scope's
 * density and passes the work to alignmentLineOffsetMeasure. equals and hashCode use the same
 * three fields, so two modifiers built from equal arguments compare equal.
 */
package unnamed

import androidx.compose.foundation.layout.alignmentLineOffsetMeasure
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified

class AlignmentLineOffsetModifier(
    val alignmentLine: AlignmentLine,
    val before: TextUnit,
    val after: TextUnit,
    inspectorInfo: InspectorInfo.() -> Unit
) : InspectorValueInfo(inspectorInfo),LayoutModifier {

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // toDp uses the scope's density and font scale, so 4.sp at font scale 1.5 becomes 6.dp;
        // unspecified offsets skip conversion and become Dp.Unspecified.
        return this.alignmentLineOffsetMeasure(
            alignmentLine,
            before.takeIf { !it.isUnspecified }?.toDp() ?: Dp.Unspecified,
            after.takeIf { !it.isUnspecified }?.toDp() ?: Dp.Unspecified,
            measurable,
            constraints
        )
    }

    /**
     * Uses the same fields as equals and leaves out inspectorInfo, so equal modifiers give equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = alignmentLine.hashCode()
        result = 31 * result + before.hashCode()
        result = 31 * result + after.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any object that is not an AlignmentLineOffsetModifier, null included, is unequal.
        val otherModifier = other as? AlignmentLineOffsetModifier ?: return false
        return alignmentLine == otherModifier.alignmentLine &&
                before == otherModifier.before &&
                after == otherModifier.after
    }

    override fun toString(): String =
        "AlignmentLineOffset(alignmentLine=$alignmentLine, before=$before, after=$after)"
}
