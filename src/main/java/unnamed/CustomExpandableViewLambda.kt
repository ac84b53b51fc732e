/*
 * Composes an expandable block in one Column, choosing what to show from the Boolean in
 * expandedState. Each branch reads expandedState.value during composition, so writing that state
 * switches the layout on the next recomposition.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class CustomExpandableViewLambda(
    val expandedContent: @Composable () -> Unit,
    val changedFlags: Int,
    val collapsedContent: @Composable () -> Unit,
    val footerContent: @Composable () -> Unit,
    val trailingContent: @Composable () -> Unit,
    val expandedState: MutableState<Boolean>,
    val headerContent: @Composable () -> Unit
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Column(modifier = Modifier) {
                // Exactly one main slot is shown: expanded gives expandedContent, collapsed gives
                // collapsedContent.
                if (expandedState.value)
                    expandedContent.invoke()
                else
                    collapsedContent.invoke()

                // headerContent animates in only while expanded, and sits below the main slot
                // rather than above it.
                AnimatedVisibility(visible = expandedState.value) { headerContent.invoke() }

                // footerContent mirrors headerContent: present only while collapsed, swapped
                // without animation; trailingContent below shows in both states.
                if (!expandedState.value) {
                    footerContent.invoke()
                }
                trailingContent.invoke()
            }
        }
        // Runs the composable body with the composer this lambda was invoked with
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
