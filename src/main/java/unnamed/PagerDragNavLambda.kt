/*
 * Packs four unrelated bodies behind one untyped function, and it reinterprets first, second and
 * flag for each kind through unchecked casts. Kind 0 feeds pointer changes into a velocity tracker
 * and a drag channel, and kind 1 installs pager page actions in semantics. Kind 2 forwards a
 * boolean or shows a toast, and any other kind registers two navigation destinations.
 */
package unnamed

import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.pageDown
import androidx.compose.ui.semantics.pageLeft
import androidx.compose.ui.semantics.pageRight
import androidx.compose.ui.semantics.pageUp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.utility.UiUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

// One lambda class shared by several call sites; [kind] selects which body runs.
class PagerDragNavLambda(
    private val first: Any?,
    private val second: Any?,
    private val flag: Boolean,
    private val kind: Int,
) : (Any?) -> Any? {

    /**
     * Takes the same arguments with flag first and delegates to the primary constructor, so both
     * orders build identical instances.
     */
    constructor(flag: Boolean, first: Any?, second: Any?, kind: Int) : this(first, second, flag, kind)

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // Here first must be a VelocityTracker and second a SendChannel of drag deltas.
            val change = p1 as PointerInputChange
            // Every change, the final up event included, is added to the tracker so its velocity
            // covers the whole gesture.
            with((first as VelocityTracker)) { addPointerInputChange(change) }
            if (!change.changedToUpIgnoreConsumed()) {
                // A move of (0, 12) px is sent as (0, -12) when flag is set.
                val mainAxisDelta = change.positionChange()
                // Consuming the change keeps other pointer handlers from acting on this movement.
                change.consume()
                // Reverse the drag direction when requested.
                val deltaPx = if (flag) mainAxisDelta * -1f else mainAxisDelta
                (second as SendChannel<DragEvent.DragDelta>).trySend(DragEvent.DragDelta(deltaPx))
                Unit
            } else Unit
        }
        1 -> Unit.also {
            val properties = p1 as SemanticsPropertyReceiver
            // When flag is set, the vertical page-up and page-down actions are used, and otherwise
            // the horizontal page-left and page-right actions. Each action pairs the pager state
            // and scope with one action code.
            if (flag) {
                val state = first as PagerState
                val scope = second as CoroutineScope
                properties.pageUp(action = PagerSemanticsAction(state, scope, SemanticsUp))
                properties.pageDown(action = PagerSemanticsAction(state, scope, SemanticsDown))
            } else {
                val state = first as PagerState
                val scope = second as CoroutineScope
                properties.pageLeft(action = PagerSemanticsAction(state, scope, SemanticsLeft))
                properties.pageRight(action = PagerSemanticsAction(state, scope, SemanticsRight))
            }
        }
        2 -> Unit.also {
            // With flag set, first is a boolean callback given p1. Otherwise second is shown as a
            // toast, and p1 is ignored.
            if (flag) {
                (first as (Boolean) -> Unit).invoke(p1 as Boolean)
            } else {
                val message = second as String
                UiUtils.showToastMessage(message, 1)
            }
        }
        else -> Unit.also {
            // Here first must be the order details view model and second the nav host controller.
            val navGraphBuilder = p1 as NavGraphBuilder
            // The home route shows the order details screen, built from the view model and
            // controller.
            navGraphBuilder.composable(
                route = HOME_ROUTE,
                content = composableLambdaInstance(
                    -1599613244,
                    true,
                    OrderDetailsScreenLambda(first as NewOrderDetailsViewModel, second as NavHostController, 12),
                ) as @Composable (NavBackStackEntry) -> Unit,
            )
            // The finish route content receives only flag.
            navGraphBuilder.composable(
                route = FINISH_ROUTE,
                content = composableLambdaInstance(
                    1648646637,
                    true,
                    FinishRouteLambda(flag, 0),
                ) as @Composable (NavBackStackEntry) -> Unit,
            )
        }
    }
}

private const val FINISH_ROUTE = "finish_route"

private const val HOME_ROUTE = "home_route"

// Page actions handed to the pager semantics action.
private const val SemanticsDown = 1

private const val SemanticsLeft = 2

private const val SemanticsRight = 3

private const val SemanticsUp = 0
