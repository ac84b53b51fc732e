/*
 * Adapts composable bodies to a plain three-argument function, choosing the body by an integer
 * branch fixed at construction. The invoke method casts its arguments to the scope and Composer
 * that branch expects. It then runs the body through composed, which calls it with a changed-flags
 * value of 1. The two captured values are cast per branch: coupon view model with a list, address
 * with order view model, controller with navigation items, or order view model with host
 * controller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.BottomNavigationItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import coil.annotation.ExperimentalCoilApi
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.vallelia.ajio.bonanza.composable.main.CouponBonanzaMyUnlockedCoupons
import com.vallelia.ajio.bonanza.composable.main.SpacerView
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import com.vallelia.ajio.fleek.ui.composable.home.base.home.data.BottomNavItem
import com.vallelia.ajio.fleek.ui.theme.fleekLightGreyColor
import com.vallelia.ajio.fleek.ui.theme.fleekYellowColor
import com.vallelia.ajio.myaccount.order.compose.composable.main.DeliveryDetailsMultiQuantity
import com.vallelia.ajio.myaccount.order.compose.composable.main.OrderDetailsMain
import com.vallelia.ajio.myaccount.order.compose.composable.utils.SpacerView as OrderSpacerView
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.payment.utils.AddressUtil
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import kotlin.jvm.internal.Lambda

// Unchecked cast whose target type is inferred from where the value is used.
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.castTo(): T = this as T

// Runs a composable body on the composer this compiled-form lambda was handed.
@Suppress("UNCHECKED_CAST")
private fun composed(composer: Composer, body: @Composable () -> Unit) = (body as (Composer, Int) -> Unit).invoke(composer, 1)

// Several three-argument lambdas share this class; branch selects which body runs.
@OptIn(ExperimentalAnimationApi::class, ExperimentalComposeUiApi::class, ExperimentalCoilApi::class)
class ComposeLambda2(val firstCapture: Any?, val secondCapture: Any?, val branch: Int) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    // The content depends on branch alone. Branch 10 draws a 10dp spacer and the unlocked-coupon
    // list. Any other branch draws the delivery details of the captured address.
    @Composable
    fun renderItem(scope: LazyItemScope, composer: Composer, int: Int) {
        if (branch != 10) {
            // The cast is to a nullable type, so a null capture passes without an exception and
            // then renders nothing.
            val address = firstCapture as CartDeliveryAddress?
            val phone = address?.phone ?: "NA"
            if (address != null) {
                // The view model builds the full name and AddressUtil builds the full address
                // text, both from the same address.
                DeliveryDetailsMultiQuantity(
                    (secondCapture as NewOrderDetailsViewModel).getFullName(address),
                    AddressUtil().getDeliveryFullAddress(address),
                    phone
                )
                // The 8dp gap follows the details and is skipped together with them when the
                // address is null.
                OrderSpacerView(8.dp)
            }
        } else {
            SpacerView(10.dp)
            // The second capture is cast to whatever type the coupons composable declares for its
            // second parameter.
            CouponBonanzaMyUnlockedCoupons(
                firstCapture as CouponBonanzaViewModel,
                secondCapture.castTo()
            )
        }
    }

    /**
     * Any branch above 12 renders an item as the address row.
     */
    override fun invoke(p1 : Any?, p2: Any?, p3: Any?): Any? {
        // Each branch yields Unit, so the returned value carries no data.
        return  when(branch) {
            // kinds 0..9: Compose runtime and UI internals (modifiers, slot-table changes); the library runs its own copy
            10 -> {
                // These bare casts throw ClassCastException on a wrong argument type and otherwise
                // smart-cast p1 and p2 for the call below. p3 must be a Number; for example, 0
                // becomes the int 0.
                p1 as LazyItemScope
                p2 as Composer
                composed(p2) { renderItem(scope =p1, composer = p2, int = (p3 as Number).toInt()) }
            }
            11-> {
                val scope = p1 as RowScope
                val controller = firstCapture as NavController
                composed(p2 as Composer) {
                // Reading the back stack as state makes this body recompose when navigation
                // changes the destination. The route is null while there is no destination.
                val route = controller.currentBackStackEntryAsState().value?.destination?.route
                // Each item gets one navigation entry, selected only when its url equals the
                // current route.
                for (item in secondCapture as SnapshotStateList<BottomNavItem>) {
                    scope.BottomNavigationItem(
                        selected = route == item.url,
                        onClick = MultiLambda(controller, route, 12, item).castTo(),
                        icon = ComposeContentLambda6(route, item, 15).castTo(),
                        label = NavItemLabelLambda(item, route).castTo(),
                        alwaysShowLabel = true,
                        selectedContentColor = fleekYellowColor,
                        unselectedContentColor = fleekLightGreyColor
                    )
                }
                }
                Unit
            }
            12-> {
                p1 as NavBackStackEntry
                // p1 is only type-checked; the order details screen is driven entirely by the
                // captured view model and host controller.
                composed(p2 as Composer) { OrderDetailsMain(firstCapture as NewOrderDetailsViewModel, secondCapture as NavHostController) }
                Unit
            }
            else -> {
                // Branches below 10 also land here, and renderItem then takes its address path
                // because branch is not 10.
                p1 as LazyItemScope
                p2 as Composer
                composed(p2) { renderItem(scope =p1, composer = p2, int = (p3 as Number).toInt()) }
            }
        }
    }
}
