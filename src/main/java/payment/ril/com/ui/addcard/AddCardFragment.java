/*
 * Collects a new card's number, holder name, expiry and CVV, reprices the order as the number is
 * entered, and submits a card payment whose outcome is handed back to the hosting activity as its
 * result. Each edit of the number field regroups the digits, clears any earlier price, loyalty and
 * mobile state, and at eight digits asks for bank-identification info; leaving the field with a
 * Luhn-valid number requests a fresh price and, for loyalty-managed cards, a points balance. Every
 * network call goes through PaymentViewModel, and the LiveData observers registered in initPayNow
 * write the replies into shared fields (priceValidation, lpStoredCardBalance, mBinResponse,
 * payNowResponse) that payNow, refreshPrice and the loyalty panel read. A loyalty payment may
 * first need a registered mobile number and afterwards an OTP, both gathered in a bottom sheet
 * that calls back into this fragment. The activity result carries the raw transaction response,
 * null on failure, or the extras returned by the web view.
 */
package payment.ril.com.ui.addcard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import payment.ril.com.InstanceData;
import payment.ril.com.LoggingUtils;
import payment.ril.com.PaymentUtil;
import payment.ril.com.analytics.PaymentAnalyticsManager;
import payment.ril.com.model.BinRequest;
import payment.ril.com.model.BinResponse;
import payment.ril.com.model.Card;
import payment.ril.com.model.ConstantUtils;
import payment.ril.com.model.Customer;
import payment.ril.com.model.Loyalty;
import payment.ril.com.model.LpStoredCardBalance;
import payment.ril.com.model.OfferDetails;
import payment.ril.com.model.OrderSummary;
import payment.ril.com.model.PayNowRequest;
import payment.ril.com.model.PayNowResponse;
import payment.ril.com.model.PriceRequest;
import payment.ril.com.model.PriceValidation;
import payment.ril.com.network.PEGlideAssist;
import payment.ril.com.services.utils.JsonUtils;
import payment.ril.com.paymentsdk.R;
import com.vallelia.ajio.payment.query.QueryLPBalance;
import com.vallelia.ajio.payment.query.QueryLPOtp;
import payment.ril.com.ui.AddCardLoyaltyView;
import com.vallelia.ajio.payment.fragment.LPInfoBottomSheetFragment;
import payment.ril.com.ui.MobileOtpBottomSheetFragment;
import payment.ril.com.ui.PeUiUtils;
import payment.ril.com.ui.base.BaseFragment;
import payment.ril.com.ui.offer.OfferBottomSheetFragment;
import payment.ril.com.ui.ordersummary.OrderSummaryBottomSheetFragment;
import payment.ril.com.ui.utils.CardType;
import payment.ril.com.ui.utils.CardTypeUtil;
import payment.ril.com.ui.viewmodel.DataCallback;
import payment.ril.com.ui.viewmodel.PaymentRepo;
import payment.ril.com.ui.viewmodel.PaymentViewModel;
import payment.ril.com.ui.viewmodel.PaymentViewModelFactory;
import payment.ril.com.ui.web.WebViewActivity;
import payment.ril.com.widget.PECheckBox;
import payment.ril.com.widget.PEProgressView;
import payment.ril.com.widget.PETextView;

import unnamed.StringHelper;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;
import unnamed.AppLogger;
import com.google.gson.JsonObject;

/**
 * The hosting context must implement OnClickInterface, because onAttach casts it unconditionally.
 * The fragment also serves as the listener for the mobile/OTP bottom sheet and for the
 * loyalty/offer panel, so their callbacks arrive in the override methods at the end of this class.
 */
public class AddCardFragment extends BaseFragment implements View.OnClickListener, MobileOtpBottomSheetFragment.MobileOtpClickListener, AddCardLoyaltyView.AddCardLoyaltyClickListener {

    public static final String TAG = AddCardFragment.class.getName();
    public static final String TOOLBAR_TITLE = "Add New Card";
    public LinearLayout saveCardLayout;
    public AddCardLoyaltyView addCardLoyaltyView;
    public String mMobileNumber;
    public EditText name;
    public EditText number;
    public EditText cvv;
    public EditText expiremonth;
    public EditText expireyear;
    public PETextView proceedButtonText;
    public Dialog mDialog;
    /**
     * The order of insertion in onViewCreated fixes the indices used everywhere else: 0 is the
     * card number error, 1 the holder name, 2 the expiry (shared by month and year), and 3 the
     * CVV.
     */
    public List<PETextView> errorviews = new ArrayList<>();
    /**
     * The picker never reads these labels back. It turns the tapped position p into month p + 1,
     * so the array must stay in calendar order with exactly twelve entries.
     */
    public final String[] valueslistMonths = {"01(Jan)", "02(Feb)", "03(Mar)", "04(Apr)", "05(May)", "06(Jun)", "07(Jul)", "08(Aug)", "09(Sep)", "10(Oct)", "11(Nov)",
            "12(Dec)"};
    /**
     * Set in onAttach and notified by payNowByCard on every submit, before the price check decides
     * whether a payment request is actually sent.
     */
    public OnClickInterface clickInterface;
    public ImageView cardImage;
    public PECheckBox checkBox;
    public PaymentViewModel mPaymentViewModel;
    /**
     * Holds the latest successful price reply. It is set to null on every number edit and before
     * every price request, so a non-null value always belongs to the number currently in the
     * field.
     */
    public PriceValidation priceValidation;
    public PEProgressView progressView;
    /**
     * Loyalty balance for the entered card. It may be a placeholder built locally in getLpBalance,
     * marked as having no registered mobile, rather than a server reply.
     */
    public LpStoredCardBalance lpStoredCardBalance;
    /**
     * Cleared at the start of each pay-now call and set only by a non-UPI pay-now reply. Its
     * transaction id drives the OTP step, and submitLoyaltyPointOtp copies its fields into the OTP
     * query.
     */
    public PayNowResponse payNowResponse;
    /**
     * Bank-identification reply for the first eight digits. It is dropped when the number shrinks
     * below eight digits or the lookup fails, and getLpBalance refuses to fetch points without it.
     */
    public BinResponse mBinResponse;

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException at attach time if the host does not implement
        // OnClickInterface.
        clickInterface = (OnClickInterface) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen-open analytics event name depends on whether the single-page checkout flow is
        // active.
        if (InstanceData.getmInstance().isSinglePageCheckout()) {
            PaymentAnalyticsManager.INSTANCE.sendOpenScreenEvent( "single page checkout credit / debit card page");
        } else {
            PaymentAnalyticsManager.INSTANCE.sendOpenScreenEvent( "credit / debit card page");
        }
        // The shared factory is given a new PaymentRepo before the lookup. ViewModelProvider
        // consults the factory only when no PaymentViewModel is stored for this fragment yet;
        // otherwise it returns the existing instance.
        PaymentViewModelFactory factory = PaymentViewModelFactory.getInstance();
        factory.setRepo(new PaymentRepo());
        mPaymentViewModel = new ViewModelProvider(this, factory).get(PaymentViewModel.class);
        // Prepares the local order-summary copy early, so refreshPrice and the summary sheet have
        // something to update and show.
        getOrderSummary();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.add_new_card, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        saveCardLayout = view.findViewById(R.id.add_card_save_layout);
        addCardLoyaltyView = view.findViewById(R.id.add_card_loyalty_offer_layout);

