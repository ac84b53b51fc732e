@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.selection.rememberAnimatedMagnifierPosition
import androidx.compose.material.BottomNavigationItem
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotTable
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.NestedScrollModifierLocal
import androidx.compose.ui.input.pointer.PointerInteropFilter
import androidx.compose.ui.input.pointer.RequestDisallowInterceptTouchEvent
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilter
import androidx.compose.ui.layout.LookaheadOnPlacedModifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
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

// Several three-argument lambdas share this class; branch selects which body runs.
class ComposeLambda2(val firstCapture: Any?, val secondCapture: Any?, val branch: Int) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    @Composable
    fun renderItem(scope: LazyItemScope, composer: Composer, int: Int) {
        if (branch != 10) {
            // Reached for any branch other than 10 that falls to the else case of the
            // three-argument invoke, so both captures are read as an address and an order view
            // model.
            val address = firstCapture as CartDeliveryAddress?
            val phone = address?.phone ?: "NA"
            // With no address nothing is emitted, not even the trailing spacer.
            if (address != null) {
                DeliveryDetailsMultiQuantity(
                    (secondCapture as NewOrderDetailsViewModel).getFullName(address),
                    AddressUtil().getDeliveryFullAddress(address),
                    phone
                )
                OrderSpacerView(8.dp)
            }
        } else {
            SpacerView(10.dp)
            CouponBonanzaMyUnlockedCoupons(
                firstCapture as CouponBonanzaViewModel,
                secondCapture.castTo()
            )
        }
    }

    fun applyChanges(applier: Applier<*>, slots: SlotWriter, rememberManager: RememberManager) {
        if (branch != 3) {
            if (branch != 4) {
                (firstCapture as ComposerImpl).releaseMovableGroupAtCurrent(secondCapture as MovableContentStateReference, slots)
            }
            else {
                // The moved slots must be written inside an insert, so begin and end bracket the
                // move.
                slots.beginInsert()
                val table = firstCapture as SlotTable
                // The anchor is resolved against the source table, because anchors are relative to
                // the table they came from.
                slots.moveFrom(table, (secondCapture as Anchor).toIndexFor(table))
                slots.endInsert()
            }
        }
        else {
            (firstCapture as Function1<Any?, Any?>).invoke((secondCapture as ComposerImpl).composition)
        }
    }

    @Composable
    fun invoke(modifier: Modifier, composer: Composer, int: Int): Modifier {
        if (branch != 0) {
            if (branch != 1) {
                if (branch != 2) {
                    if (branch != 6) {
                        if (branch != 7) {
                            if (branch != 8) {
                                val layoutScope = secondCapture as LayoutScope
                                return modifier.then(remember { LookaheadOnPlacedModifier(firstCapture.castTo(), LazyInitializer(layoutScope, 22)) })
                            }
                            else {
                                val density = LocalDensity.current
                                val viewConfiguration = LocalViewConfiguration.current
                                // Only density is a key, so a changed view configuration alone
                                // keeps the old filter.
                                val interactionFilter = remember(density) { SuspendingPointerInputFilter(viewConfiguration, density) }
                                val keys = secondCapture as Array<Any?>
                                // The effect restarts whenever the filter or any of the given keys
                                // changes.
                                LaunchedEffect(interactionFilter, *keys, block = PointerInputFilterCoroutine(interactionFilter, firstCapture.castTo(), null).castTo())
                                return interactionFilter
                            }
                        }
                        else {
                            // The filter is created once; its handlers are reassigned on every
                            // recomposition so the latest lambdas are used.
                            val filter = remember { PointerInteropFilter() }
                            filter.onTouchEvent = firstCapture.castTo()
                            filter.requestDisallowInterceptTouchEvent = secondCapture as RequestDisallowInterceptTouchEvent?
                            return filter
                        }
                    }
                    else {
                        val nestedScrollNode = rememberCoroutineScope()
                        // With no dispatcher captured, one is remembered here so it survives
                        // recomposition.
                        val dispatcher = firstCapture as NestedScrollDispatcher? ?: remember { NestedScrollDispatcher() }
                        val connection = secondCapture as NestedScrollConnection
                        // The origin scope is set before the node is built, and both are rebuilt
                        // when the connection, dispatcher or coroutine scope changes.
                        return remember(connection, dispatcher, nestedScrollNode) {
                            dispatcher.originNestedScrollScope = nestedScrollNode
                            NestedScrollModifierLocal(dispatcher, connection)
                        }
                    }
                }
                else {
                    val magnifierPosition = rememberAnimatedMagnifierPosition(firstCapture.castTo())
                    val modifierFactory = secondCapture as Function1<Any?, Modifier>
                    // The reader is recreated only when the animated position state changes.
                    val positionReader = remember(magnifierPosition) { StateValueLambda(magnifierPosition, 4) }
                    return modifierFactory.invoke(positionReader)
                }
            }
            else {
                val indication = firstCapture as Indication?
                val instance = (indication ?: NoIndication).rememberUpdatedInstance(secondCapture as InteractionSource)
                return remember(instance) { IndicationDrawModifier(instance) }
            }
        }
        else {
            val scope = rememberCoroutineScope()
            // The size modifier survives recomposition while the scope is unchanged; the listener
            // is reassigned on every pass.
            val testModifier = remember(scope) { AnimateContentSizeModifier(secondCapture.castTo(), scope) }
            testModifier.listener = firstCapture.castTo()
            // Clipping keeps content from drawing outside the animated size.
            return modifier.clipToBounds().then(testModifier)
        }
    }

    /**
     * Branch 9 takes the last case of the modifier invoke, and any branch above 12 renders an item
     * as the address row.
     */
    override fun invoke(p1 : Any?, p2: Any?, p3: Any?): Any? {
        return  when(branch) {
            0, 1, 2, 6, 7, 8, 9 -> {
                p1 as Modifier
                invoke(modifier = p1, composer = p2 as Composer, int = (p3 as Number).toInt())
            }
            3, 4, 5 -> {
                applyChanges(applier = p1 as Applier<*>, slots = p2 as SlotWriter, rememberManager = p3 as RememberManager)
            }
            10 -> {
                p1 as LazyItemScope
                p2 as Composer
                renderItem(scope =p1, composer = p2, int = (p3 as Number).toInt())
            }
            11-> {
                val scope = p1 as RowScope
                val controller = firstCapture as NavController
                // A missing entry or route gives null, so no item with a set url is selected.
                val route = controller.currentBackStackEntryAsState().value?.destination?.route
                for (item in secondCapture as SnapshotStateList<BottomNavItem>) {
                    scope.BottomNavigationItem(
                        selected = route == item.url,
                        onClick = MultiLambda(controller, route, 12, item).castTo(),
                        icon = NavItemIconLambda(route, item, 15).castTo(),
                        label = NavItemLabelLambda(item, route).castTo(),
                        alwaysShowLabel = true,
                        selectedContentColor = fleekYellowColor,
                        unselectedContentColor = fleekLightGreyColor
                    )
                }
                Unit
            }
            12-> {
                // The entry is only type-checked; a wrong type throws ClassCastException.
                p1 as NavBackStackEntry
                OrderDetailsMain(firstCapture as NewOrderDetailsViewModel, secondCapture as NavHostController)
                Unit
            }
            else -> {
                p1 as LazyItemScope
                p2 as Composer
                renderItem(scope =p1, composer = p2, int = (p3 as Number).toInt())
            }
        }
    }

    /**
     * Builds the pointer input form: the block is the first capture, the effect keys the second,
     * and branch is fixed at 8.
     */
    constructor(keys: Array<Any?>, block: Function2<*, *, *>): this(block, keys, 8)
}
