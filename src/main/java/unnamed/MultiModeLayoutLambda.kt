/*
 * Packs two layout callbacks and one navigation callback into one function object whose mode picks
 * the behaviour, casting the four untyped slots back to concrete types per mode. Mode 0 records a
 * text field's new coordinates and, when flag is set, refreshes its selection toolbar and handle
 * visibility. Mode 1 marks two boolean refs and hands a back-stack entry to the controller. Any
 * other mode reports a product list once, when its view is fully visible. Slot types must match
 * the mode, or the casts throw ClassCastException on invoke.
 */
package unnamed

import android.content.res.Configuration
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.TextFieldState
import androidx.compose.foundation.text.b
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.isSelectionHandleInVisibleBound
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.vallelia.ajio.fleek.ui.composable.home.feed.productComponent.getProductListFromResource
import com.vallelia.ajio.fleek.utils.Utils
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.services.data.fleek.feedModel.Resource
import kotlin.collections.ArrayDeque
import kotlin.jvm.internal.Ref.BooleanRef

class MultiModeLayoutLambda(val mode: Int, val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val flag: Boolean
): (Any) -> Unit {

    /**
     * Builds the navigation variant: mode 1, the refs in the first two slots, the controller
     * third, the deque fourth and z as flag, so callers need not order the slots themselves.
     */
    constructor(ref: BooleanRef, ref1: BooleanRef,controller: NavController, z: Boolean, deque: ArrayDeque<NavBackStackEntry>): this(1, ref, ref1, controller, deque, z)

    override fun invoke(p1: Any) {
        when(mode) {
            0 -> { onLayoutChanged(p1 as LayoutCoordinates) }
            // Both refs are set to true before the controller call, in this order, and the deque
            // is passed along without change.
            1 -> {
                val backStackEntry = p1 as NavBackStackEntry
                (first as BooleanRef).element = true
                (second as BooleanRef).element = true
                (third as NavController).i(backStackEntry, flag, (fourth as ArrayDeque<NavBackStackEntry>))
            }
            else -> { onLayoutChanged(p1 as LayoutCoordinates) }
        }
    }

    fun onLayoutChanged(layoutChanged_: LayoutCoordinates) {
        val layoutCoordinates = layoutChanged_
        when(mode) {
            0 -> {
                val state = (first as TextFieldState)
                // Stored unconditionally, so the text field keeps the latest coordinates even when
                // flag is false and the handle updates below are skipped.
                state.layoutCoordinates = layoutCoordinates
                if (flag) {
                    if (state.handleState == HandleState.Selection) {
                        if (state.showFloatingToolbar) {
                            (second as TextFieldSelectionManager).showSelectionToolbar()
                        } else {
                            (second as TextFieldSelectionManager).hideSelectionToolbar()
                        }
                        // Start and end handles are checked separately, so one can be shown while
                        // the other is hidden.
                        state.showSelectionHandleStart = isSelectionHandleInVisibleBound(second, true)
                        state.showSelectionHandleEnd = isSelectionHandleInVisibleBound(second, false)
                    } else if (state.handleState == HandleState.Cursor) {
                        state.showCursorHandle = isSelectionHandleInVisibleBound(second as TextFieldSelectionManager, true)
                    }
                    b(state, third as TextFieldValue,fourth as OffsetMapping)
                }
                val layoutResult = state.layoutResult
                // Inner text coordinates are updated only when a layout result already exists;
                // with none yet, nothing is stored there on this pass.
                if (layoutResult != null) {
                    layoutResult.innerTextFieldCoordinates = layoutCoordinates
                }
            }
            else -> {
                // Requires the view to be fully visible for the given configuration, flag to be
                // true and a non-null second slot; a null resource stops here before any cast to
                // Resource.
                if (Utils.checkIfViewIsFullVisible(layoutCoordinates, first as Configuration) && flag && second != null) {
                    // The per-resource session flag and the view model's set are both marked
                    // before the callback runs, so a later layout pass for the same resource skips
                    // it even if only one of the two checks would stop it.
                    if (!(second as Resource).isGaFiredInCurrentSession && !(third as FleekViewModel).gaEventFiredForBrandPageHorizontalListProduct.contains(
                            second as Resource?
                        )
                    ) {
                        (second as Resource).isGaFiredInCurrentSession = true
                        (third as FleekViewModel).gaEventFiredForBrandPageHorizontalListProduct.add(
                            second as Resource?
                        )
                        (fourth as (Any?)->Unit).invoke(
                            getProductListFromResource(
                                second as Resource?
                            )
                        )
                    }
                }
            }
        }
    }
}
