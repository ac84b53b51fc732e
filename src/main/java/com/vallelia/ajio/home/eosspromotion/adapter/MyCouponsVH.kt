/*
 * Shows one coupon as a grid card. The image is sized once per holder from the screen width. bind
 * then shows either the used overlay or the code and description with click handlers for the given
 * coupon entity.
 */
package com.vallelia.ajio.home.eosspromotion.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.home.eosspromotion.OnClickCouponListener
import com.vallelia.ajio.services.data.CouponPromotion.CouponEntity
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.glide.AjioImageLoader
import unnamed.CouponClickListener2

class MyCouponsVH(view: View, onClickCouponListener: OnClickCouponListener) : RecyclerView.ViewHolder(view) {

    val clickListener = onClickCouponListener
    private val couponImage: ImageView = view.findViewById(R.id.mycoupon_img)
    private val couponCode: AjioTextView = view.findViewById(R.id.mycoupon_code)
    private val couponDescription: AjioTextView = view.findViewById(R.id.mycoupon_description)
    private val usedLayout: FrameLayout = view.findViewById(R.id.ll_coupon_used)
    private val dataLayout: LinearLayout = view.findViewById(R.id.ll_mycoupon_data)

    init {
        // The width is half of the screen width minus 12 dp. For example, a 1080 px screen where
        // dpToPx(12) is 36 gives 522 px wide and, by the ratio below, 447 px high.
        val couponImgViewHeight = (UiUtils.getScreenWidth() - Utility.dpToPx(12)) / 2
        val layoutParams = couponImage.layoutParams as FrameLayout.LayoutParams
        // Image height is 6/7 of its width
        layoutParams.height = (couponImgViewHeight * 0.85714287f).toInt()
        layoutParams.width = couponImgViewHeight
        couponImage.layoutParams = layoutParams
    }

    fun bind(entity: CouponEntity) {
        // A used coupon shows the overlay above the hidden data row and still loads the image.
        // Clearing the image listener keeps a recycled holder from keeping the listener of an
        // earlier unused coupon.
        if (entity.isCouponUsed) {
            usedLayout.visibility = View.VISIBLE
            dataLayout.visibility = View.INVISIBLE
            usedLayout.isEnabled = false
            AjioImageLoader.getInstance().loadCouponImage(UrlHelper.getInstance().getImageUrl(entity.imageUrl), couponImage)
            couponImage.setOnClickListener(null)
        } else {
            usedLayout.visibility = View.GONE
            dataLayout.visibility = View.VISIBLE
            couponCode.text = entity.couponCode
            couponDescription.text = entity.description
            // The data row and the image each get a new CouponClickListener2 built from this
            // entity and holder on every bind, so the listeners match the coupon currently shown.
            dataLayout.setOnClickListener(CouponClickListener2(entity, this))
            AjioImageLoader.getInstance().loadCouponImage(UrlHelper.getInstance().getImageUrl(entity.imageUrl), couponImage)
            couponImage.setOnClickListener(CouponClickListener2(this, entity))
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
