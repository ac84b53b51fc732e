/*
 * Binds one promotion row. setPromotionData fills the title and description as HTML, sets the
 * description tap, and shows the terms link only when a url can be found. The timer is hidden on
 * every bind. The adapter then drives it through setOfferTimerBackgroundImage, setOfferTimer and
 * setOfferTimerVisibility. All four views are looked up as nullable, so a layout without one of
 * them skips that part.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.text.Html
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.PDPUIDelegateListener
import com.vallelia.ajio.pdp.callbacks.OnPromotionClickListener
import com.vallelia.ajio.pdp.callbacks.ProductPromotionCallback
import com.vallelia.ajio.pdprefresh.callbacks.OffersDismissCallBack
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.services.data.Product.ProductPromotion
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import unnamed.BankClickListener

/**
 * One promotion offer row of the PDP: title, description (a tap dismisses the offers popup and opens
 * the offer), terms link and the end-of-offer countdown the adapter drives.
 */
class NewPromotionViewHolder(
    view: View,
    val rowWidth: Int,
    val promotionClickListener: OnPromotionClickListener,
    val productPromotionCallback: ProductPromotionCallback,
    val offersDismissCallBack: OffersDismissCallBack?,
    val isLuxe: Boolean,
    val pdpInfoProvider: PDPInfoProvider,
    val pdpuiDelegateListener: PDPUIDelegateListener?
) : RecyclerView.ViewHolder(view) {

    private val benefitCalloutView: TextView? = view.findViewById(R.id.tv_offers_item_benefit_callout)
    private val offerDescriptionView: TextView? = view.findViewById(R.id.tv_offers_item_description)
    private val termsConditionsView: TextView? = view.findViewById(R.id.tv_offers_item_termsconditions)
    private val offerTimerView: TextView? = view.findViewById(R.id.lp_offer_timer)

    fun setPromotionData(promotion: ProductPromotion, position: Int) {
        val title = promotion.title?.trim()
        // A null or blank title shows "", not an empty HTML parse.
        benefitCalloutView?.text = if (title.isNullOrEmpty()) "" else Html.fromHtml(title)
        val description = promotion.description?.trim()
        offerDescriptionView?.text = if (description.isNullOrEmpty()) "" else Html.fromHtml(description)
        // Set on every bind, so the listener matches this row's promotion.
        offerDescriptionView?.setOnClickListener(BankClickListener(this, promotion, 27))
        // The terms link reads "label|url"; only the url part is opened.
        val termsUrl = promotion.termsLink?.split("|")?.getOrNull(1)?.trim()
        // A link with no "|" or nothing after it hides the terms view. "Terms|/tnc" shows it and
        // opens "/tnc".
        if (termsUrl.isNullOrEmpty()) {
            termsConditionsView?.gone()
        } else {
            termsConditionsView?.visible()
            termsConditionsView?.setOnClickListener { promotionClickListener.onTermsAndConditionsClick(termsUrl) }
        }
        // Hidden on each bind, so a recycled row never shows the timer of the offer it showed
        // before.
        offerTimerView?.gone()
    }

    fun setOfferTimerBackgroundImage() {
        val timerView = offerTimerView ?: return
        // The timer's background comes from the theme (luxe and regular themes differ).
        val value = TypedValue()
        // The background is changed only when the theme defines the attribute with a real
        // resource. Otherwise it is left as it is.
        if (timerView.context.theme.resolveAttribute(R.attr.offer_timer_drawable, value, true) && value.resourceId != 0) {
            timerView.setBackgroundResource(value.resourceId)
        }
    }

    /**
     * Sets the text only. Showing the timer is a separate call to setOfferTimerVisibility.
     */
    fun setOfferTimer(time: String?) {
        offerTimerView?.text = time
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    fun setOfferTimerVisibility(visibility: Int) {
        offerTimerView?.visibility = visibility
    }
}
