/*
 * Supplies the body of a DisposableEffect as a function object. Each invocation returns the
 * dispose result built from the ripple state and interaction source captured at construction.
 */
package unnamed

import androidx.compose.foundation.`ClickableKt$combinedClickable$4$1$1$invoke$$inlined$onDispose$1`
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class ClickableDisposableEffect(
    private val ripple: MutableState<*>,
    private val interactionSource: MutableInteractionSource
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * The scope argument is not used; the result depends only on the two captured fields.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        `ClickableKt$combinedClickable$4$1$1$invoke$$inlined$onDispose$1`(ripple, interactionSource)
}
