/*
 * Fills a RecyclerView list of coupon offers in a product popup, one row per ProductPromotion. The
 * adapter gives every row holder the same listeners, page-state provider and one shared
 * CompositeDisposable. Each bind reads the page state (half page, luxe, stock, sale) to decide
 * which row views show. A row may start a once-per-second countdown whose subscription sits in the
 * shared container and is removed when the holder is rebound, so a recycled row drives only one
 * timer. Description links open through default link handling, or go to the promotion listener,
 * close the popup and log an analytics event.
 */
package com.vallelia.ajio.pdprefresh.adapter

import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drarorel.ril.core.utils.AjioDateUtil
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.customviews.widgets.TextViewLinkHandler
import com.vallelia.ajio.pdp.callbacks.OnPromotionClickListener
import com.vallelia.ajio.pdprefresh.callbacks.OffersDismissCallBack
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.services.data.Product.ProductPromotion
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.SaleUtil
import com.vallelia.ajio.utility.UiUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.OfferClickListener

class CouponOfferPopUpAdapter(val offerList: ArrayList<ProductPromotion>?,
                              val onPromotionClickListener: OnPromotionClickListener,
                              val pdpInfoProvider: PDPInfoProvider,
                              val offersDismissCallBack: OffersDismissCallBack) : RecyclerView.Adapter<CouponOfferPopUpAdapter.CouponPopUpHolder>() {

    /**
     * Every holder created in onCreateViewHolder receives this same instance, so the countdown
     * subscriptions of all rows are collected in one container.
     */
    var disposable = CompositeDisposable()

    override fun onBindViewHolder(holder: CouponPopUpHolder, position: Int) {
        // The non-null assertion holds because getItemCount reports 0 for a null list, so
        // RecyclerView never asks to bind a position in that case.
        holder.bind(offerList!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponPopUpHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.offer_popup_item, parent, false)
        return CouponPopUpHolder(view, onPromotionClickListener, pdpInfoProvider, disposable, offersDismissCallBack)
    }

    override fun getItemCount(): Int {
        // A null list and an empty list both give 0 rows.
        return if (offerList.isNullOrEmpty())
            0
        else
            offerList!!.size
    }

    /**
     * The holder keeps references to the shared container and callbacks so that bind can wire
     * clicks and timers without going back to the adapter.
     */
    class CouponPopUpHolder(itemView: View,
                            val onPromotionClickListener: OnPromotionClickListener,
                            val pdpInfoProvider: PDPInfoProvider,
                            var disposable: CompositeDisposable,
                            val offersDismissCallBack: OffersDismissCallBack) : RecyclerView.ViewHolder(itemView) {

        private val newCustomEventsRevamp: NewCustomEventsRevamp = AnalyticsManager.getInstance().newCustomEventsRevamp
        private val newEEcommerceEventsRevamp = AnalyticsManager.getInstance().newEEcommerceEventsRevamp
        /**
         * Holds the subscription of the countdown this holder started last, so the next bind can
         * stop it.
         */
        private var timerDisposable: Disposable? = null

        fun bind(item: ProductPromotion) {
            // CompositeDisposable.remove also disposes the subscription, so a recycled row stops
            // the previous item's countdown before it can write into the same timer TextView. If
            // no timer was started, this line does nothing.
            timerDisposable?.let { disposable.remove(it) }
            val offer_price = itemView.findViewById(R.id.offer_price) as AjioTextView
            val offer_code = itemView.findViewById(R.id.offer_code) as AjioTextView
            val offer_desc = itemView.findViewById(R.id.offer_desc) as AjioTextView
            val terms_conditions = itemView.findViewById(R.id.terms_conditions) as AjioTextView
            val timerTxt = itemView.findViewById(R.id.timer_text) as AjioTextView

            val currentTimeStamp = AjioDateUtil.getEpochTimeIst()
            // If the date util returns null, the value falls back to 0L, which the countdown below
            // treats as no remaining time.
            val startEffectiveTimeInMillis = AjioDateUtil.getMilliFromDateFormat(item.endTime) ?: 0L
            val offersStartBeforeTimeInMillis = AjioDateUtil.getOffersStartBeforeTimeInMillis(item.timerShowDuration)

            // The countdown starts only when the UiUtils check passes for this offer and the page
            // is not the half PDP.
            if (UiUtils.shouldTimerDisplay(item.showEndTimer, offersStartBeforeTimeInMillis, startEffectiveTimeInMillis, currentTimeStamp) && !pdpInfoProvider.isHalfPDP) {
                val finalStartEffectiveTimeInMillis = startEffectiveTimeInMillis
                val finalCurTimeine = currentTimeStamp
                // Counts the remaining offer time down once per second
                Observable.interval(1000, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Observer<Long> {
                            var dynamicDifference: Long = 0L

                            init {
                                val tmpTime = finalStartEffectiveTimeInMillis
                                // Remaining milliseconds until the end time. For example, an end
                                // time 10,000 ms after now gives 10,000. A zero or past end time
                                // gives 0.
                                dynamicDifference = if (tmpTime != 0L && tmpTime!! > finalCurTimeine)
                                    tmpTime - finalCurTimeine
                                else
                                    0
                            }

                            override fun onNext(aLong: Long) {
                                // The first tick arrives one second after subscribing, so with
                                // 10,000 ms remaining the first text shows 9,000 ms. Once the
                                // value reaches 0 or less, the timer view is hidden.
                                dynamicDifference -= 1000
                                val formattedDate = AjioDateUtil.getDateFromTimeStamp(dynamicDifference)
                                timerTxt.text = formattedDate
                                if (dynamicDifference <= 0L) {
                                    timerTxt.visibility = View.GONE
                                } else {
                                    timerTxt.visibility = View.VISIBLE
                                }
                            }

                            // Registering in the shared container and keeping the handle here is
                            // what lets the next bind remove this exact timer.
                            override fun onSubscribe(d: Disposable) {
                                disposable.add(d)
                                timerDisposable = d
                            }

                            override fun onError(e: Throwable) {

                            }

                            override fun onComplete() {

                            }

                        })
            }
            // The sale label is used only during a sale or an enabled early-access sale, on the
            // full page, with stock available. Otherwise the fixed "Offer Price" label is used.
            if ((SaleUtil.isDuringSalePDP(pdpInfoProvider.isLuxe) || SaleUtil.isEarlyAccessSalePDPConfigEnable()) && !pdpInfoProvider.isHalfPDP && pdpInfoProvider.isStockAvailable) {
                // A null saving counts as 0, which hides the price view. The value is rounded
                // before formatting, so 149.6 becomes "150".
                if ((item.maxSavingPrice ?: 0f) > 0) {
                    offer_price.visibility = View.VISIBLE
                    offer_price.setText(SaleUtil.salePriceText + " " + PriceFormattingUtils.getFormattedCorrectedNumber2(Math.round(item.maxSavingPrice ?: 0f).toString()))
                } else
                    offer_price.visibility = View.GONE
            } else {
                if ((item.maxSavingPrice ?: 0f) > 0) {
                    offer_price.visibility = View.VISIBLE
                    offer_price.setText("Offer Price " + PriceFormattingUtils.getFormattedCorrectedNumber2(Math.round(item.maxSavingPrice ?: 0f).toString()))
                } else
                    offer_price.visibility = View.GONE
            }

            offer_code.text = item.code
            // The terms view shows only when the item has a terms link and the page is not the
            // half PDP.
            if (!item.termsLink.isNullOrEmpty() && !pdpInfoProvider.isHalfPDP) {
                terms_conditions.visibility = View.VISIBLE
                terms_conditions.setOnClickListener(OfferClickListener(item, this))
            } else
                terms_conditions.visibility = View.GONE

            if (pdpInfoProvider.isHalfPDP) {
                offer_desc.visibility = View.GONE
            } else {
                // The trim removes leading and trailing characters up to and including the space,
                // which covers ASCII control characters as well as whitespace.
                offer_desc.text = UiUtils.getSpannableStringForOfferDesc(item.description?.trim { it <= ' ' })
                offer_desc.isClickable = true
                // When a details URL exists, the whole description is clickable. Otherwise any
                // listener from a previous bind is cleared, so a recycled row keeps no stale
                // handler.
                if (!TextUtils.isEmpty(item.detailsURL)) {
                    offer_desc.setOnClickListener(OfferClickListener(this, item))
                } else {
                    offer_desc.setOnClickListener(null)
                    // A bundle-offer description is shown as plain spannable text with the default
                    // link handling, replacing the text set just above.
                    if (item.description?.trim { it <= ' ' }?.contains(UiUtils.getString(R.string.pdp_bundleoffer_description)) == true) {
                        offer_desc.text = SpannableString(item.description?.trim { it <= ' ' })
                        offer_desc.setMovementMethod(LinkMovementMethod.getInstance())
                    } else {
                        // For other descriptions, a tapped link goes to the promotion listener,
                        // the popup closes, and an interaction event is logged.
                        offer_desc.setMovementMethod(object : TextViewLinkHandler() {
                            override fun onLinkClick(url: String) {
                                onPromotionClickListener.onOfferDescriptionClick(url)
                                offersDismissCallBack.dismissOffersPopup()
                                // The analytics parameters carry the product code and name read
                                // from the page provider at tap time.
                                val singleParams = Bundle()
                                singleParams.putString(newCustomEventsRevamp.PRODUCT_ID, pdpInfoProvider.productCode)
                                singleParams.putString(newCustomEventsRevamp.PRODUCT_NAME, pdpInfoProvider.product?.getName())
                                newCustomEventsRevamp.newPushCustomEvent(newCustomEventsRevamp.EC_PRODUCT_DETAILS_INTERACTION,
                                        "coupon  mini card - view all products click", "",
                                        "product_details_interactions",
                                        "pdp screen",
                                        "pdp screen",
                                        newEEcommerceEventsRevamp.prevScreen, singleParams, newEEcommerceEventsRevamp.prevScreenType)
                            }
                        })
                    }
                }
            }
        }
    }
}
