@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.vallelia.ajio.bonanza.composable.main.AvailableCouponsViewKt
import com.vallelia.ajio.bonanza.composable.main.CouponBonanzaAvailableCouponsKt
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import com.vallelia.ajio.fleek.ui.composable.home.brand_page.FleekBrandPageGAEventsUtil
import com.vallelia.ajio.fleek.ui.composable.home.explorebrands.AllBrandsViewKt
import com.vallelia.ajio.fleek.utils.FleekGAUtils
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.myaccount.order.compose.composable.main.OrderDetailsSummaryKt
import com.vallelia.ajio.myaccount.order.compose.composable.utils.OrderDetailsComposeUtilsKt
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
class DispatchingComposeLambda(
    val value1: Any?,
    val value2: Any?,
    val caseKind: Int,
    val value3: Any?,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    fun invokeItem(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Only caseKind 3 and 6 have their own bodies; invoke routes every other value it does not
        // handle itself, including values above 6, to the refund-details branch.
        when (caseKind) {
            3 -> {
                // Skips only when the masked bits equal exactly 16 and the composer allows
                // skipping. For example, changed = 16 skips, while changed = 17 sets the low bit
                // and forces the body to run.
                if ((changed and 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        // Start and end events are guarded by the same check, so a trace section
                        // is only closed when one was opened.
                        traceEventStart(211785365, changed, -1,
                                "com.vallelia.ajio.bonanza.composable.main.AvailableCouponsView.<anonymous>.<anonymous> (AvailableCouponsView.kt:148)")
                    }
                    // Puts a 10 dp gap above the coupon list.
                    AvailableCouponsViewKt.SpacerView_8Feqmps(Dp.constructor_impl(10f), composer, 6)
                    val controller = value1 as NavHostController?
                    val coroutineScope = value2 as CoroutineScope?
                    val model = value3 as CouponBonanzaViewModel?
                    CouponBonanzaAvailableCouponsKt.CouponBonanzaAvailableCoupons(
                            AvailableCouponsAction(controller, model, coroutineScope), composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            6 -> {
                if ((changed and 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1905920348, changed, -1,
                                "com.vallelia.ajio.myaccount.order.compose.composable.main.OrderDetailsSummary.<anonymous>.<anonymous> (OrderDetailsSummary.kt:336)")
                    }
                    // A null address skips the whole details block, so neither DeliveryDetails nor
                    // its trailing spacer is emitted.
                    val address = value1 as CartDeliveryAddress?
                    val phone: String? = address?.getPhone()
                    // A missing phone is shown as "NA" rather than an empty field.
                    val phoneText = phone ?: "NA"
                    if (address != null) {
                        // This cast is non-null, so value2 must be a NewOrderDetailsViewModel
                        // whenever an address is present.
                        val model = value2 as NewOrderDetailsViewModel
                        OrderDetailsSummaryKt.DeliveryDetails(model.getFullName(address),
                                AddressUtil().getDeliveryFullAddress(address), phoneText, model, value3 as SelectedOrderItem?,
                                composer, 36864)
                        OrderDetailsComposeUtilsKt.SpacerView_8Feqmps(Dp.constructor_impl(8f), composer, 6)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            else -> {
                if ((changed and 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1865775522, changed, -1,
                                "com.vallelia.ajio.myaccount.order.compose.composable.main.OrderDetailsSummary.<anonymous>.<anonymous>.<anonymous> (OrderDetailsSummary.kt:306)")
                    }
                    // RefundDetails receives the cancelled subset of the value1 list, not the full
                    // list.
                    OrderDetailsSummaryKt.`_access$RefundDetails`(OrderDetailsSummaryKt.getCancelledOrder(value1 as List<*>?),
                            value2 as NewOrderDetailsViewModel?, value3 as CartOrder?, composer, 584)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    }

    /**
     * The meaning of p1..p3 and of the captured values depends on caseKind. A wrong argument type
     * fails with a ClassCastException at the cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (caseKind) {
        // kinds 0, 1, 2: Compose compiler and runtime internals (applier inference, slot-table move, pointerInput); the library runs its own copy
        3 -> {
            invokeItem(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
            Unit
        }
        4 -> {
            val composer = p2 as Composer
            // Unlike the item bodies, this case has no skip check and always composes.
            val intValue = (p3 as Number).toInt()
            if (isTraceInProgress()) {
                traceEventStart(1542040109, intValue, -1,
                        "com.vallelia.ajio.fleek.ui.composable.home.base.FleekBaseView.<anonymous>.<anonymous>.<anonymous> (FleekBaseView.kt:115)")
            }
            // value1 must be a non-null NavBackStackEntry; its id and lifecycle are passed to the
            // brands view.
            val entry = value1 as NavBackStackEntry
            val id: String = entry.getId()
            val lifecycle: Lifecycle = entry.getLifecycle()
            AllBrandsViewKt.AllBrandsMainView(value2 as NavHostController?, value3 as FleekViewModel?, id, lifecycle,
                    composer, 4168)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            Unit
        }
        5 -> {
            // One analytics event is pushed before navigating and another after. value1 and value3
            // must be non-null.
            val brandId = p1 as String?
            val brandName = p2 as String?
            val screenName = p3 as String?
            FleekGAUtils.INSTANCE.pushOpenScreenEventBundle(screenName, "logo")
            (value1 as FleekViewModel).navigateToBrandPage(brandId, brandName, value2 as NavHostController?)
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
