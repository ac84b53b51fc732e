/*
 * Casts both arguments to the types each kind expects and discards them, so a caller passing the
 * wrong types fails with a ClassCastException.
 */
package unnamed

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope

/** Shared no-op suspend callbacks; [kind] picks the argument types and the result. */
class GestureSuspendLambda(val kind: Int) : suspend (Any?, Any?) -> Any? {

    override suspend fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            1 -> {
                // A bare cast works only as a type check here; its value is never used.
                p1 as CoroutineScope
                (p2 as Number).toFloat()
                Unit
            }
            2 -> {
                p1 as CoroutineScope
                p2 as Offset
                Unit
            }
            3 -> {
                p1 as CoroutineScope
                p2 as Velocity
                Unit
            }
            0 -> {
                p1 as CoroutineScope
                p2 as Offset
                Unit
            }
            4 -> {
                p1 as PressGestureScope
                p2 as Offset
                Unit
            }
            else -> {
                (p1 as Number).toInt()
                p2 as Throwable
                false
            }
        }
}
