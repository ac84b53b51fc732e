/*
 * Routes each checked-change event from a compound button to the handling for one of several owner
 * screens or view holders, chosen by the integer listenerType fixed at construction. Each branch
 * casts owner to the type paired with its listenerType, so a mismatched pair throws
 * ClassCastException on the first toggle rather than at construction. The payment branches (6 to
 * 11) share state through CODUtil.selectedPaymentType, CODUtil.isCalculatePriceRequired and
 * CODUtil.expandView. Opening a mode writes these values, and closing a mode reads them to choose
 * between a light selection reset and a full data reset. Most payment branches end by posting an
 * AccessibilityFocusRunnable2 on the main looper after a fixed delay.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.cart.PANCardVerificationFragment
import com.vallelia.ajio.cart.cartlist.AjioSingletonObjects
import com.vallelia.ajio.cart.cartlist.util.PancardGAUtils
import com.vallelia.ajio.login.fragment.LoginNewSignUpFragment
import com.vallelia.ajio.myaccount.order.fragment.DateRangeBottomSheetFragment
import com.vallelia.ajio.myaccount.order.fragment.OrderListFragment
import com.vallelia.ajio.myaccount.order.returns.dialog.ProductCodeFragment
import com.vallelia.ajio.payment.upi.PreferredUPIConfig
import com.vallelia.ajio.payment.utils.CODUtil
import com.vallelia.ajio.payment.utils.CalculatePriceRequestType
import com.vallelia.ajio.payment.utils.ConstantUtils
import com.vallelia.ajio.payment.utils.PaymentAnalyticsManager
import com.vallelia.ajio.payment.viewholder.CheckoutDeliveryViewHolder
import com.vallelia.ajio.payment.viewholder.CheckoutPaymentViewHolder
import com.vallelia.ajio.payment.viewholder.PesdkCODViewHolder
import com.vallelia.ajio.payment.viewholder.PesdkCreditCardViewHolder
import com.vallelia.ajio.payment.viewholder.PesdkEMIViewHolder
import com.vallelia.ajio.payment.viewholder.PesdkNetBankingViewHolder
import com.vallelia.ajio.payment.viewholder.PesdkPreferredUPIPaymentModeVH
import com.vallelia.ajio.payment.viewholder.PesdkUPIViewHolder
import com.vallelia.ajio.pdprefresh.uidelegate.SizeSelectionUiDelegate
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible

// Shared checked-change listener; listenerType selects which owner's toggle is handled.
class CheckedChangeHandler(
    val owner: Any,
    val listenerType: Int
) : CompoundButton.OnCheckedChangeListener {
    /**
     * Dispatch depends only on listenerType, never on which button fired, so an instance must be
     * attached only to the button its owner expects; buttonView is read only by branches 2 and 8
     * through 11 (via holder fields elsewhere).
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (listenerType) {
            0 -> {
                val fragment = owner as PANCardVerificationFragment
                // The consent analytics event is pushed before the fragment reacts, so it records
                // the raw isChecked value whatever onConsentToggled then does.
                PancardGAUtils.pushConsentCheckBoxClickEvent(isChecked)
                fragment.onConsentToggled()
            }
            1 -> {
                val fragment = owner as LoginNewSignUpFragment
                // Checking reveals the referral input and logs the "check in" action; unchecking
                // hides it and logs "check out", with the same payload and extras in both cases.
                if (isChecked) {
                    fragment.referralCodeInputLayout.visibility = View.VISIBLE
                    fragment.newCustomEvents.newPushCustomEvent(
                        "user accounts interactions",
                        "Sign-up",
                        "i have invite code| check in",
                        "user_account_interactions",
                        "Sign Up screen",
                        "",
                        fragment.eventPayload,
                        null,
                        fragment.eventExtras
                    )
                } else {
                    // The referral text is cleared before the field is hidden, so a code typed and
                    // then unticked does not stay in the hidden field.
                    fragment.referralCodeETV.text = ""
                    fragment.referralCodeInputLayout.visibility = View.GONE
                    fragment.newCustomEvents.newPushCustomEvent(
                        "user accounts interactions",
                        "Sign-up",
                        "i have invite code| check out",
                        "user_account_interactions",
                        "Sign Up screen",
                        "",
                        fragment.eventPayload,
                        null,
                        fragment.eventExtras
                    )
                }
            }
            2 -> {
                val fragment = owner as DateRangeBottomSheetFragment
                // Only the checked transition acts; an uncheck event for this fragment does
                // nothing, so one pick produces at most one date-range callback and one dismissal.
                if (isChecked) {
                    val target = fragment.targetFragment
                    if (target != null && target is OrderListFragment) {
                        // The option button's tag and text are both cast to String, so every
                        // option wired to this listener needs a String tag and String text or the
                        // cast throws.
                        target.onDateRangeChange(
                            buttonView.tag as String,
                            buttonView.text as String
                        )
                    }
                    // The sheet is dismissed even when the target is missing or is not an
                    // OrderListFragment; the state-loss variant allows dismissal after the host
                    // has saved its state.
                    fragment.dismissAllowingStateLoss()
                }
            }
            // The product-code fragment receives the new state directly, with no analytics or view
            // work here.
            3 -> {
                (owner as ProductCodeFragment).setChecked(isChecked)
            }
            4 -> {
                val holder = owner as CheckoutDeliveryViewHolder
                if (isChecked) {
                    // checkoutClickListener is nullable; when it is null the analytics calls are
                    // skipped but the panel still opens and closes.
                    holder.checkoutClickListener?.pushGAEcommerceEventsEvent(
                        "Open",
                        "Expected Delivery"
                    )
                    holder.checkoutClickListener?.sendCustomEventRevamp(
                        holder.newCustomEvents.EC_CHECKOUT_INTERACTIONS,
                        "EDD accordian open",
                        "",
                        "checkout_accordian_open"
                    )
                    holder.eddPanel.visibility = View.VISIBLE
                    // The assured-gift layout and the delivery panel are shown alternately, but
                    // only when spcOrderAssuredGift is true: opening the delivery panel hides the
                    // gift layout and closing it shows it again.
                    if (AjioSingletonObjects.spcOrderAssuredGift()) {
                        holder.assuredGiftLayout?.gone()
                    }
                } else {
                    holder.eddPanel.visibility = View.GONE
                    holder.checkoutClickListener?.pushGAEcommerceEventsEvent(
                        "Close",
                        "Expected Delivery"
                    )
                    holder.checkoutClickListener?.sendCustomEventRevamp(
                        holder.newCustomEvents.EC_CHECKOUT_INTERACTIONS,
                        "EDD accordian close",
                        "",
                        "checkout_accordian_close"
                    )
                    if (AjioSingletonObjects.spcOrderAssuredGift()) {
                        holder.assuredGiftLayout?.visible()
                    }
                }
            }
            5 -> {
                val holder = owner as CheckoutPaymentViewHolder
                if (isChecked) {
                    holder.paymentPanel.visibility = View.VISIBLE
                    holder.checkoutClickListener?.pushGAEcommerceEventsEvent(
                        "Open",
                        "Payments"
                    )
                } else {
                    holder.paymentPanel.visibility = View.GONE
                    holder.checkoutClickListener?.pushGAEcommerceEventsEvent(
                        "Close",
                        "Payments"
                    )
                }
                // The payment toggle callback fires for both states, after the panel visibility
                // and analytics have been updated.
                holder.checkoutClickListener?.onPaymentToggleChange(isChecked)
                // This branch waits 200 ms before posting the runnable; the COD, card, EMI, net
                // banking and UPI branches wait 1000 ms.
                Handler(Looper.getMainLooper()).postDelayed(
                    AccessibilityFocusRunnable2(holder, 17),
                    200L
                )
            }
            6 -> {
                val holder = owner as PesdkCODViewHolder
                if (isChecked) {
                    // Opening COD records it as the selected type, marks the panel expanded and
                    // flags a pending price calculation before the panel is shown and a price
                    // request with true is sent.
                    CODUtil.selectedPaymentType = "COD"
                    holder.codUtil.sendSelectEvent(
                        holder.paymentInfoProvider.convenienceFeeInitializer.isCodFeeApplicable()
                    )
                    CODUtil.expandView = true
                    CODUtil.isCalculatePriceRequired = true
                    holder.codPanel.showContentContainer()
                    holder.listener?.selectedView(holder.expandToggle, holder.position)
                    holder.listener?.onClickCODCalculatePrice(true)
                } else {
                    // expandView is cleared first, so the reset rules in the other payment
                    // branches stop treating the convenience fee case as active.
                    CODUtil.expandView = false
                    val bundle = Bundle().apply {
                        putString(
                            AnalyticsManager.getInstance().newCustomEventsRevamp.PAYMENT_MODE,
                            "cod"
                        )
                    }
                    holder.listener?.sendNewCustomEvent(
                        AnalyticsManager.getInstance().newCustomEventsRevamp.EC_CHECKOUT_INTERACTIONS,
                        "payment accordian close",
                        "cod click",
                        "payment_accordian_close",
                        bundle
                    )
                    holder.codPanel.hideContentContainer()
                    // The false price request is sent only if a calculation is still pending or
                    // COD is still the selected type; for example, after UPI opens (type "UPI",
                    // pending false), closing COD skips the call.
                    if (CODUtil.isCalculatePriceRequired || CODUtil.selectedPaymentType == "COD") {
                        holder.listener?.onClickCODCalculatePrice(false)
                    }
                }
                Handler(Looper.getMainLooper()).postDelayed(
                    AccessibilityFocusRunnable2(holder, 18),
                    1000L
                )
            }
            7 -> {
                val holder = owner as PesdkCreditCardViewHolder
                try {
                    // The soft keyboard is hidden using the toggle's window token; any exception
                    // from this lookup is swallowed so the rest of the toggle handling still runs.
                    val imm = holder.cardToggle.context
                        .getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager
                    imm.hideSoftInputFromWindow(holder.cardToggle.windowToken, 0)
                } catch (e: Exception) {
                }
                val paymentInfoProvider = holder.paymentInfoProvider
                val clickListener = holder.clickListener
                val panel = holder.cardPanel
                val cardDataUtil = holder.cardDataUtil
                if (isChecked) {
                    CODUtil.selectedPaymentType = "CC"
                    // defaultOpened suppresses the select event for one programmatic open; it is
                    // reset to false at once so every later open sends the event.
                    if (!holder.defaultOpened) {
                        cardDataUtil.sendSelectEvent()
                    }
                    holder.defaultOpened = false
                    CODUtil.isCalculatePriceRequired = true
                    // With no saved cards and the RBI guideline off, opening goes straight to the
                    // add-card flow and keeps the panel collapsed; for example cardCount 0 and
                    // guideline off calls addNewCard, while cardCount 0 and guideline on shows the
                    // panel.
                    if (holder.cardCount <= 0 && !paymentInfoProvider.isRBIGuidelineEnabled()) {
                        clickListener?.addNewCard()
                        panel.hideContentContainer()
                    } else {
                        panel.showContentContainer()
                        cardDataUtil.adapter.initData()
                        val instrumentType = holder.selectedInstrumentType
                        // The instrument count falls back to 0 when the selected instrument type
                        // or its list is null, so only a list of exactly one entry triggers
                        // auto-selection.
                        val count = instrumentType?.paymentInstrumentsInfo?.size ?: 0
                        if (count == 1) {
                            // The pending flag is cleared just before the single card is selected
                            // automatically through onCardSelected.
                            CODUtil.isCalculatePriceRequired = false
                            holder.onCardSelected(
                                holder.selectedInstrumentType?.paymentInstrumentsInfo?.get(0)
                            )
                        }
                    }
                    clickListener?.selectedView(holder.cardToggle, holder.position)
                } else {
                    // Kotlin binds && tighter than ||, so the light reset runs when either COD is
                    // expanded with a fee or no calculation is pending, and in both cases only if
                    // card is not the selected type; for example, closing cards while COD is
                    // expanded with a fee and type "COD" resets only the selection, while type
                    // "CC" forces resetData.
                    if ((CODUtil.expandView && paymentInfoProvider.convenienceFeeInitializer.isCodFeeApplicable()
                            || !CODUtil.isCalculatePriceRequired)
                        && CODUtil.selectedPaymentType != "CC"
                    ) {
                        cardDataUtil.resetSelection(holder.selectedInstrumentType)
                    } else {
                        cardDataUtil.resetData(holder.selectedInstrumentType)
                    }
                    // The whole adapter is refreshed after either reset, so every card row rebinds
                    // to the cleared state.
                    cardDataUtil.adapter.notifyDataSetChanged()
                    // Passing null asks the listener to revalidate the order summary once the card
                    // choice has been dropped.
                    clickListener?.validateOrderSummary(null)
                    panel.hideContentContainer()
                }
                Handler(Looper.getMainLooper()).postDelayed(
                    AccessibilityFocusRunnable2(holder, 19),
                    1000L
                )
            }
            8 -> {
                val holder = owner as PesdkEMIViewHolder
                if (isChecked) {
                    // EMI plans are fetched on every open, before the selected type and pending
                    // flag are set.
                    holder.emiUtil.fetchEmiPlans(holder.paymentViewModel)
                    CODUtil.selectedPaymentType = ConstantUtils.EMI
                    // newCustomEvents is force-unwrapped here and on close, so a holder with a
                    // null newCustomEvents throws on either toggle.
                    holder.clickListener?.sendNewCustomEventWithScreen(
                        holder.newCustomEvents!!.EC_CHECKOUT_INTERACTIONS,
                        "payment accordian open",
                        "EMI clicked",
                        "payment_accordian_open",
                        null,
                        "Payment Screen"
                    )
                    PaymentAnalyticsManager.sendEvent("EMI selected", "EMI_clicked")
                    CODUtil.isCalculatePriceRequired = true
                    holder.emiPanel.showContentContainer()
                    holder.clickListener?.selectedView(holder.emiToggle, holder.position)
                } else {
                    // This follows the same reset rule as the card branch, keyed on the EMI
                    // constant; both paths first clear the bank choice with selectBank(-1).
                    if ((CODUtil.expandView && holder.paymentInfoProvider.convenienceFeeInitializer.isCodFeeApplicable()
                            || !CODUtil.isCalculatePriceRequired)
                        && CODUtil.selectedPaymentType != ConstantUtils.EMI
                    ) {
                        holder.selectBank(-1)
                        holder.emiUtil.resetSelection()
                    } else {
                        holder.selectBank(-1)
                        holder.emiUtil.resetData(holder.paymentViewModel)
                    }
                    holder.clickListener?.validateOrderSummary(null)
                    holder.clickListener?.sendNewCustomEventWithScreen(
                        holder.newCustomEvents!!.EC_CHECKOUT_INTERACTIONS,
                        "payment accordian close",
                        ConstantUtils.EMI,
                        "payment_accordian_close",
                        null,
                        "Payment Screen"
                    )
                    holder.emiPanel.hideContentContainer()
                }
                Handler(Looper.getMainLooper()).postDelayed(
                    AccessibilityFocusRunnable2(holder, 20),
                    1000L
                )
            }
            9 -> {
                val holder = owner as PesdkNetBankingViewHolder
                if (isChecked) {
                    // Net banking records its own type string, and closing compares against that
                    // same string to pick the reset path.
                    CODUtil.selectedPaymentType = "NetBanking"
                    holder.clickListener?.sendNewCustomEvent(
                        holder.newCustomEvents.EC_CHECKOUT_INTERACTIONS,
                        "payment accordian open",
                        "net banking",
                        "payment_accordian_open",
                        null
                    )
                    PaymentAnalyticsManager.sendEvent(
                        "Net Banking selected",
                        "Net_Banking_clicked"
                    )
                    CODUtil.isCalculatePriceRequired = true
                    holder.expandablePanel.showContentContainer()
                    holder.clickListener?.selectedView(holder.expandToggle, holder.position)
                } else {
                    // Both reset paths clear the highlighted bank with -1; only the second also
                    // reloads data through the payment view model.
                    if ((CODUtil.expandView && holder.paymentInfoProvider.convenienceFeeInitializer.isCodFeeApplicable()
                            || !CODUtil.isCalculatePriceRequired)
                        && CODUtil.selectedPaymentType != "NetBanking"
                    ) {
                        holder.highlightBank(-1)
                        holder.netBankingUtil.resetSelection()
                    } else {
                        holder.highlightBank(-1)
                        holder.netBankingUtil.resetData(holder.paymentViewModel)
                    }
                    holder.clickListener?.validateOrderSummary(null)
                    val bundle = Bundle().apply {
                        putString(holder.newCustomEvents.PAYMENT_MODE, "net banking")
                    }
                    holder.clickListener?.sendNewCustomEvent(
                        holder.newCustomEvents.EC_CHECKOUT_INTERACTIONS,
                        "payment accordian close",
                        "net banking",
                        "payment_accordian_close",
                        bundle
                    )
                    holder.expandablePanel.hideContentContainer()
                }
                Handler(Looper.getMainLooper()).postDelayed(
                    AccessibilityFocusRunnable2(holder, 21),
                    1000L
                )
            }
            10 -> {
                val holder = owner as PesdkPreferredUPIPaymentModeVH
                if (isChecked) {
                    // The preferred-mode label is set to "P" while open and "NP" after closing.
                    PreferredUPIConfig.preferredModeLabel = "P"
                    val toggle = holder.preferredModeToggle
                    // The toggle is made unclickable and disabled while open, so a tap cannot
                    // close it; it becomes clickable and enabled again only when an uncheck
                    // arrives.
                    toggle.isClickable = false
                    toggle.isEnabled = false
                    CODUtil.selectedPaymentType = "PREFERRED_UPI"
                    // No pending calculation is flagged because this branch requests the UPI price
                    // itself right after showing the panel.
                    CODUtil.isCalculatePriceRequired = false
                    holder.preferredModePanel.showContentContainer()
                    holder.clickListener?.selectedView(
                        holder.preferredModeToggle,
                        holder.position
                    )
                    holder.calculatePrice(
                        CalculatePriceRequestType.UPI,
                        holder.upiAppInfo
                    )
                    holder.trackPreferredModeAction(
                        holder.newCustomEvents.EC_PREFERRED_MODE_SELECTED_ACTION
                    )
                } else {
                    PreferredUPIConfig.preferredModeLabel = "NP"
                    // The recently selected UPI payment id is cleared to an empty string whenever
                    // the preferred mode closes.
                    PreferredUPIConfig.recentlySelectedUPIPaymentId = ""
                    holder.preferredModeToggle.isClickable = true
                    holder.preferredModeToggle.isEnabled = true
                    // Unlike the other payment branches, this reset choice does not check
                    // selectedPaymentType, so the light reset runs whenever COD is expanded with a
                    // fee or no calculation is pending.
                    if (CODUtil.expandView && holder.paymentInfoProvider.convenienceFeeInitializer.isCodFeeApplicable()
                        || !CODUtil.isCalculatePriceRequired
                    ) {
                        holder.upiUtil.resetSelection()
                    } else {
                        holder.upiUtil.resetData(holder.paymentViewModel)
                    }
                    // The app's price validation is cleared before the summary is revalidated, so
                    // a stale validated price is not reused.
                    holder.upiAppInfo?.priceValidation = null
                    holder.clickListener?.validateOrderSummary(null)
                    // This branch posts no delayed runnable after updating the panel.
                    holder.preferredModePanel.hideContentContainer()
                }
            }
            11 -> {
                val holder = owner as PesdkUPIViewHolder
                if (isChecked) {
                    CODUtil.selectedPaymentType = "UPI"
                    // UPI clears the pending flag because it calls calculatePrice directly:
                    // SAVED_UPI when savedUpiInfo is present, plain UPI otherwise, in both cases
                    // with a null app.
                    CODUtil.isCalculatePriceRequired = false
                    holder.clickListener?.selectedView(holder.upiToggle, holder.position)
                    PaymentAnalyticsManager.sendEvent("UPI  selected", "UPI_clicked")
                    holder.clickListener?.sendNewCustomEvent(
                        holder.newCustomEvents.EC_CHECKOUT_INTERACTIONS,
                        "payment accordian open",
                        "upi click",
                        "payment_accordian_open",
                        null
                    )
                    holder.upiPanel.showContentContainer()
                    if (holder.savedUpiInfo == null) {
                        holder.calculatePrice(CalculatePriceRequestType.UPI, null)
                    } else {
                        holder.calculatePrice(
                            CalculatePriceRequestType.SAVED_UPI,
                            null
                        )
                    }
                } else {
                    // The recently selected UPI id is cleared on close, as in the preferred-mode
                    // branch.
                    PreferredUPIConfig.recentlySelectedUPIPaymentId = ""
                    // The light reset runs only when the selected type is no longer "UPI"; for
                    // example, reopening COD with a fee sets type "COD", so closing UPI afterwards
                    // only resets the selection.
                    if ((CODUtil.expandView && holder.paymentInfoProvider.convenienceFeeInitializer.isCodFeeApplicable()
                            || !CODUtil.isCalculatePriceRequired)
                        && CODUtil.selectedPaymentType != "UPI"
                    ) {
                        holder.upiUtil.resetSelection()
                    } else {
                        holder.upiUtil.resetData(holder.paymentViewModel)
                    }
                    holder.clickListener?.validateOrderSummary(null)
                    val bundle = Bundle().apply {
                        putString(holder.newCustomEvents.PAYMENT_MODE, "upi")
                    }
                    holder.clickListener?.sendNewCustomEvent(
                        holder.newCustomEvents.EC_CHECKOUT_INTERACTIONS,
                        "payment accordian close",
                        "upi click",
                        "payment_accordian_close",
                        bundle
                    )
                    holder.upiPanel.hideContentContainer()
                }
                Handler(Looper.getMainLooper()).postDelayed(
                    AccessibilityFocusRunnable2(holder, 22),
                    1000L
                )
            }
            else -> {
                // The else branch takes every listenerType outside 0 to 11, including negative
                // values, and expects a SizeSelectionUiDelegate.
                val delegate = owner as SizeSelectionUiDelegate
                // The brand sizing status is stored in the view model before the adapter refresh,
                // so every rebound size row reads the new value.
                delegate.sizingViewModel.brandSizingStatus = isChecked
                delegate.recyclerView.adapter?.notifyDataSetChanged()
                // A size guide interaction event is then logged with the product id, detail bundle
                // and size guide source.
                delegate.newCustomEvents.newPushCustomEvent(
                    delegate.newCustomEvents.EC_PRODUCT_DETAILS_INTERACTIONS,
                    "brand toggle click",
                    "",
                    "event_size_guide_interactions",
                    AnalyticsHelper.getScreenName(AnalyticsManager),
                    "pdp screen",
                    delegate.productIdentifier,
                    delegate.productDetailBundle,
                    delegate.sizeGuideSource
                )
            }
        }
    }
}
