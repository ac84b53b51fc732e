/*
 * Each call supplies a new Compose mutable state set to false; instance is a shared object.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class BooleanStateFactory: () -> MutableState<Boolean> {
    companion object {
        val instance = BooleanStateFactory()
    }
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
