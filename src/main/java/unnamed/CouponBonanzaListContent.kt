package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavHostController
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Builds the lazy items in a fixed order: header, then pending coupons (only when showHeader is
 * set and the list is non-empty), then a middle item, then one item per coupon.
 */
class CouponBonanzaListContent(
    val showHeader: Boolean,
    val pendingCoupons: SnapshotStateList<Any?>,
    val coupons: List<Any?>,
    val scope: CoroutineScope,
    val viewModel: CouponBonanzaViewModel,
    val navController: NavHostController,
    val selectedCoupons: SnapshotStateList<Long?>,
    val listState: LazyListState
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        LazyListHelper.item(
            lazyListScope,
            null,
            null,
            composableLambdaInstance(
                417809836,
                true,
                CouponBonanzaHeaderContent(showHeader, viewModel, navController, scope)
            ),
            3,
            null
        )
        if (this.showHeader) {
            val snapshotStateList = this.pendingCoupons
            // An empty pending list adds no item at all, so the middle item follows the header
            // directly.
            if (snapshotStateList.isNotEmpty()) {
                LazyListHelper.item(
                    lazyListScope,
                    null,
                    null,
                    composableLambdaInstance(
                        1791155185,
                        true,
                        ComposeLambda2(this.viewModel, snapshotStateList, 10)
                    ),
                    3,
                    null
                )
            }
        }
        LazyListHelper.item(
            lazyListScope,
            null,
            null,
            composableLambdaInstance(
                211785365,
                true,
                DispatchingComposeLambda(this.navController, this.scope, 3, this.viewModel)
            ),
            3,
            null
        )
        val list = this.coupons
        // The count is read from coupons at build time; CouponItemsContent indexes the same list,
        // so every index is in range.
        LazyListHelper.items(
            lazyListScope,
            list.size,
            null,
            null,
            composableLambdaInstance(
                -1972886205,
                true,
                CouponItemsContent(list, this.viewModel, this.showHeader, this.selectedCoupons)
            ),
            6,
            null
        )
        // This runs on every invocation, so a new load coroutine starts each time the list content
        // is rebuilt.
        val loadCouponsSuspendLambda =
            LoadCouponsSuspendLambda(this.showHeader, this.listState, this.coupons, this.viewModel, null)
        this.scope.launch(block = loadCouponsSuspendLambda)
    }
}
