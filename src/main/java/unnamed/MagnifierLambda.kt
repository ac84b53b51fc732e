/*
 * Function object whose invoke dispatches on arity: 0 and 3–6 run action and return Unit, 1–2 cast
 * action's result to Offset, and other values return that result directly.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density

class MagnifierLambda(val action: () -> Any?, val arity: Int) : (Any?) -> Any? {

    fun runAction(offset: Offset) {
        action()
    }

    fun magnifierCenter(density: Density): Offset {
        return action() as Offset
    }

    // arity selects which of the merged lambda bodies runs
    override fun invoke(p1: Any?): Any? {
        return when (arity) {
            0, 3, 4, 5, 6 -> runAction(p1 as Offset)
            1, 2 -> magnifierCenter(p1 as Density)
            else -> action()
        }
    }
}