        LinearLayout proceedButton = view.findViewById(R.id.fragment_save_card_proceed_button);
        name = view.findViewById(R.id.card_number_name);
        number = view.findViewById(R.id.card_number_tv);
        expireyear = view.findViewById(R.id.expiry_year);
        expiremonth = view.findViewById(R.id.expiry_month);
        PETextView cvvDetail = view.findViewById(R.id.cvv_detail);
        cvv = view.findViewById(R.id.card_number_cvv);
        checkBox = view.findViewById(R.id.enroll_check_box);
        proceedButtonText = view.findViewById(R.id.proceed_btn_tv);
        cardImage = view.findViewById(R.id.card_number_img);
        PETextView orderSummary = view.findViewById(R.id.view_order_summary);
        progressView = view.findViewById(R.id.payment_progress_bar);

        // Until a price reply arrives, the button and payable labels show the default amount from
        // StringHelper. refreshPrice later replaces these texts or restores them.
        proceedButtonText.setText(String.format("PAY \u20b9%s SECURELY", StringHelper.defaultAmount()));
        // The add order here defines the errorviews indices that validate, validateCard and the
        // text watcher rely on.
        errorviews.add((PETextView) view.findViewById(R.id.card_num_invalid_tv));
        errorviews.add((PETextView) view.findViewById(R.id.card_name_invalid_tv));
        errorviews.add((PETextView) view.findViewById(R.id.card_expiry_time_invalid_tv));
        errorviews.add((PETextView) view.findViewById(R.id.cvv_number_invalid_tv));
        // These two views are fields declared further down the class. They must be bound here,
        // before any observer or text change calls refreshPrice.
        netPayableAmount = view.findViewById(R.id.order_netamount_value);
        orderAmountTv = view.findViewById(R.id.order_amount_value);
        addCardLoyaltyView.setCardClickListener(this);
        // Saving the card is pre-checked, but payNow honours the box only while saveCardLayout is
        // visible.
        checkBox.setChecked(true);
        netPayableAmount.setText(String.format("Amount Payable \u20b9%s", StringHelper.defaultAmount()));
        // The order total is filled only when the shared instance holds an order; otherwise the
        // layout's own text remains.
        if (InstanceData.getmInstance().getOrder() != null) {
            orderAmountTv.setText(String.format("Order Total \u20b9%s", PeUiUtils.getRsFormattedString(InstanceData.getmInstance().getOrder().getAmount())));
        }

