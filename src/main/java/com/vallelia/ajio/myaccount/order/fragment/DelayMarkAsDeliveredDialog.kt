/*
 * Builds and shows a bottom sheet explaining that marking an order as delivered is delayed for
 * now. Part of the message, from "Return Policy" to the end, is coloured and tappable. Tapping it
 * closes the sheet and opens the policy page in an in-app web view. Each call logs an impression
 * event keyed by order and shipment, expands the sheet fully and wires the close and OK buttons.
 */
package com.vallelia.ajio.myaccount.order.fragment

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.launch.ScreenOpener
import com.vallelia.ajio.utility.UiUtils
import unnamed.ActionClickListener3
import unnamed.DialogDismissClickListener3

class DelayMarkAsDeliveredDialog {
    /**
     * The page opened when the policy text in the message is tapped.
     */
    private val policyUrl = "https://www.shop.example/return-refund-policy"

    companion object {
        @JvmStatic
        fun getInstance(): DelayMarkAsDeliveredDialog {
            // Returns a new object on every call, so no state is shared between dialogs.
            return DelayMarkAsDeliveredDialog()
        }
    }

    fun stopMarkAsDelivered(
        activity: FragmentActivity,
        orderId: String,
        shipmentCode: String
    ) {
        val dialog = BottomSheetDialog(activity)
        dialog.setContentView(R.layout.fragment_delay_mark_as_delivered)
        // Outside taps do nothing, so the sheet closes only through its buttons, the policy link
        // or a drag, since it is made hideable.
        dialog.setCanceledOnTouchOutside(false)
        val cancelButton = dialog.findViewById<ImageView>(R.id.fdmadIvClose)
        val okButton = dialog.findViewById<TextView>(R.id.fdmadTvOk)
        val message = dialog.findViewById<TextView>(R.id.fdmadTvMsg)
        val msg = UiUtils.getString(R.string.mark_delivered_delay_msg)
        val spannableMsg = SpannableStringBuilder(msg)
        // The span runs from the first "Return Policy" to the end of the message; in a
        // 40-character message with the phrase at 30, characters 30 to 39 are clickable.
        val onClickIndex = msg.indexOf("Return Policy")

        spannableMsg.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Dismisses the sheet first so it is not left open behind the web view.
                dialog.dismiss()
                ScreenOpener.openInternalCustomWebView(activity, policyUrl, 9)
            }
        }, onClickIndex, msg.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val colorSpan =
            ForegroundColorSpan(UiUtils.getColor(R.color.color_176d93))

        spannableMsg.setSpan(colorSpan, onClickIndex, msg.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpan.
        message?.movementMethod = LinkMovementMethod.getInstance()
        message?.text = spannableMsg

        dialog.show()
        // Looked up after show() so the sheet's container is read from the live dialog window; it
        // may be null, which skips the expansion.
        val bottomSheet = dialog.window?.decorView?.findViewById<View>(
            com.google.android.material.R.id.design_bottom_sheet
        ) as FrameLayout?
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).isHideable = true
            // The expanded height matches the content, and STATE_EXPANDED opens the sheet fully
            // instead of peeking.
            BottomSheetBehavior.from(bottomSheet).isFitToContents = true
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }

        // For order "A1" and shipment "S2", this yields
        // "Show_mark_delivered_disabled_popup_A1_S2".
        val eventValue = String.format("Show_mark_delivered_disabled_popup_%s_%s", orderId, shipmentCode)
        AnalyticsManager.getInstance().ga.trackBannerImpressionEvent("Order Details \u2013 Show Mark as delivered disabled popup", eventValue)

        cancelButton?.setOnClickListener(DialogDismissClickListener3(dialog, 8))

        // The OK listener receives the order and shipment ids along with the dialog.
        okButton?.setOnClickListener(ActionClickListener3(orderId, shipmentCode, dialog))
    }
}
