/*
 * Fills the header row of the coupon list with one status message, chosen by login state, whether
 * the user has coupons and the sale timer, and makes that row span every column of a staggered
 * grid.
 */
package com.vallelia.ajio.home.eosspromotion.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.home.eosspromotion.PromotionUtils
import com.vallelia.ajio.services.data.CouponPromotion.CouponPromotion
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.UiUtils
import unnamed.UserInformationProvider

class MyCouponsHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val couponsTextView: AjioTextView = itemView.findViewById(R.id.mycoupons_view)
    /**
     * The provider runs only on the first read of userInformation, and this holder reuses its
     * result afterwards.
     */
    private val userInformationLazy = lazy(UserInformationProvider)

    val userInformation: UserInformation
        get() = userInformationLazy.value

    fun bind(data: CouponPromotion) {
        // This cast throws unless the item sits in a StaggeredGridLayoutManager. isFullSpan is set
        // after every branch, so the header always spans all columns.
        val layoutParams = itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        if (userInformation.isUserOnline) {
            if (data.myCoupons.isEmpty())
                couponsTextView.text = UiUtils.getString(R.string.textview_coupon_discount__message_5)
            else {
                val timer = PromotionUtils.checkSaleTime(data.saleStartTime, data.saleEndTime, data.serverTime)
                // When checkSaleTime returns null, no text is set, so a recycled holder keeps its
                // earlier message.
                timer?.let {
                    if (it.isSaleStarted) {
                        couponsTextView.text = UiUtils.getString(R.string.textview_coupon_discount__message_9)
                    } else
                        couponsTextView.text = UiUtils.getString(R.string.textview_coupon_discount__message_7, it.timeval)
                }
            }
        } else {
            couponsTextView.text = UiUtils.getString(R.string.textview_coupon_discount__message_6)
        }
        layoutParams.isFullSpan = true
    }
}
