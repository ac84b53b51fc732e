/*
 * Each call supplies a new Compose mutable state holding an empty string; instance is shared.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class StringStateFactory: () -> MutableState<String> {
    companion object {
        val instance = StringStateFactory()
    }
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
