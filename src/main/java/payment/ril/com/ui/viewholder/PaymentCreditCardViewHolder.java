/*
 * Binds the saved credit/debit card row: a toggle over an expandable list showing the first two
 * saved cards, with a link that expands to all of them, or an add-card container when there are
 * none. Selecting a card sends a price request through PaymentViewModel, and the observer
 * registered in the constructor writes the returned offer, loyalty and price validation onto
 * clickedCard and forwards the validation to the listener for the order summary. Paying builds a
 * PayNowRequest from the card and that validation, adding stored loyalty details. With no data or
 * an empty card list, the toggle leads to adding a card.
 */
package payment.ril.com.ui.viewholder;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import payment.ril.com.InstanceData;
import payment.ril.com.PaymentUtil;
import payment.ril.com.analytics.PaymentAnalyticsManager;
import payment.ril.com.listener.CCListener;
import payment.ril.com.listener.ClickListener;
import payment.ril.com.model.Card;
import payment.ril.com.model.ConstantUtils;
import payment.ril.com.model.Customer;
import payment.ril.com.model.Loyalty;
import payment.ril.com.model.LpStoredCardBalance;
import payment.ril.com.model.OfferDetails;
import payment.ril.com.model.PayNowRequest;
import payment.ril.com.model.PaymentInstrumentInfo;
import payment.ril.com.model.PaymentInstrumentType;
import payment.ril.com.model.PriceRequest;
import payment.ril.com.model.PriceValidation;
import payment.ril.com.services.utils.JsonUtils;
import payment.ril.com.paymentsdk.R;
import payment.ril.com.ui.PeUiUtils;
import payment.ril.com.ui.viewmodel.DataCallback;
import payment.ril.com.ui.viewmodel.PaymentViewModel;
import payment.ril.com.widget.PECustomExpandablePanel;
import payment.ril.com.widget.PENonScrollableListView;
import payment.ril.com.widget.PETextView;
import payment.ril.com.widget.PEToggleButton;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public class PaymentCreditCardViewHolder extends BasePaymentViewHolder implements CCListener {
    public final PECustomExpandablePanel expandablePanel;
    public final PEToggleButton toggleBtn;
    public final PENonScrollableListView nonScrollableListView;
    public final TextView addCreditCardTv;
    public ClickListener listener;
    /**
     * Built in the constructor over cardTopTwoList with this holder as its card callback; the more
     * link swaps it between the top-two list and the full list.
     */
    public CreditCardAdapter adapter;
    public PaymentInstrumentType data;
    public boolean isDefaultOpen;
    public TextView more;
    /**
     * Holds at most the first two saved cards and is refilled by each addView.
     */
    public List<PaymentInstrumentInfo> cardTopTwoList = new ArrayList<>();
    /**
     * True while the full card list is shown; it flips after each click on the more link.
     */
    public boolean moreFlag = false;
    /**
     * Card whose price request was sent last; the price observer writes results onto it, and
     * selecting another card first clears its loyalty, offer and price validation.
     */
    public PaymentInstrumentInfo clickedCard;
    public PaymentViewModel mPaymentViewModel;
    public RelativeLayout mNoCardContainer;
    public PETextView mCreditAddCard;
    public LifecycleOwner lifecycleOwner;
    /**
     * The toggle's icons as inflated, put back when a bind has cards after one without.
     */
    private final Drawable[] toggleIcons;

    public PaymentCreditCardViewHolder(PaymentViewModel viewModel,
                                       LifecycleOwner activity, View fragment, final ClickListener listener, boolean isDefaultOpen) {
        super(fragment);
        this.mPaymentViewModel = viewModel;
        this.lifecycleOwner = activity;
        expandablePanel = (PECustomExpandablePanel) fragment.findViewById(R.id.expandable_payment_card);
        toggleBtn = (PEToggleButton) fragment.findViewById(R.id.card_toggle_expand);
        toggleIcons = toggleBtn.getCompoundDrawables();
        nonScrollableListView = (PENonScrollableListView) fragment.findViewById(R.id.card_listView);
        more = (TextView) fragment.findViewById(R.id.credit_card_tv_viewMore);
        addCreditCardTv = (TextView) fragment.findViewById(R.id.credit_card_tv_addCard);
        mNoCardContainer = (RelativeLayout) fragment.findViewById(R.id.no_card_container);
        mCreditAddCard = (PETextView) fragment.findViewById(R.id.credit_card_addCard);
        addCreditCardTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaymentAnalyticsManager.INSTANCE.sendEvent("Add Credit/Debit card selected", "Card_clicked ");
                listener.addNewCard();
            }
        });
        this.listener = listener;
        toggleBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // With saved cards, checking expands the list, and a single saved card is selected
                // at once, which starts its price calculation.
                if (getInstrumentsSize() > 0) {
                    expandablePanel.showContentContainer();
                    if (adapter != null) {
                        adapter.initData();
                        if (data.getPaymentInstrumentsInfo() != null && data.getPaymentInstrumentsInfo().size() == 1) {
                            onCardSelected(data.getPaymentInstrumentsInfo().get(0));
                        }
                    }

                } else {
                    // With no saved cards, checking instead asks the listener to add a card and
                    // keeps the panel closed.
                    listener.addNewCard();
                    expandablePanel.hideContentContainer();
                }
                // Reported in both cases, so the listener learns that this toggle was chosen.
                listener.selectedView(toggleBtn, position);

            } else {
                // Unchecking clears every card's pricing state and the order summary. resetData
                // skips the cards when data or its instrument list is null.
                resetData();
                expandablePanel.hideContentContainer();
            }
        });
        this.isDefaultOpen = isDefaultOpen;
        // Registers the price-result observer with lifecycleOwner; each constructed holder adds
        // its own observer.
        initcalculatePrice();
        adapter = new CreditCardAdapter(cardTopTwoList, this, null);
        nonScrollableListView.setAdapter(adapter);
    }

    private void abortAsCartError(Intent output) {
        listener.abortAsCartError(output);
    }

    private void addView() {
        if (getInstrumentsSize() > 0) {
            // Undoes an earlier bind without cards: the toggle's own icons, and the panel expands.
            toggleBtn.setCompoundDrawables(toggleIcons[0], toggleIcons[1], toggleIcons[2], toggleIcons[3]);
            expandablePanel.setDisableExpand(false);
            cardTopTwoList.clear();
            // Copies the first two cards; with five cards, cardTopTwoList gets cards 0 and 1.
            int index = 0;
            for (PaymentInstrumentInfo card : data.getPaymentInstrumentsInfo()) {
                cardTopTwoList.add(card);
                index++;
                if (index == 2) {
                    break;
                }
            }

            if (adapter != null) {
                adapter.setData(cardTopTwoList);
                adapter.notifyDataSetChanged();
            }

            // Example: five cards show "View 3 More Cards" (5 - 2), four show "View 2 More Cards",
            // three show the singular "View 1 More Card", and two or fewer hide the link.
            if (data.getPaymentInstrumentsInfo().size() > 2) {
                // Each bind starts with the top two shown, so the next click on the link expands
                // the list.
                moreFlag = false;
                more.setVisibility(View.VISIBLE);
                if (data.getPaymentInstrumentsInfo().size() > 3) {
                    more.setText(String.format("View %s More Cards", data.getPaymentInstrumentsInfo().size() - 2));
                } else {
                    more.setText("View 1 More Card");
                }
                more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!moreFlag) {
                            more.setText("View less Cards");
                            setMoreData();
                        } else {
                            // Collapsing restores the label the bind chose and puts the top-two
                            // list back into the adapter.
                            if (data.getPaymentInstrumentsInfo().size() > 3) {
                                more.setText(String.format("View %s More Cards", data.getPaymentInstrumentsInfo().size() - 2));
                            } else {
                                more.setText("View 1 More Card");
                            }
                            if (adapter != null) {
                                adapter.setData(cardTopTwoList);
                                adapter.notifyDataSetChanged();
                            }
                        }
                        moreFlag = !moreFlag;
                    }
                });
            } else {
                more.setVisibility(View.GONE);
            }
        } else {
            // With no saved cards, a right chevron replaces the toggle's icons and the panel
            // cannot expand, so the toggle acts as an add-card entry.
            Drawable drawableLeft = PeUiUtils.getDrawable(R.drawable.pe_chevron_right);
            toggleBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableLeft, null);
            expandablePanel.setDisableExpand(true);
        }
    }

    @Override
    public void calculatePrice(Card card) {

    }

    /**
     * Only one card carries pricing results at a time: the previous clickedCard is cleared before
     * the new card is recorded.
     */
    private void calculatePrice(PaymentInstrumentInfo card) {
        if (clickedCard != null) {
            clickedCard.setLoyalty(null);
            clickedCard.setOfferDetails(null);
            clickedCard.setPriceValidation(null);
        }
        clickedCard = card;
        PriceRequest request = new PriceRequest();
        Card fakeCard = new Card();
        fakeCard.setPaymentInstrumentId(card.getPaymentInstrumentId());

        // Loyalty points go into the request only when this card's stored balance is selected and
        // holds more than zero points; the mobile is the card's registered number, or the
        // customer's when that is empty.
        LpStoredCardBalance info = PaymentUtil.getLpStoredCardBalance(InstanceData.getmInstance().getLpStoredCardBalanceList(), card.getPaymentInstrumentId());
        if (info != null && info.isSelected() && info.getLoyaltyPoints() >  0) {
            Customer curent = new Customer();
            curent.setFirstName("");
            curent.setLastName("");
            curent.setName("");
            curent.setEmail("");
            curent.setMobile(!TextUtils.isEmpty(card.getRegisteredMobile()) ? card.getRegisteredMobile() : InstanceData.getmInstance().getCustomer().getMobile());
            Loyalty loyalty = new Loyalty();
            loyalty.setLoyaltyPoints(info.getLoyaltyPoints());
            request.setLoyalty(loyalty);
            request.setCustomer(curent);
            request.setIsLRManaged(info.getIsLRManaged());

        }
        request.setCardNumber(fakeCard.getCardNumber());
        request.setPaymentInstrumentId(fakeCard.getPaymentInstrumentId());
        calculatePrice(request);
    }

    /**
     * Shows the progress view before the request; the observer hides it on status 0 without an
     * error code, or on status 1.
     */
    private void calculatePrice(PriceRequest request) {
        if (listener != null) {
            listener.showProgressView();
        }
        mPaymentViewModel.priceRequest(request);
    }

    /**
     * Returns 0 for missing data or a null instrument list, so callers can test for cards without
     * null checks.
     */
    private int getInstrumentsSize() {

        return data != null && data.getPaymentInstrumentsInfo() != null ? data.getPaymentInstrumentsInfo().size() : 0;
    }

    private void resetData() {
        if (getInstrumentsSize() > 0) {
            for (PaymentInstrumentInfo info : data.getPaymentInstrumentsInfo()) {
                info.setPriceValidation(null);
                info.setCLicked(false);
                info.setLoyalty(null);
                info.setOfferExpand(false);
                info.setOfferDetails(null);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            adapter.setSelection(null);
        }
        listener.validateOrderSummary(null);
    }

    private void setOfferDetail(PriceValidation validation) {
        listener.refreshOrderSummary(validation);
    }

    /**
     * Rebuilds the card list first, then the visibility and default-open state from the new data.
     */
    public void setData(PaymentInstrumentType data) {
        this.data = data;
        addView();
        init();
    }

    private void init() {
        // The default-open flag is global and consumed once: the first bind with cards and an
        // enabled card view opens the toggle and clears the flag, so later binds stay closed.
        if (InstanceData.getmInstance().ismDefaultOpen()) {
            if (!PaymentUtil.isNeedtoDisable(PaymentViewTypes.DEBIT_CREDIT_CARD_VIEW) && getInstrumentsSize() > 0) {
                // Toggling fires the checked listener, which expands the list and reports the
                // selection.
                toggleBtn.toggle();
                InstanceData.getmInstance().setmDefaultOpen(false);
            }
        }

        if (getInstrumentsSize() > 0) {
            mNoCardContainer.setVisibility(View.GONE);
            expandablePanel.setVisibility(View.VISIBLE);
        } else {
            expandablePanel.setVisibility(View.GONE);
            mNoCardContainer.setVisibility(View.VISIBLE);
            // The add-card view in the empty container gets its own click listener, logging an
            // add-card event before asking the listener to add a card.
            mCreditAddCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PaymentAnalyticsManager.INSTANCE.sendEvent("Add Credit/Debit card selected", "Card_clicked");
                    listener.addNewCard();
                }
            });
        }
    }

    private void initcalculatePrice() {
        mPaymentViewModel.getCalculatePriceDataObservable().observe(lifecycleOwner, new Observer<DataCallback<PriceValidation>>() {

            @Override
            public void onChanged(DataCallback<PriceValidation> data) {
                // Only callbacks that PaymentUtil accepts are handled, and the adapter is
                // refreshed for each of them at the end.
                if (PaymentUtil.isValidDataCallback(data)) {
                    if (data.getStatus() == 0) {
                        PriceValidation validation = data.getData();
                        // A validation carrying an error code aborts the transaction in the view
                        // model and hands the listener an Intent whose extras hold the error as
                        // JSON, with the backend-cart-error flag set to true.
                        if (validation != null && validation.getError() != null && !TextUtils.isEmpty(validation.getError().getCode())) {
                            mPaymentViewModel.abortTransaction(validation.getError());
                            Intent output = new Intent();
                            Bundle bundle = new Bundle();
                            String json = JsonUtils.toJson(validation.getError());
                            bundle.putString(ConstantUtils.TRANSACTION_RSPONSE, json);
                            bundle.putBoolean(ConstantUtils.BACKEND_CART_ERROR, true);
                            output.putExtras(bundle);
                            abortAsCartError(output);
                        } else {
                            // Results are written onto clickedCard only if a split-up exists and a
                            // card was clicked; loyalty is cleared when the split-up has none,
                            // while offer details are left as they were when absent.
                            if (validation != null && validation.getPriceSplitUp() != null) {
                                if (clickedCard != null) {
                                    if (validation.getPriceSplitUp().getOfferDetails() != null) {
                                        clickedCard.setOfferDetails(validation.getPriceSplitUp().getOfferDetails());
                                    }
                                    if (validation.getPriceSplitUp().getLoyalty() != null) {
                                        clickedCard.setLoyalty(validation.getPriceSplitUp().getLoyalty());
                                    } else {
                                        clickedCard.setLoyalty(null);
                                    }
                                    clickedCard.setPriceValidation(validation);
                                    // Forwards the validation to the listener so it can refresh
                                    // the order summary.
                                    refreshPriceValidation(validation);
                                }
                            }
                            if (listener != null) {
                                listener.hideProgressView();
                            }
                        }
                    } else if (data.getStatus() == 1) {
                        if (listener != null) {
                            listener.hideProgressView();
                        }
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void onCardSelected(PaymentInstrumentInfo card) {
        calculatePrice(card);
    }

    @Override
    public void onClick() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshPriceValidation(PriceValidation validation) {
        setOfferDetail(validation);

    }

    @Override
    public void dopayWithCreditCard(Card card, PriceValidation validation) {
        PayNowRequest request = PaymentUtil.payByCardQuery(card, validation);
        // Stops when PaymentUtil cannot build a request from the card and validation.
        if (request == null)
            return;
        if (clickedCard != null) {
            // Loyalty is added for the clicked card only when the validation's split-up has
            // loyalty and a stored balance exists; the registered mobile is added when the balance
            // reports one, and an isLRManaged value of NA is sent as YES.
            LpStoredCardBalance info = PaymentUtil.getLpStoredCardBalance(InstanceData.getmInstance().getLpStoredCardBalanceList(), clickedCard.getPaymentInstrumentId());
            if (validation != null && validation.getPriceSplitUp() != null) {
                Loyalty loyalty = validation.getPriceSplitUp().getLoyalty();
                if (loyalty != null && info != null) {
                    if (info.isMobileNumberRegistered()) {
                        request.setRegisteredMobile(info.getMobile());
                    }
                    request.setIsLRManaged(ConstantUtils.NA.equalsIgnoreCase(info.getIsLRManaged()) ? ConstantUtils.YES : info.getIsLRManaged());
                    // The validation's loyalty object takes the stored balance's status before it
                    // is attached.
                    loyalty.setStatus(info.getStatus());
                    request.setLoyalty(loyalty);
                }
            }
        }
        // Net payable comes from the split-up when present, otherwise from the amount stored in
        // InstanceData.
        if (validation != null && validation.getPriceSplitUp() != null) {
            request.setNetPayableAmount(validation.getPriceSplitUp().getNetPayableAmount());
        } else {
            request.setNetPayableAmount(InstanceData.getmInstance().getNET_PAYABLE());
        }
        listener.doPayWithCard(request);
    }

    @Override
    public void showOfferFragment(OfferDetails details) {
        if (listener != null) {
            listener.showOfferFragment(details);
        }
    }

    @Override
    public void showMobileNumberFragment(LpStoredCardBalance lpStoredCardBalance) {
        if (listener != null) {
            listener.showMobileNumberFragment(lpStoredCardBalance);
        }
    }

    @Override
    public void showLoyaltyInfoFragment() {

        if (listener != null) {
            listener.showLoyaltyInfoFragment();
            // The event tells whether a card had been clicked when the details were opened.
            if (clickedCard != null) {
                PaymentAnalyticsManager.INSTANCE.sendEvent("CardExpandedLRViewDetailsClicked", "CardExpandedLRViewDetailsClicked");
            } else {
                PaymentAnalyticsManager.INSTANCE.sendEvent("CardMinimisedLRViewDetailsClicked", "CardMinimisedLRViewDetailsClicked");
            }
        }
    }

    /**
     * Shows the full card list; the more link's collapse branch puts cardTopTwoList back.
     */
    private void setMoreData() {
        if (adapter != null) {
            adapter.setData(data.getPaymentInstrumentsInfo());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshView() {
        if (PaymentUtil.isNeedtoDisable(PaymentViewTypes.DEBIT_CREDIT_CARD_VIEW)) {
            toggleBtn.setClickable(false);
            toggleBtn.setEnabled(false);
            toggleBtn.setAlpha(0.5f);
            mNoCardContainer.setClickable(false);
            mNoCardContainer.setAlpha(0.5f);
            // Unchecking fires the toggle listener, which resets card pricing and the order
            // summary and collapses the panel.
            if (toggleBtn.isChecked()) {
                toggleBtn.toggle();
            }
            mCreditAddCard.setClickable(false);
            mCreditAddCard.setEnabled(false);
        } else {
            toggleBtn.setClickable(true);
            toggleBtn.setEnabled(true);
            toggleBtn.setAlpha(1f);
            mNoCardContainer.setClickable(true);
            mNoCardContainer.setAlpha(1f);
            mCreditAddCard.setClickable(true);
            mCreditAddCard.setEnabled(true);
        }
        // Span text is reapplied on every refresh, in both the enabled and the disabled state.
        toggleBtn.setSpanText();
    }

    @Override
    public void showalertDiaolog() {
        listener.showAlertDialog();
    }
}
