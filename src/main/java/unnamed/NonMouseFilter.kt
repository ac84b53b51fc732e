package unnamed

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType

/**
 * Matches pointer changes that do not come from a mouse.
 */
private val NonMouseFilter:(down:PointerInputChange)->Boolean = {down ->
    down.type != PointerType.Mouse
}
