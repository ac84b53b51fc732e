/*
 * Shows a payment section of stored cards that expands and collapses. The card list adapter, price
 * calculation, pay-now query building and refreshing are handed to a CardDataVHUtil, which gets
 * this holder as its callback. setData records the instrument type and passes the row data to the
 * util. From the number of instruments, it then picks whether the expandable panel or the no-card
 * container shows, whether the panel can expand, and whether it opens once by default. Any change
 * of the toggle runs refreshView, which hands the util the toggle, the no-card container and the
 * type stored by setInstrumentType.
 */
package com.vallelia.ajio.payment.viewholder

import android.view.View
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioCustomExpandablePanel
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.customviews.widgets.PENonScrollableListView
import com.vallelia.ajio.customviews.widgets.PEToggleButton
import com.vallelia.ajio.payment.data.PaymentInstanceData
import com.vallelia.ajio.payment.listener.CCListener
import com.vallelia.ajio.payment.listener.ClickListener
import com.vallelia.ajio.payment.listener.PaymentInfoProvider
import com.vallelia.ajio.payment.utils.CardDataVHUtil
import com.vallelia.ajio.payment.utils.PaymentUIUtil
import com.vallelia.ajio.payment.utils.PaymentUtil
import com.vallelia.ajio.payment.view.RvData
import com.vallelia.ajio.payment.viewmodel.PaymentViewModel
import com.vallelia.ajio.services.data.Payment.Card
import com.vallelia.ajio.services.data.Payment.LpStoredCardBalance
import com.vallelia.ajio.services.data.Payment.OfferDetails
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentType
import com.vallelia.ajio.services.data.Payment.PriceValidation
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.setHeading

import unnamed.CardClickListener

/**
 * Card-list callbacks either go back into cardDataUtil or are forwarded to clickListener, which
 * may be null, in which case forwarded calls do nothing.
 */
