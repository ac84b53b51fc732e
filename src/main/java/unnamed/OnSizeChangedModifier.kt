/*
 * Compose modifier that runs its callback after a remeasure only when the new size differs from
 * the last size it reported.
 */
package unnamed

import androidx.compose.ui.layout.OnRemeasuredModifier
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.IntSize

class OnSizeChangedModifier(private val onSizeChanged: (IntSize) -> Unit,
                            inspectorInfo: InspectorInfo.() -> Unit)
    : InspectorValueInfo(inspectorInfo), OnRemeasuredModifier {

    /**
     * No real layout size matches this sentinel, so the first remeasure reports its size.
     */
    private var lastSize = IntSize(Int.MIN_VALUE, Int.MIN_VALUE)

    override fun onRemeasured(size: IntSize) {
        if (lastSize != size) {
            onSizeChanged(size)
            lastSize = size
        }
    }

    /**
     * Equality and hashing use only the callback and ignore inspector info and lastSize.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? OnSizeChangedModifier ?: return false
        return onSizeChanged == otherModifier.onSizeChanged
    }

    override fun hashCode(): Int = onSizeChanged.hashCode()
}
