/*
 * Shows a bottom sheet with a fixed message whose "Return Policy" text links to the return policy
 * page, plus close and OK buttons. newInstance stores the order id and shipment code in the
 * arguments, onCreate reads them into fields, and onViewCreated builds the linked text and logs an
 * impression event tagged with both ids. Close only dismisses. OK also logs a tap event with the
 * same ids before dismissing. Tapping the link dismisses the sheet and then opens the policy URL
 * in the in-app web view.
 */
package com.vallelia.ajio.myaccount.order.revamp

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.launch.ScreenOpener
import com.vallelia.ajio.utility.UiUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MarkasDeliveredOdBottomSheetFragment : Hilt_MarkasDeliveredOdBottomSheetFragment(), View.OnClickListener {

    /**
     * Both ids come from the arguments in onCreate. When an argument is missing the field is null,
     * and the analytics labels then contain the text "null".
     */
    var orderId: String? = null
    var shipmentCode: String? = null
    private val returnPolicyUrl = "https://www.shop.example/return-refund-policy"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, before the dialog is created, so the style is in place when the
        // sheet is built.
        setStyle(STYLE_NORMAL, R.style.PinCodeBottomSheetFragment)
        orderId = arguments?.getString("ORDER_ID")
        shipmentCode = arguments?.getString("SHIPMENT_CODE")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_od_markasdelivered, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imageViewClose = view.findViewById<ImageView>(R.id.od_markasdelivered_imv_close)
        val textViewOk = view.findViewById<TextView>(R.id.od_markasdelivered_tv_ok)
        val textViewDesc = view.findViewById<TextView>(R.id.od_markasdelivered_tv_desc)

        val desc = UiUtils.getString(R.string.mark_delivered_delay_msg)
        val ss: SpannableStringBuilder = SpannableStringBuilder(desc)
        // The span runs from the first "Return Policy" to the end of the string, so any text after
        // the phrase, such as a closing period, is part of the link as well.
        val start = desc.indexOf("Return Policy")
        val end = desc.length
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                // The sheet is dismissed first, so it is already closed when the web view opens.
                dismissAllowingStateLoss()
                ScreenOpener.openInternalCustomWebView(requireContext(), returnPolicyUrl, 9)
            }
        }
        ss.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(ForegroundColorSpan(UiUtils.getColor(R.color.color_176d93)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod; without it
        // the link text is coloured but does nothing.
        textViewDesc.movementMethod = LinkMovementMethod.getInstance()
        textViewDesc.text = ss

        imageViewClose.setOnClickListener(this)
        textViewOk.setOnClickListener(this)

        // This is logged each time the view is created, so a recreated sheet logs the impression
        // again.
        AnalyticsManager.instance.ga.trackBannerImpressionEvent("Order Details – Show Mark as delivered disabled popup", "Show_mark_delivered_disabled_popup_${orderId}_$shipmentCode")
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.od_markasdelivered_imv_close -> {
                dismissAllowingStateLoss()
            }
            R.id.od_markasdelivered_tv_ok -> {
                val eventLabel = "Click_mark_ delivered_popup_ok_${orderId}_$shipmentCode"
                AnalyticsManager.instance.gtmEvents.pushButtonTapEvent(
                    "Order Details – Click Ok Mark as delivered disabled popup",
                    eventLabel, AnalyticsManager.instance.gtmEvents.screenName
                )
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         */
        @JvmStatic
        fun newInstance(orderId: String, shipmentCode: String): MarkasDeliveredOdBottomSheetFragment {
            return MarkasDeliveredOdBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    // These keys must match the ones onCreate reads, or both fields stay null.
                    putString("SHIPMENT_CODE", shipmentCode)
                    putString("ORDER_ID", orderId)
                }
            }
        }
    }
}
