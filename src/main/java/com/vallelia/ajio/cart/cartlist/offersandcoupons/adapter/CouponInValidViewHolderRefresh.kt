/*
 * Binds one inapplicable coupon row. setData maps the adapter position to an entry of the invalid
 * coupon list and fills the code, name and description texts. When the coupon lists eligible
 * products, it also shows a horizontal strip of their images and an eligible-count line. The bound
 * coupon is stored as the shop-now view's tag, and onClick later reads it to set the PLP tracking
 * source and pass the coupon to the interaction listener. applyTypefaceSpan styles part of both
 * texts and falls back to plain text when the span bounds are invalid.
 */
package com.vallelia.ajio.cart.cartlist.offersandcoupons.adapter

import android.graphics.Paint
import android.text.Spannable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioCustomTypefaceSpan
import com.vallelia.ajio.plp.PlpGAEnum
import com.vallelia.ajio.plp.delegates.PlpDelegate
import com.vallelia.ajio.services.data.Cart.Coupon
import com.vallelia.ajio.services.data.Cart.CouponList
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility

/**
 * imageMap maps a product code to its image URL; couponList supplies the cart item quantity shown
 * in the eligible-count text.
 */
class CouponInValidViewHolderRefresh(itemView: View, private val interactionListener: CouponListItemInteractionListener?,
                              private val imageMap: Map<String, String>, private val couponList: CouponList) : BaseViewHolder(itemView), View.OnClickListener {

    val productsRecyclerView: RecyclerView = itemView.findViewById(R.id.productListRv)
    val eligibleProductsCountTextView: TextView = itemView.findViewById(R.id.eligibleProductsCountTv)
    val offerDescTextView: TextView = itemView.findViewById(R.id.offerDescTv)
    val shopNowTextView: TextView = itemView.findViewById(R.id.shopNow)
    val couponCodeTextView: TextView = itemView.findViewById(R.id.couponCodeTv)
    val couponInfoTextView: TextView = itemView.findViewById(R.id.couponInfoTv)
    val eligibleItemsContainer: View = itemView.findViewById(R.id.eligibleItemsContainer)
    private val termsAndConditions: TextView = itemView.findViewById(R.id.tnc)
    private val couponDetailsContainer: ConstraintLayout = itemView.findViewById(R.id.couponDetailsContainer)

    /**
     * Runs once per holder, not per bind, so the click listener, the luxe-only underline on the
     * terms text and the half alpha on coupon details (skipped while TalkBack is on) persist
     * across recycling.
     */
    init {
        shopNowTextView.setOnClickListener(this)
        if (LuxeUtil.isAfterCartLuxEnabled()) {
            termsAndConditions.paintFlags = termsAndConditions.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        if (!AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
            couponDetailsContainer.alpha = 0.5f
        }
    }

    /**
     * Relies on setData having stored the bound Coupon as the shop-now tag; the PLP tracking enum
     * and source are set before the listener is told to show products.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.shopNow) {
            val coupon = view.tag as Coupon
            PlpDelegate.setPlpGAEnum(PlpGAEnum.PLP_COUPON)
            PlpDelegate.setPlpSourceStr(coupon.voucherCode)
            if (interactionListener != null) {
                interactionListener!!.onViewProductSelected(coupon)
            }
        }
    }

    override fun setData(validCouponList: List<Coupon>?, invalidCouponList: List<Coupon>?, position: Int) {
        // Both lists are needed to compute the index, so a null list returns early and leaves the
        // row's previous content in place.
        if (validCouponList == null || invalidCouponList == null) {
            return
        }
        // Offset past the header rows and valid coupons shown before the invalid ones
        val index = if (validCouponList.isEmpty()) position - 1 else position - 3 - validCouponList.size

        // Example: with two valid coupons, position 5 gives index 5 - 3 - 2 = 0, the first invalid
        // coupon; with no valid coupons, position 1 gives index 0.
        val coupon = invalidCouponList[index] ?: return
        shopNowTextView.tag = coupon
        val context = itemView.context
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        productsRecyclerView.layoutManager = layoutManager
        productsRecyclerView.contentDescription = UiUtils.getString(R.string.coupon_not_applicable_text)

        // An empty code clears both the text and the accessibility label so a recycled row shows
        // nothing stale.
        if (!TextUtils.isEmpty(coupon.voucherCode)) {
            couponCodeTextView.text = coupon.voucherCode
            shopNowTextView.contentDescription = UiUtils.getString(R.string.shop_now_txt, coupon.voucherCode)
        } else {
            couponCodeTextView.text = ""
            shopNowTextView.contentDescription = null
        }
        var couponInfo = ""
        // Name and description are joined by a newline only when a name exists; a description
        // alone is shown without a leading break.
        if (!TextUtils.isEmpty(coupon.voucherName)) {
            couponInfo = "" + coupon.voucherName + "\n"
        }
        if (!TextUtils.isEmpty(coupon.voucherDescription)) {
            couponInfo = couponInfo + coupon.voucherDescription
        }
        if (!TextUtils.isEmpty(couponInfo)) {
            couponInfoTextView.text = couponInfo
        } else {
            couponInfoTextView.text = ""
        }

        val list = coupon.productsApplicable
        val offerDesc = PriceFormattingUtils.getPriceFormattedString(R.string.applicable_coupon, coupon.cartRequiredValue)
        // The eligible-items block appears only when the coupon has at least one applicable
        // product and the formatted minimum-cart message is non-empty.
        if (coupon.productsApplicableCount > 0 && !TextUtils.isEmpty(offerDesc)) {
            eligibleItemsContainer.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(offerDesc)) {
                offerDescTextView.visibility = View.VISIBLE
                // The styled range runs from the rupee sign to the next space, i.e. the amount; if
                // there is no rupee sign, startIdx is -1 and applyTypefaceSpan shows plain text.
                val startIdx = offerDesc!!.indexOf("\u20b9")
                val endIdx = offerDesc.indexOf(" ", startIdx)
                applyTypefaceSpan(offerDescTextView, offerDesc, startIdx, endIdx)
            } else {
                offerDescTextView.visibility = View.GONE
            }
            if (TextUtils.isEmpty(coupon.productUrl)) {
                shopNowTextView.visibility = View.GONE
            } else {
                shopNowTextView.visibility = View.VISIBLE
            }

            val imgUrlList = ArrayList<String?>()
            // A product code missing from imageMap adds null, so the images keep the same order
            // and count as productsApplicable.
            for (productCode in list) {
                val imgUrl = imageMap[productCode]
                imgUrlList.add(imgUrl)
            }
            productsRecyclerView.adapter = CouponItemImageAdapterRefresh(imgUrlList)

            val eligibleProductsCountText = UiUtils.getString(R.string.eligible_coupon, coupon.productsApplicableCount, couponList.cartItemsQty)
            // Styles everything before the word "items"; if the string lacks "items", indexOf
            // returns -1 and the text stays plain.
            applyTypefaceSpan(eligibleProductsCountTextView, eligibleProductsCountText, 0, eligibleProductsCountText.indexOf("items"))
        } else {
            eligibleItemsContainer.visibility = View.GONE
        }
        if (LuxeUtil.isAfterCartLuxEnabled()) {
            // The divider separates invalid coupons, so it is hidden under the last one; when the
            // luxe flag is off, its visibility is left untouched.
            if (index < invalidCouponList.size - 1) {
                itemView.findViewById<View>(R.id.couponDivider).visibility = View.VISIBLE
            } else {
                itemView.findViewById<View>(R.id.couponDivider).visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Requires 0 <= startAt < endAt, otherwise the whole string is set without a span; for
         * example, startAt 12 and endAt 17 style characters 12 through 16.
         */
        fun applyTypefaceSpan(offerDescTextView: TextView, offerDesc: String, startAt: Int, endAt: Int) {
            val span = AjioCustomTypefaceSpan("", Utility.getTypeFace(AJIOApplication.getContext(), 10))
            if (startAt >= 0 && endAt > startAt) {
                val str = Spannable.Factory.getInstance().newSpannable(offerDesc)
                str.setSpan(span, startAt, endAt, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                offerDescTextView.text = str
            } else {
                offerDescTextView.text = offerDesc
            }
        }
    }
}
