/*
 * Binds a ProductPromotion into the row: HTML title and description whose link taps go to the
 * OnPromotionClickListener, a terms link shown only when termsLink is set, and a best-price line.
 * The best-price decision is shared between rows through the ProductPromotionCallback: a row may
 * write the flag with setDisplayBestPrice and then reads it back. What a row shows can therefore
 * depend on rows bound before it. showBestPrice also moves the separator. onClick handles the
 * terms link with the promotion kept by the last setPromotionData.
 */
package com.vallelia.ajio.pdp.viewholders

import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioCustomTypefaceSpan
import com.vallelia.ajio.customviews.widgets.TextViewLinkHandler
import com.vallelia.ajio.pdp.callbacks.OnPromotionClickListener
import com.vallelia.ajio.pdp.callbacks.ProductPromotionCallback
import com.vallelia.ajio.services.data.Product.ProductPromotion
import com.vallelia.ajio.utility.GTMUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility

/**
 * One offer row of the PDP: title, description, terms link and the best-price line. The adapter
 * (the ProductPromotionCallback) holds the best-price flag, the price and the offer mode.
 */
class PromotionViewHolder(
    view: View,
    rowWidth: Int,
    private val onPromotionClickListener: OnPromotionClickListener?,
    private val productPromotionCallback: ProductPromotionCallback
) : RecyclerView.ViewHolder(view), View.OnClickListener {

    private val benefitCalloutView: TextView = view.findViewById(R.id.tv_offers_item_benefit_callout)
    private val termsConditionsView: TextView = view.findViewById(R.id.tv_offers_item_termsconditions)
    private val offerDescriptionView: TextView = view.findViewById(R.id.tv_offers_item_description)
    private val offerBestPriceView: TextView = view.findViewById(R.id.tv_offer_item_benefit_bestprice_message)
    private val offerBestPriceViewContainer: LinearLayout = view.findViewById(R.id.offer_item_benefit_bestprice_container)
    private val separatorView: View = view.findViewById(R.id.separator)
    /**
     * Set by setPromotionData; before the first bind onClick returns at once.
     */
    private var productPromotion: ProductPromotion? = null

    init {
        // Every row takes the shared row width, whatever the layout says.
        view.layoutParams?.let { it.width = rowWidth; view.layoutParams = it }
        // Registered once for the holder's life; onClick picks the terms view out by id.
        termsConditionsView.setOnClickListener(this)
    }

    fun setPromotionData(promotion: ProductPromotion) {
        productPromotion = promotion
        val title = promotion.title
        if (!TextUtils.isEmpty(title)) {
            benefitCalloutView.visibility = View.VISIBLE
            // The !! holds because the isEmpty check has just ruled out null; fromHtml turns the
            // markup into styled text.
            benefitCalloutView.text = Html.fromHtml(title!!.trim())
            benefitCalloutView.isClickable = true
            // A new movement method is set on every bind, so link taps in the title send their URL
            // to onBenefitCalloutViewClick.
            benefitCalloutView.movementMethod = object : TextViewLinkHandler() {
                override fun onLinkClick(url: String) {
                    onPromotionClickListener?.onBenefitCalloutViewClick(url)
                }
            }
        } else {
            benefitCalloutView.visibility = View.GONE
        }

        val description = promotion.description
        if (!TextUtils.isEmpty(description)) {
            offerDescriptionView.text = Html.fromHtml(description!!.trim())
            offerDescriptionView.isClickable = true
            // A tap on the description body opens the promotion only when it has a detailsURL. The
            // listener is cleared otherwise, so a recycled row keeps no earlier promotion's click.
            if (!TextUtils.isEmpty(promotion.detailsURL)) {
                offerDescriptionView.setOnClickListener { onPromotionClickListener?.onOfferDescriptionClick(promotion) }
            } else {
                offerDescriptionView.setOnClickListener(null)
            }
            offerDescriptionView.movementMethod = object : TextViewLinkHandler() {
                override fun onLinkClick(url: String) {
                    // The event label is "Offer_" plus the title with its markup stripped, e.g.
                    // "<b>Flat 20%</b>" gives "Offer_Flat 20%".
                    GTMUtil.pushEvent(if (!title.isNullOrEmpty()) "Offer_" + Html.fromHtml(title.trim()) else "Offer_",
                        "PDP: Click", "offerclick (App)", GTMUtil.getScreenName())
                    onPromotionClickListener?.onOfferDescriptionClick(url)
                }
            }
        } else {
            // Text and click are cleared so a recycled row shows nothing of the earlier promotion.
            offerDescriptionView.text = ""
            offerDescriptionView.setOnClickListener(null)
        }

        termsConditionsView.visibility = if (!TextUtils.isEmpty(promotion.termsLink)) View.VISIBLE else View.GONE

        // A missing saving counts as 0, which fails every "maxSaving > 0" test below.
        val maxSaving = promotion.maxSavingPrice ?: 0f
        // When the price is 0.0 the shared flag is not written, and its earlier value decides.
        val priceVal = productPromotionCallback.getPriceValue()
        if (productPromotionCallback.isOfferEnabled()) {
            // In offer mode each row recomputes the shared flag from its own saving.
            if (priceVal != 0.0) productPromotionCallback.setDisplayBestPrice(maxSaving > 0)
            showBestPrice(productPromotionCallback.shouldDisplayBestPrice(), maxSaving)
        } else if (adapterPosition == 0 && maxSaving > 0 && productPromotionCallback.shouldDisplayBestPrice()) {
            // Outside offer mode only the first row may show the best price, and only when the
            // rounded-up saving stays below the product price.
            if (priceVal != 0.0) {
                // Example: saving 99.2 rounds up to 100, and 100 < 500 shows the line; a saving of
                // 500 on a price of 500 hides it.
                productPromotionCallback.setDisplayBestPrice(Math.ceil(maxSaving.toDouble()).toInt() < priceVal)
            }
            showBestPrice(productPromotionCallback.shouldDisplayBestPrice(), maxSaving)
        } else {
            // Later rows outside offer mode, rows with no saving, and rows whose flag is off all
            // hide the line.
            showBestPrice(false, maxSaving)
        }
    }

    private fun showBestPrice(show: Boolean, maxSaving: Float) {
        // The separator must sit in a RelativeLayout, or this cast throws.
        val lp = separatorView.layoutParams as RelativeLayout.LayoutParams
        if (show) {
            offerBestPriceViewContainer.visibility = View.VISIBLE
            val message = UiUtils.getString(R.string.bestprice_coupon_message)
            // Example: a saving of 149.3 is rounded up to 150 and formatted with the rupee string
            // after the message and a space.
            val text = message + " " + String.format(UiUtils.getString(R.string.rupee_formatted_string), Math.ceil(maxSaving.toDouble()).toInt())
            val typeface: Typeface? = Utility.getTypeFace(AJIOApplication.getContext(), 7)
            val spannable: Spannable = SpannableString(text)
            // All three spans run from message.length to the end, so they cover the space and the
            // amount but not the message.
            spannable.setSpan(ForegroundColorSpan(UiUtils.getColor(R.color.color_3ab649)), message.length, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(StyleSpan(Typeface.BOLD), message.length, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(AjioCustomTypefaceSpan("", typeface), message.length, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            offerBestPriceView.setText(spannable, TextView.BufferType.SPANNABLE)
            // The separator sits 5dp below the best-price line, or 15dp from the content when the
            // line is hidden.
            lp.setMargins(0, Utility.dpToPx(5), 0, Utility.dpToPx(5))
        } else {
            offerBestPriceViewContainer.visibility = View.GONE
            lp.setMargins(0, Utility.dpToPx(15), 0, Utility.dpToPx(5))
        }
        // Assigning the params back is what applies the new margins.
        separatorView.layoutParams = lp
    }

    override fun onClick(v: View) {
        val promotion = productPromotion ?: return
        if (v.id == R.id.tv_offers_item_termsconditions) {
            val title = promotion.title
            GTMUtil.pushEvent(if (!title.isNullOrEmpty()) "Offer_T&C_" + Html.fromHtml(title.trim()) else "Offer_T&C",
                "PDP: Click", "offerclick (App)", GTMUtil.getScreenName())
            // The terms link reads "label|url"; the url part is opened, and a link without one opens nothing.
            val termsUrl = promotion.termsLink!!.split("|").getOrNull(1) ?: return
            onPromotionClickListener?.onTermsAndConditionsClick(termsUrl.trim())
        }
    }
}
