/*
 * Click handler shared by the coupon row views: each constructor fills only the fields one kind of
 * view needs. onClick then picks the callback from the clicked view's id and passes the stored
 * info, share text and URL, or position to the CouponOfferClickListener.
 */
package com.vallelia.ajio.couponoffers.adapter

import android.view.View
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Offers.AllOffersItem

class CouponClickListener : View.OnClickListener {
    private val listener: CouponOfferClickListener?

    var info: String? = null
    var shareUrl: String? = null
    var shareText: String? = null
    var holder: CouponListViewHolder? = null
    var allOffersItem: AllOffersItem? = null
    /**
     * Stays -1 unless the position constructor set it; the expand click forwards it unchanged.
     */
    var position = -1

    constructor(couponOfferClickListener: CouponOfferClickListener, info: String?) {
        this.info = info
        this.listener = couponOfferClickListener
    }

    constructor(couponOfferClickListener: CouponOfferClickListener, shareText: String?, shareUrl: String?) {
        this.shareText = shareText
        this.shareUrl = shareUrl
        this.listener = couponOfferClickListener
    }

    constructor(couponOfferClickListener: CouponOfferClickListener, holder: CouponListViewHolder, allOffersItem: AllOffersItem, position: Int) {
        this.holder = holder
        this.allOffersItem = allOffersItem
        this.listener = couponOfferClickListener
        this.position = position
    }

    override fun onClick(v: View) {
        if (v.id == R.id.coupon_offer_layout_click_expanded) {
            listener?.handleCouponClick(position)
        } else if (v.id == R.id.coupon_share) {
            listener?.handleOfferShareClick(shareText, shareUrl)
        } else if (v.id == R.id.coupon_tnc) {
            // Terms and shop clicks both read info, because the single-string constructor carries
            // either a terms URL or a redirect URL.
            listener?.handleTnCClick(info)
        } else if (v.id == R.id.coupon_shop_btn || v.id == R.id.coupon_offer_layout_shop_bank) {
            listener?.handleOfferShopClick(info)
        }
    }
}
