/*
 * Dispatches a zero-argument callback on an integer tag, casting target and subTarget to the types
 * that tag expects and using flag as a condition or argument. Tag 0 calls tapToFocus and returns
 * true. Every other tag runs runAction and returns Unit. Tags 1 to 3 start a close or conceal
 * animation in the CoroutineScope held in subTarget, and only when flag is set and the state's
 * confirmation check allows it. Callers must pair each tag with matching target and subTarget
 * types, or the casts throw ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.text.TextFieldState
import androidx.compose.foundation.text.tapToFocus
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BackdropValue
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.ui.focus.FocusRequester
import androidx.navigation.NavBackStackEntry
import androidx.savedstate.SavedStateRegistry
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.fleek.explore_brands.Subcomponent
import com.vallelia.ajio.services.data.fleek.feedModel.Component
import com.vallelia.ajio.services.data.fleek.feedModel.Resource
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActionLambda2 private constructor(
    @JvmField val tag: Int,
    @JvmField val target: Any?,
    @JvmField val subTarget: Any?,
    @JvmField val flag: Boolean
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Same fields as the primary constructor, with tag moved to the last argument.
     */
    constructor(
        target: Any?,
        subTarget: Any?,
        flag: Boolean,
        tag: Int
    ) : this(tag, target, subTarget, flag)

    /**
     * Fixes tag 9. The block becomes target, the subcomponent becomes subTarget and
     * hasItemResource becomes flag, so invoking this instance calls block(hasItemResource,
     * subcomponent's resource owner id).
     */
    constructor(
        block: Function2<Boolean, String?, Unit>,
        hasItemResource: Boolean,
        subcomponent: Subcomponent?
    ) : this(9, block, subcomponent, hasItemResource)

    /**
     * Same as the first secondary constructor, with flag moved to the first argument.
     */
    constructor(
        flag: Boolean,
        target: Any?,
        subTarget: Any?,
        tag: Int
    ) : this(tag, target, subTarget, flag)

    /**
     * The result type differs by tag: Boolean true for tag 0, Unit for all other tags.
     */
    override fun invoke(): Any? = when (tag) {
        0 -> {
            // The flag is negated before it is passed on, so flag true sends false to tapToFocus.
            tapToFocus(target as TextFieldState, subTarget as FocusRequester, !flag)
            true
        }
        else -> {
            runAction()
            Unit
        }
    }

    fun runAction() {
        when (tag) {
            // With flag false, tags 1 to 4 do nothing.
            1 -> if (flag) {
                val backdropScaffoldState = target as BackdropScaffoldState
                // If confirmStateChange rejects Concealed, no coroutine is launched and the
                // backdrop stays as it is.
                if (backdropScaffoldState.confirmStateChange(BackdropValue.Concealed)) {
                    (subTarget as CoroutineScope).launch(
                        block = BackdropConcealSuspendLambda(backdropScaffoldState, null)
                            as suspend CoroutineScope.() -> Unit
                    )
                }
            }
            2 -> if (flag) {
                val bottomDrawerState = target as BottomDrawerState
                if (bottomDrawerState.confirmStateChange(BottomDrawerValue.Closed)) {
                    (subTarget as CoroutineScope).launch(
                        block = BottomDrawerCloseCoroutine(bottomDrawerState, null)
                            as suspend CoroutineScope.() -> Unit
                    )
                }
            }
            3 -> if (flag) {
                val drawerState = target as DrawerState
                if (drawerState.swipeableState.confirmValueChange(DrawerValue.Closed)) {
                    (subTarget as CoroutineScope).launch(
                        block = DrawerCloser(drawerState, null) as suspend CoroutineScope.() -> Unit
                    )
                }
            }
            4 -> if (flag) {
                (target as SavedStateRegistry).unregisterSavedStateProvider(subTarget as String)
            }
            // Tag 5 forwards flag as is, with no condition on it.
            5 -> NavEntryHandler.handle(target as NavEntryHandler, subTarget as NavBackStackEntry, flag)
            // Flag true hides the confirmation dialog, purchases, then launches one analytics
            // coroutine. Flag false only shows the dialog and launches a different analytics
            // coroutine.
            6 -> if (flag) {
                val couponBonanzaViewModel = target as CouponBonanzaViewModel
                couponBonanzaViewModel.shouldShowConfirmationDialog(false)
                couponBonanzaViewModel.purchaseCoupons()
                (subTarget as CoroutineScope).launch(
                    block = CouponAnalyticsCoroutine(couponBonanzaViewModel, null)
                        as suspend CoroutineScope.() -> Unit
                )
            } else {
                val couponBonanzaViewModel2 = target as CouponBonanzaViewModel
                couponBonanzaViewModel2.shouldShowConfirmationDialog(true)
                (subTarget as CoroutineScope).launch(
                    block = CouponAnalyticsLambda(couponBonanzaViewModel2, null)
                        as suspend CoroutineScope.() -> Unit
                )
            }
            // The callback receives null when subcomponents is null or empty. Otherwise it
            // receives the first entry.
            7 -> (target as Function2<Any?, Boolean, Any?>).invoke(
                (subTarget as Component).subcomponents?.firstOrNull(),
                flag
            )
            8 -> (target as Function2<Product?, Boolean, Any?>).invoke(subTarget as Product?, flag)
            // The id is null when either the subcomponent or its resourceOwner is null.
            9 -> (target as Function2<Boolean, Any?, Any?>).invoke(
                flag,
                (subTarget as Subcomponent?)?.resourceOwner?.id
            )
            else -> (target as Function2<Resource?, Boolean, Any?>).invoke(subTarget as Resource?, flag)
        }
    }
}
