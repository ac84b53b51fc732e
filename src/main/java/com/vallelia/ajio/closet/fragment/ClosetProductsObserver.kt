/*
 * Handles each wishlist data delivery as an androidx Observer. After a valid callback it ends the
 * loading UI. On status 0 it feeds the products into the fragment's closetViewModel, then shows
 * the list or the empty view. On status 1 it reports the error. The first page (currentPage 0)
 * also triggers screen events, sale setup and a delayed ClosetRestoreTask.
 */
package com.vallelia.ajio.closet.fragment

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.vallelia.ajio.R
import com.vallelia.ajio.closet.WishListCache
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.SaleUtil
import com.vallelia.ajio.utility.UiUtils
import unnamed.ClosetRestoreTask

class ClosetProductsObserver(private val closetFragment: NewClosetFragment) : Observer<Any> {

    override fun onChanged(`object`: Any) {
        `object` as DataCallback<*>?
        if (!AppUtils.getInstance().isValidDataCallback(`object`)) {
            return
        }
        // The loading state ends for every valid callback, whatever its status; statuses other
        // than 0 and 1 change nothing else.
        closetFragment.isLoading = false
        closetFragment.hideProgress()
        UiUtils.stopShimmer(closetFragment.shimmerFrameLayout, closetFragment.shimmerContainer)
        // status 0: success
        if (`object`!!.status == 0) {
            // This check runs after the progress is hidden, so a detached fragment still loses its
            // spinner but its model is left untouched.
            if (!closetFragment.isAdded) {
                return
            }
            val productsList = `object`.data as ProductsList?
            closetFragment.closetViewModel.updateModel(productsList)
            closetFragment.loadMoreScrollListener?.setLoadingSate(false)
            // The safe calls yield null rather than 0 for a missing list or pagination, so that
            // case skips the first-page setup.
            if (productsList?.pagination?.currentPage == 0) {
                // The open-screen event is pushed on both branches; sale times are stored only
                // when the sale wishlist config is on.
                if (SaleUtil.isSaleWishlistConfigEnable(closetFragment.isLuxe())) {
                    SaleUtil.setSaleTime(productsList.saleStartTime, productsList.saleEndTime)
                    closetFragment.pushOpenScreenEvent()
                    if (SaleUtil.isSaleWishlist(closetFragment.isLuxe()) || SaleUtil.isEarlyAccessSaleClosetEnabled()) {
                        closetFragment.initSaleViews()
                    }
                } else {
                    closetFragment.pushOpenScreenEvent()
                }
                // Posting with a 500 ms delay on the main looper makes the task run after this
                // method has refreshed the list below.
                Handler(Looper.getMainLooper()).postDelayed(ClosetRestoreTask(closetFragment, 2), 500)
                closetFragment.pushCustomScreenView()
            }
            WishListCache.fullScreenWishListShouldLoadState = true
            // If products is still empty after updateModel, productSet is copied into products so
            // the refresh and the sync see the same list; the empty view shows only when both are
            // empty.
            if (!closetFragment.closetViewModel.products.isEmpty()) {
                closetFragment.refreshClosetView(closetFragment.closetViewModel.products)
                closetFragment.makeClosetVisible()
            } else {
                if (closetFragment.closetViewModel.productSet.size > 0) {
                    closetFragment.closetViewModel.products.clear()
                    closetFragment.closetViewModel.products.addAll(closetFragment.closetViewModel.productSet)
                    closetFragment.refreshClosetView(closetFragment.closetViewModel.products)
                    closetFragment.makeClosetVisible()
                } else {
                    closetFragment.showEmptyClosetView()
                }
            }
            // The sync runs after every successful delivery, including the empty case.
            closetFragment.closetViewModel.syncClosetProducts(closetFragment.closetViewModel.products)
        } else if (`object`.status == 1) {
            // status 1: failure
            val callback = `object`.error
            closetFragment.loadMoreScrollListener?.setLoadingSate(false)
            // A non-empty server message becomes a toast. Otherwise an alert uses wish_list_alert
            // both as the title and as the argument formatted into acc_error_message.
            if (!TextUtils.isEmpty(callback?.errorMessage?.message)) {
                callback?.errorMessage?.message?.let { UiUtils.showToastMessage(it, 0) }
            } else {
                closetFragment.loadMoreScrollListener?.setLoadingSate(false)
                closetFragment.showNotification(UiUtils.getString(R.string.wish_list_alert), UiUtils.getString(R.string.acc_error_message).format(UiUtils.getString(R.string.wish_list_alert)))
            }
        }
    }

}
