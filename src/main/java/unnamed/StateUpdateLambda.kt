package unnamed

import android.content.res.Configuration
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// State-update lambda: writes its argument (or a value taken from it) into a Compose MutableState,
// or sizes a Modifier from the state's height.
class StateUpdateLambda(
    private val state: MutableState<Any?>,
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // Each kind casts p1 to one fixed type, so an argument of another type throws
        // ClassCastException. Kinds 7 and 8 only read the state; all others only write it.
        when (kind) {
            // LayoutCoordinates -> position in root
            0 -> state.value = (p1 as LayoutCoordinates).positionInRoot()
            // SelectionContainer onSelectionChange
            1 -> state.value = p1 as Selection?
            // LayoutCoordinates -> height in pixels
            2 -> state.value = (p1 as LayoutCoordinates).size.height.toFloat()
            // ExposedDropdownMenuBox: stores the reported Int
            3, 4 -> state.value = (p1 as Number).toInt()
            // Configuration change
            5 -> state.value = p1 as Configuration
            // LayoutCoordinates -> size
            6 -> state.value = (p1 as LayoutCoordinates).size
            // Button height minus 10dp
            7 -> return (p1 as Modifier).height((state.value as Dp) - 10.dp)
            // Button height
            8 -> return (p1 as Modifier).height(state.value as Dp)
            // LayoutCoordinates -> size
            else -> state.value = (p1 as LayoutCoordinates).size
        }
        // Every writing kind returns Unit rather than the written value.
        return Unit
    }
}
