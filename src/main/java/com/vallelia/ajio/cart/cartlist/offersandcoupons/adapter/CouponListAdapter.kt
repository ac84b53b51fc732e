/*
 * Feeds a RecyclerView of cart coupons split into a valid and an invalid section, each led by a
 * header row, with a separator row after the valid items. updateData rebuilds both lists and
 * refreshes the view. getItemCount and getItemViewType map a flat position onto that layout,
 * onCreateViewHolder inflates a luxe or refresh layout for each type, and onBindViewHolder hands
 * both lists to the holder. Outside luxe mode, valid rows also start a one-second countdown whose
 * Disposable is tracked per holder, so rebinding, recycling or detaching stops it.
 */
package com.vallelia.ajio.cart.cartlist.offersandcoupons.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.drarorel.ril.core.utils.AjioDateUtil
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Cart.Coupon
import com.vallelia.ajio.services.data.Cart.CouponList
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.UiUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import java.util.Comparator
import java.util.concurrent.TimeUnit

class CouponListAdapter(private val interactionListener: CouponListItemInteractionListener) :
    RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Image lookup passed into each invalid-coupon holder; it must be non-null by the time an
     * invalid row is created.
     */
    private var imageMap: Map<String, String>? = null
    /**
     * Latest value given to updateData, even when that value is null; valid and invalid holders
     * receive it when they are created.
     */
    private var couponList: CouponList? = null
    /**
     * Owns every running countdown subscription, so detaching can dispose all of them at once.
     */
    private val disposables = CompositeDisposable()
    /**
     * The countdown currently driving each valid-item holder, at most one per holder; its entry is
     * removed and disposed before that holder is rebound or recycled.
     */
    private val timerDisposables = HashMap<BaseViewHolder, Disposable>()
    /**
     * Vouchers whose isCouponValid is true, kept in voucherList order.
     */
    private val validList: ArrayList<Coupon> = ArrayList()
    /**
     * Vouchers whose isCouponValid is false, ordered by InvalidCouponComparator.
     */
    private val invalidList: ArrayList<Coupon> = ArrayList()

    companion object {}

    /**
     * Counts rows rather than coupons: with 2 valid and 3 invalid coupons the total is 2 + 2 + 3 +
     * 1 = 8. An empty section adds no rows at all, so the separator appears whenever valid coupons
     * exist, even when the invalid section is empty.
     */
    override fun getItemCount(): Int {
        var size = 0
        if (validList.size != 0) {
            size += validList.size + 1 + 1 // one for header, another for separator item
        }
        if (invalidList.size != 0) {
            size += invalidList.size + 1 // one for header
        }
        return size
    }

    // View types: 0 valid header, 1 valid item, 2 separator, 3 invalid header, 4 invalid item
    override fun getItemViewType(position: Int): Int {
        val validListPos = validList.size
        val invalidListPos = invalidList.size
        // Trace with 2 valid and 3 invalid coupons: 0 is the header, 1-2 are valid items, 3 is the
        // separator, 4 is the invalid header and 5-7 are invalid items. With no valid coupons, the
        // invalid header moves to 0 and its items to 1..size. Branch order matters, because the
        // looser invalid-item range also covers earlier positions.
        return when {
            validListPos > 0 && position == 0 -> {
                0
            }
            validListPos > 0 && position > 0 && position <= validListPos -> {
                1
            }
            validListPos > 0 && position == validListPos + 1 -> {
                2
            }
            // Position 0 only reaches this branch when the valid list is empty, because the first
            // branch already takes it otherwise.
            invalidListPos > 0 && (position == 0 || validListPos > 0 && position == validListPos + 2) -> {
                3
            }
            invalidListPos > 0 && (position > validListPos && position < validListPos +
                    invalidListPos + 3) -> {
                4
            }
            else -> {
                // Any position outside both sections falls back to the separator type.
                2
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // CompositeDisposable.clear disposes every timer, and emptying the map drops the
        // references to old holders.
        disposables.clear()
        timerDisposables.clear()
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        // CompositeDisposable.remove also disposes, so a recycled holder stops receiving ticks
        // meant for its old coupon.
        timerDisposables.remove(holder)?.let { disposables.remove(it) }
    }

    /**
     * Splits vouchers by isCouponValid into the two lists, replacing what they held. A null couponList
     * changes nothing and skips the refresh.
     */
    fun updateData(couponList: CouponList?, imageMap: Map<String, String>?) {
        // Stored before the null check, so a null argument still replaces the held couponList
        // while leaving both lists and imageMap as they were.
        this.couponList = couponList
        couponList?.let {
            // A null voucherList keeps the previous lists, but imageMap is still replaced and the
            // view refreshed.
            it.voucherList?.let { voucherList ->
                validList.clear()
                invalidList.clear()
                for (coupon in voucherList) {
                    if (coupon.isCouponValid) {
                        validList.add(coupon)
                    } else {
                        invalidList.add(coupon)
                    }
                }
                val invalidCouponSize = invalidList.size
                if (invalidCouponSize > 0) {
                    // Collections.sort is stable, so invalid coupons of equal rank keep their
                    // voucherList order.
                    Collections.sort(invalidList, InvalidCouponComparator())
                }
            }
            this.imageMap = imageMap
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Drops any countdown left over from this holder's earlier binding before deciding whether
        // a new one is needed.
        timerDisposables.remove(holder)?.let { disposables.remove(it) }
        if (holder is CouponValidViewHolderRefresh) {
            holder.setData(validList, invalidList, position)
            if (!LuxeUtil.isLuxeEnabled()) {
                // Position 0 is the valid header, so the valid item at position p is validList[p -
                // 1]; for example, position 1 maps to index 0.
                val coupon = validList[position - 1]
                val couponValidViewHolder = holder
                val serverCurrentDateInMillis = AjioDateUtil.getEpochTimeIst()
                val couponEndTimeInMillis =
                    AjioDateUtil.getMilliFromDateFormat(coupon.endTime)!!
                val showEndTimerBeforeStartTime =
                    AjioDateUtil.getOffersStartBeforeTimeInMillis(coupon.timerStartBefore)
                if (UiUtils.shouldTimerDisplay(
                        coupon.isEndTimerVisibility,
                        showEndTimerBeforeStartTime,
                        couponEndTimeInMillis,
                        serverCurrentDateInMillis
                    )
                ) {
                    // The remaining time stays 0 when the end time is 0 or already passed, so the
                    // first tick takes it to -1000 and hides the timer.
                    var timerMillis: Long = 0
                    if (couponEndTimeInMillis != 0L && couponEndTimeInMillis > serverCurrentDateInMillis) {
                        timerMillis = couponEndTimeInMillis - serverCurrentDateInMillis
                    }

                    // Ticks every second on the computation scheduler and delivers each tick on
                    // the main thread, where the holder's views are touched.
                    Observable.interval(1000, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Observer<Long> {
                            override fun onSubscribe(d: Disposable) {
                                disposables.add(d)
                                // Keyed by the holder so that the next bind or recycle of this
                                // holder can find and dispose this subscription.
                                timerDisposables[couponValidViewHolder] = d
                            }

                            override fun onNext(aLong: Long) {
                                // Decrements before formatting, so the first tick, one second
                                // after binding, shows 60000 - 1000 = 59000 ms when 60000 ms were
                                // left.
                                timerMillis -= 1000
                                val time: String? =
                                    AjioDateUtil.getDateFromTimeStamp(timerMillis)
                                couponValidViewHolder.setOfferTimer(time)
                                // Visibility is reapplied on every tick, and the timer is hidden
                                // once the remainder reaches zero or below.
                                if (timerMillis <= 0) {
                                    couponValidViewHolder.setOfferTimerVisibility(View.GONE)
                                } else {
                                    couponValidViewHolder.setOfferTimerVisibility(View.VISIBLE)
                                }
                            }

                            override fun onError(e: Throwable) {}

                            override fun onComplete() {}
                        })
                }
            }
        } else if (holder is CouponInValidViewHolderRefresh) {
            holder.setData(validList, invalidList, position)
        } else {
            // Header and separator holders get null lists and only the position.
            holder.setData(null, null, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Type 2 and any unknown type both get a separator; every type chooses its luxe or refresh
        // layout from LuxeUtil at creation time.
        return when (viewType) {
            2 -> {
                val view: View
                view = if (LuxeUtil.isLuxeEnabled()) {
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.coupon_separator_layout_luxe,
                        parent,
                        false
                    )
                } else {
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.coupon_separator_layout_refresh,
                        parent,
                        false
                    )
                }
                CouponSeparatorViewHolderRefresh(view)
            }
            1 -> {
                val view: View
                view = if (LuxeUtil.isLuxeEnabled()) {
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.coupon_list_item_luxe,
                        parent,
                        false
                    )
                } else {
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.coupon_list_item_refresh,
                        parent,
                        false
                    )
                }
                // parent.context is cast to LifecycleOwner, so this cast throws unless the list is
                // shown in a context that is one.
                CouponValidViewHolderRefresh(
                    view,
                    interactionListener,
                    couponList,
                    parent.context as LifecycleOwner
                )
            }
            4 -> {
                val view: View
                view = if (LuxeUtil.isLuxeEnabled()) {
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.invalid_coupon_list_item_luxe,
                        parent,
                        false
                    )
                } else {
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.invalid_coupon_list_item_refresh,
                        parent,
                        false
                    )
                }
                // Both !! depend on an earlier updateData: invalid rows exist only after a call
                // with a non-null couponList, and that call must also have passed a non-null
                // imageMap.
                CouponInValidViewHolderRefresh(
                    view,
                    interactionListener,
                    imageMap!!,
                    couponList!!
                )
            }
            0 -> {
                val view: View
                view = if (LuxeUtil.isLuxeEnabled()) {
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.coupon_list_header_layout_luxe,
                        parent,
                        false
                    )
                } else {
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.coupon_list_header_layout_refresh,
                        parent,
                        false
                    )
                }
                CouponValidHeaderViewHolderRefresh(view)
            }
            3 -> {
                val view: View
                view = if (LuxeUtil.isLuxeEnabled()) {
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.coupon_list_invalid_header_layout_luxe,
                        parent,
                        false
                    )
                } else {
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.coupon_list_invalid_header_layout_refresh,
                        parent,
                        false
                    )
                }
                CouponInValidHeaderViewHolderRefresh(view)
            }
            else -> {
                val view: View
                view = if (LuxeUtil.isLuxeEnabled()) {
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.coupon_separator_layout_luxe,
                        parent,
                        false
                    )
                } else {
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.coupon_separator_layout_refresh,
                        parent,
                        false
                    )
                }
                CouponSeparatorViewHolderRefresh(view)
            }
        }
    }

    /**
     * Puts coupons whose productsApplicableCount is above zero before those whose count is exactly
     * zero; every other pair, including nulls and two coupons on the same side, compares as equal.
     */
    inner class InvalidCouponComparator : Comparator<Coupon> {
        override fun compare(
            firstCoupon: Coupon?,
            secondCoupon: Coupon?
        ): Int {
            if ((firstCoupon?.productsApplicableCount ?: 0) > 0
                && secondCoupon != null
                && secondCoupon.productsApplicableCount == 0
            ) {
                return -1
            }
            if ((secondCoupon?.productsApplicableCount ?: 0) > 0
                && firstCoupon != null
                && firstCoupon.productsApplicableCount == 0
            ) {
                return 1
            }
            return 0
        }
    }

    /**
     * Counts invalid coupons only, without the header row.
     */
    fun getInValidListCount(): Int {
        return invalidList.size
    }

    /**
     * Counts valid coupons only, without the header and separator rows.
     */
    fun getValidListCount(): Int {
        return validList.size
    }
}
