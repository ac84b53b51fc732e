/*
 * Fetches bank offers and coupon offers through the repository and publishes each result to its
 * own LiveData, wrapped in a DataCallback that marks success or failure. The two parse methods
 * then turn bank and voucher items into one shared allOffersItems list. Both parse methods use
 * computeExpiry to fill in the days, hours and minutes remaining. Callers read results through the
 * observable getters and pass the lists they get into the parse methods.
 */
package com.vallelia.ajio.couponoffers.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.drarorel.ril.core.utils.AjioDateUtil
import com.vallelia.ajio.data.repo.CouponListRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Offers.AllOffersItem
import com.vallelia.ajio.services.data.Offers.BankOffer
import com.vallelia.ajio.services.data.Offers.BankOfferItem
import com.vallelia.ajio.services.data.Offers.OffersList
import com.vallelia.ajio.services.data.Offers.VoucherOfferItem
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit

class CouponViewModel(application: Application) : AndroidViewModel(application) {
    private val couponListRepo: CouponListRepo = CouponListRepo(application)
    /**
     * Both fetch subscriptions are added here, so they can be disposed of together.
     */
    val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Observers receive SUCCESS together with the response, or FAILURE with no payload when the
     * stream errors.
     */
    val couponListLiveData: MutableLiveData<DataCallback<OffersList>> = MutableLiveData()
    val couponListObservable: LiveData<DataCallback<OffersList>>
        get() = couponListLiveData

    val bankOfferLiveData: MutableLiveData<DataCallback<BankOffer>> = MutableLiveData()
    val bankOfferListObservable: LiveData<DataCallback<BankOffer>>
        get() = bankOfferLiveData

    /**
     * The parse methods fill this list. Bank offers are inserted at the front and vouchers are
     * appended at the end.
     */
    var allOffersItems: ArrayList<AllOffersItem> = ArrayList()

    fun getOfferBankList() {
        compositeDisposable.add(
            couponListRepo.offerBankList
                .subscribe({ response ->
                    bankOfferLiveData.value = DataCallback<BankOffer>(DataCallback.SUCCESS, response)
                }) { throwable ->
                    bankOfferLiveData.value = DataCallback<BankOffer>(DataCallback.FAILURE)
                }
        )
    }

    fun getOfferCouponList() {
        compositeDisposable.add(
            couponListRepo.offerCouponList
                .subscribe({ response ->
                    couponListLiveData.value = DataCallback<OffersList>(DataCallback.SUCCESS, response)
                }) { throwable ->
                    couponListLiveData.value = DataCallback<OffersList>(DataCallback.FAILURE)
                }
        )
    }
    fun parseBankData(bankOffer: List<BankOfferItem>?) {
        if (bankOffer != null) {
            // Inserting at index i keeps bank offers in their input order, ahead of any items
            // already in the list. The index i never exceeds the list size, because each pass adds
            // exactly one item.
            for ((i, item) in bankOffer.withIndex()) {
                val offerItem = AllOffersItem(
                    "", "", item.description, item.bankName, "",
                    -1, -1, -1, item.type, false
                )
                // A missing, unreadable, zero or negative endDate means no expiry, so the fields stay at -1.
                val endDate = item.endDate?.toLongOrNull() ?: 0L
                if (endDate > 0L) {
                    computeExpiry(endDate, offerItem)
                }
                allOffersItems.add(i, offerItem)
            }
        }
    }

    fun parseVoucherData(voucherOffer: List<VoucherOfferItem>?) {
        if (voucherOffer != null) {
            for (item in voucherOffer) {
                // A voucher whose code is null or empty is skipped entirely and never reaches the
                // list.
                if (!TextUtils.isEmpty(item.voucherCode)) {
                    val offerItem = AllOffersItem(
                        item.detailsURL, item.voucherCode, item.cartPageDescription, item.voucherDescription,
                        item.voucherTncUrl, -1, -1, -1, item.type, false
                    )
                    if (!TextUtils.isEmpty(item.voucherExpireDate)) {
                        // The expiry string is first converted to epoch millis using this pattern,
                        // and then goes through the same calculation as bank offers.
                        computeExpiry(AjioDateUtil.timeToMillis(item.voucherExpireDate!!, "yyyy-MM-dd'T'HH:mm:ss"), offerItem)
                    }
                    allOffersItems.add(offerItem)
                }
            }
        }
    }

    companion object {

        // Under a day left: hours and minutes; otherwise whole days counted from today's midnight.
        private fun computeExpiry(endDate: Long, offerItem: AllOffersItem) {
            val endCal: Calendar = Calendar.getInstance()
            endCal.timeInMillis = endDate
            val currentCal: Calendar = Calendar.getInstance()
            // Example: if the end is 5h30m from now, hoursLeft is 5 and the minutes are 330 − 300
            // = 30. A past end date gives a negative diff, so it also takes this first branch.
            val diff: Long = endCal.timeInMillis - currentCal.timeInMillis
            val hoursLeft = TimeUnit.MILLISECONDS.toHours(diff)
            if (hoursLeft < 24) {
                offerItem.expiryDays = 0
                offerItem.expiryHours = hoursLeft
                offerItem.expiryMinutes = TimeUnit.MILLISECONDS.toMinutes(diff) - TimeUnit.HOURS.toMinutes(hoursLeft)
            } else {
                // Counting from midnight rounds by calendar day. Example: at 22:00, an end time 26
                // hours away is 48 hours past midnight, which gives 2 days.
                currentCal[Calendar.HOUR_OF_DAY] = 0
                currentCal[Calendar.MINUTE] = 0
                currentCal[Calendar.SECOND] = 0
                currentCal[Calendar.MILLISECOND] = 0
                offerItem.expiryDays = TimeUnit.MILLISECONDS.toDays(endCal.timeInMillis - currentCal.timeInMillis)
            }
        }
    }
}
