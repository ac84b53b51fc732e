/*
 * Setter function that writes a vector group's vertical scale. It can be used wherever a
 * (GroupComponent, Float) -> Unit is expected.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.ui.graphics.vector.GroupComponent

internal object GroupScaleYSetter : (GroupComponent, Float) -> Unit {
    override fun invoke(group: GroupComponent, f: Float) {
        group.scaleY = f
    }
}
