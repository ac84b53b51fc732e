/*
 * Captures the arguments of a composable call so it can be re-run as a (Composer, Int) function.
 * invoke forwards the captured boxScope, checked, enabled, colors, state and interactionSource,
 * together with the current composer, to SwitchKt.a. The captured changed flags get their lowest
 * bit set and pass through updateChangedFlags before they are forwarded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import unnamed.ComposeFlags.updateChangedFlags
import kotlin.jvm.internal.Lambda

class SwitchContentLambda(
    internal val boxScope: BoxScope,
    internal val checked: Boolean,
    internal val enabled: Boolean,
    internal val colors: SwitchColors,
    internal val state: State<*>,
    internal val interactionSource: InteractionSource,
    internal val changed: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        SwitchKt.a(
            boxScope,
            checked,
            enabled,
            colors,
            state,
            interactionSource,
            composer,
            updateChangedFlags(this.changed or 1)
        )
    }
}
