/*
 * Handles the result of a coupon-list request for the coupon fragment. The loader is stopped
 * first. A valid success then replaces the fragment's voucher list and refreshes its adapter. A
 * valid failure shows an alert toast only while the fragment is attached. A screen view is pushed
 * in every case.
 */
package unnamed

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.offersandcoupons.fragment.NewApplyCouponFragmentRefresh
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.pdprefresh.customview.CustomToast
import com.vallelia.ajio.services.data.Cart.CouponList
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

class ApplyCouponResultHandler(private val fragment: NewApplyCouponFragmentRefresh) :
    Function1<DataCallback<*>, Unit> {

    override fun invoke(dataCallback: DataCallback<*>) {
        val couponFragment = fragment
        // This runs before the validity check, so the loader stops even when the callback is
        // invalid.
        couponFragment.progressBar.stopLoader()

        if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            when (dataCallback.status) {

                DataCallback.SUCCESS -> {
                    // The image map is read before resetCartToCouponData is called, so the adapter
                    // gets the map as it was before the reset. If the view model is null, an empty
                    // map is used.
                    val imgMap = couponFragment.cartCouponSVM?.imgMap ?: hashMapOf()
                    couponFragment.cartCouponSVM?.resetCartToCouponData()
                    val couponList = dataCallback.data as CouponList?
                    couponFragment.voucherList = couponList?.getVoucherList()
                    couponFragment.couponListAdapter.updateData(dataCallback.data as CouponList?, imgMap)
                }

                DataCallback.FAILURE -> {
                    // This check keeps requireContext from throwing when the fragment has no
                    // activity or context.
                    if (couponFragment.activity != null && couponFragment.context != null) {
                        CustomToast.newInstance().showToastMessage(
                            couponFragment.requireContext(),
                            UiUtils.getString(R.string.coupon_page_alert),
                            1
                        )
                    }
                }
                DataCallback.LOADING_COMPLETED -> {
                    couponFragment.progressBar.stopLoader()
                }
            }
        }
        // This runs whatever the callback's validity or status.
        couponFragment.pushScreenView()
    }
}
