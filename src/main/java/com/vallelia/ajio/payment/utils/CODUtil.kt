/*
 * Drives the cash-on-delivery option on the payment screen by handing view refresh and select
 * events to a PaymentModeUtil with mode type 13. setData stores the price validation and decides
 * whether the COD info text is shown and what it says. sendSelectEvent later reuses that stored
 * validation, so setData should run first for the COD result to be reported. The companion holds
 * process-wide flags shared by every instance.
 */
package com.vallelia.ajio.payment.utils

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.ToggleButton
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Payment.CashOnDeliveryInformation
import com.vallelia.ajio.services.data.Payment.PriceValidation
import com.vallelia.ajio.services.data.Payment.TenantResponse
import java.util.HashSet

class CODUtil {

    private val paymentModeUtil = PaymentModeUtil()
    /**
     * Set only by setData and null until then; while it is null, sendSelectEvent skips
     * setCODResult.
     */
    private var priceValidation: PriceValidation? = null;

    fun refreshView(toggleBtn: ToggleButton, tenantResponse: TenantResponse?,
                    netPayable: Float, internalWalletSelectedViews: HashSet<String>?) {
        // 13 is the payment mode type for cash on delivery
        paymentModeUtil.refreshView(toggleBtn, 13, tenantResponse, netPayable, internalWalletSelectedViews)
    }

    fun sendSelectEvent(isCodApplicable: Boolean) {
        priceValidation?.let {
            paymentModeUtil.setCODResult(it, isCodApplicable)
        }
        paymentModeUtil.sendSelectEvent(13)
    }

    fun setData(codData: CashOnDeliveryInformation?, codMessage: String?, codInfo: TextView?,
                tenantResponse: TenantResponse?, priceValidation: PriceValidation?) {
        this.priceValidation = priceValidation
        // isEligible != true treats a null flag as not eligible, so ineligible COD data with a
        // reason is shown ahead of any fraud block message.
        if (codData != null && codData.isEligible != true && !TextUtils.isEmpty(codData.reason)) {
            codInfo?.visibility = View.VISIBLE
            PaymentAnalyticsManager.sendlogBannerImpressionEvent("COD option Disabled", "CODdisabled_seen")
            codInfo?.text = codData.reason
        } else {
            // Fraud blocks are checked in order, outcomeWithoutPayment before cod, matching
            // "COD_BLOCK" case-insensitively; the first match wins.
            if ("COD_BLOCK".equals(tenantResponse?.fraudEngineResponseDetails?.result?.outcomeWithoutPayment?.action, true)) {
                codInfo?.visibility = View.VISIBLE
                codInfo?.text = tenantResponse?.fraudEngineResponseDetails?.result?.outcomeWithoutPayment?.message
                // The banner event is sent only when a cart id exists; the block message is still
                // shown without one.
                if (tenantResponse?.cartRequest?.cartId != null) {
                    PaymentAnalyticsManager.sendlogBannerImpressionEvent("COD_Block_" + tenantResponse.cartRequest?.cartId, "Fraud COD Block")
                }
            } else if ("COD_BLOCK".equals(tenantResponse?.fraudEngineResponseDetails?.result?.cod?.action, true)) {
                codInfo?.visibility = View.VISIBLE
                codInfo?.text = tenantResponse?.fraudEngineResponseDetails?.result?.cod?.message
                if (tenantResponse?.cartRequest?.cartId != null) {
                    PaymentAnalyticsManager.sendlogBannerImpressionEvent("COD_Block_" + tenantResponse.cartRequest?.cartId, "Fraud COD Block")
                }
            // This runs when no reason or block is shown and sets the final visibility. Unless COD is
            // eligible, the config flag is on and codMessage is non-empty, codInfo ends up GONE.
            } else if (codData?.isEligible == true
                && ConfigManager.getInstance(AJIOApplication.getContext()).configProvider.getBoolean("isCodMessageEnable")
                && !TextUtils.isEmpty(codMessage)) {
                codInfo?.visibility = View.VISIBLE
                // Only this branch sets the grey text colour; the other branches leave whatever
                // colour codInfo already has.
                codInfo?.setTextColor(Color.parseColor("#666666"))
                codInfo?.text = codMessage
            } else {
                codInfo?.visibility = View.GONE
            }
        }
    }

    companion object {

        /**
         * Companion state is static, so it lasts across CODUtil instances until changed; expanded
         * starts false and calculatePrice starts true.
         */
        private var expanded = false
        private var calculatePrice = true
        var selectedPaymentType = ""

        /**
         * Returns the same value as reading selectedPaymentType directly; an empty string means
         * none was set.
         */
        fun getPaymentType(): String {
            return selectedPaymentType
        }

        fun setPaymentType(selectedPaymentType: String) {
            CODUtil.selectedPaymentType = selectedPaymentType
        }

        var isExpanded: Boolean
            get() = expanded
            set(expanded) {
                CODUtil.expanded = expanded
            }

        /**
         * Alias of isExpanded: both read and write the same expanded flag.
         */
        var expandView: Boolean
            get() = isExpanded
            set(isExpanded) {
                CODUtil.isExpanded = isExpanded
            }

        var isCalculatePrice: Boolean
            get() = calculatePrice
            set(calculatePrice) {
                CODUtil.calculatePrice = calculatePrice
            }

        /**
         * Alias of isCalculatePrice, backed by the same calculatePrice flag.
         */
        var isCalculatePriceRequired: Boolean
            get() = isCalculatePrice
            set(isCalculatePrice) {
                CODUtil.isCalculatePrice = isCalculatePrice
            }

    }
}
