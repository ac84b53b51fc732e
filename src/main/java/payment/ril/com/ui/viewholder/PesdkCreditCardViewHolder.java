/*
 * Binds the saved-card payment option of a checkout list: a toggle expands a panel listing the
 * stored cards, showing two at first with a link to reveal the rest, or offers adding a card when
 * none are stored. setData stores the card group, fills the list, sets what is visible and may
 * open the panel once through a shared default-open flag. Selecting a card clears the previous
 * card's offer, loyalty and price results and sends a price request through the view model. The
 * observer registered in the constructor writes the reply onto the selected card and passes it to
 * the ClickListener, or hands a coded error to it as a cart error. Paying builds a request from
 * the card and its latest price validation and gives it to the listener.
 */
package payment.ril.com.ui.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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

public class PesdkCreditCardViewHolder extends BasePaymentViewHolder implements CCListener {
    public final PECustomExpandablePanel expandablePanel;
    public final PENonScrollableListView nonScrollableListView;
    public final PEToggleButton toggleBtn;
    public final TextView addCreditCardTv;
    public PETextView more;
    /**
     * The card group from the last setData; it is null until then, and getInstrumentsSize reads
     * that as zero cards.
     */
    public PaymentInstrumentType data;
    public PesdkCreditCardAdapter adapter;
    public ClickListener listener;
    /**
     * The card whose price was last requested; price replies are applied only to it, and its
     * results are cleared when another card is selected.
     */
    public PaymentInstrumentInfo clickedCard;
    public PaymentViewModel mPaymentViewModel;
    public LifecycleOwner lifecycleOwner;
    /**
     * Holds at most the first two cards of data, the collapsed list; the adapter is built on this
     * list, and addView refills it in place.
     */
    public List<PaymentInstrumentInfo> cardTopTwoList=new ArrayList<>();
    /**
     * False while the collapsed two-card list shows, true after the "View ... More" link has
     * switched the adapter to the full list.
     */
    public boolean moreFlag=false;
    public boolean isDefaultOpen;
    public RelativeLayout mNoCardContainer;
    public PETextView mCreditAddCard;
    // The toggle's icons as inflated, put back when a bind has cards after one without.
    private final Drawable[] toggleIcons;

