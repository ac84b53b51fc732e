/*
 * Shows an order-detail row saying the return, refund or exchange window has closed, with the end
 * of the message styled as a link. Both typefaces are loaded once, when the holder is created.
 * Each setData call then builds a fresh spannable: regular font for the body, and bold, accent
 * colour and a click handler for the tail. Tapping the tail logs an analytics event and then opens
 * the URL carried in the bound OrderDetailData in an in-app web view.
 */
package com.vallelia.ajio.myaccount.order.revamp.viewholder

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.customviews.widgets.AjioCustomTypefaceSpan
import com.vallelia.ajio.customviews.widgets.managers.FontsManager
import com.vallelia.ajio.launch.ScreenOpener
import com.vallelia.ajio.myaccount.order.revamp.OrderDetailData
import com.vallelia.ajio.utility.UiUtils

import unnamed.AnalyticsHelper

class ReturnRefundWindowClosedViewHolder constructor(itemView: View) : BaseReturnRefundHolder(itemView) {

    val boldFont: Typeface
    val regularFont: Typeface
    private val windowClosedTextView: TextView = itemView.findViewById(R.id.return_window_closed_tv)

    init {
        boldFont = FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.getContext(), 10)
        regularFont = FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.getContext(), 9)
    }

    override fun setData(data: Any?, position: Int, any: Any?) {
        // Binding requires an OrderDetailData whose data field holds a String URL; any other type
        // fails on these casts.
        val orderDetailData = data as OrderDetailData
        val style1 = UiUtils.getString(R.string.ret_ref_exchange_window_closed)
        val ssb = SpannableStringBuilder()
        ssb.append(style1)
        // The length is captured once here. Every span offset is computed from it, so the resource
        // string must be at least 11 characters long or setSpan rejects the negative start.
        val length = ssb.length
        val url = orderDetailData.data as String

        // The trailing 11 characters of the message form the clickable link
        ssb.setSpan(AjioCustomTypefaceSpan("", regularFont), 0, length - 11, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        // Bold marks the link tail. The regular span above covers only the text before the tail.
        ssb.setSpan(AjioCustomTypefaceSpan("", boldFont), length - 11, ssb.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        // The handler captures this bind's url, so a recycled holder opens the URL of the data it
        // was last bound to.
        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                AnalyticsManager.getInstance().newCustomEventsRevamp.newPushCustomEvent(AnalyticsManager.getInstance().newCustomEventsRevamp.EC_ORDER_DETAIL_INTERACTION, "delivered return info", "", "delivered_return_info", "consolidated order details screen", "order management screen", AnalyticsHelper.getPrevScreen(AnalyticsManager.Companion), null, AnalyticsHelper.getPrevScreenType(AnalyticsManager.Companion))
                ScreenOpener.openInternalCustomWebView(itemView.context, url, 9)
            }

            // Only underlining is turned off here; the tail's colour comes from the
            // ForegroundColorSpan below.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }

        }, length - 11, ssb.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        ssb.setSpan(ForegroundColorSpan(UiUtils.getColor(R.color.accent_color_4)), length - 11, ssb.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        windowClosedTextView.text = ssb
        // Without LinkMovementMethod, the TextView never forwards taps to the ClickableSpan.
        windowClosedTextView.movementMethod = LinkMovementMethod.getInstance()
    }

}
