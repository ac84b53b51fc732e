/*
 * Binds one cart promotion into a list row and turns taps on its link into promotion-click events.
 * When setData shows the link, it stores a CartPromotionClick in the link view's tag. onClick
 * reads that tag back and forwards it to the optional cart listener. Because rows are recycled,
 * setData resets the tag to null whenever no link applies, so a tap cannot replay an earlier
 * promotion. The coupon-code branch shows the code and a status label. The other branch shows a
 * description and, when unapplied, the link.
 */
package com.vallelia.ajio.cart.cartlist.offersandcoupons.viewholder

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.services.data.Cart.CartPromotion
import com.vallelia.ajio.services.data.Cart.CartPromotionClick
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.UiUtils

class OffersViewHolderRefresh(
    view: View,
    val cartClickListener: OnCartClickListener?,
    val voucherMessage: String?
) : View.OnClickListener,
    RecyclerView.ViewHolder(view) {
    val appliedLabel: TextView = itemView.findViewById(R.id.applied_label)
    private val voucherText: TextView = itemView.findViewById(R.id.voucher_text)
    private val couponCode: TextView = itemView.findViewById(R.id.coupon_code)
    private val linkClicked: TextView = itemView.findViewById(R.id.link_clicked)
    private val couponGroup: Group = itemView.findViewById(R.id.coupon_group)

    init {
        // Only the link view is wired, so onClick sees taps from this view alone.
        linkClicked.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        if (view.id == R.id.link_clicked) {
            // A null tag fails this check, so taps on a row with no link do nothing.
            if (view.tag is CartPromotionClick) {
                cartClickListener?.onCartPromotionClick(view.tag as CartPromotionClick)
            }
        }
    }

    fun setData(cartPromotion: CartPromotion) {
        if (cartPromotion.isCouponCode) {
            // Coupon rows never show a link, so the tag is cleared so that a stale click cannot be
            // forwarded from a reused row.
            linkClicked.tag = null
            linkClicked.visibility = GONE
            voucherText.visibility = GONE
            couponGroup.visibility = VISIBLE
            appliedLabel.visibility = VISIBLE
            val coupon = cartPromotion.promotion.code
            couponCode.text = coupon
            if (cartPromotion.isApplied) {
                // The message is lowercased first, so "Best Price" also matches; a null or empty
                // message gives the plain applied label.
                if (cartPromotion.isCouponCode &&
                    !TextUtils.isEmpty(voucherMessage) &&
                    voucherMessage!!.lowercase().contains("best price"))
                    appliedLabel.text = UiUtils.getString(R.string.Product_at_best_price)
                else
                    appliedLabel.text = UiUtils.getString(R.string.applied)
            } else {
                appliedLabel.text = UiUtils.getString(R.string.not_applicable)
            }
        } else {
            voucherText.visibility = VISIBLE
            couponGroup.visibility = GONE
            // A missing promotion gives empty strings, so the link checks below treat it as having
            // no link and no type.
            val promotionType =
                if (cartPromotion.promotion != null)
                    cartPromotion.promotion.promotionType
                else ""
            val linkText =
                if (cartPromotion.promotion != null)
                    cartPromotion.promotion.detailsURL
                else ""
            var description = ""
            if (!TextUtils.isEmpty(linkText)) {
                // With no promotion type the link reads view product, otherwise add product; both
                // events carry the same URL and tracking string.
                if (TextUtils.isEmpty(promotionType)) {
                    linkClicked.tag =
                        CartPromotionClick(
                            linkText, UiUtils.getString(R.string.view_product),
                            "Offer Link/More offers"
                        )
                    linkClicked.text = UiUtils.getString(R.string.view_product)
                } else {
                    linkClicked.tag =
                        CartPromotionClick(
                            linkText,
                            UiUtils.getString(R.string.add_product),
                            "Offer Link/More offers"
                        )
                    linkClicked.text = UiUtils.getString(R.string.add_product)
                }
            } else {
                linkClicked.tag = null
            }
            // Applied offers hide the link even if a tag was set above, so it cannot be tapped.
            if (cartPromotion.isApplied) {
                appliedLabel.text = UiUtils.getString(R.string.applied)
                appliedLabel.visibility = VISIBLE
                linkClicked.visibility = GONE
                if (!TextUtils.isEmpty(cartPromotion.description)) {
                    description = cartPromotion.description
                }
            } else {
                // The description is copied even when empty; the check below then hides the text.
                description = cartPromotion.description
                appliedLabel.visibility = GONE
                if (!TextUtils.isEmpty(linkText)) {
                    linkClicked.visibility = VISIBLE
                    // The underline flag is OR-ed into the existing paint flags.
                    if (LuxeUtil.isAfterCartLuxEnabled()) linkClicked.paintFlags = linkClicked.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                }
            }
            if (!TextUtils.isEmpty(description)) {
                voucherText.visibility = VISIBLE
                voucherText.text = description
            } else {
                voucherText.visibility = GONE
            }
        }
    }
}
