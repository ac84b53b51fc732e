/*
 * Acts as a Compose restartable body whose behaviour is picked by kind, always using the callback
 * captured at construction. Kinds 0 to 3 re-enter a library composable with the stored
 * changedFlags, after setting its lowest bit. Any other kind draws TopAppBarNavIcon through a
 * click lambda kept in the composition. The callback is cast per kind, so it must have the
 * function type that branch expects.
 */
package unnamed

import androidx.activity.compose.ReportDrawnAfter
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import unnamed.ComposeFlags.updateChangedFlags
import androidx.compose.ui.layout.TestModifierUpdater
import androidx.compose.ui.layout.TestModifierUpdaterLayout
import androidx.compose.ui.platform.WindowFocusObserver
import com.vallelia.ajio.bonanza.composable.common.TopAppBarNavIcon

class ComposeSwitchLambda(
    private val changedFlags: Int,
    private val kind: Int,
    private val callback: Function1<*, *>
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, i: Int) {
        // Example: kind 2 treats callback as a TestModifierUpdater consumer. Kind 7 falls to the
        // else branch.
        when (kind) {
            0 -> {
                // The incoming i is ignored here. Only the captured changedFlags are passed on.
                ReportDrawnAfter(
                    callback as suspend () -> Unit,
                    composer,
                    changedFlags or 1
                )
            }

            1 -> {
                ReportDrawnAfter(
                    callback as suspend () -> Unit,
                    composer,
                    changedFlags or 1
                )
            }

            2 -> {
                TestModifierUpdaterLayout(
                    callback as Function1<TestModifierUpdater, Unit>,
                    composer,
                    updateChangedFlags(changedFlags or 1)
                )
            }

            3 -> {
                WindowFocusObserver(
                    callback as Function1<Boolean, Unit>,
                    composer,
                    updateChangedFlags(changedFlags or 1)
                )
            }

            else -> if ((i and 0xb) != 0x2 || !composer.skipping) {
                (if (isTraceInProgress()) traceEventStart(
                    1279078752,
                    i,
                    -1,
                    "com.vallelia.ajio.pdprefresh.compose.ReviewCompleteRatings.<anonymous>.<anonymous> (CustomerAllReviews.kt:56)"
                ) else Unit)
                // The else branch runs only when (i and 0xb) differs from 2 or the composer is not
                // skipping. Example: i = 2 gives 2 and 0xb = 2, so a skipping composer jumps to
                // the group end instead.
                composer.startReplaceableGroup(1157296644)
                val changed = composer.changed(callback)
                var t: Any? = composer.rememberedValue()
                // A new ParamInvokerLambda is built only on first composition or when callback
                // changed. Otherwise the remembered instance is reused, which keeps the lambda
                // given to TopAppBarNavIcon identical across recompositions.
                if (changed || t === Composer.Empty) {
                    t = ParamInvokerLambda(4, callback)
                    composer.updateRememberedValue(t)
                }
                composer.endReplaceableGroup()
                TopAppBarNavIcon(t as Function0<Unit>, composer, 0)
                (if (isTraceInProgress()) traceEventEnd() else Unit)
            } else {
                // Skipping leaves the previously emitted nav icon unchanged.
                composer.skipToGroupEnd()
            }
        }
    }
}
