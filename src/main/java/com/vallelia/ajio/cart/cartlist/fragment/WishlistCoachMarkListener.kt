/*
 * Turns each handled outcome of the wishlist coach mark (tap, long tap, outer-circle tap, cancel
 * or dismissal) into a call that sets the fragment's revamp wishlist coach-mark flag to true.
 */
package com.vallelia.ajio.cart.cartlist.fragment

import com.getkeepsafe.taptargetview.TapTargetView

internal class WishlistCoachMarkListener(private val fragment: NewCartListFragment) : TapTargetView.Listener() {
    override fun onTargetLongClick(view: TapTargetView?) {
        super.onTargetLongClick(view)
        // Delegates to onTargetClick, so long taps get the click's default handling plus the flag
        // update.
        onTargetClick(view)
    }

    override fun onTargetDismissed(view: TapTargetView?, userInitiated: Boolean) {
        super.onTargetDismissed(view, userInitiated)
        fragment.cartViewModel.setDisplayWishlistCoachMarkInRevamp(true)
    }

    override fun onTargetCancel(view: TapTargetView?) {
        super.onTargetCancel(view)
        fragment.cartViewModel.setDisplayWishlistCoachMarkInRevamp(true)
    }

    override fun onTargetClick(view: TapTargetView?) {
        super.onTargetClick(view)
        fragment.cartViewModel.setDisplayWishlistCoachMarkInRevamp(true)
    }

    override fun onOuterCircleClick(view: TapTargetView?) {
        super.onOuterCircleClick(view)
        onTargetClick(view)
    }
}