    public PesdkCreditCardViewHolder(PaymentViewModel mPaymentViewModel, LifecycleOwner lifecycleOwner, View itemView,
                                     ClickListener listener, boolean isDefaultOpen) {
        super(itemView);
        this.mPaymentViewModel=mPaymentViewModel;
        this.lifecycleOwner=lifecycleOwner;
        expandablePanel = itemView.findViewById(R.id.expandable_payment_card);
        toggleBtn = itemView.findViewById(R.id.card_toggle_expand);
        toggleIcons = toggleBtn.getCompoundDrawables();
        nonScrollableListView = itemView.findViewById(R.id.card_listView);
        more = itemView.findViewById(R.id.credit_card_tv_viewMore);
        addCreditCardTv = itemView.findViewById(R.id.credit_card_tv_addCard);
        mNoCardContainer = itemView.findViewById(R.id.no_card_container);
        mCreditAddCard = itemView.findViewById(R.id.credit_card_addCard);
        if (InstanceData.getmInstance().isLuxury()) more.underlineText();
        addCreditCardTv.setOnClickListener(v -> {
            PaymentAnalyticsManager.INSTANCE.sendEvent("Add Credit/Debit card selected", "Card_clicked ");
            listener.addNewCard();
        });
        this.listener = listener;
        // Checking with cards expands the panel, and with exactly one card selects it at once so
        // its price is fetched without a tap. Checking with no cards starts adding a card and
        // keeps the panel closed. Unchecking clears every card's price state and the order
        // summary.
        toggleBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            hideKeyboard();
            if (isChecked) {
                if (getInstrumentsSize() > 0) {
                    expandablePanel.showContentContainer();
                    if (adapter != null) {
                        adapter.initData();
                        if(data.getPaymentInstrumentsInfo() != null && data.getPaymentInstrumentsInfo().size() ==1){
                            onCardSelected(data.getPaymentInstrumentsInfo().get(0));
                        }
                    }
                } else {
                    listener.addNewCard();
                    expandablePanel.hideContentContainer();
                }
                // The listener is told of the check whether or not there are cards.
                listener.selectedView(toggleBtn, position);
            } else {
                resetData();
                expandablePanel.hideContentContainer();
            }
        });
        this.isDefaultOpen = isDefaultOpen;
        // The price observer is registered once per holder and lives as long as the given
        // lifecycle owner.
        initcalculatePrice();
        // The adapter starts on the still empty collapsed list, which addView fills.
        adapter=new PesdkCreditCardAdapter(cardTopTwoList,this,null);
        nonScrollableListView.setAdapter(adapter);
    }

    private void init() {
        // The default-open flag is shared, so it is cleared once the first enabled holder with
        // cards opens; toggle() goes through the check listener, which expands the panel.
        if (InstanceData.getmInstance().ismDefaultOpen() &&
                !PaymentUtil.isNeedtoDisable(PaymentViewTypes.DEBIT_CREDIT_CARD_VIEW) &&getInstrumentsSize()>0) {
            toggleBtn.toggle();
            InstanceData.getmInstance().setmDefaultOpen(false);
        }

        if (getInstrumentsSize() > 0) {
            mNoCardContainer.setVisibility(View.GONE);
            expandablePanel.setVisibility(View.VISIBLE);
        } else {
            expandablePanel.setVisibility(View.GONE);
            mNoCardContainer.setVisibility(View.VISIBLE);
            mCreditAddCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PaymentAnalyticsManager.INSTANCE.sendEvent("Add Credit/Debit card selected", "Card_clicked");
                    listener.addNewCard();

                }
            });
        }
    }

    private void addView() {
        if (getInstrumentsSize() > 0) {
            // Undoes an earlier bind without cards: the toggle's own icons, and the panel expands.
            toggleBtn.setCompoundDrawables(toggleIcons[0], toggleIcons[1], toggleIcons[2], toggleIcons[3]);
            expandablePanel.setDisableExpand(false);
            // Only the first two saved cards are shown until the list is expanded
            cardTopTwoList.clear();
            // The counter stops the copy after the second card, so fewer than two cards are copied
            // as they are.
            int i=0;
            for (PaymentInstrumentInfo info:data.getPaymentInstrumentsInfo()
                 ) {
                cardTopTwoList.add(info);
                i++;
                if(i==2)
                    break;
            }
            if (adapter != null) {
                adapter.setData(cardTopTwoList);
                adapter.notifyDataSetChanged();
            }
            // Example: with 5 cards the link reads "View 3 More Cards"; with 3 cards it reads
            // "View 1 More Card". With two or fewer the link is hidden.
            if(data.getPaymentInstrumentsInfo().size()>2)
            {

                // Reset to collapsed so the flag matches the two-card list just given to the
                // adapter.
                moreFlag=false;
                more.setVisibility(View.VISIBLE);
                if(data.getPaymentInstrumentsInfo().size()>3)
                more.setText(String.format("View %s More Cards",data.getPaymentInstrumentsInfo().size()-2));
                else
                    more.setText("View 1 More Card");
                // Each click switches between the full list and the collapsed list and flips
                // moreFlag; the collapsed label again counts the cards beyond the first two.
                more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!moreFlag) {
                            more.setText("View less Cards");
                            setMoreData();
                        }
                        else {
                            if(data.getPaymentInstrumentsInfo().size()>3)
                                more.setText(String.format("View %s More Cards",data.getPaymentInstrumentsInfo().size()-2));
                            else more.setText("View 1 More Card");

                            if (adapter != null) {
                                adapter.setData(cardTopTwoList);
                                adapter.notifyDataSetChanged();
                            }
                        }
                        moreFlag=!moreFlag;
                    }
                });
            }
            else {
                more.setVisibility(View.GONE);
            }
        } else {
            // No cards: a right chevron replaces the toggle's icons and the panel cannot expand,
            // so a check only starts adding a card.
            Drawable drawableEnd = PeUiUtils.getDrawable(R.drawable.pe_chevron_right);
            toggleBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableEnd, null);
            expandablePanel.setDisableExpand(true);
        }
    }

    private int getInstrumentsSize() {
       return data!=null && data.getPaymentInstrumentsInfo()!=null? data.getPaymentInstrumentsInfo().size(): 0;
    }

    /**
     * addView runs before init so the list, its two-card slice and the expand state are in place
     * before init may open the panel.
     */
    public void setData(PaymentInstrumentType nameValuePairs) {
        this.data = nameValuePairs;
        addView();
        init();
    }

    /**
     * Starts a price check for the chosen card; the reply arrives in the observer set up by
     * initcalculatePrice. A null card does nothing.
     */
    private void calculatePrice(PaymentInstrumentInfo instrumentInfo) {

        if (instrumentInfo == null) {
            return;
        }

        // Clearing the previous card keeps its old offers, loyalty and price split from still
        // showing once another card is chosen.
        if (clickedCard != null) {
            clickedCard.setLoyalty(null);
            clickedCard.setOfferDetails(null);
            clickedCard.setPriceValidation(null);
        }
        clickedCard = instrumentInfo;
        Card requestCard = new Card();
        requestCard.setPaymentInstrumentId(instrumentInfo.getPaymentInstrumentId());
        LpStoredCardBalance lpStoredCardBalance = PaymentUtil.getLpStoredCardBalance(InstanceData.getmInstance()
                .getLpStoredCardBalanceList(), instrumentInfo.getPaymentInstrumentId()
        );
        PriceRequest priceRequest = new PriceRequest();
        // Loyalty is attached only when this card's stored balance is selected and has more than
        // zero points; the mobile is the card's registered one, else the customer's.
        if (null != lpStoredCardBalance && lpStoredCardBalance.isSelected() && lpStoredCardBalance.getLoyaltyPoints() > 0) {
            Customer customer = new Customer();
            customer.setFirstName("");
            customer.setLastName("");
            customer.setName("");
            customer.setEmail("");
            customer.setMobile(TextUtils.isEmpty(instrumentInfo
                    .getRegisteredMobile()) ? InstanceData.getmInstance().getCustomer().getMobile() : instrumentInfo
                    .getRegisteredMobile());
            Loyalty loyalty = new Loyalty();
            loyalty.setLoyaltyPoints(lpStoredCardBalance.getLoyaltyPoints());
            priceRequest.setLoyalty(loyalty);
            priceRequest.setCustomer(customer);
            priceRequest.setIsLRManaged(lpStoredCardBalance.getIsLRManaged());
        }
        priceRequest.setCardNumber(requestCard.getCardNumber());
        priceRequest.setPaymentInstrumentId(requestCard.getPaymentInstrumentId());
        calculatePrice(priceRequest);
    }

    @Override
    public void refreshPriceValidation(PriceValidation priceValidation) {
        setOfferDetail(priceValidation);
    }

    /**
     * The progress view is shown before the request; the observer hides it when a result without
     * an error code or a FAILURE status arrives.
     */
    private void calculatePrice(PriceRequest priceRequest) {
        if (listener != null) {
            listener.showProgressView();
        }
        mPaymentViewModel.priceRequest(priceRequest);
    }

    private void initcalculatePrice() {
        // Only callbacks that pass PaymentUtil.isValidDataCallback are handled; others change
        // nothing.
        mPaymentViewModel.getCalculatePriceDataObservable().observe(lifecycleOwner, new Observer<DataCallback<PriceValidation>>() {
            @Override
            public void onChanged(DataCallback<PriceValidation> dataCallback) {
                if (PaymentUtil.isValidDataCallback(dataCallback)) {
                    if (dataCallback.getStatus() == DataCallback.SUCCESS) {

                        PriceValidation priceValidation = dataCallback.getData();
                        // A missing result, or an error with an empty code, counts as success; so
                        // the else branch only runs with a non-null priceValidation whose error
                        // has a code.
                        if (null == priceValidation || null == priceValidation.getError() || TextUtils.isEmpty
                                (priceValidation.getError().getCode())) {
                            // The result is applied only when a card has been selected in this
                            // holder.
                            if (null != priceValidation && null != priceValidation.getPriceSplitUp() &&
                                    null != clickedCard) {

                                if (null != priceValidation.getPriceSplitUp().getOfferDetails()) {
                                    clickedCard.setOfferDetails
                                            (priceValidation.getPriceSplitUp().getOfferDetails());
                                }
                                // Loyalty is always overwritten, and cleared when the split has
                                // none, while offer details are written only when present.
                                if (null != priceValidation.getPriceSplitUp().getLoyalty()) {
                                    clickedCard.setLoyalty(priceValidation.getPriceSplitUp().getLoyalty());
                                } else {
                                    clickedCard.setLoyalty(null);
                                }
                                clickedCard.setPriceValidation(priceValidation);
                                refreshPriceValidation(priceValidation);
                            }
                            if (null != listener) {
                                listener.hideProgressView();
                            }
                        } else
                            {
                                // A coded error aborts the transaction, and the error is passed as
                                // JSON, with the cart-error flag set, to the listener.
                                mPaymentViewModel.abortTransaction(priceValidation.getError());
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                String requestData = JsonUtils.toJson(priceValidation.getError());
                                bundle.putString(ConstantUtils.TRANSACTION_RSPONSE, requestData);
                                bundle.putBoolean(ConstantUtils.BACKEND_CART_ERROR, true);
                                intent.putExtras(bundle);
                                abortAsCartError(intent);
                        }

                    } else if (dataCallback.getStatus() == DataCallback.FAILURE) {
                        if (null != listener) {
                            listener.hideProgressView();
                        }
                    }
                    // The adapter redraws after every valid result so the cards show the new
                    // offers and loyalty.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void abortAsCartError(Intent mIntent){
        listener.abortAsCartError(mIntent);
    }


    /**
     * Any exception while hiding the keyboard is caught and ignored.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager inputManager = (InputMethodManager) toggleBtn.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(toggleBtn.getWindowToken(), 0);
        } catch (Exception e) {

        }
    }

    private void setOfferDetail(PriceValidation priceValidation) {
            listener.refreshOrderSummary(priceValidation);
    }




    /**
     * Combines the card with its latest price validation into a pay request; nothing is sent when
     * PaymentUtil returns null.
     */
    @Override
    public void dopayWithCreditCard(Card card, PriceValidation priceValidation) {
        PayNowRequest payNowRequest = PaymentUtil.payByCardQuery(card, priceValidation);
        if (null == payNowRequest) {
            return;
        }
        if (null != clickedCard) {
            LpStoredCardBalance lpStoredCardBalance = PaymentUtil.getLpStoredCardBalance
                    (InstanceData.getmInstance().getLpStoredCardBalanceList(), clickedCard.getPaymentInstrumentId());
            if (null != priceValidation && null != priceValidation.getPriceSplitUp()) {
                Loyalty loyalty = priceValidation.getPriceSplitUp().getLoyalty();
                // Loyalty is added only when the price split has it and the selected card has a
                // stored balance; an isLRManaged of NA is sent as YES, any other value unchanged,
                // and the loyalty status is taken from the balance.
                if (null != loyalty && null != lpStoredCardBalance) {
                    if (lpStoredCardBalance.isMobileNumberRegistered()) {
                        payNowRequest.setRegisteredMobile(lpStoredCardBalance.getMobile());
                    }
                    String isLRManage = ConstantUtils.NA.equalsIgnoreCase(lpStoredCardBalance
                            .getIsLRManaged()) ? ConstantUtils.YES : lpStoredCardBalance.getIsLRManaged();
                    payNowRequest.setIsLRManaged(isLRManage);
                    loyalty.setStatus(lpStoredCardBalance.getStatus());
                    payNowRequest.setLoyalty(loyalty);
                }
            }
        }
        // Without a price split the shared net payable amount is sent instead.
        if (null != priceValidation && null != priceValidation.getPriceSplitUp()) {
            payNowRequest.setNetPayableAmount(priceValidation.getPriceSplitUp().getNetPayableAmount());
        } else {
            payNowRequest.setNetPayableAmount(InstanceData.getmInstance().getNET_PAYABLE());
        }

        listener.doPayWithCard(payNowRequest);
    }

    @Override
    public void refreshView() {
        // When this option must be disabled, the toggle and add-card views are dimmed to half and
        // made unclickable, and an open panel is closed through the toggle, which also resets the
        // card data.
        if(PaymentUtil.isNeedtoDisable(PaymentViewTypes.DEBIT_CREDIT_CARD_VIEW))
        {
            toggleBtn.setClickable(false);
            toggleBtn.setEnabled(false);
            toggleBtn.setAlpha(0.5f);
            mNoCardContainer.setClickable(false);
            mNoCardContainer.setAlpha(0.5f);
            if (toggleBtn.isChecked()) {
                toggleBtn.toggle();
            }
            mCreditAddCard.setClickable(false);
            mCreditAddCard.setEnabled(false);
        }
        else {
            toggleBtn.setClickable(true);
            toggleBtn.setEnabled(true);
            toggleBtn.setAlpha(1f);
            mNoCardContainer.setClickable(true);
            mNoCardContainer.setAlpha(1.0f);
            mCreditAddCard.setClickable(true);
            mCreditAddCard.setEnabled(true);
        }
            // The toggle's span text is reapplied in both states.
            toggleBtn.setSpanText();
    }

    @Override
    public void showalertDiaolog() {
        listener.showAlertDialog();
    }

    /**
     * Clears price, click, loyalty, offer and expand state on every card, drops the adapter's
     * selection and clears the order summary through the listener.
     */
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
        if(null != adapter) {
            adapter.notifyDataSetChanged();
            adapter.setSelection(null);
        }
        listener.validateOrderSummary(null);
    }

    @Override
    public void showLoyaltyInfoFragment() {
        if (null != listener) {

            listener.showLoyaltyInfoFragment();
            // The analytics event records whether a card had been selected when the details were
            // opened.
            if(clickedCard!=null)
            {
                PaymentAnalyticsManager.INSTANCE.sendEvent("CardExpandedLRViewDetailsClicked",
                        "CardExpandedLRViewDetailsClicked");
            }
            else PaymentAnalyticsManager.INSTANCE.sendEvent("CardMinimisedLRViewDetailsClicked",
                    "CardMinimisedLRViewDetailsClicked");


        }
    }

    @Override
    public void showOfferFragment(OfferDetails offerDetails) {
        if (null != listener) {
            listener.showOfferFragment(offerDetails);
        }
    }

    @Override
    public void showMobileNumberFragment(LpStoredCardBalance lpStoredCardBalance) {
        if (null != listener) {
            listener.showMobileNumberFragment(lpStoredCardBalance);
        }
    }

    /**
     * A card tap in the adapter starts its price check, which replaces the previous card's
     * results.
     */
    @Override
    public void onCardSelected(PaymentInstrumentInfo paymentInstrumentInfo) {
        calculatePrice(paymentInstrumentInfo);
    }

    @Override
    public void onClick() {
       if(null != adapter) {
           adapter.notifyDataSetChanged();
       }
    }
    /**
     * Shows every card; the collapsed list stays in cardTopTwoList so the link can switch back.
     */
    private void setMoreData(){
        if (adapter != null) {
            adapter.setData(data.getPaymentInstrumentsInfo());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void calculatePrice(Card card) {
    }
}
