/*
 * Binds one cart promotion or coupon row in a RecyclerView: a title line plus a subtitle that
 * shows either a status label or a tappable offer link. setData chooses between coupon-style and
 * promotion-style binding. Each path rewrites typefaces, colours, text size, visibility and the
 * subtitle tag, so a recycled holder keeps nothing from its previous row. A subtitle tap reaches
 * the listener only when binding stored a CartPromotionClick in the tag.
 */
package com.vallelia.ajio.cart.cartlist.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.services.data.Cart.CartPromotion
import com.vallelia.ajio.services.data.Cart.CartPromotionClick
import com.vallelia.ajio.utility.UiUtils

/**
 * mVoucherMessage is shared by every row of the adapter and only changes the label of applied
 * coupon-code rows.
 */
class PromotionViewHolder(itemView: View, val mOnCartClickListener: OnCartClickListener?,
                                   val mVoucherMessage: String?, val mSspSemiBold: Typeface?, val mSspRegular: Typeface?
) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    val titleTv: AjioTextView = itemView.findViewById(R.id.row_cart_promotion_tv_title)
    val subTitleTv: AjioTextView = itemView.findViewById(R.id.row_cart_promotion_tv_subtitle)
    val divider: View = itemView.findViewById(R.id.row_cart_promotion_divider)

    init {
        // Only the subtitle listens for taps; the title is not clickable.
        subTitleTv.setOnClickListener(this)
    }

    private fun setCouponData(cartPromotion: CartPromotion) {
        var cartPromotionMessage = cartPromotion.description
        // Coupon codes, and promotions with no description, show the promotion code as the title;
        // a null promotion gives an empty title.
        if (cartPromotion.isCouponCode || TextUtils.isEmpty(cartPromotionMessage)) {
            val cartPromotionDetail = cartPromotion.promotion
            cartPromotionMessage = if (cartPromotionDetail != null) cartPromotionDetail.code else ""
        }
        if (TextUtils.isEmpty(cartPromotionMessage)) {
            cartPromotionMessage = ""
        }
        subTitleTv.visibility = View.VISIBLE
        // Clearing the tag stops a recycled subtitle that last showed an offer link from still
        // firing a promotion click.
        subTitleTv.tag = null
        titleTv.typeface = mSspSemiBold
        subTitleTv.typeface = mSspRegular
        titleTv.text = if (!TextUtils.isEmpty(cartPromotionMessage)) cartPromotionMessage else ""
        if (cartPromotion.isApplied) {
            if (cartPromotion.isCouponCode && !TextUtils.isEmpty(mVoucherMessage)) {
                // Case-insensitive substring test, so a voucher message such as "Best Price
                // applied" matches and gets the 8sp best-price label. The early return skips the
                // generic applied styling below.
                if (mVoucherMessage?.toLowerCase()?.contains("best price") == true) {
                    subTitleTv.setBackgroundColor(Color.parseColor("#1Afae27c"))
                    subTitleTv.setTextColor(Color.parseColor("#b3781b"))
                    subTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
                    subTitleTv.text = UiUtils.getString(R.string.Product_at_best_price)
                    return
                }
            }
            subTitleTv.setBackgroundColor(UiUtils.getColor(R.color.applied_bg_opacity_10))
            subTitleTv.setTextColor(Color.parseColor("#13a03b"))
            subTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            subTitleTv.text = UiUtils.getString(R.string.applied)
        } else {
            subTitleTv.setBackgroundColor(Color.parseColor("#33edb6b6"))
            subTitleTv.setTextColor(Color.parseColor("#d53939"))
            subTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            subTitleTv.text = UiUtils.getString(R.string.not_applicable)

        }
    }

    /**
     * Used only for rows that are neither applied nor coupon codes.
     */
    private fun setPromotionData(cartPromotion: CartPromotion) {
        if (!TextUtils.isEmpty(cartPromotion.description)) {
            titleTv.text = cartPromotion.description
        } else {
            titleTv.text = ""
        }
        titleTv.typeface = mSspRegular
        subTitleTv.typeface = mSspSemiBold
        subTitleTv.setBackgroundColor(UiUtils.getColor(R.color.white))
        subTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        subTitleTv.setTextColor(Color.parseColor("#176d93"))
        val promotionDetail = cartPromotion.promotion
        // A missing promotion makes both values empty, so the subtitle is hidden and has no click
        // payload.
        val type = promotionDetail?.promotionType ?: ""
        val url = promotionDetail?.detailsURL ?: ""
        if (!TextUtils.isEmpty(url)) {
            subTitleTv.visibility = View.VISIBLE
            // A non-empty promotion type selects the add-product label; otherwise the view-product
            // label is used. Both labels carry the same details URL.
            if (!TextUtils.isEmpty(type)) {
                subTitleTv.tag = CartPromotionClick(url, UiUtils.getString(R.string.add_product), "Offer Link")

                subTitleTv.text = UiUtils.getString(R.string.add_product)

            } else {
                subTitleTv.tag = CartPromotionClick(url, UiUtils.getString(R.string.view_product), "Offer Link")

                subTitleTv.text = UiUtils.getString(R.string.view_product)

            }
        } else {
            subTitleTv.tag = null
            // INVISIBLE rather than GONE keeps the subtitle's space, so rows keep the same height.
            subTitleTv.visibility = View.INVISIBLE
        }
    }


    override fun onClick( view : View) {
        if (view.id == R.id.row_cart_promotion_tv_subtitle) {
            // The type check ignores taps whose tag is null or holds some other object.
            if (view.tag is CartPromotionClick) {
                mOnCartClickListener?.onCartPromotionClick(view.tag as CartPromotionClick)
            }
        }
    }

    fun setData(cartPromotion: CartPromotion) {
        // The divider is hidden only on the first row.
        if (adapterPosition == 0) {
            divider.visibility = View.GONE
        } else {
            divider.visibility = View.VISIBLE
        }
        // An applied flag or a coupon-code flag alone is enough to pick coupon styling.
        if (cartPromotion.isApplied || cartPromotion.isCouponCode) {
            setCouponData(cartPromotion)
        } else {
            setPromotionData(cartPromotion)
        }
    }
}
