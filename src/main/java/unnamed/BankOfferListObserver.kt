package unnamed

import com.vallelia.ajio.couponoffers.fragment.CouponListFragment
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Offers.BankOffer
import com.vallelia.ajio.view.BaseFragment

/**
 * The bank offers answer of the offers page: on success the bank offers join the front of the
 * offer list; either way the answer counts towards the page's load.
 */
class BankOfferListObserver(fragment: CouponListFragment) : FragmentCallback<DataCallback<BankOffer>>(fragment) {
    override fun onResponse(frag: BaseFragment, data: DataCallback<BankOffer>?) {
        val fragment = frag as CouponListFragment
        if (data?.status == DataCallback.SUCCESS) {
            fragment.viewModel?.parseBankData(data.data?.allBankOffer)
        }
        fragment.onOfferListLoaded()
    }
}
