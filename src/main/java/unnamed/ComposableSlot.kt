/*
 * Holds a value with its two-argument content lambda, plus a dirty flag, an optional Composition
 * and observable visibility that starts true.
 */
package unnamed

import androidx.compose.runtime.Composition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class ComposableSlot(var value: Any?, var content: (Any?, Any?) -> Any?) {
    var isDirty: Boolean = false
    var composition: Composition? = null
    val visible: MutableState<Boolean> = mutableStateOf(true)
}
