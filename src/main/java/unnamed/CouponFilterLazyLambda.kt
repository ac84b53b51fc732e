/*
 * Fills a lazy list for the coupon filter screen in one of two layouts, chosen by which
 * constructor is used. The (list, filter, viewModel) order gives case 1, and the (filter,
 * viewModel, list) order gives case 0. Both cases pass LazyItems.items an item count and a
 * composable item built from the same filter, view model and list.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.vallelia.ajio.bonanza.model.IFilter
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel

/**
 * Only the two public constructors set caseIndex, so it is always 0 or 1.
 */
class CouponFilterLazyLambda private constructor(
    private val caseIndex: Int,
    private val list: SnapshotStateList<*>?,
    private val filter: IFilter?,
    private val viewModel: CouponBonanzaViewModel?,
) : (LazyListScope) -> Unit {

    constructor(list: SnapshotStateList<*>?, filter: IFilter?, viewModel: CouponBonanzaViewModel?) :
        this(1, list, filter, viewModel)

    constructor(filter: IFilter?, viewModel: CouponBonanzaViewModel?, list: SnapshotStateList<*>?) :
        this(0, list, filter, viewModel)

    override fun invoke(p1: LazyListScope) {
        // Any caseIndex other than 0 takes the list branch, which needs a non-null list.
        when (caseIndex) {
            0 -> {
                // caseIndex 0: one item per coupon attribute value of the filter.
                if (filter?.couponAttributeValues != null) {
                    val couponAttributeValues = filter.couponAttributeValues!!
                    LazyItems.items(
                        p1,
                        couponAttributeValues.size,
                        null,
                        null,
                        composableLambdaInstance(-558327987, true, CouponAttributeValueItem(filter, viewModel, list)),
                        6,
                        null
                    )
                }
            }

            else -> {
                // caseIndex 1: one item per entry of the list.
                LazyItems.items(
                    p1,
                    list!!.size,
                    null,
                    null,
                    composableLambdaInstance(-1473817431, true, CouponFilterItem(list, filter, viewModel)),
                    6,
                    null
                )
            }
        }
    }
}
