/*
 * Binds one offer into a coupon row. setData first filters by page: the row shows only when the
 * page type is the all-offers type or equals the item's type, and otherwise its container is
 * hidden. Visible rows get a title, a description and an expiry badge for offers ending within
 * three days. Their layout depends on type: vouchers reveal their code after a click, while bank
 * offers show a shop area. Listeners are set again on every bind, since holders are reused for
 * other items.
 */
package com.vallelia.ajio.couponoffers.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Offers.AllOffersItem
import com.vallelia.ajio.utility.UiUtils
import unnamed.MiscUtils

class CouponListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var couponTitle: TextView = itemView.findViewById(R.id.coupon_title)
    var couponShare: ImageView = itemView.findViewById(R.id.coupon_share)
    var couponInfo: TextView = itemView.findViewById(R.id.coupon_info)
    var couponOfferLayoutShop: View = itemView.findViewById(R.id.coupon_offer_layout_shop)
    var couponOfferLayoutClickExpanded: View = itemView.findViewById(R.id.coupon_offer_layout_click_expanded)
    var couponTnC: TextView = itemView.findViewById(R.id.coupon_tnc)
    var couponExpiryDays: TextView = itemView.findViewById(R.id.coupon_expiry_days)
    var couponShopInfo: TextView = itemView.findViewById(R.id.coupon_shop_info)
    var couponShopBank: View = itemView.findViewById(R.id.coupon_offer_layout_shop_bank)
    var couponShopBtn: TextView = itemView.findViewById(R.id.coupon_shop_btn)
    var couponExpiryText: TextView = itemView.findViewById(R.id.coupon_expiry_text)
    var couponParentContainer: LinearLayout? = null

    init {
        couponParentContainer = itemView.findViewById(R.id.coupon_parent_container)
    }

    fun setData(allOffersItem: AllOffersItem, couponOfferClickListener: CouponOfferClickListener, position: Int, couponPageType: String?) {

        // Both comparisons ignore case; on the voucher tab only voucher items show, while the all
        // tab shows every item.
        if (AllOffersItem.COUPON_TYPE_ALL.equals(couponPageType, true) || allOffersItem.type.equals(couponPageType, true)) {

            couponParentContainer?.visibility = View.VISIBLE

            couponTitle.text = allOffersItem.title
            couponInfo.text = allOffersItem.description

            // The badge window is 0 to 3 days inclusive, so expiryDays of 5 or -1 hides it.
            if (allOffersItem.expiryDays > -1 && allOffersItem.expiryDays <= 3) {
                couponExpiryDays.visibility = View.VISIBLE
                couponExpiryText.visibility = View.VISIBLE
                couponExpiryText.setText(R.string.expires_in)
                couponExpiryDays.setTextColor(UiUtils.getColor(R.color.color_d53939))
                // Zero days switches to an hours-and-minutes text built from expiryHours and
                // expiryMinutes instead of a day count.
                if (allOffersItem.expiryDays == 0L) {
                    couponExpiryText.setText(R.string.expires_in)
                    couponExpiryDays.text = UiUtils.getString(R.string.hours_mins, allOffersItem.expiryHours, allOffersItem.expiryMinutes)
                } else if (allOffersItem.expiryDays == 1L)
                    MiscUtils.formatIntoTextView(arrayOf<Any>(allOffersItem.expiryDays), 1, "%1\$s day", "format(...)", couponExpiryDays)
                else
                    MiscUtils.formatIntoTextView(arrayOf<Any>(allOffersItem.expiryDays), 1, "%1\$s days", "format(...)", couponExpiryDays)
            } else {
                // Both views are hidden explicitly, because a reused row may still show an earlier
                // item's badge.
                couponExpiryDays.visibility = View.GONE
                couponExpiryText.visibility = View.GONE
            }

            if (AllOffersItem.COUPON_TYPE_VOUCHER.equals(allOffersItem.type, true)) {
                couponOfferLayoutShop.visibility = View.GONE
                couponShopBank.visibility = View.GONE
                // With no voucher code, the reveal area is hidden and the shop button is not bound.
                if (!TextUtils.isEmpty(allOffersItem.voucherCode)) {
                    // isClicked decides the voucher state. Once it is set, the code is shown and
                    // the reveal area loses its listener; before that, the reveal area reports
                    // this position through handleCouponClick.
                    if (allOffersItem.isClicked) {
                        couponOfferLayoutClickExpanded.visibility = View.GONE
                        couponOfferLayoutClickExpanded.setOnClickListener(null)
                        couponOfferLayoutShop.visibility = View.VISIBLE
                        couponShopInfo.text = allOffersItem.voucherCode
                    } else {
                        couponOfferLayoutClickExpanded.visibility = View.VISIBLE
                        couponOfferLayoutClickExpanded.setOnClickListener(CouponClickListener(couponOfferClickListener, this, allOffersItem, position))
                    }
                    // Only vouchers with a code bind the shop button, which sends redirectUrl
                    // through handleOfferShopClick.
                    couponShopBtn.setOnClickListener(CouponClickListener(couponOfferClickListener, allOffersItem.redirectUrl))
                } else {
                    couponOfferLayoutClickExpanded.visibility = View.GONE
                    couponOfferLayoutClickExpanded.setOnClickListener(null)
                }
            } else if (AllOffersItem.COUPON_TYPE_BANK.equals(allOffersItem.type, true)) {
                couponOfferLayoutClickExpanded.visibility = View.GONE
                couponOfferLayoutShop.visibility = View.GONE
                couponShopBank.visibility = View.VISIBLE
                couponShopBank.setOnClickListener(CouponClickListener(couponOfferClickListener, allOffersItem.redirectUrl))
            }
            // Terms and share are bound for every visible row; share sends the description as text
            // and redirectUrl as the link.
            couponTnC.setOnClickListener(CouponClickListener(couponOfferClickListener, allOffersItem.tncUrl))
            couponShare.setOnClickListener(CouponClickListener(couponOfferClickListener, allOffersItem.description, allOffersItem.redirectUrl))
        } else {
            couponParentContainer?.visibility = View.GONE
        }
    }
}
