/*
 * Sends gift card analytics events through AnalyticsManager's newPushCustomEvent. Each public
 * function fills the same nine positional arguments with fixed strings, the current screen name
 * and the entry source. For add-card and check-balance results, the first argument depends on
 * whether calledFrom is the wallet screen, and the action depends on isAddGiftCard. Success events
 * carry the card amount and a formatted expiry date in a Bundle, and failure events carry the
 * reason. Nothing is stored between calls, since each call reads the AnalyticsManager singleton
 * again.
 */
package com.vallelia.ajio.myaccount.giftcard

import android.os.Bundle

import com.drarorel.ril.core.utils.AjioDateUtil
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.services.data.GiftCard.AjioGiftCardModel

object AjioGiftCardEvents {
    // Wallet screen events go to the wallet category, everything else to the payment instrument category
    private fun resolveEventCategory(screenName: String): String = if (screenName == "wallet screen") {
        AnalyticsManager.getInstance().newCustomEventsRevamp.EC_WALLET_INTERACTION
    } else {
        AnalyticsManager.getInstance().newCustomEventsRevamp.EC_PAYMENT_INSTRUMENT_SCR_TYPE
    }

    /**
     * A null fail still sends the event: the label becomes "fail - null" and the bundle holds null
     * under "reason".
     */
    fun addCardAPIFailureEvent(
        fail: String?,
        calledFrom: String,
        isAddGiftCard: Boolean,
    ) {
        val mBundleValues = Bundle().apply {
            putString("reason",fail)
        }
        // True marks the add-gift-card flow and false marks the check-balance flow, which changes
        // only this action string and not the other fixed arguments.
        val eventAction = if (isAddGiftCard) {
            "gift_card_submit_fail"
        } else {
            "check_balance_fail"
        }
        // calledFrom is used three times: to pick the first argument and as both of the two screen
        // arguments that follow the action.
        AnalyticsManager.getInstance()
            .newCustomEventsRevamp.newPushCustomEvent(
                resolveEventCategory(calledFrom),
                "gift card submit",
                "fail - $fail",
                eventAction,
                calledFrom,
                calledFrom,
                AnalyticsManager.getInstance()
                    .getCurrentScreenName(),
                mBundleValues,
                AnalyticsManager.getInstance()
                    .getEntrySource()
            )
    }

    fun addCardAPISuccessEvent(
        data: AjioGiftCardModel?,
        isAddGiftCard: Boolean,
        calledFrom: String,
    ) {
        // The amount key is written only when both data and its amount are non-null, so a null
        // model sends the success event with an empty bundle.
        val mBundleValues = Bundle().apply {
            data?.amount?.let { putDouble("gift_card_value", it) }
        }

        // The two flows read different expiry fields, expiryDate for adding and cardExpiryDate for
        // checking balance, but both are written under the same "expiry" key in the same pattern.
        if (isAddGiftCard) {
            data?.expiryDate?.let {
                mBundleValues.putString(
                    "expiry",
                    AjioDateUtil.formatDateFromMillisecond(it, "dd MMM, yyyy")
                )
            }
        } else {
            data?.cardExpiryDate?.let {
                mBundleValues.putString(
                    "expiry",
                    AjioDateUtil.formatDateFromMillisecond(it, "dd MMM, yyyy")
                )
            }
        }
        val eventAction = if (isAddGiftCard) {
            "gift_card_submit_success"
        } else {
            "check_balance_submit"
        }
        AnalyticsManager.getInstance().newCustomEventsRevamp.newPushCustomEvent(
            resolveEventCategory(calledFrom),
            "gift card submit",
            "success",
            eventAction,
            calledFrom,
            calledFrom,
            AnalyticsManager.getInstance().getCurrentScreenName(),
            mBundleValues,
            AnalyticsManager.getInstance().getEntrySource()
        )
    }

    /**
     * The caller chooses the label, while the rest of the event is fixed to the wallet screen and
     * no bundle is sent.
     */
    fun ajioWalletADDBalanceClickEvent(eventLabel: String) {

        AnalyticsManager.getInstance().newCustomEventsRevamp.newPushCustomEvent(
            AnalyticsManager.getInstance().newCustomEventsRevamp.EC_WALLET_INTERACTION,
            "gift card clicks",
            eventLabel,
            "gift_card_clicks",
            "wallet screen",
            "wallet screen",
            AnalyticsManager.getInstance().getCurrentScreenName(),
            null,
            AnalyticsManager.getInstance().getEntrySource()
        )
    }

    /**
     * Unlike addCardAPIFailureEvent, the category and action are fixed and do not depend on the
     * caller, so every failure here is reported as "add_to_wallet".
     */
    fun balanceCardAPIFailureEvent(fail: String?) {
        AnalyticsManager.getInstance().newCustomEventsRevamp.newPushCustomEvent(
            AnalyticsManager.getInstance().newCustomEventsRevamp.EC_WALLET_CHECK_BALANCE_TYPE,
            "gift card submit",
            "fail - $fail",
            "add_to_wallet",
            "wallet screen",
            "wallet screen",
            AnalyticsManager.getInstance().getCurrentScreenName(),
            Bundle().apply {
                putString("reason",fail)
            },
            AnalyticsManager.getInstance().getEntrySource()
        )
    }

    fun balanceCartAPISuccessEvent(data: AjioGiftCardModel?) {
        // This always reads expiryDate, matching the add path of addCardAPISuccessEvent, and it
        // skips either key when its value is null.
        val mBundleValues = Bundle().apply {
            data?.amount?.let { putDouble("gift_card_value", it) }
            data?.expiryDate?.let {
                putString(
                    "expiry",
                    AjioDateUtil.formatDateFromMillisecond(
                        it,
                        "dd MMM, yyyy"
                    )
                )
            }
        }
        AnalyticsManager.getInstance().newCustomEventsRevamp.newPushCustomEvent(
            AnalyticsManager.getInstance().newCustomEventsRevamp.EC_WALLET_CHECK_BALANCE_TYPE,
            "gift card submit",
            "success",
            "add_to_wallet",
            "wallet screen",
            "wallet screen",
            AnalyticsManager.getInstance().getCurrentScreenName(),
            mBundleValues,
            AnalyticsManager.getInstance().getEntrySource()
        )
    }

    /**
     * The category, label, action and both screen arguments are all fixed, and no bundle is sent.
     */
    fun gotoBagCouponClickEvent() {

        AnalyticsManager.getInstance().newCustomEventsRevamp.newPushCustomEvent(
            AnalyticsManager.getInstance().newCustomEventsRevamp.EC_COUPON_INTERACTIONS,
            "gift card clicks",
            "go to bag",
            "gift_card_go_to_bag",
            "coupon screen",
            "coupon screen",
            AnalyticsManager.getInstance().getCurrentScreenName(),
            null,
            AnalyticsManager.getInstance().getEntrySource()
        )
    }

    /**
     * This is fixed to the payment screen and the payment instrument category, which matches what
     * resolveEventCategory returns for any caller other than the wallet screen.
     */
    fun paymentAddClickEvent() {

        AnalyticsManager.getInstance().newCustomEventsRevamp.newPushCustomEvent(
            AnalyticsManager.getInstance().newCustomEventsRevamp.EC_PAYMENT_INSTRUMENT_SCR_TYPE,
            "gift card clicks",
            "add click",
            "gift_card_clicks",
            "payment screen",
            "payment screen",
            AnalyticsManager.getInstance().getCurrentScreenName(),
            null,
            AnalyticsManager.getInstance().getEntrySource()
        )
    }
}
