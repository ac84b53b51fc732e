/*
 * Consumes each pointer change it gets and stores the given value in the shared drag offset
 * reference.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref

class ConsumeDragChange internal constructor(private val dragOffset: Ref.FloatRef) :
    (PointerInputChange, Float) -> Unit {

    override fun invoke(change: PointerInputChange, value: Float) {
        change.consume()
        dragOffset.element = value
    }

}
