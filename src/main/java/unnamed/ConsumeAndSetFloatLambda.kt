package unnamed

import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref

/**
 * Consumes [change] and updates [valueRef] with the new value.
 */
class ConsumeAndSetFloatLambda(private val valueRef: Ref.FloatRef) :
    Function2<PointerInputChange, Float, Unit> {
    override fun invoke(change: PointerInputChange, value: Float) {
        // Marks the change consumed so other pointer handlers see it as handled.
        change.consume()
        valueRef.element = value
    }
}
