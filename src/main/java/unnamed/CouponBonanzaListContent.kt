/*
 * Builds the lazy list for the coupon bonanza screen. It adds a header item, an optional
 * pending-coupons item, a further fixed item and one item per coupon. It then launches coupon
 * loading on the captured scope. Every value is captured when the object is created and read each
 * time the builder runs. pendingCoupons and selectedCoupons are snapshot lists, so compositions
 * that read them track their changes.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavHostController
import com.vallelia.ajio.bonanza.model.ICoupon
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CouponBonanzaListContent(
    val showHeader: Boolean,
    val pendingCoupons: SnapshotStateList<ICoupon>,
    val coupons: List<ICoupon>,
    val scope: CoroutineScope,
    val viewModel: CouponBonanzaViewModel,
    val navController: NavHostController,
    val selectedCoupons: SnapshotStateList<ICoupon>,
    val listState: LazyListState
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            CouponBonanzaHeaderContent(showHeader, viewModel, navController, scope).invoke(this)
        }
        // The pending-coupons item is added only when the header is shown and the list has at
        // least one entry. An empty list adds no item.
        if (this.showHeader) {
            val snapshotStateList = this.pendingCoupons
            if (snapshotStateList.isNotEmpty()) {
                lazyListScope.item {
                    ComposeLambda2(this@CouponBonanzaListContent.viewModel, snapshotStateList, 10).renderItem(this, currentComposer, 0)
                }
            }
        }
        lazyListScope.item {
            DispatchingComposeLambda(navController, scope, 3, viewModel).invokeItem(this, currentComposer, 0)
        }
        val list = this.coupons
        // Adds list.size items, and each one renders the coupon at its index in the list captured
        // above.
        lazyListScope.items(list.size) { index ->
            CouponItemsContent(list, viewModel, showHeader, selectedCoupons).invoke(this, index)
        }
        val loadCouponsSuspendLambda =
            LoadCouponsSuspendLambda(this.showHeader, this.listState, this.coupons, this.viewModel, null)
        // Every run of this builder launches its own load coroutine on scope, after all items
        // above have been declared.
        this.scope.launch(block = loadCouponsSuspendLambda)
    }
}
