package unnamed

import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref

/**
 * Consumes [pointerInput] and updates [valueRef] with the new value.
 */
class PointerInputFloatSetter(private val valueRef: Ref.FloatRef) :
    Function2<PointerInputChange, Float, Unit> {
    override fun invoke(pointerInput: PointerInputChange, value: Float) {
        // Marks the change consumed so other pointer handlers see it as handled.
        pointerInput.consume()
        valueRef.element = value
    }
}
