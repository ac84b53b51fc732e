/*
 * Shows an instant-discount description on a payment screen and, when a terms URL exists, appends
 * a tappable " T&C" suffix. checkInstantDiscVisibility shows or hides the container and passes its
 * discInfo TextView to setDiscountSpan, which builds the styled text. The suffix's colour and
 * underline depend on LuxeUtil.isAfterCartLuxEnabled(). The object also holds mutable price
 * strings, a data flag and payable amounts that any caller can read or overwrite.
 */
package com.vallelia.ajio.payment.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioCustomTypefaceSpan
import com.vallelia.ajio.customviews.widgets.managers.FontsManager
import com.vallelia.ajio.payment.listener.ClickListener
import com.vallelia.ajio.services.data.Payment.InstantDiscountInfo
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.UiUtils

import timber.log.Timber

@StabilityInferred(parameters = 0)
object PaymentUIUtil {

    var onepTotalPrice: String? = ""
    var threepTotalPrice: String? = ""
    var isDataSet: Boolean = false

    var netPayableAmountUpdated: Float? = null
    var netPayableAmount: Float? = null

    fun checkInstantDiscVisibility(
        container: View?,
        instantDiscountInfo: InstantDiscountInfo?,
        clickListener: ClickListener?
    ) {
        // A null container makes the call do nothing. A null or empty description sets the
        // container to GONE, so it takes no layout space.
        container?.let {
            if (instantDiscountInfo?.description.isNullOrEmpty()) {
                container.visibility = View.GONE
            } else {
                container.visibility = View.VISIBLE
                val discountTV = container.findViewById<TextView>(R.id.discInfo)
                setDiscountSpan(instantDiscountInfo, discountTV, clickListener)
            }
        }

    }

    fun setDiscountSpan(
        instantDiscountInfo: InstantDiscountInfo?,
        discountTV: TextView,
        clickListener: ClickListener?
    ) {
        // With no description the TextView is left untouched and keeps whatever text it had.
        if (!instantDiscountInfo?.description.isNullOrEmpty()) {
            val discInfo = instantDiscountInfo?.description
            val discountDetailURL: String? = instantDiscountInfo?.tncURL
            val termsAndConditions = " T&C"
            // Without a URL there is nothing to link, so only the plain description is shown, with
            // no spans or click handling.
            if (discountDetailURL.isNullOrEmpty()) {
                discountTV.text = discInfo
                return
            }
            val str = instantDiscountInfo?.description + termsAndConditions
            val spannableString = SpannableString(str)
            try {
                // The spans cover only the suffix. For the description "10% off" (length 7), start
                // is 7 and end is 11, which covers " T&C".
                val start = instantDiscountInfo?.description?.length ?: 0
                val end = str.length
                if (LuxeUtil.isAfterCartLuxEnabled()) {
                    spannableString.setSpan(
                        ForegroundColorSpan(UiUtils.getColor(R.color.pesdk_lux_color_3)),
                        start, end,
                        0
                    )
                } else {
                    spannableString.setSpan(
                        ForegroundColorSpan(UiUtils.getColor(R.color.pesdk_color_3)),
                        start, end,
                        0
                    )
                }
                // 8 selects the Source Sans Pro semibold font
                val boldTypeface = FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.getContext(), 8)
                // SPAN_EXCLUSIVE_INCLUSIVE also applies the bold font to any text later inserted
                // at the end of the suffix.
                spannableString.setSpan(
                    AjioCustomTypefaceSpan("", boldTypeface),
                    start, end,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        clickListener?.showStaticlink(instantDiscountInfo?.tncURL)
                    }

                    // Because super is not called, the default link colour is not applied and the
                    // ForegroundColorSpan colour stays. The underline appears only in luxe mode.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = LuxeUtil.isAfterCartLuxEnabled()
                    }
                }
                spannableString.setSpan(clickableSpan,
                    instantDiscountInfo?.description?.length ?: 0, str.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // LinkMovementMethod is what lets the TextView pass taps to the ClickableSpan.
                discountTV.movementMethod = LinkMovementMethod.getInstance()
                AppUtils.getInstance().run {
                    // When TalkBack is enabled, a tap anywhere on the TextView also opens the T&C
                    // link, not just a tap on the suffix.
                    if (checkIfTalkbackServiceEnabled()) {
                        discountTV.setOnClickListener {
                            clickListener?.showStaticlink(instantDiscountInfo?.tncURL)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception is only logged, and the text is still set below with whatever
                // spans were applied before the failure.
                Timber.e(e)
            }
            discountTV.text = spannableString

        }
    }
}
