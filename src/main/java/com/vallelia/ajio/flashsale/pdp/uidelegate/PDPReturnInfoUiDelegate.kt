/*
 * Builds the notice shown on a flash-sale product page when the product cannot be returned. It
 * reads the product from the provider, builds the text and marks one range as a tappable,
 * recoloured link. The link opens a web view on the product's return URL, or on the returns FAQ
 * URL from UrlHelper when the product has none. The TextView is shown only when the product is
 * non-returnable and has return content; otherwise it is hidden.
 */
package com.vallelia.ajio.flashsale.pdp.uidelegate

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioCustomTypefaceSpan
import com.vallelia.ajio.flashsale.pdp.callbacks.FlashSaleInfoProvider
import com.vallelia.ajio.services.data.flashsale.pdp.Product
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.web.CustomWebViewActivity
import com.vallelia.ajio.web.CustomWebViewSource

class PDPReturnInfoUiDelegate(private val parentView: View, val flashSaleInfoProvider: FlashSaleInfoProvider) {
    private val context: Context = parentView.context

    fun setReturnInfoUi(fontType: Typeface?) {
        val returnTextView = parentView.findViewById<TextView>(R.id.row_pdp_tv_no_return_info)
        // Without LinkMovementMethod the TextView does not send taps to the ClickableSpan set
        // below.
        returnTextView.movementMethod = LinkMovementMethod.getInstance()
        var index = 0
        var nextIndex = 0
        var hasReturnContent = false
        val flashProduct: Product? = flashSaleInfoProvider.flashProduct
        var textString: String?
        if (flashProduct != null && !TextUtils.isEmpty(flashProduct.returnContent)) {
            hasReturnContent = true
            textString = flashProduct.returnContent
            if (!TextUtils.isEmpty(flashProduct.returnTitle)) {
                val returnTitle = UiUtils.fromHtml(flashProduct.returnTitle).toString()
                // The link range is where the plain title sits in the joined text, e.g. content
                // "No returns" and title "Know more" give "No returns Know more", index 11,
                // nextIndex 20.
                textString = UiUtils.fromHtml("$textString $returnTitle").toString()
                index = textString!!.indexOf(returnTitle)
                nextIndex = index + returnTitle.length
            } else {
                // Both set to -1 so the bounds check below fails and the text stays plain, with no
                // link.
                index = -1
                nextIndex = -1
            }
        } else {
            textString = UiUtils.fromHtml(UiUtils.getString(R.string.returns_info_pdp)).toString()
            // The length of "click here" is 10; if it is missing, index is -1 and nextIndex is 9,
            // which the check below rejects.
            index = textString!!.indexOf("click here")
            nextIndex = index + 10
        }


        val returnSpan = SpannableStringBuilder(textString)

        // The spans are set only for a range that lies inside the text and is not reversed, since
        // setSpan rejects other ranges.
        if ((index >= 0) && (nextIndex >= 0) && index < returnSpan.length && nextIndex <= returnSpan.length && index <= nextIndex) {
            var returnLink = ""
            returnSpan.setSpan(object : ClickableSpan() {

                // The URL is chosen when tapped, not when the text is built.
                override fun onClick(textView: View) {
                    if (hasReturnContent) {
                        if (!TextUtils.isEmpty(flashProduct?.returnUrl)) {
                            returnLink = flashProduct?.returnUrl!!
                        } else {
                            returnLink = UrlHelper.getInstance().getApiUrl("misc", "faq_returns")
                        }
                    } else {
                        returnLink = UrlHelper.getInstance().getApiUrl("misc", "faq_returns")
                    }
                    CustomWebViewActivity.start(context, returnLink, CustomWebViewSource.MY_ACC0UNT)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = Color.parseColor("#176c93")
                }
            }, index, nextIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

            // The given typeface covers the same range as the link.
            returnSpan.setSpan(AjioCustomTypefaceSpan("", fontType), index, nextIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }

        // A null product gives null here, so it counts as not matching and the view is hidden.
        if (flashProduct?.isReturnable == false && hasReturnContent) {
            returnTextView.text = returnSpan
            returnTextView.visibility = View.VISIBLE
        } else {
            returnTextView.visibility = View.GONE
        }
    }
}
