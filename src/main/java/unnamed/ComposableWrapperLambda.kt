/*
 * One Lambda class serves five composable bodies. Each constructor fixes kind and stores its
 * arguments in packedValue, changed and the untyped first and second slots, and invoke casts those
 * slots back to the types the chosen branch needs. Four branches forward to another composable
 * with bit 1 set in the saved changed mask. The snackbar branch is a full body with its own skip
 * check and trace events.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt
import androidx.compose.foundation.text.selection.HandleReferencePoint
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonKt
import androidx.compose.material.SnackbarData
import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import com.vallelia.ajio.bonanza.composable.main.AvailableCouponsViewKt
import kotlin.jvm.internal.Lambda

/**
 * Composable lambda shared by several call sites; [kind] selects the content:
 * 0 cursor handle, 1 selection handle popup, 2 snackbar action button,
 * 3 pull-refresh arrow indicator, 4 coupon error detail view.
 */
class ComposableWrapperLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    @JvmField val kind: Int
    /**
     * Passed to every branch without change. Branches 0, 1 and 4 take it as their third argument,
     * branch 3 as its second, and branch 2 as the second argument of textButtonColors.
     */
    @JvmField val packedValue: Long
    @JvmField val changed: Int
    /**
     * What first and second hold depends on the constructor that was used. If the kind does not
     * match their contents, the cast in invoke throws ClassCastException.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?

    constructor(packedValue: Long, changed: Int, data: SnackbarData, actionLabel: String) : super(2) {
        kind = 2
        this.packedValue = packedValue
        this.changed = changed
        first = data
        second = actionLabel
    }

    /**
     * Only this constructor takes kind from the caller. Kind 0 expects a Modifier in first and
     * kind 1 a HandleReferencePoint. Any kind outside 0 to 3 reaches the else branch, which casts
     * both slots to String.
     */
    constructor(packedValue: Long, target: Any?, content: Function2<Composer, Int, Unit>?, changed: Int, kind: Int) : super(2) {
        this.kind = kind
        this.packedValue = packedValue
        first = target
        second = content
        this.changed = changed
    }

    /**
     * state goes into second and modifier into first, the reverse of the parameter order; branch 3
     * reads them back the same way.
     */
    constructor(state: PullRefreshState, packedValue: Long, modifier: Modifier, changed: Int) : super(2) {
        kind = 3
        second = state
        this.packedValue = packedValue
        first = modifier
        this.changed = changed
    }

    constructor(title: String, message: String, changed: Int, packedValue: Long) : super(2) {
        kind = 4
        first = title
        second = message
        this.packedValue = packedValue
        this.changed = changed
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        val composer = p1
        val changedFlags = p2
        when (kind) {
            0 -> AndroidCursorHandle_androidKt.CursorHandle_ULxng0E(
                packedValue,
                first as Modifier,
                second as Function2<Composer, Int, Unit>?,
                composer,
                ComposeFlags.updateChangedFlags(1 or changed)
            )
            1 -> AndroidSelectionHandles_androidKt.HandlePopup_ULxng0E(
                packedValue,
                first as HandleReferencePoint,
                second as Function2<Composer, Int, Unit>?,
                composer,
                ComposeFlags.updateChangedFlags(1 or changed)
            )
            2 -> {
                // Masking with 0xb keeps bits 0, 1 and 3 of p2, and the body is skipped only when
                // the result is 2 and the composer allows skipping. For example, p2 = 2 can skip,
                // while p2 = 3 or p2 = 10 always composes.
                if ((changedFlags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1843479216, changedFlags, -1,
                            "androidx.compose.material.Snackbar.<anonymous> (Snackbar.kt:163)"
                        )
                    }
                    val colors = ButtonDefaults.textButtonColors_RGew2ao(
                        0L, packedValue, 0L, composer,
                        ((changed shr 15) and 0x70) or 0xc00, 5
                    )
                    // The click action wraps the SnackbarData from first, and the row content
                    // wraps the action label from second. Both are created anew each time this
                    // branch runs.
                    ButtonKt.TextButton(
                        SnackbarDataAction(first as SnackbarData, 1), null, false, null, null, null, null, colors,
                        null,
                        ComposableLambdaKt.composableLambda(
                            composer, -929149933, true,
                            SnackbarTextContent(second as String, 0)
                        ) as Function3<RowScope, Composer, Int, Unit>,
                        composer, 805306368, 382
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            3 -> PullRefreshIndicatorKt.`_access$CircularArrowIndicator_iJQMabo`(
                second as PullRefreshState,
                packedValue,
                first as Modifier,
                composer,
                ComposeFlags.updateChangedFlags(changed or 1)
            )
            else -> AvailableCouponsViewKt.BottomErrorDetailView_XO_JAsU(
                first as String,
                second as String,
                packedValue,
                composer,
                ComposeFlags.updateChangedFlags(changed or 1)
            )
        }
    }
}
