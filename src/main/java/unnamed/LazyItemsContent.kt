/*
 * Supplies item content for lazy lists and grids, with variant choosing which captured pair
 * (primary, secondary) is used and how. Each call receives a scope or value in p1, an index or
 * flag in p2, the Composer in p3 and the caller's change flags in p4. Before composing, any slot
 * the caller left unset in those flags is filled from composer.changed, and the group is skipped
 * when the resulting pattern reads unchanged and the composer allows skipping. Otherwise the item
 * is emitted between trace markers, each guarded by its own isTraceInProgress check. Variant 5
 * emits no UI and only forwards a click to analytics, and every path returns Unit.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import com.vallelia.ajio.bonanza.composable.benefits.BenefitsCard
import com.vallelia.ajio.bonanza.model.CouponBonanzaBenefits
import com.vallelia.ajio.home.category.model.CategoryNavigation
import com.vallelia.ajio.home.category.revamp.compose.composable.LuxeCategoryClickLambda
import com.vallelia.ajio.home.category.revamp.compose.composable.LuxeCategoryL3
import com.vallelia.ajio.home.category.revamp.compose.composable.LuxyCategoryUI
import com.vallelia.ajio.home.category.revamp.compose.composable.luxeCategoryList
import com.vallelia.ajio.home.category.revamp.compose.viewmodel.LuxeCategoryViewModel
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.pdprefresh.fragments.CustomerPhotosBottomSheet
import com.vallelia.ajio.services.data.Home.CMSNavigation
import kotlin.jvm.functions.Function4
import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.Lambda

// Composable item content for lazy lists and grids, selected by [variant].
class LazyItemsContent(val primary: Any?, val secondary: Any?, val variant: Int) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * p4 is copied into tmp0 so flags computed here can be added without losing the caller's;
     * variants 0, 1 and 5 check two slots, while variants 2 to 4 and the last case check only the
     * index slot.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        var tmp0 = p4 as Int
        when (variant) {
            0 -> {
                val composer = p3 as Composer
                val index = p2 as Int
                // The first slot (0b1110) is filled only if the caller left it at zero: 0b0100
                // when the composer sees p1 as different from last time, 0b0010 when it is the
                // same.
                if (tmp0 and 0b1110 == 0) {
                    tmp0 = tmp0 or (if (composer.changed(p1)) 0b0100 else 0b0010)
                }

                // Same rule for the index slot (0b0111_0000): 0b0010_0000 if the index changed,
                // 0b0001_0000 if not.
                if (tmp0 and 0b0111_0000 == 0) {
                    tmp0 = tmp0 or (if (composer.changed(index)) 0b0010_0000 else 0b0001_0000)
                }

                // Skipping needs both slots to read unchanged, bit 0b1000_0000 set, and bits 0 and
                // 0b10_0000_0000 clear; e.g. p4 = 0b1000_0000 with nothing changed gives tmp0 =
                // 0b1001_0010 and skips, but p4 = 0 gives 0b0001_0010, so the item recomposes.
                if (tmp0 and 0b10_1101_1011 == 0b1001_0010 && composer.skipping) {
                    // skipToGroupEnd keeps what the previous composition emitted for this group
                    // instead of running the item content again.
                    composer.skipToGroupEnd()
                } else {
                    // The captured item lambda then gets the scope, the paging item at index and
                    // only the first slot's flags (0b1110 and tmp0), since it takes no index
                    // parameter.
                    if (isTraceInProgress()) {
                        traceEventStart(-964232709, tmp0, -1, "androidx.paging.compose.items.<anonymous> (LazyPagingItems.kt:330)")
                    }
                    (primary as Function4<LazyItemScope, Any?, Composer, Int, Unit>).invoke(
                        p1 as LazyItemScope,
                        (secondary as LazyPagingItems<*>)[index],
                        composer,
                        0b1110 and tmp0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Variant 1 works like variant 0, but for an item lambda that also takes the index, so
            // both slots' flags are forwarded; e.g. tmp0 = 0b1001_0110 passes 0b0001_0110.
            1 -> {
                val composer = p3 as Composer
                val index = p2 as Int
                if (tmp0 and 0b1110 == 0) {
                    tmp0 = tmp0 or (if (composer.changed(p1)) 0b0100 else 0b0010)
                }

                if (tmp0 and 0b0111_0000 == 0) {
                    tmp0 = tmp0 or (if (composer.changed(index)) 0b0010_0000 else 0b0001_0000)
                }

                if (tmp0 and 0b10_1101_1011 == 0b1001_0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1371356743, tmp0, -1, "androidx.paging.compose.itemsIndexed.<anonymous> (LazyPagingItems.kt:400)")
                    }
                    (primary as Function5<LazyItemScope, Int, Any?, Composer, Int, Unit>).invoke(
                        p1 as LazyItemScope,
                        index,
                        (secondary as LazyPagingItems<*>)[index],
                        composer,
                        0b0111_0000 and tmp0 or (0b1110 and tmp0)
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Variants 2 to 4 fill only the index slot, inside the condition, and their mask
            // 0b10_1101_0001 leaves the first slot out; tmp0 itself is not updated here, so the
            // trace receives the caller's flags unchanged.
            2 -> {
                val composer = p3 as Composer
                val index = p2 as Int
                if ((if (tmp0 and 0b0111_0000 == 0) tmp0 or (if (composer.changed(index)) 0b0010_0000 else 0b0001_0000) else tmp0) and 0b10_1101_0001 == 0b1001_0000 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-224683191, tmp0, -1, "com.vallelia.ajio.bonanza.composable.benefits.CouponBonanzaBenefitsView.<anonymous>.<anonymous> (CouponBonanzaBenefitsCards.kt:40)")
                    }
                    // secondary must hold at least index + 1 benefits, or the lookup throws; each
                    // card reads title, desc and image from the same entry, with primary as its
                    // modifier.
                    val benefits = secondary as List<CouponBonanzaBenefits>
                    BenefitsCard(
                        (primary as Modifier),
                        benefits[index].title,
                        benefits[index].desc,
                        benefits[index].image,
                        composer,
                        6
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            3 -> {
                val composer = p3 as Composer
                val index = p2 as Int
                if ((if (tmp0 and 0b0111_0000 == 0) tmp0 or (if (composer.changed(index)) 0b0010_0000 else 0b0001_0000) else tmp0) and 0b10_1101_0001 == 0b1001_0000 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1492805804, tmp0, -1, "com.vallelia.ajio.home.category.revamp.compose.composable.ShowLuxeCategoryUi.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LuxeCategoryScreenL1.kt:133)"
                        )
                    }
                    // The entry comes from the shared luxeCategoryList, not from primary or
                    // secondary, so index must be valid for that list and the element must be a
                    // CMSNavigation, or the cast throws.
                    val navigation = (luxeCategoryList[index] as CMSNavigation)
                    // The click lambda captures the NavController together with this entry, so
                    // each card's click is bound to its own entry.
                    LuxyCategoryUI(navigation, primary as LuxeCategoryViewModel, LuxeCategoryClickLambda(secondary as NavController, navigation), composer, 72)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            4 -> {
                val composer = p3 as Composer
                val index = p2 as Int
                if ((if (tmp0 and 0b0111_0000 == 0) tmp0 or (if (composer.changed(index)) 0b0010_0000 else 0b0001_0000) else tmp0) and 0b10_1101_0001 == 0b1001_0000 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            38460097, tmp0, -1, "com.vallelia.ajio.home.category.revamp.compose.composable.LuxeCategoryScreenL3.<anonymous>.<anonymous>.<anonymous> (LuxeCategoryScreenL3.kt:112)"
                        )
                    }
                    // Because primary is a SnapshotStateList, reading list[index] during
                    // composition makes this item recompose when that entry is replaced.
                    val list = (primary as SnapshotStateList<CategoryNavigation>)
                    val navigation = list[index]
                    val model = secondary as LuxeCategoryViewModel
                    // The action receives the view model, the entry, the whole list and the index;
                    // isExpanded is read again through list[index], which within this call is the
                    // same element as navigation.
                    LuxeCategoryL3(navigation.categoryNav, CategoryNavigationAction(model, navigation, list, index, 4), list[index].isExpanded, model, composer, 0b1_0000_0000_1000)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            5 -> {
                // Variant 5 takes a Boolean value and a tracking flag instead of a scope and
                // index.
                val value = p1 as Boolean
                val shouldTrack = p2 as Boolean
                val composer = p3 as Composer
                if (tmp0 and 0b1110 == 0) {
                    tmp0 = tmp0 or (if (composer.changed(value)) 0b0100 else 0b0010)
                }

                // Whether the second slot is unset is tested on the original p4, while the filled
                // flags are built on tmp0; the same two-slot pattern 0b1001_0010 decides skipping.
                if ((if (p4 and 0b0111_0000 == 0) tmp0 or (if (composer.changed(shouldTrack)) 0b0010_0000 else 0b0001_0000) else tmp0) and 0b10_1101_1011 == 0b1001_0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1360874175, p4, -1, "com.vallelia.ajio.myaccount.order.compose.composable.main.OrderDetailsSummary.<anonymous>.<anonymous>.<anonymous> (OrderDetailsSummary.kt:266)")
                    }
                    // Analytics fire only when shouldTrack is true, passing the value together
                    // with the String captured in secondary.
                    if (shouldTrack) {
                        (primary as NewOrderDetailsViewModel).multiquantityClickAnalytics(value, secondary as String)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            else -> {
                // This case is like variants 2 to 4 but stores the filled index flags in tmp0.
                // sheetItem then gets the paging items, the index, and flags combining
                // LazyPagingItems.$stable, bit 0b10_0000_0000 and the index slot.
                val composer = p3 as Composer
                val index = p2 as Int
                if (tmp0 and 0b0111_0000 == 0) {
                    tmp0 = tmp0 or (if (composer.changed(index)) 0b0010_0000 else 0b0001_0000)
                }

                if (tmp0 and 0b10_1101_0001 == 0b1001_0000 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-286349489, tmp0, -1, "com.vallelia.ajio.pdprefresh.fragments.CustomerPhotosBottomSheet.BottomSheetContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CustomerPhotosBottomSheet.kt:161)")
                    }
                    (primary as CustomerPhotosBottomSheet).sheetItem(
                        (secondary as LazyPagingItems<*>),
                        index,
                        composer,
                        LazyPagingItems.`$stable` or 0b10_0000_0000 or (0b0111_0000 and tmp0)
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }

        // Every variant returns Unit; any UI is emitted through the Composer, not returned.
        return Unit
    }
}
