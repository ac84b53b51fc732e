/*
 * Binds one cart offer row, either as a coupon or as a promotion, and handles taps on its
 * copy-code view and its link. setData is the entry point: coupon codes go to setCoupon and
 * everything else goes to setPromotion. Each of these resets visibility and tags, so a recycled
 * holder does not keep its previous row's state. Both click handlers act only on the tag these
 * binders store, so the tag is how data passes from binding to onClick.
 */
package com.vallelia.ajio.cart.cartlist.offersandcoupons.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.drarorel.uilib.widgets.managers.MainWidgetManager
import com.vallelia.ajio.services.data.Cart.CartPromotion
import com.vallelia.ajio.services.data.Cart.CartPromotionClick
import com.vallelia.ajio.utility.DialogUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility

import java.util.Locale

/**
 * mVoucherMessage is read only by setCoupon to pick the best-price label. mOnCartClickListener may
 * be null, and then link taps do nothing.
 */
class OffersViewHolder(view: View, val mOnCartClickListener: OnCartClickListener?, val mVoucherMessage: String?) : RecyclerView.ViewHolder(view), View.OnClickListener {

    val appliedLabel: TextView = view.findViewById(R.id.applied_label)
    val couponText: TextView = view.findViewById(R.id.coupon_text)
    val couponCodeTv: TextView = view.findViewById(R.id.coupon_code)
    val voucherCode: TextView = view.findViewById(R.id.voucher_code)
    val linkClicked: AjioTextView = view.findViewById(R.id.link_clicked)
    val context = view.context

    init {
        linkClicked.setOnClickListener(this)
        couponCodeTv.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.coupon_code -> {
                // The tag is a String only when setPromotion stored a non-null promotion code;
                // setCoupon sets it to null, so this branch skips those rows.
                if (v.tag is String) {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("copied", v.tag as String) ?: return)
                    AnalyticsManager.getInstance().gtmEvents
                            .pushButtonTapEvent(
                                    "More offers",
                                    "Copy to clipboard",
                                    AnalyticsManager.getInstance().gtmEvents.screenName)
                    DialogUtil.showShortToast("Coupon copied")
                }
            }
            R.id.link_clicked -> {
                // Only setPromotion sets this tag, and only when the promotion has a non-empty
                // details URL.
                if (v.tag is CartPromotionClick) {
                    mOnCartClickListener?.onCartPromotionClick(v.tag as CartPromotionClick)
                }
            }
        }
    }

/**
 * Coupon rows show the code in voucherCode and always show the status label; the tappable views
 * are hidden and untagged.
 */
private fun setCoupon(promotion: CartPromotion) {
    linkClicked.tag = null
    couponCodeTv.tag = null
    linkClicked.visibility = View.GONE
    couponText.visibility = View.GONE
    couponCodeTv.visibility = View.GONE
    voucherCode.text = promotion.promotion.code
    voucherCode.visibility = View.VISIBLE
    appliedLabel.visibility = View.VISIBLE
    if (promotion.isApplied) {
        // Example: an applied coupon with the voucher message "Got the Best Price" lowercases to
        // contain "best price" and gets the best-price label; a null or empty message falls
        // through to the plain applied label.
        if (promotion.isCouponCode() && !TextUtils.isEmpty(mVoucherMessage) && (mVoucherMessage?.lowercase(Locale.getDefault())?.contains("best price") == true)) {
            appliedLabel.setBackgroundColor(Color.parseColor("#1Afae27c"))
            appliedLabel.setTextColor(Color.parseColor("#b3781b"))
            appliedLabel.text = UiUtils.getString(R.string.Product_at_best_price)
        } else {
            appliedLabel.setBackgroundColor(UiUtils.getColor(R.color.applied_bg_opacity_10))
            appliedLabel.setTextColor(Color.parseColor("#13a03b"))
            appliedLabel.text = UiUtils.getString(R.string.applied)
        }
    } else {
        appliedLabel.setBackgroundColor(Color.parseColor("#33edb6b6"))
        appliedLabel.setTextColor(Color.parseColor("#d53939"))
        appliedLabel.text = UiUtils.getString(R.string.not_applicable)
    }
}

