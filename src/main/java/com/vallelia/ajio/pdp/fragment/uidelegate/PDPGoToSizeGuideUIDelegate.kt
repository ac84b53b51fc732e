/*
 * Chooses between two size-help entry points on the product page: a personalised size
 * recommendation or a plain size-guide link. setGoToSizeGuideBtn shows the recommendation only
 * when the caller asks for it, the user is online, the remote config value "SizeRecommendation"
 * equals 1 and the response has a valid size name; in every other case it falls back to the
 * size-guide link. On either path, unless the config flag asks for the size chart to load in the
 * foreground, the matching web view is prepared early through pdpSizeguideUIDelagate. The class
 * registers itself as click listener on whichever view it shows, and onClick logs an analytics
 * event and passes the tap to pdpUIDelegateListener.
 */
package com.vallelia.ajio.pdp.fragment.uidelegate

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.customviews.widgets.AjioCustomTypefaceSpan
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.pdp.PDPUIDelegateListener
import com.vallelia.ajio.pdp.data.PDPViewModel
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Product.ProductUserSizeRecomResponse
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.vallelia.ajio.viewmodel.UserViewModel

class PDPGoToSizeGuideUIDelegate(private val userViewModel: UserViewModel, private val pdpViewModel: PDPViewModel, private val pdpSizeguideUIDelagate: PDPSizeguideUIDelagate, private val pdpUIDelegateListener: PDPUIDelegateListener) : View.OnClickListener {

    fun setGoToSizeGuideBtn(parentView: View, productUserSizeRecomResponse: ProductUserSizeRecomResponse?, showUserRecomSize: Boolean) {
        // If any of these nested checks fails, control drops through to the size-guide fallback
        // below; only the full recommendation path returns early.
        if (showUserRecomSize && userViewModel.isUserOnline) {
            if (ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getLong("SizeRecommendation") == 1L) {
                if (productUserSizeRecomResponse != null && Utility.validStr(productUserSizeRecomResponse.sizeName)) {
                    parentView.findViewById<View>(R.id.pdp_size_recom_container).let { recomContainer ->
                        parentView.findViewById<View>(R.id.pdp_size_chart_container).setOnClickListener(this)
                        parentView.findViewById<View>(R.id.goto_size_guide_layout).let {
                            it.visibility = View.GONE
                            // When the foreground flag is false, the recommendation web view is
                            // prepared now, before any tap.
                            if (!ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getBoolean("android_size_chart_load_foreground")) {
                                pdpSizeguideUIDelagate.initPDPSizeRecomWebView()
                            }
                            val recomImgView = parentView.findViewById<ImageView>(R.id.pdp_size_img)
                            val recomText = parentView.findViewById<AjioTextView>(R.id.pdp_size_recom_text)
                            val recomStr = UiUtils.getString(R.string.pdp_size_recom_text, productUserSizeRecomResponse.sizeName)
                            // The !! relies on sizeName having passed the validStr check above.
                            val spannableStrBuilder = setSizeRecomTextSpan(recomStr, productUserSizeRecomResponse.sizeName!!)
                            recomText.text = spannableStrBuilder
                            // LinkMovementMethod lets the text view pass touch events to spans in
                            // its text.
                            recomText.movementMethod = LinkMovementMethod.getInstance()
                            // The image is shown only for a valid URL; otherwise the image view is
                            // set to GONE and takes no space.
                            if (Utility.validStr(productUserSizeRecomResponse.imageUrl)) {
                                AjioImageLoader.getInstance().loadSrcImage (productUserSizeRecomResponse.imageUrl, recomImgView, null, null)
                                parentView.findViewById<View>(R.id.pdp_size_img).visibility = View.VISIBLE

                            } else {
                                parentView.findViewById<View>(R.id.pdp_size_img).visibility = View.GONE
                            }
                            recomContainer.visibility = View.VISIBLE
                        }
                    }
                    return
                }
            }
        }
        parentView.findViewById<View>(R.id.goto_size_guide_layout).let {
            it.setOnClickListener(this)
            // Hides the recommendation container, even if an earlier call made it visible, so only
            // the size-guide link can appear.
            parentView.findViewById<View>(R.id.pdp_size_recom_container).visibility = View.GONE
            if (!ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getBoolean("android_size_chart_load_foreground")) {
                pdpSizeguideUIDelagate.initPDPSizeWebView()
            }
            // Whether the link is visible is decided by the listener, not by this delegate.
            if (pdpUIDelegateListener.shouldSizeChartShown()) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }

    }

    /**
     * Finds the first occurrence of the size followed by " based" and styles only the size
     * characters with a custom typeface and a dark colour. For example, in "Size M based on fit"
     * with size "M", sizePos is 5, so both spans cover index 5 to 6. If no match is found (-1) or
     * the match is at index 0, the text is returned unstyled.
     */
    private fun setSizeRecomTextSpan(recomText: String, size: String): SpannableString {
        val builder = SpannableString(recomText)
        val sizePos = recomText.indexOf(size + " based")
        val spanLen = size.length
        val cf = AjioCustomTypefaceSpan("", Utility.getTypeFace(AJIOApplication.getContext(), 8))
        if (sizePos > 0) {
            builder.setSpan(cf, sizePos, sizePos + spanLen, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            builder.setSpan(ForegroundColorSpan(Color.parseColor("#333333")), sizePos, sizePos + spanLen, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        return builder
    }

    /**
     * Both entry points lead here; taps from any other view id are ignored.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.pdp_size_chart_container || v.id == R.id.goto_size_guide_layout) {
            AnalyticsManager.getInstance().gtmEvents.pushClickEvent("Size Guide", "Size Guide", "pdp screen")
            pdpUIDelegateListener.sizeGuideClick()
        }
    }
}
