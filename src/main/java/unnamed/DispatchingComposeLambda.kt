/*
 * Bundles several unrelated call sites behind one three-argument function object, where the
 * integer given at construction decides how the three captured values and the three call arguments
 * are read. Kinds 3, 6 and the fallback treat the arguments as a lazy-list item scope, a composer
 * and change flags, and hand off to invokeItem, which renders coupon, delivery or refund content.
 * Kind 4 renders the brands screen from a back-stack entry, and kind 5 is a plain click handler
 * that logs and navigates. Every cast is unchecked, so the captured values must match the kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.vallelia.ajio.bonanza.composable.main.CouponBonanzaAvailableCoupons
import com.vallelia.ajio.bonanza.composable.main.SpacerView
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import com.vallelia.ajio.fleek.ui.composable.home.brand_page.FleekBrandPageGAEventsUtil
import com.vallelia.ajio.fleek.ui.composable.home.explorebrands.AllBrandsMainView
import com.vallelia.ajio.fleek.utils.FleekGAUtils
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.myaccount.order.compose.composable.main.DeliveryDetails
import com.vallelia.ajio.myaccount.order.compose.composable.main.RefundDetails
import com.vallelia.ajio.myaccount.order.compose.composable.main.getCancelledOrder
import com.vallelia.ajio.myaccount.order.compose.composable.utils.SpacerView as OrderSpacerView
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.payment.utils.AddressUtil
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.SelectedOrderItem

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function3

import kotlinx.coroutines.CoroutineScope

/**
 * Three-argument lambda shared by several call sites; [caseKind] selects which body runs
 * against the captured values.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalAnimationApi::class)
class DispatchingComposeLambda(
    val value1: Any?,
    val value2: Any?,
    val caseKind: Int,
    val value3: Any?,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the item content as a composable lambda and runs it at once with the caller's
     * composer and flags. The same caseKind switch picks the body, so any kind other than 3 or 6
     * ends up rendering refund details.
     */
    fun invokeItem(scope: LazyItemScope, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { when (caseKind) {
            3 -> {
                SpacerView(10.dp)
                val controller = value1 as NavHostController?
                val coroutineScope = value2 as CoroutineScope?
                val model = value3 as CouponBonanzaViewModel?
                CouponBonanzaAvailableCoupons(
                        AvailableCouponsAction(controller, model, coroutineScope))
            }
            6 -> {
                val address = value1 as CartDeliveryAddress?
                val phone: String? = address?.getPhone()
                // The phone text falls back to NA when either the address or its phone is null.
                val phoneText = phone ?: "NA"
                // With no address, kind 6 emits nothing at all, not even the trailing 8dp spacer.
                if (address != null) {
                    val model = value2 as NewOrderDetailsViewModel
                    DeliveryDetails(model.getFullName(address),
                            AddressUtil().getDeliveryFullAddress(address), phoneText, model, value3 as SelectedOrderItem?)
                    OrderSpacerView(8.dp)
                }
            }
            else -> {
                // value1 must be a mutable list of selected items, and RefundDetails receives the
                // result of getCancelledOrder on that list rather than the list itself.
                RefundDetails(getCancelledOrder(value1 as MutableList<SelectedOrderItem>),
                        value2 as NewOrderDetailsViewModel, value3 as CartOrder?)
            }
        } }
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (caseKind) {
        // kinds 0, 1, 2: Compose compiler and runtime internals (applier inference, slot-table move, pointerInput); the library runs its own copy
        3 -> {
            invokeItem(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
            Unit
        }
        // Reads the id and lifecycle from the back-stack entry in value1 before the composable
        // body is built, then runs the brands view with the supplied composer and flags.
        4 -> {
            val composer = p2 as Composer
            val intValue = (p3 as Number).toInt()
            val entry = value1 as NavBackStackEntry
            val id: String = entry.id
            val lifecycle: Lifecycle = entry.lifecycle
            val body: @Composable () -> Unit = {
                AllBrandsMainView(value2 as NavHostController?, value3 as FleekViewModel?, id, lifecycle)
            }
            (body as (Composer, Int) -> Unit).invoke(composer, intValue)
            Unit
        }
        // This kind is not composable: the three call arguments are brand id, brand name and
        // screen name. One analytics event is pushed before navigating to the brand page and a
        // second one after it, both tagged with the logo source.
        5 -> {
            val brandId = p1 as String?
            val brandName = p2 as String?
            val screenName = p3 as String?
            FleekGAUtils.pushOpenScreenEventBundle(screenName, "logo")
            (value1 as FleekViewModel).navigateToBrandPage(brandId, brandName, value2 as NavHostController)
            (value3 as FleekBrandPageGAEventsUtil).pushOpenScreenEvent(screenName, "logo")
            Unit
        }
        6 -> {
            invokeItem(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
            Unit
        }
        else -> {
            invokeItem(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
            Unit
        }
    }
}