class PesdkCreditCardViewHolder(
    viewModel: PaymentViewModel?,
    owner: LifecycleOwner?,
    private val rootView: View,
    val clickListener: ClickListener?,
    val paymentInfoProvider: PaymentInfoProvider
) : BasePaymentViewHolder(rootView), CCListener {

    val cardToggle: PEToggleButton = rootView.findViewById(R.id.card_toggle_expand)
    val cardPanel: AjioCustomExpandablePanel = rootView.findViewById(R.id.expandable_payment_card)
    // The toggle's icons as inflated, put back when a bind has cards after one without.
    private val toggleIcons = cardToggle.compoundDrawables
    private val rbiGuidelineView: View? = rootView.findViewById(R.id.view_rbi_guideline)
    private val viewMoreText: AjioTextView = rootView.findViewById(R.id.credit_card_tv_viewMore)
    private val noCardContainer: RelativeLayout = rootView.findViewById(R.id.no_card_container)
    private val addCardText: AjioTextView = rootView.findViewById(R.id.credit_card_addCard)
    /**
     * Set by setData and read by cardCount, so it decides how many cards the holder thinks it has.
     */
    var selectedInstrumentType: PaymentInstrumentType? = null
    val cardDataUtil: CardDataVHUtil =
        CardDataVHUtil(viewModel, owner, clickListener, this, paymentInfoProvider)
    /**
     * Kept apart from selectedInstrumentType; it is only stored by setInstrumentType and only read
     * by refreshView.
     */
    private var instrumentType: PaymentInstrumentType? = null
    /**
     * Becomes true when setData opens the panel by itself; nothing in this class sets it back to
     * false.
     */
    var defaultOpened = false

    init {
        val cardListView: PENonScrollableListView =
            rootView.findViewById(R.id.card_listView)
        val mRBIGuidelineTitleText: TextView? = rootView.findViewById(R.id.tv_rbi_guideline_title)
        val mRBIGuidelineSubTitleText: TextView? =
            rootView.findViewById(R.id.tv_rbi_guideline_subtitle)
        val cardAdd: TextView = rootView.findViewById(R.id.credit_card_tv_addCard)
        // Underlining only happens in the after-cart luxe mode; otherwise the inflated style is
        // kept.
        if (LuxeUtil.isAfterCartLuxEnabled()) {
            viewMoreText.underlineText()
        }
        // When the guideline is off, the guideline view keeps whatever visibility it was inflated
        // with.
        if (paymentInfoProvider.isRBIGuidelineEnabled()) {
            rbiGuidelineView?.visibility = View.VISIBLE
            mRBIGuidelineTitleText?.text =
                paymentInfoProvider.getRBIGuidelineTitleAndSubtitle().first
            mRBIGuidelineSubTitleText?.text =
                paymentInfoProvider.getRBIGuidelineTitleAndSubtitle().second
        }
        // Uses the same listener class as the no-card add link set in setData, but with a
        // different second argument.
        cardAdd.setOnClickListener(
            CardClickListener(this, 0)
        )
        cardListView.adapter = cardDataUtil.adapter
        // Runs once at construction, after the adapter is attached to the list.
        cardDataUtil.initCalculatePrice()
        // Also fires for the programmatic toggle() in setData, so a default open refreshes the
        // view too.
        cardToggle.setOnCheckedChangeListener { _: CompoundButton?, _: Boolean ->
            refreshView()
        }
        noCardContainer.setHeading()
    }

    /**
     * When the util returns no request, nothing is sent to the click listener.
     */
    override fun dopayWithCreditCard(
        card: Card?,
        paymentInstrumentInfo: PaymentInstrumentInfo
    ) {
        val payNowRequest =
            cardDataUtil.createCardPayNowQuery(card, paymentInstrumentInfo.priceValidation)
        if (payNowRequest != null) {
            clickListener?.doPayWithCard(payNowRequest, paymentInstrumentInfo)
        }
    }

    /**
     * The 8 passed here is the same value setData passes to isNeedToDisable; setSpanText runs
     * after the util has updated the toggle.
     */
    override fun refreshView() {
        val availableViews = ArrayList<View>()
        availableViews.add(cardToggle)
        availableViews.add(noCardContainer)
        cardDataUtil.refreshView(availableViews, 8, cardToggle, instrumentType)
        cardToggle.setSpanText()
    }

    /**
     * selectedInstrumentType must be set first, because every cardCount check below reads it.
     */
    fun setData(rvData: RvData, data: PaymentInstrumentType?) {
        selectedInstrumentType = data
        cardDataUtil.setData(-1, rvData)
        // With the RBI guideline on, view-more is added even when there are no cards. Otherwise,
        // zero cards shows a chevron and the panel cannot expand until a bind with cards.
        if (paymentInfoProvider.isRBIGuidelineEnabled()) {
            cardDataUtil.addView(viewMoreText, selectedInstrumentType)
        } else {
            if (cardCount > 0) {
                cardToggle.setCompoundDrawables(toggleIcons[0], toggleIcons[1], toggleIcons[2], toggleIcons[3])
                cardPanel.setDisableExpand(false)
                cardDataUtil.addView(viewMoreText, selectedInstrumentType)
            } else {
                cardToggle.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    UiUtils.getDrawable(R.drawable.pe_chevron_right),
                    null
                )
                cardPanel.setDisableExpand(true)
            }
        }
        // Opens the panel only when the shared default-open flag is set, the section is not
        // disabled and at least one card exists; clearing the flag stops later binds from opening
        // it again.
        if (PaymentInstanceData.cardDefaultOpen && !PaymentUtil.isNeedToDisable(
                8,
                paymentInfoProvider.tenantResponse,
                paymentInfoProvider.netPayable,
                paymentInfoProvider.internalWalletSelectedViews
            ) && cardCount > 0) {
            defaultOpened = true
            cardToggle.toggle()
            PaymentInstanceData.cardDefaultOpen = false
        }
        // For example, with the guideline on and 0 cards the panel shows and the no-card container
        // hides; with it off and 0 cards it is the other way round. Each case has its own
        // instant-discount container (2 or 1).
        if (cardCount > 0 || paymentInfoProvider.isRBIGuidelineEnabled()) {
            cardPanel.visibility = View.VISIBLE
            noCardContainer.visibility = View.GONE
            if (!LuxeUtil.isAfterCartLuxEnabled()) {
                PaymentUIUtil.checkInstantDiscVisibility(
                    rootView.findViewById(R.id.instantDiscountContainer2),
                    paymentInfoProvider.instantDiscountInfo,
                    clickListener
                )
            }
        } else {
            cardPanel.visibility = View.GONE
            noCardContainer.visibility = View.VISIBLE
            // Attached again on each bind that has no cards.
            addCardText.setOnClickListener(
                CardClickListener(this, 1)
            )
            if (!LuxeUtil.isAfterCartLuxEnabled()) {
                PaymentUIUtil.checkInstantDiscVisibility(
                    rootView.findViewById(R.id.instantDiscountContainer1),
                    paymentInfoProvider.instantDiscountInfo,
                    clickListener
                )
            }
        }
    }

    /**
     * Worked out on every read; a null type or a null instrument list counts as 0, and three
     * instruments give 3.
     */
    val cardCount: Int
        get() {
            return selectedInstrumentType?.paymentInstrumentsInfo?.size ?: 0
        }

    override fun calculatePrice(card: Card?) {
        //not used here
    }

    /**
     * Selecting a card recalculates the price through the util; the calculatePrice override above
     * is not used for this.
     */
    override fun onCardSelected(data: PaymentInstrumentInfo?) {
        cardDataUtil.calculatePrice(data)
    }

    /**
     * Redraws every row of the card list, not just the one that was clicked.
     */
    override fun onClick() {
        cardDataUtil.adapter.notifyDataSetChanged()
    }

    override fun refreshPriceValidation(priceValidation: PriceValidation?) {
        cardDataUtil.refreshPriceValidation(priceValidation)
    }

    /**
     * Only stores the value; it has no effect until the next refreshView.
     */
    fun setInstrumentType(cards: PaymentInstrumentType?) {
        instrumentType = cards
    }

    override fun showLoyaltyInfoFragment() {
        cardDataUtil.showLoyaltyInfoFragment()
    }

    override fun showMobileNumberFragment(lpStoredCardBalance: LpStoredCardBalance?) {
        clickListener?.showMobileNumberFragment(lpStoredCardBalance)
    }

    override fun showOfferFragment(offerDetails: OfferDetails?) {
        clickListener?.showOfferFragment(offerDetails)
    }

    override fun showalertDiaolog() {
        clickListener?.showAlertDialog()
    }
}
