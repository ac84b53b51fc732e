/*
 * Composable that shows a header above content that animates in and out with the shared expanded
 * flag. Reading expandedState.value during composition means a change to the flag recomposes this
 * and updates the visibility.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class CustomExpandableViewContent(
    private val header: @Composable () -> Unit,
    private val changedFlags: Int,
    private val expandedState: MutableState<Boolean>,
    private val expandableContent: @Composable () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column {
            header()
            AnimatedVisibility(visible = expandedState.value) {
                expandableContent()
            }
        }
    }
}
