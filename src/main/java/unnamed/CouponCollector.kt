package unnamed

import androidx.compose.runtime.mutableStateListOf
import com.vallelia.ajio.bonanza.activity.CouponBonanzaActivity
import com.vallelia.ajio.bonanza.model.ICoupon
import com.vallelia.ajio.bonanza.model.IFilter
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import com.vallelia.ajio.kmm.shared.bonanza.model.Coupon
import com.vallelia.ajio.kmm.shared.bonanza.model.CouponBonanzaErrorInfo
import com.vallelia.ajio.kmm.shared.bonanza.model.CouponBonanzaInfo
import com.vallelia.ajio.kmm.shared.model.BaseResponse
import com.vallelia.ajio.kmm.shared.model.ResponseStatusType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes the coupon bonanza's responses into the activity's view model. Mode 0: the coupon info
 * (the coupons on offer, those unlocked, the coin balance and, the first time, the filters); mode 1:
 * a purchase, whose answer is the info after it (the selection is cleared) or, failing, the error
 * dialog. Either way the loader stops.
 */
class CouponCollector(
    private val activity: CouponBonanzaActivity,
    private val mode: Int
) : FlowCollector<BaseResponse<*>> {

    override suspend fun emit(value: BaseResponse<*>) {
        val viewModel = activity.viewModel
        viewModel.shouldShowLoaderState.value = false
        val info = value.data as? CouponBonanzaInfo
        val success = value.responseStatusType == ResponseStatusType.API_SUCCESS && info != null
        if (mode == 0) {
            if (success) {
                showInfo(viewModel, info!!)
                if (viewModel.initialFilters.isEmpty()) {
                    viewModel.initialFilters = info.couponsAvailable?.filters.orEmpty().map { filter ->
                        IFilter(
                            couponAttributeValues = mutableStateListOf(*filter.couponAttributeValues.orEmpty().toTypedArray()),
                            key = filter.key
                        )
                    }
                    viewModel.laodInitialFilters()
                }
                viewModel.onCouponDataFetchedState.value = true
            }
        } else {
            if (success) {
                viewModel.resetCouponListWithFilters(true)
                showInfo(viewModel, info!!)
                viewModel.onCouponPurchaseState.value = true
            } else {
                viewModel.couponPurchaseErrorInfo = CouponBonanzaErrorInfo(
                    code = value.statusCode,
                    statusMessage = value.statusInfo?.status?.messageDescription ?: value.throwable?.message
                )
                viewModel.onCouponPurchaseError(true)
            }
        }
    }

    private fun showInfo(viewModel: CouponBonanzaViewModel, info: CouponBonanzaInfo) {
        info.couponsAvailable?.responseBody?.let { coupons ->
            viewModel.availableCouponsState.value = mutableStateListOf(*coupons.map(::toICoupon).toTypedArray())
        }
        info.myCoupons?.let { coupons ->
            viewModel.unlockedCouponsState.value = mutableStateListOf(*coupons.map(::toICoupon).toTypedArray())
        }
        info.pointsBalance?.balance?.let { viewModel.remainingBalance = it }
    }

    private fun toICoupon(coupon: Coupon): ICoupon = ICoupon(
        id = coupon.id,
        offerId = coupon.offerId,
        couponValue = coupon.couponValue,
        isRedeemed = coupon.isRedeemed == true,
        serialNumberId = coupon.serialNumberId
    )
}

/** The coupon info's collector: [CouponCollector] (mode 0), under the name its caller uses. */
typealias CouponInfoEmitter = CouponCollector
