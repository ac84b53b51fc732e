/*
 * Routes one observed value into the fragment by variant, writing straight into its filter list,
 * view visibility, margins and banner state.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.plp.fragment.NewProductListFragment
import com.vallelia.ajio.services.entity.BannerAd
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.LuxeUtil

/**
 * Observer callbacks of [NewProductListFragment]: 0 dismisses the clear-all filter sheet,
 * 1 shows the applied filters and any other value updates the banner ads.
 */
class NewProductListLambda(
    @JvmField val fragment: NewProductListFragment,
    @JvmField val variant: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                // A null or false value leaves the sheet open.
                val shouldDismiss = value as Boolean?
                if (shouldDismiss != null && shouldDismiss) {
                    fragment.clearAllFilterBottomSheetFragment.dismiss()
                }
            }
            1 -> {
                // Updates run only for a non-null list while Luxe is off, the applied-filters flag
                // is on and the fragment is not skipping updates.
                @Suppress("UNCHECKED_CAST")
                val list = value as ArrayList<Nothing>?
                if (list != null && !LuxeUtil.isLuxeEnabled() && ConfigUtils.isAppliedFiltersFlagEnabled() &&
                    !fragment.skipAppliedFilterUpdate
                ) {
                    // An empty list hides the filter row and a non-empty one shows it;
                    // setTopMargin gets the same flag.
                    fragment.isAppliedFilterListEmpty = list.isEmpty()
                    if (fragment.isAppliedFilterListEmpty) {
                        fragment.filterListRecyclerview?.visibility = View.GONE
                    } else {
                        fragment.filterListRecyclerview?.visibility = View.VISIBLE
                    }
                    fragment.setTopMargin(fragment.isAppliedFilterListEmpty)
                    // Clearing first makes appliedFilterList mirror only the latest emission.
                    fragment.appliedFilterList.clear()
                    fragment.appliedFilterList.addAll(list)
                    fragment.filterListAdapter?.setData(list)
                }
            }
            else -> {
                // The value must be a non-null BannerAd; the list built from it replaces
                // bannerList before the views refresh.
                val ad = value as BannerAd
                fragment.bannerList = fragment.bannerAdViewModel.getBannerList(ad, fragment.bannerAdVariantType)
                fragment.updateRecyclerViewAdapterAndTitleView()
            }
        }
    }
}
