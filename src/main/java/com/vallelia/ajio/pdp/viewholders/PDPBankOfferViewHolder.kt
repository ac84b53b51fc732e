/*
 * Binds one bank-offer row. The offer description is shown or hidden depending on whether it has
 * text. The details line is built from the offer details plus a "T&C Apply" link when a terms URL
 * exists. Tapping the link opens the terms URL in CustomWebViewActivity. The link colour and
 * underline follow Luxe mode.
 */
package com.vallelia.ajio.pdp.viewholders

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioCustomTypefaceSpan
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.services.data.Offers.BankOfferItem
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.getColorFromAttr
import com.vallelia.ajio.web.CustomWebViewActivity
import com.vallelia.ajio.web.CustomWebViewSource

class PDPBankOfferViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val bankImage: ImageView = itemView.findViewById(R.id.bank_img)
    private val description: AjioTextView = itemView.findViewById(R.id.desc_tv)
    private val offerDetails: AjioTextView = itemView.findViewById(R.id.offer_detail_tv)

    /**
     * Each text view is explicitly made visible or gone, so a recycled row never keeps stale
     * visibility.
     */
    fun setData(bankOffer: BankOfferItem) {
        val desc: String? = bankOffer.description
        if (!desc.isNullOrEmpty()) {
            description.text = bankOffer.description
            description.visibility = View.VISIBLE
        } else {
            description.visibility = View.GONE
        }
        val detailsStr: String? = bankOffer.offerDetails
        // With neither details nor a terms URL, the details view is hidden and nothing more is
        // built.
        if (detailsStr.isNullOrEmpty() && bankOffer.tncUrl.isNullOrEmpty()) {
            offerDetails.visibility = View.GONE
            return
        }
        offerDetails.text = bankOffer.offerDetails
        // Details "10% off" plus a URL give "10% off\nT&C Apply". Details without a URL give just
        // "10% off". A URL with no details gives "T&C Apply" alone.
        val tncStr: String = if (!detailsStr.isNullOrEmpty()) {
            val str = detailsStr.toString()
            str + if (bankOffer.tncUrl.isNullOrEmpty()) {
                ""
            } else {
                "\nT&C Apply"
            }
        } else {
            if (bankOffer.tncUrl.isNullOrEmpty()) {
                ""
            } else {
                "T&C Apply"
            }
        }
        val style = SpannableStringBuilder(tncStr)
        // The link spans are added only when a URL exists, so plain details stay non-clickable.
        if (!bankOffer.tncUrl.isNullOrEmpty()) {
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    CustomWebViewActivity.start(offerDetails.context, bankOffer.tncUrl, CustomWebViewSource.TERMS_AND_CONDITIONS)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    if (LuxeUtil.isLuxeEnabled()) {
                        ds.setColor(ContextCompat.getColor(offerDetails.context,R.color.black));
                    } else {
                        ds.setColor(offerDetails.context.getColorFromAttr(R.attr.accent_color_4))
                    }
                }
            }
            // For "10% off\nT&C Apply", the start index is 8 and the end is 17. For "T&C Apply"
            // alone, they are 0 and 9.
            val tncStartIndex = tncStr.indexOf("T&C Apply")
            val tncEndIndex: Int = tncStartIndex + "T&C Apply".length
            // Applies the typeface returned by Utility.getTypeFace for code 10 to the link range
            // only.
            val typeFaceSpan = AjioCustomTypefaceSpan("", Utility.getTypeFace(AJIOApplication.context, 10))
            style.setSpan(clickableSpan, tncStartIndex, tncEndIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            style.setSpan(typeFaceSpan, tncStartIndex, tncEndIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        // Needed so touches on the details text reach the ClickableSpan.
        offerDetails.movementMethod = LinkMovementMethod.getInstance()
        offerDetails.text = style
        // The accessibility description always names the T&C and the offer description, even when
        // no link was added.
        offerDetails.contentDescription = "T&C Apply" + " - View T&C of " + bankOffer.description
        offerDetails.visibility = View.VISIBLE
    }
}
