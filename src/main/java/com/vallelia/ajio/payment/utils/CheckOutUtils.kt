/*
 * Stateless checkout helpers. Scroll-depth analytics track progress in a caller-owned array of
 * five flags, which sendScrollEvent sets and clearScrollFlags resets. Other helpers build a bundle
 * of convenience-fee amounts for analytics, save or clear the recent UPI payment preference after
 * an order, check that a CartOrder has its required fields, and report delivery-date check
 * failures to the service-error tracker.
 */
package com.vallelia.ajio.payment.utils

import android.os.Bundle
import android.text.TextUtils

import com.drarorel.ril.core.network.model.DataError
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.ServiceErrorEventTracker
import com.vallelia.ajio.payment.upi.PreferredUPIConfig
import com.vallelia.ajio.services.data.Cart.ConvenienceFee
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Product.EddResult
import com.vallelia.ajio.utility.preferences.AppPreferences

import java.util.Locale

object CheckOutUtils {

    /**
     * The key names come from AnalyticsManager's revamped custom events and are read once, when
     * this object is first used.
     */
    private val newCustomEvents = AnalyticsManager.instance.newCustomEventsRevamp

    /**
     * This will clear all the scroll flag
     *
     * @param mScrollEventStatus flag
     */
    fun clearScrollFlags(mScrollEventStatus: BooleanArray) {
        for (i in mScrollEventStatus.indices) {
            mScrollEventStatus[i] = false
        }
    }

    /**
     * Only values that are present are added. For COD, amount is the slashed fee and netAmount the
     * actual fee; for delivery, netAmount is the fee and amount the slashed fee.
     */
    fun getCODRVPBundle(convenienceFee: ConvenienceFee?): Bundle {
        val bundle = Bundle()
        convenienceFee?.cod?.amount?.value?.let {
            bundle.putString(newCustomEvents.SV_EP_COD_FEE_SLASHED, it)
        }
        convenienceFee?.cod?.netAmount?.value?.let {
            bundle.putString(newCustomEvents.SV_EP_COD_FEE_ACTUAL, it)
        }
        convenienceFee?.rvp?.amount?.value?.let {
            bundle.putString(newCustomEvents.SV_EP_RVP_FEE, it)
        }
        convenienceFee?.delivery?.let {
            it.netAmount?.value?.let { value -> bundle.putString(newCustomEvents.SV_EP_DELIVERY_FEE, value) }
            it.amount?.value?.let{ value -> bundle.putString(newCustomEvents.SV_EP_DELIVERY_SLASHED_FEE, value) }
        }
        convenienceFee?.total?.netAmount?.value?.let {
            bundle.putString(newCustomEvents.SV_EP_TOTAL_CONV_FEE, it)
        }
        return bundle
    }

    fun saveUPIPreferredPayment(orderData: CartOrder?, appPreferences: AppPreferences?) {
        // A null payment code leaves the stored preference untouched, while any other non-UPI
        // code, or a missing recent UPI id, clears it.
        if (orderData?.paymentCode != null) {
            // Upper-casing makes the UPI match case-insensitive.
            if (orderData.paymentCode!!.uppercase(Locale.ROOT)
                    .contains(ConstantUtils.UPI) && !PreferredUPIConfig.recentlySelectedUPIPaymentId
                    .isNullOrEmpty()
            ) {
                CheckoutCustomEventsRevampUtil.sendPaymentModeEvent(orderData.paymentCode)
                appPreferences?.setRecentUPI(PreferredUPIConfig.recentlySelectedUPIPaymentId)
            } else
                appPreferences?.setRecentUPI("")
        }
    }

    /**
     * This will validate the cart data. If any mandatory data is missing return false
     * else true
     *
     * @param cartData CartData
     * @return boolean
     */
    fun validateCartOrderData(cartData: CartOrder?): Boolean {
        // The cart is valid only with a non-empty code, a delivery address, and a non-empty entry
        // list that contains no nulls.
        if (cartData == null || TextUtils.isEmpty(cartData.code) || cartData.deliveryAddress == null || cartData.entries == null || cartData.entries?.size == 0) {
            return false
        } else {
            cartData.entries?.forEach {
                if (it == null)
                    return false
            }
        }
        return true
    }

    fun sendScrollEvent(mScrollEventStatus: BooleanArray, scrollPercentage: Float) {
        // Indexes 0 to 4 stand for the 20, 40, 60, 80 and 100 percent marks, so shorter arrays are
        // ignored.
        if (mScrollEventStatus.size < 5) return

        // Each call checks only the highest band reached. Jumping from 10% to 85% sends only
        // "80%", and the 20–60% events wait until a later call falls into their bands. Each mark
        // fires at most once until the flags are cleared.
        if (scrollPercentage >= 100) {
            if (!mScrollEventStatus[4]) {
                CheckoutCustomEventsRevampUtil.sendScrollEvent("100%")
                mScrollEventStatus[4] = true
            }
        } else if (scrollPercentage >= 80) {
            if (!mScrollEventStatus[3]) {
                CheckoutCustomEventsRevampUtil.sendScrollEvent("80%")
                mScrollEventStatus[3] = true
            }
        } else if (scrollPercentage >= 60) {
            if (!mScrollEventStatus[2]) {
                CheckoutCustomEventsRevampUtil.sendScrollEvent("60%")
                mScrollEventStatus[2] = true
            }
        } else if (scrollPercentage >= 40) {
            if (!mScrollEventStatus[1]) {
                CheckoutCustomEventsRevampUtil.sendScrollEvent("40%")
                mScrollEventStatus[1] = true
            }
        } else if (scrollPercentage >= 20 && !mScrollEventStatus[0]) {
            CheckoutCustomEventsRevampUtil.sendScrollEvent("20%")
            mScrollEventStatus[0] = true
        }
    }

    fun setEddErrorEvent(eddResult: EddResult?, mExp: DataError?) {
        // Builds "code description" from the status. For example, code 404 with description "Not
        // serviceable" gives "404 Not serviceable", while a code with no description keeps a
        // trailing space.
        var error = eddResult?.status?.run {
            val statusText = "$statusCode "
            if (!TextUtils.isEmpty(messageDescription)) statusText + messageDescription else statusText
        } ?: ""
        // A non-empty DataError message replaces the status text.
        mExp?.let {
            it.errorMessage?.message?.let { msg ->
                if (!msg.isNullOrEmpty()) error = msg
            }
        }
        // A fallback text is used only when the message is still empty, so an event is sent in
        // those cases too.
        if (eddResult == null && TextUtils.isEmpty(error)) {
            error = "eddResult is null"
        } else if (mExp == null && TextUtils.isEmpty(error)) {
            error = "dataError is null"
        }
        if (!TextUtils.isEmpty(error)) {
            // Sent under a fixed service name with status 200, whatever the actual failure.
            ServiceErrorEventTracker.trackServiceErrorEvent(
                "ShippingEddCheck",
                error, 200, null, false, "", ""
            )
        }
    }
}
