/*
 * Packs several unrelated actions into one no-argument function object whose four general fields
 * are read as different types depending on arity. invoke builds a ModalBottomSheetState for arity
 * 0 and otherwise hands off to invokeAction and returns Unit. The secondary constructors fix the
 * field order for arities 0, 3 and 1; any other arity goes through the primary constructor, whose
 * fields must match the casts in invokeAction or a ClassCastException occurs when invoked.
 */
package unnamed

import android.os.Handler
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import com.vallelia.ajio.bonanza.model.ICoupon
import com.vallelia.ajio.fleek.ui.composable.home.brand_page.FleekBrandPageGAEventsUtil
import com.vallelia.ajio.fleek.ui.composable.home.feed.FleekFeedGAEventsUtil
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.fleek.feedModel.Component
import com.vallelia.ajio.services.data.fleek.feedModel.Resource
import com.vallelia.ajio.utility.UiUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * [arity] selects the action: 0 creates a bottom sheet state, 1 handles a coupon click,
 * 2 sends a brand page wishlist event, 3 sends a feed wishlist event, any other value
 * runs a callback or toggles a state.
 */
@Suppress("UNCHECKED_CAST")
class BottomSheetActionLambda(
    val enabled: Boolean,
    val target: Any?,
    val state: Any?,
    val handler: Any?,
    val arity: Int
) : () -> Any {
    /**
     * Stores isSkipHalfExpanded in enabled and the sheet arguments in target, state and handler,
     * in the order invoke passes them back to ModalBottomSheetState.
     */
    constructor(
        initialValue: ModalBottomSheetValue,
        animationSpec: AnimationSpec<Float>,
        confirmStateChange: (ModalBottomSheetValue) -> Boolean,
        isSkipHalfExpanded: Boolean
    ) : this(isSkipHalfExpanded, initialValue, animationSpec, confirmStateChange, 0)
    /**
     * Here enabled holds whether the item is already wishlisted, which picks the analytics label
     * in invokeAction.
     */
    constructor(
        viewModel: FleekViewModel,
        isWishlisted: Boolean,
        resource: Resource,
        component: Component
    ) : this(isWishlisted, viewModel, resource, component, 3)
    /**
     * The coupon goes to target, the disabled message to state and the click callback to handler.
     */
    constructor(
        isEnabled: Boolean,
        onCouponClick: (Boolean) -> Unit,
        coupon: ICoupon,
        disabledMessage: String
    ) : this(isEnabled, coupon, disabledMessage, onCouponClick, 1)

    override fun invoke(): Any {
        when (arity) {
            0 -> return ModalBottomSheetState(
                target as ModalBottomSheetValue,
                state as AnimationSpec<Float>,
                handler as (ModalBottomSheetValue) -> Boolean,
                enabled
            )
            else -> {
                invokeAction()
                return Unit
            }
        }
    }

    fun invokeAction() {
        when (arity) {
            1 -> {
                // An enabled coupon passes the opposite of its current selection to the callback,
                // so a selected coupon asks to be deselected; a disabled one only shows the stored
                // message as a toast.
                if (enabled) {
                    (handler as (Boolean) -> Unit).invoke(!(target as ICoupon).isSelected)
                } else {
                    UiUtils.showToastMessage(state as String, 1)
                }
            }
            2 -> {
                // Both branches launch in the scope held in target with the analytics util and
                // product; enabled launches the removal lambda, otherwise the add-event action.
                if (enabled) {
                    (target as CoroutineScope).launch(
                        block = RemoveWishlistSuspendLambda(state as FleekBrandPageGAEventsUtil, handler as Product, null)
                    )
                } else {
                    (target as CoroutineScope).launch(
                        block = WishlistAddEventAction(state as FleekBrandPageGAEventsUtil, handler as Product, null)
                    )
                }
            }
            3 -> {
                val viewModel = target as FleekViewModel
                viewModel.updateFeedData()
                // An already wishlisted item sends the remove label, otherwise the add label; feed
                // data is refreshed before either event.
                if (enabled) {
                    FleekFeedGAEventsUtil.pushWishlistAddEvent(
                        state as Resource,
                        "insert_product_widget - remove from wishlist - success",
                        viewModel.getPostId(handler as Component),
                        "unseen"
                    )
                } else {
                    FleekFeedGAEventsUtil.pushWishlistAddEvent(
                        state as Resource,
                        "insert_product_widget - add to wishlist - success",
                        viewModel.getPostId(handler as Component),
                        "unseen"
                    )
                }
            }
            else -> {
                // Enabled runs the stored callback; disabled flips the boolean state and schedules
                // a delayed step on the handler.
                if (enabled) {
                    (target as () -> Any?).invoke()
                } else {
                    val toggleState = state as MutableState<Boolean>
                    toggleState.value = !toggleState.value

                    val delayHandler = handler as Handler
                    // Clearing every pending callback and message first means repeated toggles
                    // leave only one scheduled runnable, firing 2000 ms after the latest toggle.
                    delayHandler.removeCallbacksAndMessages(null)
                    delayHandler.postDelayed(AccessibilityFocusRunnable2(toggleState, 4), 2000L)
                }
            }
        }
    }
}
