/*
 * Handles the result of an add-to-closet request from the product list screen, driven by the
 * pending product held in the view model's wishlist delegate, which must be set before the
 * request. A valid callback stops the loader. Status 0 shows a notice chosen by the response's
 * status code. On code 0 it also updates the wishlist cache and fires ad, social and ecommerce
 * events for that product, then clears the pending product.
 */
package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.closet.ClosetMsgUtil
import com.vallelia.ajio.utility.ClosetUtils
import com.vallelia.ajio.closet.WishListCache
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.fleek.utils.FleekGAUtils
import com.vallelia.ajio.launch.utils.JioAdsUtil
import com.vallelia.ajio.launch.utils.ScreenName
import com.vallelia.ajio.plp.fragment.NewProductListFragment
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Closet.SaveForLaterResponse
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ObjectCache
import com.vallelia.ajio.utility.StoreUtils

class AddToClosetCallbackHandler(private val fragment: NewProductListFragment) : (DataCallback<*>) -> Unit {
    override fun invoke(callback: DataCallback<*>) {
        // Invalid callbacks are ignored entirely, so the loader keeps running and the pending
        // product stays set.
        if(AppUtils.getInstance().isValidDataCallback(callback)) {
            fragment.activityFragmentListener.stopLoader()
            // Status 0 means a response arrived, status 1 shows only the generic notice, and any
            // other status does nothing beyond stopping the loader.
            if (callback.status == 0) {
                // When the remote flag is on, the tile at the stored view-holder position is
                // redrawn before the response body is checked.
                if (AppUtils2.readConfigFlag(
                        AJIOApplication,
                        ConfigManager,
                        "wishlist_state_enable"
                    )
                ) {
                    fragment.refreshViewAfterClosetAction(fragment.plpViewModel.wishlistDelegate.addToClosetProduct?.viewHolderPos)
                }
                val saveForLaterResponse = callback.data as SaveForLaterResponse?
                if (saveForLaterResponse != null) {
                    // A missing or non-zero status code counts as a failure; for example, code "5"
                    // shows notice 2 with the server's message.
                    if (saveForLaterResponse.statusCode == null || saveForLaterResponse.statusCode!!
                            .toInt() != 0
                    ) {
                        ClosetMsgUtil.showNotification(
                            2,
                            saveForLaterResponse.status?.messageDescription
                        )
                    } else {
                        // Only code 0 reaches the success notice and the bookkeeping below.
                        ClosetMsgUtil.showNotification(
                            3,
                            saveForLaterResponse.status?.messageDescription
                        )
                        val addToClosetProduct = fragment.plpViewModel.wishlistDelegate.addToClosetProduct
                        if (addToClosetProduct != null) {
                            JioAdsUtil.fireAddToWishListEvent(
                                ScreenName.PLP,
                                addToClosetProduct
                            )
                            fragment.pushJioAdsClickTracker(addToClosetProduct)
                        }
                        // When the product has a non-empty colour group, its code is overwritten
                        // with that group before the cache entry and events are built, so all of
                        // them carry the group code.
                        if (!fragment.plpViewModel.wishlistDelegate.addToClosetProduct?.fnlColorVariantData?.colorGroup.isNullOrEmpty()&&
                            fragment.plpViewModel.wishlistDelegate.addToClosetProduct!=null){
                            fragment.plpViewModel.wishlistDelegate.addToClosetProduct!!.code = fragment.plpViewModel.wishlistDelegate.addToClosetProduct?.fnlColorVariantData!!.colorGroup

                        }
                        if (fragment.plpViewModel.wishlistDelegate.addToClosetProduct != null) {
                            ObjectCache.getInstance().setData(
                                ClosetUtils.makeWishListData(fragment.plpViewModel.wishlistDelegate.addToClosetProduct!!), 1000
                            )
                            // The wishlist state is flagged true, and the wishlist cache is
                            // updated with null instead of a new list.
                            WishListCache.setWishListState(true)
                            WishListCache.updateWishList(null)
                            fragment.sendFBEvents(fragment.plpViewModel.wishlistDelegate.addToClosetProduct)
                            if(StoreUtils.isFleekEnabled() && ProductListFragmentUtils.getProductsList(fragment)?.brandDetails?.metaData != null)
                            {
                                AnalyticsManager.getInstance().gtmEvents.pushAddToClosetWidgetEventFleek(fragment.plpViewModel.wishlistDelegate.addToClosetProduct!!,"plp screen","")
                            }
                            // Logs an add-to-wishlist ecommerce event with quantity 1 and "NA" as
                            // the fourth argument, plus the current and previous screen names and
                            // types.
                            fragment.newEEcommerceEventsRevamp.pushEEClosetAddToCart(
                                fragment.plpViewModel.wishlistDelegate.addToClosetProduct!!,
                                fragment.newEEcommerceEventsRevamp.EE_ADD_TO_WISHLIST,
                                1L,
                                "NA",
                                FleekGAUtils.getScreenName(),
                                true,
                                fragment.newEEcommerceEventsRevamp.prevScreen,
                                FleekGAUtils.getScreenType(),
                                fragment.newEEcommerceEventsRevamp.prevScreenType
                            )
                        }
                    }
                } else {
                    ClosetMsgUtil.showNotification(1)
                }
                // Also runs for empty and failed responses, refreshing the popup list at the
                // product's position, or at -1 when none is pending.
                if (fragment.stlPopFragment != null) {
                    fragment.stlPopFragment?.refreshList(
                        fragment.plpViewModel.wishlistDelegate.addToClosetProduct?.viewHolderPos ?: -1
                    )
                }
                // Cleared last because the steps above read it; the status 1 branch leaves it set.
                fragment.plpViewModel.wishlistDelegate.addToClosetProduct = null
            } else if (callback.status == 1) {
                ClosetMsgUtil.showNotification(1)
            }
        }
    }
}
