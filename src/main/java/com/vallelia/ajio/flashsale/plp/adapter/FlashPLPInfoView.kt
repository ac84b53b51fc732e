/*
 * Shows a sale information line in which a link text follows the main text after " | ". When a
 * link text is present, that part is drawn in a custom typeface and colour and made tappable. A
 * tap passes linkUrl to the listener's openWebView. bind does nothing when saleInfo is null. Any
 * failed index check falls back to showing the text without styling.
 */
package com.vallelia.ajio.flashsale.plp.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioCustomTypefaceSpan
import com.vallelia.ajio.flashsale.model.transform.FSSaleTransformInfo
import com.vallelia.ajio.flashsale.plp.listener.FlashPLPListener
import com.vallelia.ajio.utility.Utility

import unnamed.AnalyticsHelper

@EpoxyModelClass
abstract class FlashPLPInfoView(
) : EpoxyModelWithHolder<FlashPLPInfoView.FlashPLPInfoViewHolder>() {
    var saleInfo: FSSaleTransformInfo? = null
    var flashPLPListener: FlashPLPListener? = null
    override fun getDefaultLayout(): Int {
        return R.layout.flash_plp_info
    }

    override fun bind(holder: FlashPLPInfoViewHolder) {
        super.bind(holder)
        // With no saleInfo the holder is left as it was, so a recycled view keeps whatever text it
        // showed before.
        if (saleInfo != null) {
            holder.setListener(flashPLPListener)
            holder.setData(saleInfo!!, flashPLPListener)
        }
    }

    override fun unbind(holder: FlashPLPInfoViewHolder) {
        super.unbind(holder)
    }

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    class FlashPLPInfoViewHolder : EpoxyHolder() {
        var flashPLPListener: FlashPLPListener? = null
        lateinit var plpInfo: TextView
        override fun bindView(itemView: View) {
            plpInfo = itemView.findViewById(R.id.fsPLPInfo)
        }

        fun setListener(flashPLPListener: FlashPLPListener?) {
            this.flashPLPListener = flashPLPListener
        }

        fun setData(saleInfo: FSSaleTransformInfo, flashPLPListener: FlashPLPListener?) {
            val sale = AnalyticsHelper.join(saleInfo.text, " | ", saleInfo.linkText)
            if (!TextUtils.isEmpty(saleInfo.linkText)) {
                val subText = saleInfo.linkText
                val ss = SpannableString(sale)
                // lastIndexOf finds the last match, which is the appended link text even when the
                // same words appear earlier in text. It returns -1 when there is no match.
                val startIndex = sale.lastIndexOf(subText!!)
                // For example, if sale is "Ends at 9 | Details", startIndex is 12 and stopIndex is
                // 19, which equals sale.length and passes all three checks below.
                val stopIndex = startIndex + subText.length
                val typefaceSpan = AjioCustomTypefaceSpan(
                    "",
                    Utility.getTypeFace(AJIOApplication.getContext(), 8)
                )

                // Each failed check shows the unstyled text and returns early, so setSpan is never
                // given an out-of-range index. When the link text is not found, startIndex of -1
                // is caught here.
                if (startIndex < 0 || startIndex >= sale.length) {
                    plpInfo.text = ss
                    return
                }
                if (stopIndex < 0 || stopIndex > sale.length) {
                    plpInfo.text = ss
                    return
                }
                if (startIndex >= stopIndex) {
                    plpInfo.text = ss
                    return
                }
                ss.setSpan(typefaceSpan, startIndex, stopIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                val myClickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Taps do nothing when linkUrl is empty or no listener was set.
                        if (!TextUtils.isEmpty(saleInfo.linkUrl)) {
                            flashPLPListener?.openWebView(saleInfo.linkUrl!!)
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // This replaces the default link look with a fixed colour and no
                        // underline.
                        ds.color = Color.parseColor("#176d93")
                        ds.isUnderlineText = false
                    }
                }
                ss.setSpan(myClickableSpan, startIndex, stopIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

                // A TextView passes taps to a ClickableSpan only with a movement method like this
                // one; without it the link would look styled but would not respond.
                plpInfo.movementMethod = LinkMovementMethod.getInstance()
                plpInfo.text = ss
            } else {
                plpInfo.text = sale
            }
        }
    }
}
