/*
 * Content of the update-order-status popup. When it cannot skip, it wraps a BoxWithConstraints,
 * padded by 16dp and filling the width, around UpdateOrderStatusBoxContent. Every value this class
 * holds is handed on unchanged to that inner content: four focus requesters, the keyboard
 * controller, four Ref holders, the view model, both callbacks and changedFlags. So the class
 * keeps state only to pass it on, and a new inner content object is built on each pass that runs.
 */
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraintsKt
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import kotlin.jvm.internal.Ref

/**
 * The ObjectRef holders are passed on as the same objects, so values the inner content writes into
 * them reach every other holder of those Refs.
 */
class OrderStatusUpdateContent(
    private val firstFocusRequester: FocusRequester,
    private val secondFocusRequester: FocusRequester,
    private val thirdFocusRequester: FocusRequester,
    private val fourthFocusRequester: FocusRequester,
    private val keyboardController: SoftwareKeyboardController?,
    private val viewModelRef: Ref.ObjectRef<*>,
    private val selectedGuidRef: Ref.ObjectRef<*>,
    private val otpRef: Ref.ObjectRef<*>,
    private val customMsgRef: Ref.ObjectRef<*>,
    private val viewModel: NewOrderDetailsViewModel,
    private val onAction: Function0<*>,
    private val changedFlags: Int,
    private val onUpdate: Function1<*, *>
) : Function2<Composer, Int, Unit> {
    /**
     * Only the incoming changed argument decides skipping; the stored changedFlags is a separate
     * value that only goes to the inner content.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing to redraw when the inputs are unchanged and recomposition may be skipped
        if ((changed and 0xb) == 2 && composer.skipping) {
            // Skipping keeps the content composed earlier, including the inner block and the
            // values it captured.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1048833499, changed, -1, "com.vallelia.ajio.myaccount.order.compose.composable.main.UpdateOrderStatus.<anonymous> (OrderDetailsPopups.kt:658)")
            }
            // composableLambda gets a fixed key and a freshly built block with the current
            // captured values on each pass that is not skipped.
            BoxWithConstraintsKt.BoxWithConstraints(
                Modifier.padding(16.dp).fillMaxWidth(),
                null,
                false,
                ComposableLambdaKt.composableLambda(
                    composer,
                    -347465841,
                    true,
                    UpdateOrderStatusBoxContent(
                        firstFocusRequester,
                        secondFocusRequester,
                        thirdFocusRequester,
                        fourthFocusRequester,
                        keyboardController,
                        viewModelRef,
                        selectedGuidRef,
                        otpRef,
                        customMsgRef,
                        viewModel,
                        onAction,
                        changedFlags,
                        onUpdate
                    )
                ),
                composer,
                3078,
                6
            )
            // The end call is guarded by its own check, just as the start call is.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
