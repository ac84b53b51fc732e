/*
 * Opens or closes a backdrop scaffold on request: kind 0 asks to reveal it, and any other kind
 * asks to conceal it, each only if confirmStateChange accepts the target value.
 */
package unnamed

import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BackdropValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BackdropStateToggler(private val state: BackdropScaffoldState, private val scope: CoroutineScope, private val kind: Int) : Function0<Boolean> {
    override fun invoke(): Boolean {
        when (kind) {
            0 -> {
                if (state.confirmStateChange(BackdropValue.Revealed)) {
                    // The animation runs in a launched coroutine, so invoke returns before it
                    // finishes.
                    scope.launch { state.reveal() }
                }
            }
            else -> {
                if (state.confirmStateChange(BackdropValue.Concealed)) {
                    scope.launch { state.conceal() }
                }
            }
        }
        // True is returned whether or not the change was accepted.
        return true
    }
}
