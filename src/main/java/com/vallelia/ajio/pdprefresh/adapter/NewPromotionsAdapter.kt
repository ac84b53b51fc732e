/*
 * Binds a nullable list of product promotions into RecyclerView rows and picks one of three row
 * layouts from the luxe and half-PDP flags. For rows that are not luxe and not half-PDP, it may
 * run a one-second countdown to the offer's end time. The adapter passes itself to each holder as
 * the ProductPromotionCallback, so holders read the price, product code, offer-enabled and
 * best-price values that outside code sets. Each timer subscription is stored in a
 * CompositeDisposable and in a map keyed by holder. Rebinding a recycled holder cancels its old
 * countdown, and detaching from the RecyclerView clears both.
 */
package com.vallelia.ajio.pdprefresh.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.drarorel.ril.core.utils.AjioDateUtil
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.PDPUIDelegateListener
import com.vallelia.ajio.pdp.callbacks.OnPromotionClickListener
import com.vallelia.ajio.pdp.callbacks.ProductPromotionCallback
import com.vallelia.ajio.pdprefresh.callbacks.OffersDismissCallBack
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter
import com.vallelia.ajio.pdprefresh.holders.NewPromotionViewHolder
import com.vallelia.ajio.services.data.Product.ProductPromotion
import com.vallelia.ajio.utility.UiUtils

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

@StabilityInferred(parameters = 0)
class NewPromotionsAdapter(
        private val onPromotionClickListener: OnPromotionClickListener,
        private val mProductList: List<ProductPromotion>?,
        private val pdpInfoSetter: PDPInfoSetter,
        val isLuxe: Boolean,
        val pdpInfoProvider: PDPInfoProvider,
        val pdpuiDelegateListener: PDPUIDelegateListener? = null) : RecyclerView.Adapter<NewPromotionViewHolder>(), ProductPromotionCallback {
    private var mProductCode: String? = null
    private var displayBestPrice: Boolean = false
    var priceVal: Double = 0.0
    private var offerEnabled: Boolean = false
    /**
     * This is handed to holders only when they are created, so setting it after holders exist does
     * not reach them.
     */
    private var offersDismissCallBack: OffersDismissCallBack? = null
    /**
     * Computed once as 90% of the screen width, rounded. For example, a 1080 px screen gives 972,
     * and every holder gets this width.
     */
    private val rowWidth: Int = (UiUtils.getScreenWidth() * 0.9f).roundToInt()

    var disposable: CompositeDisposable = CompositeDisposable()
    /**
     * Tracks the live countdown for each holder so onBindViewHolder can cancel it when the holder
     * is reused for another position.
     */
    private val timerDisposables = HashMap<NewPromotionViewHolder, Disposable>()

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Disposes every running countdown. The map is emptied too, so it keeps no references to
        // old holders.
        disposable.clear()
        timerDisposables.clear()
    }

    /**
     * The value is forwarded to pdpInfoSetter and also kept locally, where shouldDisplayBestPrice
     * returns it.
     */
    override fun setDisplayBestPrice(shouldDisplayBestPrice: Boolean) {
        pdpInfoSetter.setDisplayBestPrice(shouldDisplayBestPrice)
        displayBestPrice = shouldDisplayBestPrice
    }

    fun setOffersDismissCallBack(dismissCallBack: OffersDismissCallBack) {
        offersDismissCallBack = dismissCallBack
    }

    override fun onBindViewHolder(viewHolder: NewPromotionViewHolder, position: Int) {
        // CompositeDisposable.remove also disposes the subscription, so the previous row's
        // countdown stops writing into this holder.
        timerDisposables.remove(viewHolder)?.let { disposable.remove(it) }
        val productPromotion = mProductList
        if (productPromotion != null) {
            val promo = productPromotion[position]
            viewHolder.setPromotionData(promo, position)
            if (!isLuxe) {
                val currentTime = AjioDateUtil.getEpochTimeIst()
                // An end time that cannot be parsed becomes 0, which leaves the countdown at 0.
                val endTime = AjioDateUtil.getMilliFromDateFormat(productPromotion[position].endTime) ?: 0L
                val timeToStart = AjioDateUtil.getOffersStartBeforeTimeInMillis(productPromotion[position].timerShowDuration)
                if(UiUtils.shouldTimerDisplay(productPromotion[position].showEndTimer,timeToStart,endTime,currentTime)) {
                    var holder = viewHolder
                    // Half-PDP rows never start a countdown, even when the timer should display.
                    if (!pdpInfoProvider.isHalfPDP) {
                        // Remaining time until the offer ends, or 0 if already over
                        var timer = 0L
                        // Example: if endTime is 10,000 ms after currentTime, timer starts at
                        // 10000. The first tick shows 9000, and the tenth tick reaches 0 and hides
                        // the timer.
                        if (endTime != 0L) {
                            if (endTime!! > currentTime) {
                                timer = endTime - currentTime
                            }
                        }
                        // Interval emits its first value one second after subscription. Ticks are
                        // produced on the computation scheduler and handled on the main thread,
                        // where the views are updated.
                        viewHolder.setOfferTimerBackgroundImage()
                        Observable.interval(1000L, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.computation())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : Observer<Long> {
                                    override fun onSubscribe(d: Disposable) {
                                        // Registering in both containers lets a rebind cancel this
                                        // single timer and a detach cancel all of them.
                                        disposable.add(d)
                                        timerDisposables[holder] = d
                                    }

                                    override fun onNext(t: Long) {
                                        // Time is counted down from the value captured at bind
                                        // time, not re-read from the clock.
                                        timer -= 1000
                                        val time = AjioDateUtil.getDateFromTimeStamp(timer)
                                        holder.setOfferTimer(time)

                                        // Once the count reaches 0 or below, the timer view is
                                        // hidden. The interval keeps ticking until it is disposed.
                                        if (timer <= 0)
                                            holder.setOfferTimerVisibility(View.GONE)
                                        else {
                                            holder.setOfferTimerVisibility(View.VISIBLE)
                                        }
                                    }

                                    override fun onError(e: Throwable) {
                                    }

                                    override fun onComplete() {
                                    }
                                })
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewPromotionViewHolder {
        // The luxe flag is checked first, so luxe rows use the luxe layout whatever the half-PDP
        // flag is.
        val view: View = if (isLuxe) {
            LayoutInflater.from(parent.context).inflate(R.layout.luxe_pdp_offer_row, parent, false)
        } else {
            if (pdpInfoProvider.isHalfPDP){
                LayoutInflater.from(parent.context).inflate(R.layout.pdp_offer_row_mini, parent, false)
            }else {
                LayoutInflater.from(parent.context).inflate(R.layout.pdp_offer_row, parent, false)
            }
        }
        return NewPromotionViewHolder(view, rowWidth, onPromotionClickListener, this, offersDismissCallBack, isLuxe, pdpInfoProvider, pdpuiDelegateListener)
    }

    override fun getItemCount(): Int {
        return mProductList?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        // IDs equal positions, so an item's ID changes if the list order changes.
        return position.toLong()
    }

    override fun getPriceValue(): Double {
        return priceVal
    }

    override fun getProductCode(): String {
        // Returns an empty string while no product code has been set.
        return mProductCode ?: ""
    }

    override fun isOfferEnabled(): Boolean {
        return offerEnabled
    }

    fun setIsOfferEnabled(isOfferEnabled: Boolean) {
        offerEnabled = isOfferEnabled
    }

    override fun shouldDisplayBestPrice(): Boolean {
        return displayBestPrice
    }

    fun setProductCode(mProductCode: String?) {
        this.mProductCode = mProductCode
    }
}
