/*
 * Builds the product page's returns text and turns one part of it into a link that opens a returns
 * page in the in-app web view. When the product has no return content, a default HTML string is
 * used and the phrase "click here" becomes the link. Otherwise, the product's return content and
 * return title are joined, and the title becomes the link. The same styled text also goes into a
 * second view, which is shown only for non-returnable products with their own return content.
 */
package com.vallelia.ajio.pdp.fragment.uidelegate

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
import com.vallelia.ajio.pdp.data.PDPViewModel
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.web.CustomWebViewActivity
import com.vallelia.ajio.web.CustomWebViewSource

class PDPReturnInfoUiDelegate(val parentView: View, val pdpViewModel: PDPViewModel?) {

    /**
     * Taken from the parent view and used to start the web view activity when the link is tapped.
     */
    val context : Context = parentView.context

    fun setReturnInfoUi(fontType : Typeface?) {
        val returnInfoTv: TextView = parentView.findViewById(R.id.row_pdp_tv_return_info)
        val returnInfoNoTv: TextView = parentView.findViewById(R.id.row_pdp_tv_no_return_info)
        var clickIndex = -1
        var lastIndex = -1
        val returnInfo = StringBuilder()
        var isReturnHandled = false


        // Fallback path: the link covers the literal phrase "click here", which is 10 characters
        // long; if the phrase is missing, clickIndex is -1 and the guard below adds no link.
        if (pdpViewModel?.product == null || TextUtils.isEmpty(pdpViewModel.product?.returnContent)) {
            returnInfo.append(UiUtils.fromHtml(UiUtils.getString(R.string.returns_info_pdp)).toString())
            clickIndex = returnInfo.indexOf("click here")
            lastIndex = clickIndex + 10
        } else {
            // Marks that the product has its own return content, which changes the link target and
            // allows the second view to be shown.
            isReturnHandled = true
            returnInfo.append(pdpViewModel.product?.returnContent)
            if (!TextUtils.isEmpty(pdpViewModel.product?.returnTitle)) {
                returnInfo.append(" ")
                val msg = UiUtils.fromHtml(pdpViewModel.product?.returnTitle).toString()
                returnInfo.append(msg)
                // The whole joined text is run through HTML parsing again, so the link indices are
                // found in the final plain text that is shown.
                returnInfo.replace(0, returnInfo.length, UiUtils.fromHtml(returnInfo.toString()).toString())
                // If the second parse changes the title text, indexOf returns -1 and no link is
                // added; an empty title leaves both indices at -1, with the same result.
                clickIndex = returnInfo.indexOf(msg)
                lastIndex = clickIndex + msg.length
            }
        }

        val spannableStringBuilder = SpannableStringBuilder(returnInfo.toString())
        // Applies the spans only when the range lies inside the text, so a missing phrase or title
        // leaves plain text instead of throwing.
        if (clickIndex >= 0
                && lastIndex >= 0
                && clickIndex < returnInfo.length
                && lastIndex <= returnInfo.length
                && clickIndex <= lastIndex) {
            spannableStringBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    val dialogUrl: String?
                    dialogUrl = if (isReturnHandled) {
                        if (!TextUtils.isEmpty(pdpViewModel?.product?.returnUrl))
                            pdpViewModel?.product?.returnUrl
                        else UrlHelper.getInstance().getApiUrl("misc", "faq_returns")
                    } else {
                        UrlHelper.getInstance().getApiUrl("misc", "faq_returns")
                    }
                    CustomWebViewActivity.start(context, dialogUrl, CustomWebViewSource.MY_ACC0UNT)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // The link is drawn in a fixed colour with no underline.
                    ds.isUnderlineText = false
                    ds.color = Color.parseColor("#176c93")
                }
            }, clickIndex, lastIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

            // Without a link movement method, the TextView does not pass taps to the
            // ClickableSpan.
            returnInfoTv.movementMethod = LinkMovementMethod.getInstance()
            // The given typeface is applied over the same range as the link.
            spannableStringBuilder.setSpan(AjioCustomTypefaceSpan("", fontType), clickIndex, lastIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }


        returnInfoTv.text = spannableStringBuilder

        // Non-returnable products with their own return content show the same text in the second
        // view as well.
        if (pdpViewModel?.product != null && !pdpViewModel.product!!.isReturnable && isReturnHandled) {
            returnInfoNoTv.text = spannableStringBuilder
            returnInfoNoTv.visibility = View.VISIBLE
        } else {
            returnInfoNoTv.visibility = View.GONE
        }
    }

}
