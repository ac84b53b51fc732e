/*
 * Shows a referral widget whose text depends on a reward amount, with a shimmer placeholder while
 * that amount is not yet known, and logs one widget-view analytics event. The model is built with
 * a ReferralWidgetInfo, which picks the layout, supplies the click listener and holds the flag
 * that stops repeat events. The caller sets amount before bind. The ReferralHolder looks up its
 * views in bindView. Its setData reads the heading and message from remote config, then chooses
 * between hidden text, formatted text and the shimmer.
 */
package com.vallelia.ajio.home.landingpage.viewholder.revamp

import android.view.View
import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.VisibilityState
import com.facebook.shimmer.ShimmerFrameLayout
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.pdp.callbacks.ReferralClickListener
import com.vallelia.ajio.pdprefresh.models.ReferralWidgetInfo
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.UiUtils
import timber.log.Timber
import unnamed.AnalyticsHelper

@EpoxyModelClass
abstract class ReferralWidgetModel(private val referralWidgetInfo: ReferralWidgetInfo) : EpoxyModelWithHolder<ReferralWidgetModel.ReferralHolder>() {

    /**
     * Drives the three states in setData. Exactly -1 hides the text and stops the shimmer. A value
     * above 0 shows the formatted reward. Anything else, including the default 0, keeps the
     * shimmer running.
     */
    var amount: Float = 0f

    private val customEvents: NewCustomEventsRevamp = AnalyticsManager.getInstance().newCustomEventsRevamp

    /**
     * The category and label are fetched once, when the model is constructed, not on each
     * visibility change.
     */
    private val eventCategory: String = AnalyticsHelper.getEventCategory(AnalyticsManager.Companion)

    private val eventLabel: String = AnalyticsHelper.getEventLabel(AnalyticsManager.Companion)

    @LayoutRes
    override fun getDefaultLayout(): Int {
        // Either layout is bound by the same ReferralHolder, so both must contain the header,
        // text, parent and shimmer ids. The wallet icon is nullable and may be absent.
        return if(referralWidgetInfo.isTopPaddingRequired) R.layout.row_referral_widget else R.layout.row_referral_widget_2
    }

    override fun createNewHolder(parent: ViewParent): ReferralHolder {
        return ReferralHolder()
    }

    override fun bind(holder: ReferralHolder) {
        super.bind(holder)
        holder.setData(amount, referralWidgetInfo.referralClickListener)
    }

    override fun onVisibilityStateChanged(@VisibilityState.Visibility visibilityState: Int, holder: ReferralHolder) {
        super.onVisibilityStateChanged(visibilityState, holder)
        if(visibilityState == VisibilityState.VISIBLE){
            // The flag is kept on referralWidgetInfo, so the view event is sent at most once per
            // info object, even across rebinds.
            if(!referralWidgetInfo.isEcommerceEventPushed){
                customEvents.newPushCustomEvent(customEvents.EC_WIDGET_INTERACTION, "widget view", "referral widget",
                        "widget_view", referralWidgetInfo.screenName, referralWidgetInfo.screenName, eventCategory, null,
                        eventLabel)
                referralWidgetInfo.isEcommerceEventPushed = true
            }
        }
    }

    class ReferralHolder: EpoxyHolder(){
        lateinit var earnInfoTv : TextView
        lateinit var parentView : View
        lateinit var referralShimmerView: ShimmerFrameLayout
        lateinit var widgetHeaderTV: TextView
        var walletIcon : ImageView? = null
        /**
         * This is read once when the holder is created, so a later change to the store setting
         * only reaches new holders.
         */
        private val fleekEnabled = StoreUtils.isFleekEnabled()

        override fun bindView(itemView: View) {
            earnInfoTv = itemView.findViewById(R.id.rw_earn_info)
            parentView = itemView.findViewById(R.id.rw_parent)
            referralShimmerView = itemView.findViewById(R.id.referral_row_shimmer_view)
            widgetHeaderTV = itemView.findViewById(R.id.rw_header)
            walletIcon = itemView.findViewById(R.id.rw_wallet)
        }

        fun setData(amount : Float, referralClickListener: ReferralClickListener?){
            widgetHeaderTV.text = ConfigManager.getInstance(AJIOApplication.getContext()).configProvider.getString(
                    "referrer_widget_heading")
            // The click handler is reattached on every bind; with a null listener, clicks do
            // nothing.
            parentView.setOnClickListener {
                referralClickListener?.onReferralWidgetClick()
            }
            if(fleekEnabled){
                walletIcon?.visibility = View.GONE
            }
            if(amount == -1f){
                earnInfoTv.visibility = View.GONE
                UiUtils.stopShimmer(referralShimmerView)
            }else if(amount > 0){
                var displayText: String
                // Any exception from reading the configured message or formatting it falls back to
                // a built-in message with one %s placeholder. For example, amount 100f puts the
                // result of getRsSymbolFormattedString2(100f) into that placeholder.
                try {
                    val message = ConfigManager.getInstance(AJIOApplication.getContext()).configProvider.getString("referral_widget_message")
                    displayText = String.format(message, PriceFormattingUtils
                            .getRsSymbolFormattedString2(amount))
                } catch (e: Exception) {
                    Timber.e(e)
                    displayText = String.format("You get %s Cartly Cash for every friend",
                            PriceFormattingUtils.getRsSymbolFormattedString2(amount))
                }

                earnInfoTv.text = displayText
                earnInfoTv.visibility = View.VISIBLE
                UiUtils.stopShimmer(referralShimmerView)
            }else{
                UiUtils.startShimmer(referralShimmerView)
                earnInfoTv.visibility = View.GONE
            }
        }

        /**
         * Reports the store setting cached when the holder was created.
         */
        val isFleek: Boolean
            get() = fleekEnabled

    }
}