/**
 * Shows every promotion view first, then narrows them by whether a details URL exists and whether
 * the promotion is applied.
 */
private fun setPromotion(promotion: CartPromotion) {
    linkClicked.visibility = View.VISIBLE
    couponText.visibility = View.VISIBLE
    couponCodeTv.visibility = View.VISIBLE
    voucherCode.visibility = View.GONE
    couponCodeTv.tag = promotion.promotion?.code
    couponCodeTv.text = promotion.promotion?.code
    // A non-empty promotion type selects the add-product link text; an empty or missing type
    // selects view-product. Both carry the same URL and analytics label.
    val promotionType = if (promotion.promotion != null) promotion.promotion.promotionType else ""
    val pUrl = promotion.promotion?.detailsURL
    if (!TextUtils.isEmpty(pUrl)) {
        if (!TextUtils.isEmpty(promotionType)) {
            linkClicked.tag = CartPromotionClick(pUrl, UiUtils.getString(R.string.add_product), "Offer Link/More offers")
            linkClicked.text = UiUtils.getString(R.string.add_product)
        } else {
            linkClicked.tag = CartPromotionClick(pUrl, UiUtils.getString(R.string.view_product), "Offer Link/More offers")
            linkClicked.text = UiUtils.getString(R.string.view_product)
        }
    } else {
        linkClicked.tag = null
        // INVISIBLE rather than GONE keeps the link's space in the layout.
        linkClicked.visibility = View.INVISIBLE
    }

    val description: CharSequence
    // Applied promotions show the label and hide the link and the copyable code; a blank
    // description becomes "", which hides couponText below.
    if (promotion.isApplied) {
        appliedLabel.setBackgroundColor(UiUtils.getColor(R.color.applied_bg_opacity_10))
        appliedLabel.setTextColor(Color.parseColor("#13a03b"))
        appliedLabel.text = "Applied"
        appliedLabel.visibility = View.VISIBLE
        linkClicked.visibility = View.GONE
        description = if (!TextUtils.isEmpty(promotion.description)) {
            promotion.description
        } else ""
        couponText.typeface = MainWidgetManager.getInstance().fontsManager.getTypefaceWithFont(context, 8)
        couponCodeTv.visibility = View.GONE
    } else {
        // Unapplied rows hide the label and show the link only when there is a URL; tier
        // promotions also hide the copyable code.
        description = promotion.description
        couponText.typeface = MainWidgetManager.getInstance().fontsManager.getTypefaceWithFont(context, 5)
        appliedLabel.visibility = View.GONE
        linkClicked.visibility = if (!TextUtils.isEmpty(pUrl)) View.VISIBLE else View.INVISIBLE
        if (promotion.isTier) {
            couponCodeTv.visibility = View.GONE
        } else {
            couponCodeTv.visibility = View.VISIBLE
        }
    }
    if (!TextUtils.isEmpty(description)) {
        couponText.visibility = View.VISIBLE
        couponText.text = description
    } else {
        couponText.visibility = View.GONE
    }
    // Without the applied label, indent the description
    if (appliedLabel.visibility == View.GONE) {
        val layoutParams = couponText.layoutParams as RelativeLayout.LayoutParams
        layoutParams.setMargins(Utility.dpToPx(15), 0, 0, 0)
        couponText.layoutParams = layoutParams
    }
}
/**
 * Callers need only this method; it picks the binder by isCouponCode.
 */
fun setData(promotion: CartPromotion) {
        if (promotion.isCouponCode()) {
            setCoupon(promotion)
        } else {
            setPromotion(promotion)
        }
    }

}
