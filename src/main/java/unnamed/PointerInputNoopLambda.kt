package unnamed

import androidx.compose.ui.input.pointer.PointerInputScope

// Pointer input block that handles no events and returns at once.
class PointerInputNoopLambda {
    /**
     * Returning at once ends the block without reading or consuming any pointer events.
     */
    public suspend operator fun PointerInputScope.invoke() {
    }
}