        // The name, month, year and CVV fields only change their underline tint on focus. The card
        // number field gets its focus listener in searchCategory because losing focus there also
        // validates and prices the card.
        name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    name.getBackground().mutate().setColorFilter(Color.parseColor("#d5a249"), android.graphics.PorterDuff.Mode.SRC_ATOP);
                } else {
                    name.getBackground().mutate().setColorFilter(Color.parseColor("#a0a0a0"), android.graphics.PorterDuff.Mode.SRC_ATOP);
                }
            }
        });


        expiremonth.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    expiremonth.getBackground().mutate().setColorFilter(Color.parseColor("#d5a249"), android.graphics.PorterDuff.Mode.SRC_ATOP);
                } else {
                    expiremonth.getBackground().mutate().setColorFilter(Color.parseColor("#a0a0a0"), android.graphics.PorterDuff.Mode.SRC_ATOP);
                }
            }
        });

        expireyear.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    expireyear.getBackground().mutate().setColorFilter(Color.parseColor("#d5a249"), android.graphics.PorterDuff.Mode.SRC_ATOP);
                } else {
                    expireyear.getBackground().mutate().setColorFilter(Color.parseColor("#a0a0a0"), android.graphics.PorterDuff.Mode.SRC_ATOP);
                }
            }
        });

        cvv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    cvv.getBackground().mutate().setColorFilter(Color.parseColor("#d5a249"), android.graphics.PorterDuff.Mode.SRC_ATOP);
                } else {
                    cvv.getBackground().mutate().setColorFilter(Color.parseColor("#a0a0a0"), android.graphics.PorterDuff.Mode.SRC_ATOP);
                }
            }
        });


        // Attaches the card-number focus and text listeners that start BIN lookup, pricing and
        // loyalty fetching.
        searchCategory();

        // The expiry fields open a list picker on click instead of relying on typed input; the
        // chosen value is written back into the field as text.
        expiremonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSettingDialog("month");
            }
        });

        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PaymentAnalyticsManager.INSTANCE.sendEvent("Card holder name entered", "cardholdername_entered");
            }
        });

        cvv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PaymentAnalyticsManager.INSTANCE.sendEvent("CVV entered", "CVV_entered");
            }
        });

        cvvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PaymentAnalyticsManager.INSTANCE.sendEvent("What is CVV clicked", "WhatisCVV_clicked");
                PeUiUtils.showCVVDialog(getContext());
            }
        });
        expireyear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSettingDialog("year");
            }
        });
        // Submitting runs validate first; invalid input only reveals error labels and sends
        // nothing.
        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payNow();
            }
        });
        // The observers use getViewLifecycleOwner, which is only available once the view exists.
        // That is why they are registered here rather than in onCreate, and why they stop with the
        // view.
        initPayNow();

        orderSummary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PaymentAnalyticsManager.INSTANCE.sendEvent("View order summary clicked", "Order Summary-Payment");
                showOrderSummaryView();
            }
        });

    }

    /**
     * A clone of the shared order summary whose bank offer and loyalty amounts start at zero.
     * refreshPrice writes the current offer and points into this copy, and the summary sheet
     * displays it.
     */
    public OrderSummary mOrderSummary;

    /**
     * If the shared summary is null, the clone call throws, the exception is logged, and
     * mOrderSummary stays null. refreshPrice then retries this method on its next call.
     */
    private void getOrderSummary() {
        OrderSummary orderSummary = InstanceData.getmInstance().getOrderSummary();
        try {
            mOrderSummary = (OrderSummary) orderSummary.clone();
            mOrderSummary.setBankOfferAmt(0);
            mOrderSummary.setLoyaltyPoint(0);
        } catch (Exception e) {
            AppLogger.logger.e(e);
        }
    }

    /**
     * Does nothing while no summary copy could be made.
     */
    private void showOrderSummaryView() {
        if (mOrderSummary != null) {
            OrderSummaryBottomSheetFragment orderSummaryBottomSheetFragment = OrderSummaryBottomSheetFragment.newInstance(mOrderSummary);
            orderSummaryBottomSheetFragment.show(getChildFragmentManager(), "OrderSummary_bottom_sheet");
        }
    }

    /**
     * Reports RESULT_OK even when response is null, which is how pay-now and OTP failures are
     * reported. Nothing happens if the activity is already gone or finishing.
     */
    private void endTransaction(String response) {
        if (getActivity() == null || getActivity().isFinishing())
            return;
        Intent data = new Intent();
        data.putExtra(ConstantUtils.TRANSACTION_RSPONSE, response);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    /**
     * Builds the payment from the form fields and the current price. Loyalty details are attached
     * only when the price includes loyalty, the balance has points and a mobile number has been
     * gathered.
     */
    private void payNow() {
        if (validate()) {

            LpStoredCardBalance tempLpStoredCardBalance = this.lpStoredCardBalance;
            Loyalty loyalty = null;
            if (priceValidation != null && priceValidation.getPriceSplitUp() != null) {
                loyalty = priceValidation.getPriceSplitUp().getLoyalty();
            }
            // A priced loyalty redemption on a card whose mobile number is not registered must
            // first gather that number. The payment is not sent; the mobile sheet opens instead,
            // and onMobileNumberVerified later stores the number and re-prices the card.
            if (loyalty != null && tempLpStoredCardBalance != null && lpStoredCardBalance.getLoyaltyPoints() > 0
                    && !lpStoredCardBalance.isMobileNumberRegistered()) {
                showMobileNumberFragment();
                return;
            }
            Card card = new Card();
            card.setNameOnCard(this.name.getText().toString());
            card.setCardNumber(getUnformattedCardNumber(this.number.getText().toString()));
            String month = this.expiremonth.getText().toString();
            // A single-digit month is padded, for example "7" becomes "07". Values chosen in the
            // picker are already two digits.
            if (month.length() == 1) {
                month = StringHelper.concat("0", month);
            }
            card.setExpiryMonth(month);
            card.setExpiryYear(this.expireyear.getText().toString());
            card.setCvv(this.cvv.getText().toString());
            // saveCardLayout is hidden by refreshPrice when loyalty points cover the whole amount,
            // and in that case the card is never saved whatever the checkbox says.
            if (this.saveCardLayout.getVisibility() == View.VISIBLE) {
                card.setSaveCard(this.checkBox.isChecked());
            } else {
                card.setSaveCard(false);
            }
            // PaymentUtil may refuse to build a request; the submit then ends quietly, with no
            // error shown.
            PayNowRequest payNowRequest = PaymentUtil.payByCardQuery(card, priceValidation);
            if (payNowRequest == null) {
                return;
            }
            // The payable amount comes from the price split-up when available, otherwise from the
            // shared net payable value.
            if (priceValidation != null && priceValidation.getPriceSplitUp() != null) {
                payNowRequest.setNetPayableAmount(priceValidation.getPriceSplitUp().getNetPayableAmount());
            } else {
                payNowRequest.setNetPayableAmount(InstanceData.getmInstance().getNET_PAYABLE());
            }
            // The same loyalty conditions as above, but with a mobile number present. The customer
            // copies shared profile fields, except that the name comes from the card holder field.
            if (loyalty != null && tempLpStoredCardBalance != null && lpStoredCardBalance.getLoyaltyPoints() > 0 && !TextUtils.isEmpty(mMobileNumber)) {
                Customer customer = new Customer();
                customer.setEmail(InstanceData.getmInstance().getCustomer().getEmail());
                customer.setUuid(InstanceData.getmInstance().getCustomer().getUuid());
                customer.setFirstName(InstanceData.getmInstance().getCustomer().getFirstName());
                customer.setLastName(InstanceData.getmInstance().getCustomer().getLastName());
                customer.setName(name.getText().toString());
                customer.setMobile(InstanceData.getmInstance().getCustomer().getMobile());
                payNowRequest.setCustomer(customer);
                // An "NA" managed flag from the balance is sent as YES; any other value is passed
                // through unchanged.
                payNowRequest.setIsLRManaged(ConstantUtils.NA.equalsIgnoreCase(lpStoredCardBalance.getIsLRManaged()) ? ConstantUtils.YES : lpStoredCardBalance.getIsLRManaged());
                loyalty.setStatus(lpStoredCardBalance.getStatus());
                // A mobile number already registered on the balance takes precedence over the one
                // the user entered.
                if (!TextUtils.isEmpty(lpStoredCardBalance.getMobile())) {
                    payNowRequest.setRegisteredMobile(lpStoredCardBalance.getMobile());
                } else {
                    payNowRequest.setRegisteredMobile(mMobileNumber);
                }
                payNowRequest.setLoyalty(loyalty);
            }
            payNowByCard(payNowRequest);
        }

    }

    /**
     * Registers one observer per ViewModel stream: loyalty balance, pay-now, price, BIN and
     * loyalty OTP. All of them except the BIN observer start by hiding the progress view that the
     * matching request showed.
     */
    private void initPayNow() {
        mPaymentViewModel.getLpBalanceDataObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<LpStoredCardBalance>>() {
            @Override
            public void onChanged(DataCallback<LpStoredCardBalance> lpStoredCardBalanceDataCallback) {
                progressView.dismiss();
                if (lpStoredCardBalanceDataCallback.getStatus() == DataCallback.SUCCESS) {
                    lpStoredCardBalance = lpStoredCardBalanceDataCallback.getData();
                    // A balance reply that carries an error description drops the entered mobile
                    // number, so the next getLpBalance builds a placeholder balance instead of
                    // querying the server.
                    if (lpStoredCardBalance != null && lpStoredCardBalance.getError() != null && lpStoredCardBalance.getError().getDescription() != null) {
                        mMobileNumber = null;
                    }
                    // A loyalty-managed balance is marked selected and the card is priced again;
                    // because the balance is selected, validateCard includes its points in the
                    // price request. Any other balance is discarded so the panel shows offers
                    // only.
                    if (lpStoredCardBalance != null && PaymentUtil.isLrManaged(lpStoredCardBalance)) {
                        lpStoredCardBalance.setSelected(true);
                        String number = getUnformattedCardNumber(AddCardFragment.this.number.getText().toString());
                        setLoyaltyOfferUi();
                        validateCard(number);
                    } else {
                        lpStoredCardBalance = null;
                        setLoyaltyOfferUi();
                    }
                } else if (lpStoredCardBalanceDataCallback.getStatus() == DataCallback.FAILURE) {
                    lpStoredCardBalance = null;
                    setLoyaltyOfferUi();
                }
            }
        });

        mPaymentViewModel.getPayNowDataObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<String>>() {
            @Override
            public void onChanged(DataCallback<String> payNowDataCallback) {
                progressView.dismiss();
                if (payNowDataCallback.getStatus() == DataCallback.SUCCESS) {
                    String data = payNowDataCallback.getData();
                    PayNowResponse payNowResponse = JsonUtils.fromJson(data, PayNowResponse.class);
                    // A reply whose payment instrument is UPI is ignored here: no result is
                    // returned, the activity stays open, and payNowResponse keeps the null set by
                    // payNowByCard.
                    if (payNowResponse.getTransactionInformation() != null && payNowResponse.getTransactionInformation().getPaymentInformation() != null && payNowResponse.getTransactionInformation().getPaymentInformation().getPaymentInstrument()
                            != null && payNowResponse.getTransactionInformation().getPaymentInformation().getPaymentInstrument().equalsIgnoreCase(ConstantUtils.InstrumentTypeUPI)) {
                        return;
                    }
                    AddCardFragment.this.payNowResponse = payNowResponse;
                    // A non-empty transaction id means the payment needs a loyalty OTP. The sheet
                    // opens in OTP mode, and the final result arrives later through the OTP
                    // observer.
                    if (!TextUtils.isEmpty(AddCardFragment.this.payNowResponse.getTransactionId())) {
                        PaymentAnalyticsManager.INSTANCE.sendEvent( "NewCard_EntirelythroughLR", "Placeorder_Loyaltyrewadz");
                        showOtpFragment();
                        return;
                    }
                    // With no transaction id the raw reply becomes the activity result. When
                    // loyalty was part of the price, the split-payment event is logged first.
                    Loyalty loyalty = (priceValidation != null && priceValidation.getPriceSplitUp() != null) ? priceValidation.getPriceSplitUp().getLoyalty() : null;
                    if (loyalty != null) {
                        PaymentAnalyticsManager.INSTANCE.sendEvent("NewCard_SplitPayment", "Placeorder_Loyaltyrewadz");
                    }
                    endTransaction(data);
                } else if (payNowDataCallback.getStatus() == DataCallback.FAILURE) {
                    endTransaction(null);
                }
            }
        });

        mPaymentViewModel.getCalculatePriceDataObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<PriceValidation>>() {
            @Override
            public void onChanged(DataCallback<PriceValidation> priceValidationDataCallback) {
                progressView.dismiss();
                if (priceValidationDataCallback.getStatus() == DataCallback.SUCCESS) {
                    // A reply carrying an error code aborts the transaction in the ViewModel and
                    // passes the error JSON, flagged as a backend cart error, to the tenant
                    // instead of showing a price.
                    if (priceValidationDataCallback.getData() != null && priceValidationDataCallback.getData().getError() != null
                            && !TextUtils.isEmpty(priceValidationDataCallback.getData().getError().getCode())) {
                        mPaymentViewModel.abortTransaction(priceValidationDataCallback.getData().getError());
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        String errorData = JsonUtils.toJson(priceValidationDataCallback.getData().getError());
                        bundle.putString(ConstantUtils.TRANSACTION_RSPONSE, errorData);
                        bundle.putBoolean(ConstantUtils.BACKEND_CART_ERROR, true);
                        intent.putExtras(bundle);
                        abortAsCartError(intent);
                    } else if (priceValidationDataCallback.getData() != null) {
                        // Only here does a price reply become priceValidation, which then unlocks
                        // payNowByCard.
                        priceValidation = priceValidationDataCallback.getData();
                        refreshPrice(priceValidationDataCallback.getData());
                    }
                } else if (priceValidationDataCallback.getStatus() == DataCallback.FAILURE) {
                    // On failure priceValidation stays null, since calculatePrice cleared it, so
                    // only the loyalty/offer panel is redrawn.
                    setLoyaltyOfferUi();
                }
                // Runs after every price reply, whatever its status. When the hosting
                // AddNewCardActivity has payNowClick set, payNow runs again, letting a payment
                // that payNowByCard deferred for lack of a price continue once a price arrives.
                if (getActivity() != null && getActivity() instanceof AddNewCardActivity) {
                    if (((AddNewCardActivity) getActivity()).payNowClick) {
                        payNow();
                    }
                }
            }
        });
        mPaymentViewModel.getBinfoDataOnservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<BinResponse>>() {
            @Override
            public void onChanged(DataCallback<BinResponse> binResponseDataCallback) {
                // A successful reply is stored even when its data is null, but the card icon is
                // loaded only for non-null data. A failure also drops the loyalty balance, since
                // loyalty fetching depends on the BIN reply.
                if (binResponseDataCallback.getStatus() == DataCallback.SUCCESS) {
                    mBinResponse = binResponseDataCallback.getData();
                    if (binResponseDataCallback.getData() != null) {
                        setCardType(binResponseDataCallback.getData());
                    }
                } else if (binResponseDataCallback.getStatus() == DataCallback.FAILURE) {
                    lpStoredCardBalance = null;
                    mBinResponse = null;
                }
            }
        });

        mPaymentViewModel.getLpOtpReponseDataObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<JsonObject>>() {
            @Override
            public void onChanged(DataCallback<JsonObject> jsonObjectDataCallback) {
                progressView.dismiss();
                // A successful OTP reply ends the screen with the JSON text as the result. A
                // success with null data leaves the screen open, while a failure ends it with a
                // null response.
                if (jsonObjectDataCallback.getStatus() == DataCallback.SUCCESS) {
                    PaymentAnalyticsManager.INSTANCE.sendEvent("  Placeorder_Loyaltyrewadz_EntirePayment_NewCard", "Placeorder_Loyaltyrewadz_EntirePayment");
                    PaymentAnalyticsManager.INSTANCE.sendEvent("  OTPAuthenticatedNewCard", "LoyaltyRewards_OTPAuthentication");
                    if (jsonObjectDataCallback.getData() != null) {
                        String data = jsonObjectDataCallback.getData().toString();
                        endTransaction(data);
                    }
                } else if (jsonObjectDataCallback.getStatus() == DataCallback.FAILURE) {
                    endTransaction(null);
                }
            }
        });
    }

    /**
     * Hides the loyalty/offer panel only when there is neither a balance nor a priced offer.
     * Otherwise it adds the instant-discount message to the offer and sets the balance's usable
     * and remaining points from the priced loyalty, or zero when loyalty was not priced, before
     * showing the panel.
     */
    private void setLoyaltyOfferUi() {
        OfferDetails offerDetails = null;
        if (priceValidation != null && priceValidation.getPriceSplitUp() != null) {
            offerDetails = priceValidation.getPriceSplitUp().getOfferDetails();
        }
        if (lpStoredCardBalance == null && offerDetails == null) {
            addCardLoyaltyView.setVisibility(View.GONE);
        } else {
            if (offerDetails != null) {
                if (priceValidation != null && !TextUtils.isEmpty(priceValidation.getInstantDiscountMsg())) {
                    offerDetails.setInstantDiscountMsg(priceValidation.getInstantDiscountMsg());
                }
            }
            Loyalty loyalty = null;
            if (priceValidation != null && priceValidation.getPriceSplitUp() != null) {
                loyalty = priceValidation.getPriceSplitUp().getLoyalty();
            }
            if (loyalty != null && lpStoredCardBalance != null) {
                lpStoredCardBalance.setRemainingPoints(loyalty.getRemainingPoints());
                lpStoredCardBalance.setUsablePoints(loyalty.getLoyaltyPoints());
            } else if (lpStoredCardBalance != null) {
                lpStoredCardBalance.setRemainingPoints(0);
                lpStoredCardBalance.setUsablePoints(0);
            }
            addCardLoyaltyView.setVisibility(View.VISIBLE);
            addCardLoyaltyView.setData(lpStoredCardBalance, offerDetails, 1);
        }
    }

    /**
     * Wires the card number field, whose edits and focus changes start the lookup, pricing and
     * loyalty chain.
     */
    private void searchCategory() {

        number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // On leaving the field, validateCard both checks the number and requests a price.
                // Only a valid number goes on to getLpBalance, and an invalid one shows the number
                // error.
                if (!hasFocus) {
                    String number = getUnformattedCardNumber(AddCardFragment.this.number.getText().toString());
                    boolean isValidNumber = validateCard(number);
                    AddCardFragment.this.number.getBackground().mutate().setColorFilter(Color.parseColor("#a0a0a0"), android.graphics.PorterDuff.Mode.SRC_ATOP);
                    if (isValidNumber) {
                        getLpBalance(number);
                    }
                } else {
                    AddCardFragment.this.number.getBackground().mutate().setColorFilter(Color.parseColor("#d5a249"), android.graphics.PorterDuff.Mode.SRC_ATOP);
                }
            }
        });

        number.addTextChangedListener(new TextWatcher() {
            // The watcher rewrites its own Editable, which fires the watcher again. The lock makes
            // the nested afterTextChanged return immediately instead of reformatting in a loop.
            boolean lock = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (lock)
                    return;
                // Regrouping starts once the text is longer than four characters. Spaces are
                // stripped and the digits are regrouped by detected type, for example
                // "4111111111111111" as a Visa becomes "4111 1111 1111 1111". A type not listed in
                // the switch leaves the text as typed.
                if (s.length() > 4) {
                    String value = s.toString().replaceAll("\\s", "");
                    StringBuilder sBuilder = new StringBuilder(value);
                    CardType cardType = CardTypeUtil.getCardType(sBuilder.toString());

                    switch (cardType) {
                        case MASTER_CARD:
                        case VISA_CARD:
                        case NONE:
                            lock = true;
                            s.replace(0, s.length(), format4_4_4_4(sBuilder));
                            break;
                        case AMEX_CARD:
                            lock = true;
                            s.replace(0, s.length(), format4_6_5(sBuilder));
                            break;
                        case DISCOVER_CARD:
                            lock = true;
                            s.replace(0, s.length(), format4_6_4(sBuilder));
                            break;
                    }
                    lock = false;
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs for every edit, including the reformatting replace, because the lock is not
                // checked here. Each run hides the number error and clears the mobile, price and
                // balance state, then resets the displayed amounts through refreshPrice.
                errorviews.get(0).setVisibility(View.GONE);
                String number = getUnformattedCardNumber(s.toString());
                mMobileNumber = null;
                priceValidation = null;
                lpStoredCardBalance = null;
                refreshPrice(priceValidation);
                // The lookup fires when the edit leaves exactly eight digits, for example when the
                // eighth digit is typed or when a ninth is deleted.
                if (number.length() == 8) {
                    BinRequest binRequest = new BinRequest();
                    binRequest.setBinNumber(number);
                    getBinInfo(binRequest);
                }
                // Below eight digits the BIN reply and the card icon no longer apply and are
                // removed.
                if (number.length() < 8) {
                    mBinResponse = null;
                    removeCardType();
                }
            }
        });

    }

    /**
     * Clears any earlier pay-now reply and notifies the host on every call. The payment is sent
     * only when a price exists; otherwise the card is priced again and the pay-now request waits.
     */
    private void payNowByCard(PayNowRequest payNowRequest) {
        payNowResponse = null;
        clickInterface.onPayNowClick();
        if (priceValidation != null) {
            progressView.show();
            mPaymentViewModel.payNowByCard(payNowRequest, this);
        } else {
            validateCard(getUnformattedCardNumber(number.getText().toString()));
        }
    }

    /**
     * A mode of "month" lists the twelve month labels, and any other mode lists the years from
     * PeUiUtils. The chosen value is written into the matching expiry field.
     */
    private void showSettingDialog(final String mode) {

        String[] valuelist;
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View convertView = inflater.inflate(R.layout.dialog_date_picker, null);
        TextView title = (PETextView) convertView.findViewById(R.id.title);

        if (mode.equalsIgnoreCase("month")) {
            valuelist = valueslistMonths;
            title.setText("Select Month");
        } else {
            valuelist = PeUiUtils.getYears();
            title.setText("Select Year");
        }


        mDialog = new Dialog(getActivity());
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(convertView);
        mDialog.show();
        // Not cancelable by back press or an outside touch, so the dialog closes only through a
        // list tap, the close button or apply.
        mDialog.setCancelable(false);

        final ListView listViewSettings = convertView.findViewById(R.id.setting_list);
        listViewSettings.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_single_choice, valuelist));
        listViewSettings.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A tap applies the choice at once. Months are stored as two-digit numbers from
                // the position, for example position 0 gives "01" and position 9 gives "10", while
                // a year is stored as its list label.
                if (position == -1) {
                    mDialog.dismiss();
                    return;
                }

                if (mode.equalsIgnoreCase("month")) {
                    if (position <= 8) {
                        String month = String.format("0%d", position + 1);
                        expiremonth.setText(month);
                    } else {
                        String month = String.format("%d", position + 1);
                        expiremonth.setText(month);
                    }
                } else {
                    String year = valuelist[position];
                    expireyear.setText(year);
                }


                PaymentAnalyticsManager.INSTANCE.sendEvent("Expiry date selected", "Expirydate_entered");

                mDialog.dismiss();
            }
        });

        Button count = convertView.findViewById(R.id.close_button);
        count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });

        Button apply = convertView.findViewById(R.id.settings_apply);

        apply.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onClick(View view) {
                // Apply uses the checked row; with nothing checked it just closes the dialog and
                // leaves the field unchanged.
                int position = listViewSettings.getCheckedItemPosition();

                if (position == -1) {
                    mDialog.dismiss();
                    return;
                }


                if (mode.equalsIgnoreCase("month")) {
                    if (position <= 8) {
                        String month = String.format("0%d", position + 1);
                        expiremonth.setText(month);
                    } else {
                        String month = String.format("%d", position + 1);
                        expiremonth.setText(month);
                    }
                } else {
                    String year = valuelist[position];
                    expireyear.setText(year);
                }
                mDialog.dismiss();
            }
        });

        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        PeUiUtils.setAlertDialogWidth(mDialog);
    }


    /**
     * Inserts spaces before raw digit indices 4, 10 and 15, and buffer shifts each insert past the
     * spaces already added. Example: "378282246310005" (15 digits) gets a space at 4, then at 11,
     * giving "3782 822463 10005". Index 15 is reached only when there are more than 15 digits.
     */
    private String format4_6_5(StringBuilder value) {

        int len = value.length();
        int buffer = 0;
        for (int j = 1; j < len; j++) {
            if (j == 4 || j == 10 || j == 15) {
                value.insert(j + buffer, " ");
                buffer++;
            }
        }
        return value.toString();
    }

    /**
     * Inserts a space before every fourth raw digit, except that no space is added after the last
     * digit because j stays below the length. Example: 16 digits give "4111 1111 1111 1111", and 5
     * digits give "4111 1".
     */
    public String format4_4_4_4(StringBuilder value) {

        int len = value.length();
        int buffer = 0;
        for (int j = 1; j < len; j++) {
            if ((j % 4 == 0)) {
                value.insert(j + buffer, " ");
                buffer++;
            }
        }
        return value.toString();
    }

    /**
     * Groups 4, 6 and 4 digits by inserting before raw indices 4, 10 and 14. Example:
     * "30569309025904" gets spaces at 4 and 11, giving "3056 930902 5904".
     */
    public String format4_6_4(StringBuilder value) {
        int len = value.length();
        int buffer = 0;
        for (int j = 1; j < len; j++) {
            if (j == 4 || j == 10 || j == 14) {
                value.insert(j + buffer, " ");
                buffer++;
            }
        }
        return value.toString();
    }

    /**
     * Skipped if the activity is already finishing; otherwise PaymentUtil hands the abort intent
     * to the tenant.
     */
    private void abortAsCartError(Intent intent) {
        if (getActivity() == null || getActivity().isFinishing())
            return;
        PaymentUtil.passAbortDataToTenant(intent, getActivity());
    }

    private void getBinInfo(BinRequest binRequest) {
        mPaymentViewModel.getBinInfo(binRequest);
    }

    /**
     * Fetches points only for cards whose BIN reply marks them loyalty-managed, and only while
     * loyalty is enabled. Without an entered mobile number no request is made; a placeholder
     * balance with no registered mobile is shown instead, which later makes payNow ask for the
     * number.
     */
    private void getLpBalance(String number) {
        boolean isFetchAllowed = false;
        if (mBinResponse != null && PaymentUtil.isLrManaged(mBinResponse.getIsLRManaged()) && InstanceData.getmInstance().isLoyaltyEnable()) {
            isFetchAllowed = true;
        }
        if (!isFetchAllowed) {
            return;
        }
        if (TextUtils.isEmpty(mMobileNumber)) {
            lpStoredCardBalance = new LpStoredCardBalance();
            lpStoredCardBalance.setIsLRManaged(mBinResponse.getIsLRManaged());
            lpStoredCardBalance.setMobileNumberRegistered(false);
            setLoyaltyOfferUi();
        } else {
            if (mPaymentViewModel != null) {
                QueryLPBalance queryLPBalance = new QueryLPBalance();
                queryLPBalance.setIsLRManaged(mBinResponse.getIsLRManaged());
                queryLPBalance.setCardNumber(number);
                if (TextUtils.isEmpty(mMobileNumber)) {
                    queryLPBalance.setMobile(InstanceData.getmInstance().getCustomer().getMobile());
                } else {
                    queryLPBalance.setMobile(mMobileNumber);
                }
                mPaymentViewModel.getLpBalance(queryLPBalance);
            }
        }
    }

    /**
     * Shows the priced amounts only when there is a summary copy and the price split-up contains
     * an offer or loyalty. Otherwise it restores the default labels, shows the save-card option
     * and zeroes the summary's offer and points. Either way it ends by redrawing the loyalty/offer
     * panel.
     */
    private void refreshPrice(PriceValidation priceValidation) {
        if (mOrderSummary == null) {
            getOrderSummary();
        }
        if (mOrderSummary != null && priceValidation != null && priceValidation.getPriceSplitUp() != null && (priceValidation.getPriceSplitUp().getOfferDetails() != null || priceValidation.getPriceSplitUp().getLoyalty() != null)) {
            proceedButtonText.setText(String.format("PAY \u20b9%s SECURELY", priceValidation.getPriceSplitUp().getNetPayableAmount()));
            netPayableAmount.setText(String.format("Amount Payable \u20b9%s", PeUiUtils.getRsFormattedString(priceValidation.getPriceSplitUp().getNetPayableAmount())));
            if (priceValidation.getPriceSplitUp().getLoyalty() != null) {
                // Points that reach the shared net payable, for example 500 points against 450
                // payable, switch the button to the points wording and hide the save-card option.
                // When points fall short, that option's visibility is left as it was.
                float loyaltyPoints = priceValidation.getPriceSplitUp().getLoyalty().getLoyaltyPoints();
                mOrderSummary.setLoyaltyPoint(loyaltyPoints);
                    if (loyaltyPoints >= InstanceData.getmInstance().getNET_PAYABLE()) {
                    proceedButtonText.setText("PAY USING LOYLTY REWARDZ POINTS");
                    saveCardLayout.setVisibility(View.GONE);
                }
            } else {
                saveCardLayout.setVisibility(View.VISIBLE);
                mOrderSummary.setLoyaltyPoint(0);
            }
            if (priceValidation.getPriceSplitUp().getOfferDetails() != null) {
                PaymentAnalyticsManager.INSTANCE.sendlogBannerImpressionEvent("Instant bank offers communication after user enters card number", "Bankoffer_communicated");
                mOrderSummary.setBankOfferAmt(priceValidation.getPriceSplitUp().getOfferDetails().getOfferAmountApplied());
            } else {
                mOrderSummary.setBankOfferAmt(0);
            }
        } else {
            saveCardLayout.setVisibility(View.VISIBLE);
            proceedButtonText.setText(String.format("PAY \u20b9%s SECURELY", StringHelper.defaultAmount()));
            netPayableAmount.setText(String.format("Amount Payable \u20b9%s", StringHelper.defaultAmount()));
            if (mOrderSummary != null) {
                mOrderSummary.setBankOfferAmt(0);
                mOrderSummary.setLoyaltyPoint(0);
            }
        }
        setLoyaltyOfferUi();
    }

    private void setCardType(BinResponse binResponse) {
        PEGlideAssist.getInstance().loadimage(binResponse.getIconUrl(), cardImage);
    }

    private void removeCardType() {
        cardImage.setImageBitmap(null);
    }

    /**
     * Accepts 12 to 19 digits passing the Luhn check, requests a price and returns true before the
     * reply arrives. Any other input shows the number error and returns false. Loyalty points and
     * the profile mobile go into the request only while the balance is selected.
     */
    private boolean validateCard(String card) {
        if (!TextUtils.isEmpty(card) && card.length() >= 12 && card.length() <= 19 && PaymentUtil.checkLuhn(card)) {
            PriceRequest priceRequest = new PriceRequest();
            Card cardData = new Card();
            cardData.setCardNumber(card);
            priceRequest.setCardNumber(card);
            if (lpStoredCardBalance != null && lpStoredCardBalance.isSelected()) {
                Customer customer = new Customer();
                customer.setLastName("");
                customer.setFirstName("");
                customer.setName("");
                customer.setEmail("");
                customer.setMobile(InstanceData.getmInstance().getCustomer().getMobile());
                Loyalty loyalty = new Loyalty();
                loyalty.setLoyaltyPoints(lpStoredCardBalance.getLoyaltyPoints());
                priceRequest.setLoyalty(loyalty);
                priceRequest.setCustomer(customer);
                priceRequest.setIsLRManaged(lpStoredCardBalance.getIsLRManaged());
            }
            calculatePrice(priceRequest);
            PaymentAnalyticsManager.INSTANCE.sendEvent("Card Number entered", "Cardnumber_entered");
            return true;
        } else {
            errorviews.get(0).setVisibility(View.VISIBLE);
            return false;
        }
    }

    /**
     * Clearing priceValidation before the request keeps payNowByCard from paying against an older
     * price while this one is pending.
     */
    private void calculatePrice(PriceRequest priceRequest) {
        priceValidation = null;
        progressView.show();
        mPaymentViewModel.priceRequest(priceRequest);
    }

    /**
     * Null or empty input is returned unchanged; otherwise all whitespace, such as the grouping
     * spaces, is removed.
     */
    private String getUnformattedCardNumber(String formattedCardNumber) {
        if (TextUtils.isEmpty(formattedCardNumber)) {
            return formattedCardNumber;
        }
        return formattedCardNumber.replaceAll("\\s", "");
    }

    /**
     * All four errors are first reset to INVISIBLE and every check runs, so every failing field is
     * flagged at once. The number needs only a Luhn pass here, since the length limits are
     * enforced in validateCard; the year needs at least four characters; the month text is parsed
     * as an integer and must not exceed 12.
     */
    private boolean validate() {
        boolean result = true;
        errorviews.get(0).setVisibility(View.INVISIBLE);

        errorviews.get(1).setVisibility(View.INVISIBLE);

        errorviews.get(2).setVisibility(View.INVISIBLE);


        errorviews.get(3).setVisibility(View.INVISIBLE);


        if (number.getText() == null || number.getText().length() == 0 || (!PaymentUtil.checkLuhn(getUnformattedCardNumber(number.getText().toString())))) {
            errorviews.get(0).setVisibility(View.VISIBLE);
            result = false;
        }

        if (name.getText() == null || name.getText().length() == 0) {
            errorviews.get(1).setVisibility(View.VISIBLE);
            result = false;
        }

        if (expireyear.getText() == null || expireyear.getText().length() == 0 || expireyear.getText().length() < 4) {
            errorviews.get(2).setVisibility(View.VISIBLE);
            result = false;
        }

        if (expiremonth.getText() == null || expiremonth.getText().length() == 0) {
            errorviews.get(2).setVisibility(View.VISIBLE);
            result = false;
        } else if (Integer.valueOf(expiremonth.getText().toString()) > 12) {
            errorviews.get(2).setVisibility(View.VISIBLE);
            result = false;
        }

        if (cvv.getText() == null || cvv.getText().length() == 0) {
            errorviews.get(3).setVisibility(View.VISIBLE);
            result = false;
        }
        return result;
    }

    public TextView orderAmountTv;

    private void showOfferFragment(OfferDetails offerDetails) {
        OfferBottomSheetFragment offerBottomSheetFragment = OfferBottomSheetFragment.newInstance(offerDetails);
        offerBottomSheetFragment.show(getChildFragmentManager(), "OfferBottomSheetFragment");
    }

    public TextView netPayableAmount;

    /**
     * Only an OK result from the web view is handled. Its extras, if any, are forwarded as this
     * activity's OK result before it finishes; other results just reach the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ConstantUtils.requestcode_webview) {
                Intent intent = new Intent();
                Bundle extras = data.getExtras();
                if (extras != null) {
                    intent.putExtras(extras);
                }
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The HTML travels as the "html" extra, and the outcome returns through onActivityResult under
     * requestcode_webview.
     */
    private void startWebActivity(String webContent) {
        LoggingUtils.d("PaymentSDK webcontent", webContent);
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("html", webContent);
        startActivityForResult(intent, ConstantUtils.requestcode_webview);

    }

    /**
     * Override entry point that opens the web view with the HTML it receives.
     */
    @Override
    public void postWebContent(String webContent) {
        startWebActivity(webContent);
    }

    @Override
    public void showLoyaltyInfoFragment() {
        LPInfoBottomSheetFragment fragment = new LPInfoBottomSheetFragment();
        fragment.show(getChildFragmentManager(), "LPInfoBottomSheetFragment");
    }

    /**
     * Implemented by the hosting context and called on each submit attempt.
     */
    public interface OnClickInterface {
        void onPayNowClick();
    }

    /**
     * Assumes lpStoredCardBalance is non-null. The card is re-priced first and the sheet opens
     * only for a valid number, in mode 1 with the balance and the last four characters of the
     * displayed number; for a number of four characters or fewer those characters are empty.
     */
    private void showMobileNumberFragment() {
        String number = getUnformattedCardNumber(AddCardFragment.this.number.getText().toString());
        boolean isValidNumber = validateCard(number);
        if (isValidNumber) {
            lpStoredCardBalance.setFullCardNumber(number);
            String cardNumber = this.number.getText().toString();
            String last4Digits = "";
            if (cardNumber.length() > 4) {
                last4Digits = cardNumber.substring(cardNumber.length() - 4);
            }
            PaymentAnalyticsManager.INSTANCE.sendEvent(" RegisteredPhoneNumberEnteredNewCard", "LoyaltyRewards_MobileUnmatch");
            MobileOtpBottomSheetFragment mobileOtpBottomSheetFragment = MobileOtpBottomSheetFragment.newInstance(this, 1, "", "", last4Digits, true, lpStoredCardBalance);
            mobileOtpBottomSheetFragment.show(getChildFragmentManager(), "MobileOtpBottomSheetFragment");
        }
    }

    /**
     * Opens the sheet in mode 2 with the entered mobile and the pay-now transaction id. Without a
     * pay-now reply it does nothing.
     */
    private void showOtpFragment() {
        if (payNowResponse == null) {
            return;
        }
        MobileOtpBottomSheetFragment mobileOtpBottomSheetFragment = MobileOtpBottomSheetFragment.newInstance(this, 2, mMobileNumber, payNowResponse.getTransactionId(), "", true, null);
        mobileOtpBottomSheetFragment.show(getChildFragmentManager(), "MobileOtpBottomSheetFragment");
    }

    /**
     * Copies the message, MD and transaction id of the pending pay-now reply into the OTP query.
     * The reply is handled by the OTP observer in initPayNow.
     */
    private void submitLoyaltyPointOtp(String otp) {
        if (payNowResponse == null) {
            return;
        }
        QueryLPOtp query = new QueryLPOtp();
        query.setDisplayMessage(payNowResponse.getDisplayMessage());
        query.setMD(payNowResponse.getMD());
        query.setTransactionId(payNowResponse.getTransactionId());
        query.setOtpdata(otp);
        progressView.show();
        mPaymentViewModel.getLpOtp(query);
    }

    @Override
    public void onMobileNumberVerified(LpStoredCardBalance lpStoredCardBalance, String mobileNumber) {
        PaymentAnalyticsManager.INSTANCE.sendEvent("MobileNoenteredNewcard", "LoyaltyRewards_OTPEntered");
        mMobileNumber = mobileNumber;
        this.lpStoredCardBalance = lpStoredCardBalance;
        String number = getUnformattedCardNumber(AddCardFragment.this.number.getText().toString());
        validateCard(number);

    }

    @Override
    public void onOtpSubmitClick(String otp) {
        submitLoyaltyPointOtp(otp);
    }

    @Override
    public void onRegisterMobileClicked() {
        showMobileNumberFragment();

    }

    @Override
    public void onOfferClicked(OfferDetails offerDetails) {
        if (offerDetails != null) {
            showOfferFragment(offerDetails);
        }
    }

    /**
     * Selecting marks the balance and re-prices, so the price request now includes its points.
     * Deselecting does the reverse and re-prices without them. Both do nothing when there is no
     * balance.
     */
    @Override
    public void onLoyaltySelected() {
        if (lpStoredCardBalance != null) {
            lpStoredCardBalance.setSelected(true);
            String number = getUnformattedCardNumber(AddCardFragment.this.number.getText().toString());
            validateCard(number);
            setLoyaltyOfferUi();
        }
    }

    @Override
    public void onLoyaltyDeSelected() {
        PaymentAnalyticsManager.INSTANCE.sendEvent("New Card", "LoyaltyRewards_LRUnclicked");
        if (lpStoredCardBalance != null) {
            lpStoredCardBalance.setSelected(false);
            String number = getUnformattedCardNumber(AddCardFragment.this.number.getText().toString());
            validateCard(number);
            setLoyaltyOfferUi();
        }

    }

}
