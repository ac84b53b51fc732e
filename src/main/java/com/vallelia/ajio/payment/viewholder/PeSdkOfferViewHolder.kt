package com.vallelia.ajio.payment.viewholder

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.payment.listener.ClickListener
import com.vallelia.ajio.payment.utils.PaymentAnalyticsManager
import com.vallelia.ajio.services.data.Payment.BannerInfo
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.glide.AjioImageLoader
import unnamed.ViewClickDispatcher

/**
 * The bank offers row: logo and description of the banner with the lowest priority value, a T&C
 * link when it has one, and "+ N More offers" that opens the offers view (ViewClickDispatcher
 * kind 20).
 */
class PeSdkOfferViewHolder(view: View, val listener: ClickListener?) : BasePaymentViewHolder(view) {

    val bankLogo: ImageView? = view.findViewById(R.id.row_offer_imv_bank_logo)
    val offerDetailTv: TextView = view.findViewById(R.id.row_offer_tv_offer_detail)
    val moreOfferTv: TextView = view.findViewById(R.id.row_offer_tv_more_offer)
    val newCustomEventsRevamp: NewCustomEventsRevamp = AnalyticsManager.getInstance().newCustomEventsRevamp
    var topBanner: BannerInfo? = null

    init {
        moreOfferTv.setOnClickListener(ViewClickDispatcher(this, 20))
    }

    /** Shows the banners by priority; null or empty input leaves the row as it was. */
    fun setOfferData(banners: List<BannerInfo>?) {
        if (banners.isNullOrEmpty()) {
            return
        }
        val sorted = banners.sortedBy { it.priority }
        val top = sorted[0]
        topBanner = top
        // Counts the offers beyond the top one: 4 banners give "+ 3 More offers".
        if (sorted.size > 1) {
            moreOfferTv.text = String.format("+ %s More offers", sorted.size - 1)
            moreOfferTv.visibility = View.VISIBLE
        } else {
            moreOfferTv.visibility = View.GONE
        }
        bankLogo?.let { AjioImageLoader.getInstance().loadSrcImage(top.logo, it) }
        val description = top.description ?: ""
        val tncUrl = top.tncUrl
        if (!tncUrl.isNullOrEmpty()) {
            val withLink = "$description T&C"
            val span = SpannableString(withLink)
            span.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener?.showStaticlink(tncUrl)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Underlined only in the luxe look.
                    ds.isUnderlineText = LuxeUtil.isAfterCartLuxEnabled()
                }
            }, description.length, withLink.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            offerDetailTv.movementMethod = LinkMovementMethod.getInstance()
            offerDetailTv.text = span
        } else {
            offerDetailTv.text = description
        }
        PaymentAnalyticsManager.sendlogBannerImpressionEvent("Offer banners displayed", "offercommunication")
    }
}
