/*
 * Shows the returns section of a product page inside an Epoxy list row. bindView caches the row's
 * views and must run before setReturnInfoUi, which otherwise returns without doing anything.
 * setReturnInfoUi builds the return text from the product that pdpInfoProvider supplies, or from a
 * string resource when the product has no return content, and marks a link range that calls
 * clickHereClicked. clickHereClicked opens the chosen page through pdpuiDelegateListener in half
 * PDP mode, or in a web view activity otherwise. When TalkBack is on, the inline link is dropped
 * and a separate button calls the same handler.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.airbnb.epoxy.EpoxyHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioCustomTypefaceSpan
import com.vallelia.ajio.customviews.widgets.managers.FontsManager
import com.vallelia.ajio.pdp.PDPUIDelegateListener
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.getColorFromAttr
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.setHeading
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.web.CustomWebViewActivity
import com.vallelia.ajio.web.CustomWebViewSource

/**
 * Both constructor arguments are read on every bind: pdpInfoProvider supplies the product and the
 * Luxe and half PDP flags, and pdpuiDelegateListener loads pages in half PDP mode.
 */
class PDPReturnHolder(val pdpInfoProvider: PDPInfoProvider,
                      val pdpuiDelegateListener: PDPUIDelegateListener) : EpoxyHolder() {

    private lateinit var parentView: View
    private lateinit var returnInfoTv: TextView
    private lateinit var noReturnInfoTv: TextView
    private lateinit var returnsTitle: TextView
    private lateinit var accClickHere: TextView
    private lateinit var returnsContainer: LinearLayout

    // Opens the product's own return page if available, otherwise the generic returns FAQ page
    fun clickHereClicked(product: Product?, mIsReturnContentAvailable: Boolean) {
        // The product's returnUrl is used only when return content was found and the URL is
        // non-empty, so a product with a returnUrl but empty returnContent still gets the FAQ URL.
        val pageUrl: String? = if (mIsReturnContentAvailable && !TextUtils.isEmpty(product?.returnUrl))
            product?.returnUrl
        else
            UrlHelper.getInstance().getApiUrl("misc", "faq_returns")

        // The else branch reads parentView, so bindView must have run before a click reaches it.
        if (pdpInfoProvider.isHalfPDP()) {
            pdpuiDelegateListener.loadHalfPDPWebView(pageUrl, 14)
        } else {
            val context = parentView.context
            CustomWebViewActivity.start(context, pageUrl, CustomWebViewSource.MY_ACC0UNT)
        }
    }

    /**
     * setReturnInfoUi reads these lateinit fields but checks only parentView before using them.
     */
    override fun bindView(itemView: View) {
        parentView = itemView
        returnInfoTv = parentView.findViewById(R.id.row_pdp_tv_return_info)
        noReturnInfoTv = parentView.findViewById(R.id.row_pdp_tv_no_return_info)
        returnsTitle = parentView.findViewById(R.id.returns_title)
        parentView.findViewById<LinearLayout>(R.id.parent_panel_product_return)
        accClickHere = parentView.findViewById(R.id.accessibility_click_here)
        returnsContainer = parentView.findViewById(R.id.returns_container)
        returnsTitle.setHeading()

    }

    fun setReturnInfoUi() {
        // Returns early when bindView has not yet run, since every view field below is lateinit.
        if (!this::parentView.isInitialized) return
        var mIsReturnContentAvailable = false
        val product = pdpInfoProvider.getProduct()
        var startIndex: Int
        var endIndex: Int
        // Picks the text and the link range together: with return content the link covers the
        // title appended after it, otherwise it covers the words click here in the resource
        // string.
        var mText = if (product != null && !TextUtils.isEmpty(product.returnContent)) {
            mIsReturnContentAvailable = true
            var mReturnContent = product.returnContent
            if (!TextUtils.isEmpty(product.returnTitle)) {
                val mTitle = UiUtils.fromHtml(product.returnTitle).toString()
                // Content and title are joined with a space and decoded from HTML as one string,
                // so the indices refer to the decoded text and the link runs from indexOf of the
                // title to that index plus the title length.
                mReturnContent = UiUtils.fromHtml("${mReturnContent} $mTitle").toString()
                startIndex = mReturnContent.indexOf(mTitle)
                endIndex = startIndex + mTitle.length
            } else {
                // With no title there is nothing to link, and -1 makes the range check below skip
                // the span.
                startIndex = -1
                endIndex = -1
            }
            mReturnContent!!
        } else {
            val mReturnsInfoPdp = UiUtils.fromHtml(UiUtils.getString(R.string.returns_info_pdp)).toString()
            // endIndex adds 10, the length of click here, so a phrase found at index 30 gives the
            // range 30 to 40.
            startIndex = mReturnsInfoPdp.indexOf("click here")
            endIndex = startIndex + 10
            mReturnsInfoPdp
        }

        var mReturnSpannableString = SpannableStringBuilder(mText)

        if (!AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
            // Rejects a failed search, such as startIndex -1 with endIndex 9, and any out-of-range
            // bounds before setSpan is called.
            if (startIndex >= 0 && endIndex >= 0 && startIndex < mText.length && endIndex <= mText.length && startIndex <= endIndex) {
                val clickableSpan = object : ClickableSpan() {

                    override fun onClick(textView: View) {
                        clickHereClicked(product, mIsReturnContentAvailable)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Drops the default link underline; Luxe rows get an explicit
                        // UnderlineSpan instead.
                        ds.isUnderlineText = false
                        if (pdpInfoProvider.isLuxe()) {
                            ds.color = UiUtils.getColor(R.color.luxe_color_121212)

                        } else {
                            val context = parentView.context
                            ds.color = context.getColorFromAttr(R.attr.accent_color_4)
                        }
                    }
                }
                mReturnSpannableString.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                // A ClickableSpan only receives taps when its TextView uses LinkMovementMethod;
                // both views get it because either may show this text.
                returnInfoTv.movementMethod = LinkMovementMethod.getInstance()
                noReturnInfoTv.movementMethod = LinkMovementMethod.getInstance()
                val returnTypeface = FontsManager.getInstance().getTypefaceWithFont(parentView.context, 10)
                mReturnSpannableString.setSpan(AjioCustomTypefaceSpan("", returnTypeface), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                if (pdpInfoProvider.isLuxe()) {
                    mReturnSpannableString.setSpan(UnderlineSpan(), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    // Luxe rows show the linked words in upper case, replaced over the same range.
                    mReturnSpannableString.replace(startIndex, endIndex, mReturnSpannableString.subSequence(startIndex, endIndex).toString().uppercase())
                }
            }
        } else {
            // With TalkBack the inline link is replaced by a hint pointing to the separate button
            val acceptableClickText = UiUtils.getString(R.string.acc_visit_link_below)
            // The replace is case-sensitive, so only the exact lower-case phrase becomes the hint;
            // the result is a fresh builder with no spans.
            val sTempString= mReturnSpannableString.toString().replace("click here",
                acceptableClickText, false).toString()
            val sTempSpannableString=SpannableStringBuilder(sTempString)
            mReturnSpannableString=sTempSpannableString

        }

        returnInfoTv.text = mReturnSpannableString
        returnInfoTv.contentDescription = mReturnSpannableString
        // The separate button and the padding appear only with TalkBack on.
        if (AppUtils.getInstance().checkIfTalkbackServiceEnabled()){
            val padding = returnsContainer.resources.getDimension(R.dimen.dp25).toInt()
            returnsContainer.setPadding(padding, padding, padding, 0)
            accClickHere.visible()
            accClickHere.setOnClickListener {
                clickHereClicked(product, mIsReturnContentAvailable)
            }
        }
        else
            accClickHere.gone()
        // A non-returnable product with its own return content shows the text in noReturnInfoTv
        // and hides returnInfoTv; every other case shows returnInfoTv.
        if (product != null && !product.isReturnable && mIsReturnContentAvailable) {
            noReturnInfoTv.text = mReturnSpannableString
            noReturnInfoTv.visibility = View.VISIBLE
            returnInfoTv.visibility = View.GONE
            noReturnInfoTv.contentDescription = mReturnSpannableString
        } else {
            noReturnInfoTv.visibility = View.GONE
            returnInfoTv.visibility = View.VISIBLE
        }
    }
}
