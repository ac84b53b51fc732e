/*
 * Builds the offer strip for the product list from PLPData, at most once per holder. setData
 * prefers the offer text, prefixed with a bold coupon code when one exists, over the info text. It
 * inflates the matching child layout into mainOfferLayout and marks that layout through its tag,
 * so later binds add nothing. Tapping the coupon row copies the code to the clipboard and shows a
 * toast.
 */
package com.vallelia.ajio.plp.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.plp.PLPData
import com.vallelia.ajio.utility.DialogUtil

class PLPOfferViewHolder (itemView: View, val plpData: PLPData) : RecyclerView.ViewHolder(itemView) {
    val context = AJIOApplication.context
    val mainOfferLayout: LinearLayout = itemView.findViewById(R.id.offer_layout)
    val couponView = LayoutInflater.from(context).inflate(R.layout.plp_top_coupon_offer_layout, null)
    val simpleTextView = LayoutInflater.from(context).inflate(R.layout.plp_top_simple_text, null)
    val offerText: AjioTextView = couponView.findViewById(R.id.offer_text)
    val infoText: AjioTextView = simpleTextView.findViewById(R.id.offer_text)

    fun setData() {
        // The tag is set only when a view was added. With neither text present it stays null and
        // the layout is hidden, so the next call checks again.
        if (mainOfferLayout.tag == null) {
            var visibility = false

            mainOfferLayout.visibility = View.VISIBLE
            val couponText: String? = plpData.couponText
            val offerTextString: String? = plpData.offerText
            val infoTextString: String? = plpData.infoText

            if (!TextUtils.isEmpty(offerTextString)) {
                visibility = true

                val spannableStringBuilder = SpannableStringBuilder()
                if (!TextUtils.isEmpty(couponText)) {
                    // Example: coupon SAVE10 and offer Extra 10% off give USE CODE SAVE10/Extra
                    // 10% off, with characters 9 to 15 (the code) made bold.
                    val s = "USE CODE " + couponText + "/" + offerTextString
                    spannableStringBuilder.append(s)
                    spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), s.indexOf(couponText!!, 0, false), s.indexOf(couponText, 0, false) + couponText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    spannableStringBuilder.append(offerTextString)
                }
                offerText.text = spannableStringBuilder
                mainOfferLayout.tag = spannableStringBuilder
                mainOfferLayout.addView(couponView)
                // The listener captures couponText, so without a coupon a tap does nothing.
                couponView.setOnClickListener {
                    if (!TextUtils.isEmpty(couponText)) {
                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("coupon label", couponText) ?: return@setOnClickListener
                        clipboard.setPrimaryClip(clip)
                        DialogUtil.showLongToast(R.string.coupon_copied)
                    }
                }
            } else if (!TextUtils.isEmpty(infoTextString)) {
                visibility = true
                infoText.text = infoTextString
                mainOfferLayout.tag = infoTextString
                mainOfferLayout.addView(simpleTextView)
            }
            if (visibility) {
                mainOfferLayout.visibility = View.VISIBLE
            } else {
                mainOfferLayout.visibility = View.GONE
            }
        }
    }
}
