package unnamed

import com.vallelia.ajio.couponoffers.fragment.CouponListFragment
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Offers.OffersList
import com.vallelia.ajio.view.BaseFragment

/**
 * The coupon (voucher) offers answer of the offers page: on success the vouchers join the offer
 * list; either way the answer counts towards the page's load.
 */
class CouponListObserver(fragment: CouponListFragment) : FragmentCallback<DataCallback<OffersList>>(fragment) {
    override fun onResponse(frag: BaseFragment, data: DataCallback<OffersList>?) {
        val fragment = frag as CouponListFragment
        if (data?.status == DataCallback.SUCCESS) {
            fragment.viewModel?.parseVoucherData(data.data?.voucherOffer)
        }
        fragment.onOfferListLoaded()
    }
}
