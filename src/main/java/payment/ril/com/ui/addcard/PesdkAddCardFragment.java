/*
 * Collects a new card's number, holder name, expiry and CVV, prices the order for that card
 * through the payment view model, and submits the payment. Each edit of the number clears earlier
 * pricing and loyalty state. The eighth digit triggers a BIN lookup for the card icon and loyalty
 * flag, and leaving the field runs a Luhn check that requests a price and may start a loyalty
 * balance lookup. Results come back through LiveData observers registered in initPayNow, which
 * store priceValidation, lpStoredCardBalance and mBinResponse and redraw the pay button and the
 * loyalty and offer views. Paying validates the form, may first ask for a registered mobile,
 * builds a PayNowRequest, and finishes the host activity with the result, possibly after an OTP
 * sheet or a web page.
 */
package payment.ril.com.ui.addcard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;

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
import payment.ril.com.ui.PesdkAddCardLoyaltyView;
import payment.ril.com.ui.base.BaseFragment;
import payment.ril.com.ui.offer.OfferBottomSheetFragment;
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
import payment.ril.com.widget.PesdkToolbarHandler;

import unnamed.AppLogger;
import com.google.gson.JsonObject;
import androidx.lifecycle.Observer;
import unnamed.StringHelper;
import androidx.lifecycle.ViewModelProvider;

/**
 * Listens for the mobile/OTP bottom sheet and both loyalty view variants. Its own onClick override
 * is empty, so every view click is wired with lambdas in onViewCreated.
 */
public class PesdkAddCardFragment extends BaseFragment implements View.OnClickListener, MobileOtpBottomSheetFragment.MobileOtpClickListener, AddCardLoyaltyView.AddCardLoyaltyClickListener, PesdkAddCardLoyaltyView.AddCardLoyaltyClickListener {

    public TextInputLayout numberInputLayout, nameInputLayout, cvvInputLayout, monthInputLayout, yearInputLayout;
    public EditText numberEt, expiremonthEt, expireyearEt;
    public EditText nameEt, cvvEt;
    public Dialog mDialog;
    public PesdkAddCardLoyaltyView addCardLoyaltyView;
    /**
     * Mobile number confirmed through the mobile/OTP sheet. It is reset to null on every
     * card-number edit and whenever a balance response carries an error description. getLpBalance
     * uses its emptiness to choose between a local placeholder balance and a server query.
     */
    public String mMobileNumber;
    /**
     * Loyalty state for the typed card. Null hides the loyalty row. Its selected flag decides
     * whether validateCard sends loyalty points with the price request.
     */
    public LpStoredCardBalance lpStoredCardBalance;
    public PECheckBox checkBox;
    public PaymentViewModel mPaymentViewModel;
    /**
     * Working copy of the shared order summary; refreshPrice writes the bank offer amount and
     * loyalty points of the latest price into it. It stays null if cloning failed.
     */
    public OrderSummary mOrderSummary;
    /**
     * Latest successful price response. It is null while a price request is pending and after any
     * number edit, and payNowByCard re-prices instead of paying while it is null.
     */
    public PriceValidation priceValidation;
    /**
     * BIN lookup result for the first eight digits. It is null below eight digits or after a
     * failed lookup, and getLpBalance returns early while it is null.
     */
    public BinResponse mBinResponse;
    public PETextView proceedTv;
    public LinearLayout saveCardLayout;
    public RelativeLayout loyaltyLayout;
    public TextView loyaltyBalanceTv;
    public CheckBox loyaltyCb;
    public PEProgressView progressView;
    public ImageView cardImage;
    /**
     * Response of the last card payment whose instrument was not UPI. showOtpFragment and
     * submitLoyaltyPointOtp read its transaction data and do nothing while it is null.
     */
    public PayNowResponse payNowResponse;
    public static final String TAG = "AddCardFragment";

    /**
     * Callback to the host activity, fired at the start of each payment attempt in payNowByCard.
     */
    public interface OnClickInterface {
        void onPayNowClick();
    }
   public OnClickInterface  clickInterface;
   /**
    * Index i holds month i+1, and both dialog handlers turn the picked position back into a
    * two-digit month by relying on this order.
    */
   public final String[] valueslistMonths = {"01(Jan)", "02(Feb)", "03(Mar)", "04(Apr)", "05(May)", "06(Jun)", "07(Jul)", "08(Aug)", "09(Sep)", "10(Oct)", "11(Nov)", "12(Dec)"};

    @Override
    public void onCreate (@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (InstanceData.getmInstance().isSinglePageCheckout()) {
            PaymentAnalyticsManager.INSTANCE.sendOpenScreenEvent("single page checkout credit / debit card page");
        } else {
            PaymentAnalyticsManager.INSTANCE.sendOpenScreenEvent("credit / debit card page");
        }
        PaymentViewModelFactory factory = PaymentViewModelFactory.getInstance();
        factory.setRepo(new PaymentRepo());
        mPaymentViewModel = new ViewModelProvider(this, factory).get(PaymentViewModel.class);
        // Runs before any view or price response exists, so refreshPrice always finds the copy
        // already prepared, or null if cloning failed.
        getOrderSummary();
    }

    @Nullable
    @Override
    public View onCreateView (LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(InstanceData.getmInstance().isLuxury()) {
            return inflater.inflate(R.layout.pesdk_lux_fragment_add_card, container, false);
        } else {
            return inflater.inflate(R.layout.pesdk_fragment_add_card, container, false);
        }
    }


    @Override
    public void onViewCreated (@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(InstanceData.getmInstance().isLuxury()) {
            Toolbar toolbar = view.findViewById(R.id.pesdk_toolbar);
            TextView textView = view.findViewById(R.id.pesdk_toolbar_title_tv);
            textView.setText("Add New Card");
            toolbar.setNavigationIcon(R.drawable.ic_back_arrow_lux);
            // The toolbar becomes the support action bar only when the host is an
            // AppCompatActivity; other hosts just show it as a plain view.
            if (getActivity() instanceof AppCompatActivity) {
                AppCompatActivity activity = (AppCompatActivity) getActivity();
                activity.setSupportActionBar(toolbar);
                PeUiUtils.setBackBtnToolbar(toolbar, (AppCompatActivity) getActivity());
            }
        }else {
            View coordinatorLayout = view.findViewById(R.id.pesdk_layout_coordinator);
            PesdkToolbarHandler  mToolbarHandler = new PesdkToolbarHandler(coordinatorLayout);
            mToolbarHandler.setTitleText("Add New Card");
            mToolbarHandler.setNavigationClick();
            if (getActivity() instanceof AppCompatActivity) {
                ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbarHandler.getToolbar());
            }
            if (mToolbarHandler.getToolbar() != null) {
                mToolbarHandler.getToolbar().invalidate();
            }
        }
        numberEt = view.findViewById(R.id.card_number_et);
        numberInputLayout = view.findViewById(R.id.card_number_input);
        expiremonthEt = view.findViewById(R.id.expiry_month_et);
        expireyearEt = view.findViewById(R.id.expiry_year_et);
        nameEt = view.findViewById(R.id.card_name_et);
        nameInputLayout = view.findViewById(R.id.card_name_input);
        cvvEt = view.findViewById(R.id.card_cvv_et);
        cvvInputLayout = view.findViewById(R.id.card_cvv_input);
        monthInputLayout = view.findViewById(R.id.expiry_month_input);
        yearInputLayout = view.findViewById(R.id.expiry_year_input);
        saveCardLayout = view.findViewById(R.id.add_card_save_layout);
        addCardLoyaltyView= view.findViewById(R.id.add_card_loyalty_offer_layout);
        PETextView cvvDetail = view.findViewById(R.id.cvv_detail);
        loyaltyLayout = view.findViewById(R.id.card_lr_layout);
        loyaltyBalanceTv= view.findViewById(R.id.tv_lr_balance);
        loyaltyCb = view.findViewById(R.id.lr_check_box);
        checkBox =  view.findViewById(R.id.enroll_check_box);
        proceedTv = view.findViewById(R.id.proceed_btn_tv);
        cardImage = view.findViewById(R.id.card_number_img);

    if(InstanceData.getmInstance().isLuxury()) {
        cvvDetail.underlineText();
    }
        progressView = view.findViewById(R.id.payment_progress_bar);
        addCardLoyaltyView.setCardClickListener(this);

        // Save-card starts checked, but payNow only sends this value while the save layout is
        // visible.
        checkBox.setChecked(true);
        // Shows the default amount until a price response with an offer or loyalty lets
        // refreshPrice show the net payable.
        proceedTv.setText(String.format("Pay ₹%s Securely", StringHelper.getDefaultAmount()));
        // Installs the card number focus and text listeners that drive BIN lookup, formatting and
        // pricing.
        searchCategory();


        nameEt.addTextChangedListener(new TextWatcher () {
            @Override
            public void beforeTextChanged (CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged (CharSequence charSequence, int i, int i1, int i2) {
                // Clears the error while the user types, so a message from the last validate does
                // not stay on an edited field.
                nameInputLayout.setError("");
            }
            @Override
            public void afterTextChanged (Editable editable) {

            }
        });


        cvvEt.addTextChangedListener(new TextWatcher () {
            @Override
            public void beforeTextChanged (CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged (CharSequence charSequence, int i, int i1, int i2) {
                cvvInputLayout.setError("");
            }
            @Override
            public void afterTextChanged (Editable editable) {

            }
        });


        // The loyalty row starts hidden; setLoyaltyOfferUi shows it once a balance passes
        // isShowLoyalty.
        loyaltyLayout.setVisibility(View.GONE);
        // The flag set here is overwritten by the callback that follows, so the net effect is a
        // toggle. A selected balance ends deselected and an unselected one ends selected, and each
        // case sends a new price request and redraws the row.
        loyaltyCb.setOnClickListener(view1 -> {

            if(lpStoredCardBalance !=null) {
                if (lpStoredCardBalance.isSelected()) {
                    lpStoredCardBalance.setSelected(true);
                    onLoyaltyDeSelected();
                } else {
                    lpStoredCardBalance.setSelected(false);
                    onLoyaltySelected();
                }
            }
        });
        // Tapping anywhere on the row behaves like tapping the checkbox, so both stay in step with
        // the balance's selected flag.
        loyaltyLayout.setOnClickListener(view1 -> {

            if(lpStoredCardBalance !=null) {
                if (lpStoredCardBalance.isSelected()) {
                    lpStoredCardBalance.setSelected(true);
                    onLoyaltyDeSelected();
                } else {
                    lpStoredCardBalance.setSelected(false);
                    onLoyaltySelected();
                }
            }
        });

        // Expiry fields open a picker dialog; the month or year is only filled in from the list.
        expiremonthEt.setOnClickListener(view1 -> {
            monthInputLayout.setError("");
            showSettingDialog("month");
        });

        nameEt.setOnClickListener(view1 -> PaymentAnalyticsManager.INSTANCE.sendEvent("Card holder name entered", "cardholdername_entered"));
        cvvEt.setOnClickListener(view1 -> PaymentAnalyticsManager.INSTANCE.sendEvent("CVV entered", "CVV_entered"));
        cvvDetail.setOnClickListener(view1 -> {
            PaymentAnalyticsManager.INSTANCE.sendEvent("What is CVV clicked", "WhatisCVV_clicked");
            PeUiUtils.showCVVDialog(getContext());
        });
        expireyearEt.setOnClickListener(view1 -> {
            showSettingDialog("year");
            yearInputLayout.setError("");
        });
        // initPayNow runs last because the observers use getViewLifecycleOwner, which only exists
        // once the view is created, and they touch the views bound above.
        proceedTv.setOnClickListener(view1 -> payNow());
        initPayNow();

    }

    @Override
    public void onAttach (@NonNull Context context) {
        // Throws ClassCastException when the host does not implement OnClickInterface. The cast
        // happens at attach time, so payNowByCard can call clickInterface without checking it.
        super.onAttach(context);
        clickInterface = (OnClickInterface) context;
    }
    /**
     * Builds a single-choice list dialog: mode "month" lists valueslistMonths, any other mode
     * lists PeUiUtils.getYears(). Tapping an item or pressing Apply writes the value into the
     * field and closes the dialog; Close only closes it.
     */
    private void showSettingDialog(String mode) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dialogView = inflater.inflate(R.layout.dialog_date_picker, null);
        String[] values;
        PETextView mmodetext = dialogView.findViewById(R.id.title);
        if(mode.equalsIgnoreCase("month")) {
            values=valueslistMonths;
            mmodetext.setText("Select Month");
        } else {
            values = PeUiUtils.getYears();
            mmodetext.setText("Select Year");
        }

        mDialog = new Dialog(getActivity());
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(dialogView);
        mDialog.show();
        // With cancel disabled, back and outside taps do nothing, so the dialog closes only
        // through a list tap, Close or Apply.
        mDialog.setCancelable(false);
        final ListView listViewSettings = dialogView.findViewById(R.id.setting_list);
        listViewSettings.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_single_choice, values));
        // Final alias so the anonymous listeners below can index the list that was shown.
        final String[] valuelist = values;

        listViewSettings.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick (android.widget.AdapterView<?> parent, View view, int position, long id) {
                if (position == -1) {
                    mDialog.dismiss();
                    return;
                }
                if(mode.equalsIgnoreCase("month")) {
                    // Positions 0 to 8 are months 1 to 9 and get a leading zero, so position 2
                    // writes "03". Positions 9 to 11 write "10" to "12".
                    if (position <= 8) {
                        expiremonthEt.setText(String.format("0%d", (position + 1)));
                    } else {
                        expiremonthEt.setText(String.format("%d", (position + 1)));
                    }
                } else {
                    // The year is copied verbatim from the list, so validate's four-character
                    // check passes only if getYears supplies full years.
                    String year = valuelist[position];
                    expireyearEt.setText(year);
                }
                // The expiry analytics event fires only for a direct tap, not for the Apply
                // button.
                PaymentAnalyticsManager.INSTANCE.sendEvent("Expiry date selected","Expirydate_entered");
                mDialog.dismiss();
            }
        });

        Button closebutton = dialogView.findViewById(R.id.close_button);
        closebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {
                mDialog.dismiss();
            }
        });

        Button applybutton = dialogView.findViewById(R.id.settings_apply);
        applybutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {
                // Returns -1 when no row is checked, and then Apply just closes the dialog without
                // writing anything.
                int currentposition = listViewSettings.getCheckedItemPosition();
                if (currentposition == -1) {
                    mDialog.dismiss();
                    return;
                }
                if (mode.equalsIgnoreCase("month")) {
                    if (currentposition <= 8) {
                        expiremonthEt.setText("0" + (currentposition + 1));
                    } else {
                        expiremonthEt.setText("" + (currentposition + 1));
                    }

                } else {
                    String year = valuelist[currentposition];
                    expireyearEt.setText(year);

                }
                mDialog.dismiss();
            }
        });
        if(mDialog.getWindow() !=null) {
            mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Width is adjusted after show(), once the dialog window exists.
        PeUiUtils.setAlertDialogWidth(mDialog);
    }

    @Override
    public void onClick (View view) {
    }


    /**
     * Clears every error first, then checks each field independently, so all failing fields show
     * messages together instead of stopping at the first. Returns true only when every check
     * passed.
     */
    private boolean validate () {
        boolean valid = true;

        numberInputLayout.setError("");
        nameInputLayout.setError("");
        cvvInputLayout.setError("");
        monthInputLayout.setError("");
        yearInputLayout.setError("");

        // The Luhn check runs on the number with whitespace removed, because the formatter inserts
        // spaces between digit groups.
        if (numberEt.getText() != null && numberEt.getText().length() != 0 && PaymentUtil.checkLuhn(getUnformattedCardNumber(numberEt.getText().toString()))) {
        } else {
            numberInputLayout.setError("Invalid Card Number");
            valid = false;
        }


        if (nameEt.getText() == null || nameEt.getText().length() == 0) {
            nameInputLayout.setError("Name cannot be left blank");
            valid = false;
        }

        // An empty year or one shorter than four characters is rejected.
        if (expireyearEt.getText() == null || expireyearEt.getText().length() == 0 || expireyearEt.getText().length() <4) {
            monthInputLayout.setError("Invalid date");
            valid = false;
        }


        // An empty month is rejected, and a non-empty month is parsed as an integer, with values
        // above 12, such as "13", rejected.
        if (expiremonthEt.getText() == null || expiremonthEt.getText().length() == 0 ) {
            yearInputLayout.setError("Invalid date");
            valid = false;
        }else if(Integer.valueOf(expiremonthEt.getText().toString()) > 12){
            monthInputLayout.setError("Invalid date");
            valid = false;
        }

        // The CVV is only checked for being non-empty; its length is not checked here.
        if (cvvEt.getText() == null || cvvEt.getText().length() == 0) {
            cvvInputLayout.setError("Enter valid CVV");
            valid = false;
        }

        return valid;
    }

    /**
     * Works on the object returned by clone() and zeroes its bank offer and loyalty point fields.
     * Any exception, including a null shared summary, is logged and leaves mOrderSummary null.
     */
    private void getOrderSummary () {
        OrderSummary order = InstanceData.getmInstance().getOrderSummary();
        try {
            mOrderSummary = (OrderSummary) order.clone();
            mOrderSummary.setBankOfferAmt(0);
            mOrderSummary.setLoyaltyPoint(0);
        } catch (Exception e) {
            AppLogger.INSTANCE.e(e);
        }
    }

    private void getBinInfo (BinRequest request) {
        // The result arrives later through the BIN observer in initPayNow, not as a return value.
        mPaymentViewModel.getBinInfo(request);
    }

    /**
     * Does nothing unless validate passes. When the current price carries a loyalty block and the
     * balance has points but no registered mobile, it opens the mobile sheet and returns without
     * paying. Otherwise it builds the card and request and hands them to payNowByCard.
     */
    private void payNow () {
        if (validate()) {
            Loyalty loyalty = null;
            if (priceValidation != null && priceValidation.getPriceSplitUp() != null) {
                loyalty = priceValidation.getPriceSplitUp().getLoyalty();
            }
            if (loyalty != null) {
                if(lpStoredCardBalance !=null && lpStoredCardBalance.getLoyaltyPoints() >0 && !lpStoredCardBalance.isMobileNumberRegistered()) {
                    showMobileNumberFragment();
                    return;
                }
            }

            Card card = new Card();
            card.setNameOnCard(nameEt.getText().toString());
            card.setCardNumber(getUnformattedCardNumber(numberEt.getText().toString()));
            String month =expiremonthEt.getText().toString();
            // A single-digit month is padded, so "7" is sent as "07".
            if(month.length()==1) {
                month= StringHelper.concat("0",month);
            }
            card.setExpiryMonth(month);
            card.setExpiryYear(expireyearEt.getText().toString());
            card.setCvv(cvvEt.getText().toString());

            // A hidden save layout, which refreshPrice hides when loyalty covers the whole payable
            // amount, forces save-card off whatever the checkbox shows.
            if (saveCardLayout.getVisibility() == View.VISIBLE) {
                card.setSaveCard(checkBox.isChecked());
            } else {
                card.setSaveCard(false);
            }

            PayNowRequest request = PaymentUtil.payByCardQuery(card, priceValidation);
            // payByCardQuery returning null ends the attempt silently, with no error shown.
            if(request == null) {
                return;
            }
            // Prefers the net payable from the current price split and falls back to the shared
            // instance value when no split is available.
            if (priceValidation != null && priceValidation.getPriceSplitUp() != null) {
                request.setNetPayableAmount(priceValidation.getPriceSplitUp().getNetPayableAmount());
            } else {
                request.setNetPayableAmount(InstanceData.getmInstance().getNET_PAYABLE());
            }
            // Customer and loyalty data are attached only when the price has a loyalty block, the
            // balance has points and a mobile was verified in this session.
            if (loyalty != null && lpStoredCardBalance !=null && lpStoredCardBalance.getLoyaltyPoints() >0 && !TextUtils.isEmpty(mMobileNumber)) {
                Customer customer = new Customer();
                customer.setEmail(InstanceData.getmInstance().getCustomer().getEmail());
                customer.setUuid(InstanceData.getmInstance().getCustomer().getUuid());
                customer.setFirstName(InstanceData.getmInstance().getCustomer().getFirstName());
                customer.setLastName(InstanceData.getmInstance().getCustomer().getLastName());
                customer.setName(nameEt.getText().toString());
                request.setCustomer(customer);
                customer.setMobile(InstanceData.getmInstance().getCustomer().getMobile());
                // An isLRManaged value equal to the NA constant is sent as YES; any other value is
                // passed through unchanged.
                request.setIsLRManaged(ConstantUtils.NA.equalsIgnoreCase(lpStoredCardBalance.getIsLRManaged()) ? ConstantUtils.YES : lpStoredCardBalance.getIsLRManaged());
                loyalty.setStatus(lpStoredCardBalance.getStatus());
                // The registered mobile comes from the balance when it has one, otherwise from the
                // number verified in the sheet.
                if (!TextUtils.isEmpty(lpStoredCardBalance.getMobile())) {
                    request.setRegisteredMobile(lpStoredCardBalance.getMobile());
                } else {
                    request.setRegisteredMobile(mMobileNumber);
                }
                request.setLoyalty(loyalty);
            }
            payNowByCard(request);
        }
    }

    /**
     * Removes every whitespace character, so "4111 1111 1111 1111" becomes "4111111111111111".
     * Empty or null input is returned unchanged.
     */
    private String getUnformattedCardNumber (String number) {
        if (TextUtils.isEmpty(number)) {
            return number;
        }
        return number.replaceAll("\\s", "");
    }


    /**
     * Clears the previous response and notifies the host first. Without a price it only
     * re-validates the card, which sends a price request; the price observer then calls payNow
     * again when the host's payNowClick flag is true. With a price it shows progress and sends the
     * payment.
     */
    private void payNowByCard(PayNowRequest request) {
        payNowResponse = null;
        clickInterface.onPayNowClick();
        if (priceValidation != null) {
            progressView.show();
            mPaymentViewModel.payNowByCard(request,this);
        } else {
            validateCard(getUnformattedCardNumber(numberEt.getText().toString()));
        }
    }

    /**
     * Registers five observers tied to the view lifecycle, so they detach when the view is
     * destroyed. In each, status 0 carries data and status 1 signals failure.
     */
    private void initPayNow() {

        mPaymentViewModel.getLpBalanceDataObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<LpStoredCardBalance>>() {
            @Override
            public void onChanged (DataCallback<LpStoredCardBalance> data) {
                progressView.dismiss();
                // Clearing the mobile here means the next focus loss in getLpBalance builds a
                // local unregistered balance instead of querying again.
                if (data.getStatus() == 0) {
                    lpStoredCardBalance= data.getData();
                    if(lpStoredCardBalance !=null && lpStoredCardBalance.getError() !=null && lpStoredCardBalance.getError().getDescription() !=null ) {
                        mMobileNumber=null;
                    }
                    // An LR-managed balance is preselected and the card re-priced with its points;
                    // any other response drops the balance and hides the loyalty row.
                    if (lpStoredCardBalance != null && PaymentUtil.isLrManaged(lpStoredCardBalance)) {
                        lpStoredCardBalance.setSelected(true);
                        String number = getUnformattedCardNumber(numberEt.getText().toString());
                        setLoyaltyOfferUi();
                        validateCard(number);
                    } else {
                        lpStoredCardBalance = null;
                        setLoyaltyOfferUi();
                    }



                } else if (data.getStatus() == 1) {
                    lpStoredCardBalance = null;
                    setLoyaltyOfferUi();
                }
            }
        });
        mPaymentViewModel.getPayNowDataObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<String>>() {
            @Override
            public void onChanged (DataCallback<String> traxData) {
                progressView.dismiss();
                // Parses the JSON payload. A UPI instrument is left to other handling; a non-empty
                // transaction id opens the OTP sheet; anything else is returned to the host
                // through endTransaction.
                if (traxData.getStatus() == 0) {
                    String traxDataStr = traxData.getData();
                    PayNowResponse payNowResponse = JsonUtils.fromJson(traxDataStr, PayNowResponse.class);
                    if (payNowResponse.getTransactionInformation() != null && payNowResponse.getTransactionInformation().getPaymentInformation() != null &&
                            payNowResponse.getTransactionInformation().getPaymentInformation().getPaymentInstrument() != null &&
                            payNowResponse.getTransactionInformation().getPaymentInformation().getPaymentInstrument().equalsIgnoreCase(ConstantUtils.InstrumentTypeUPI)) {

                    } else {
                        PesdkAddCardFragment.this.payNowResponse = payNowResponse;
                        if (!TextUtils.isEmpty(PesdkAddCardFragment.this.payNowResponse.getTransactionId())) {
                            PaymentAnalyticsManager.INSTANCE.sendEvent("NewCard_EntirelythroughLR","Placeorder_Loyaltyrewadz");
                            showOtpFragment();
                        } else {
                            // The loyalty block only decides which analytics event fires before
                            // the result is returned.
                            Loyalty loyalty= priceValidation!=null && priceValidation.getPriceSplitUp()!=null ? priceValidation.getPriceSplitUp().getLoyalty() : null;
                            if(loyalty!=null){
                                PaymentAnalyticsManager.INSTANCE.sendEvent("NewCard_SplitPayment","Placeorder_Loyaltyrewadz");
                            }
                            endTransaction(traxDataStr);
                        }
                    }
                } else if (traxData.getStatus() == 1) {
                    // A failed payment still finishes the activity, with null transaction data.
                    endTransaction(null);
                }

            }
        });
        // A response with an error code aborts the transaction and passes the serialized error to
        // the host as a cart error. Any other non-null response becomes priceValidation and
        // refreshes the button and views. A failure only redraws the loyalty and offer views.
        mPaymentViewModel.getCalculatePriceDataObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<PriceValidation>>() {
            @Override
            public void onChanged (DataCallback<PriceValidation> data) {
                progressView.dismiss();
                if (data.getStatus() == 0) {
                    if (data.getData() != null && data.getData().getError() != null && !TextUtils.isEmpty(data.getData().getError().getCode())) {
                        mPaymentViewModel.abortTransaction(data.getData().getError());
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        String errorString = JsonUtils.toJson(data.getData().getError());
                        bundle.putString(ConstantUtils.TRANSACTION_RSPONSE, errorString);
                        bundle.putBoolean(ConstantUtils.BACKEND_CART_ERROR, true);
                        intent.putExtras(bundle);
                        abortAsCartError(intent);
                    } else {
                        if(data.getData() !=null) {
                            priceValidation = data.getData();
                            refreshPrice(data.getData());
                        }
                    }
                } else if (data.getStatus() == 1) {
                    setLoyaltyOfferUi();
                }
                // Runs after both success and failure, so a payment that payNowByCard deferred for
                // lack of a price resumes here once the host's payNowClick flag is true.
                if(getActivity() !=null && getActivity() instanceof AddNewCardActivity && ((AddNewCardActivity)getActivity()).payNowClick) {
                    payNow();
                }
            }
        });

        // On success stores the BIN data and loads the card icon. A failure clears both the BIN
        // and the balance, so getLpBalance and the loyalty UI see no eligible card.
        mPaymentViewModel.getBinfoDataOnservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<BinResponse>>() {
            @Override
            public void onChanged (DataCallback<BinResponse> data) {
                if (data.getStatus() == 0) {
                    mBinResponse = data.getData();
                    if(data.getData() !=null) {
                        setCardType(data.getData());
                    }

                } else if (data.getStatus() == 1) {
                    lpStoredCardBalance = null;
                    mBinResponse = null;
                }

            }
        });
        // On success the raw JSON string of the OTP response is returned to the host; a failure
        // finishes with null data.
        mPaymentViewModel.getLpOtpReponseDataObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<JsonObject>>() {
            @Override
            public void onChanged(DataCallback<JsonObject> data) {
           progressView.dismiss();

                if (data.getStatus() == 0) {
                    PaymentAnalyticsManager.INSTANCE.sendEvent("  Placeorder_Loyaltyrewadz_EntirePayment_NewCard","Placeorder_Loyaltyrewadz_EntirePayment");
                    PaymentAnalyticsManager.INSTANCE.sendEvent("  OTPAuthenticatedNewCard", "LoyaltyRewards_OTPAuthentication");

                    if(data.getData() !=null) {
                        String traxData = data.getData().toString();
                        endTransaction(traxData);
                    }
                   } else if (data.getStatus() == 1) {
                    endTransaction(null);
                  }

            }
        });

    }

    /**
     * Hands the abort intent to PaymentUtil only while the activity is attached and not already
     * finishing, so it is not passed on twice.
     */
    private void abortAsCartError (Intent intent) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            PaymentUtil.passAbortDataToTenant(intent, getActivity());
        }
    }

    /**
     * Both success and failure finish with RESULT_OK; the caller tells them apart by the
     * TRANSACTION_RSPONSE extra, which is null on failure.
     */
    private void endTransaction(String traxData) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra(ConstantUtils.TRANSACTION_RSPONSE, traxData));
            getActivity().finish();
        }
    }

    private void setCardType (BinResponse data) {
          // Loads the icon from the URL in the BIN response into the card image.
          PEGlideAssist.getInstance().loadimage(data.getIconUrl(), cardImage);
    }

    private void removeCardType () {
         cardImage.setImageBitmap(null);
    }

    /**
     * Focus loss runs validateCard, which sends the price request, and only a valid number then
     * goes on to the loyalty balance lookup.
     */
    private void searchCategory () {

        numberEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange (View view, boolean hasFocus) {
                if (hasFocus) {

                } else {
                    String number = getUnformattedCardNumber(numberEt.getText().toString());
                    boolean isValid = validateCard(number);
                    if (isValid) {
                        getLpBalance(number);

                    }
                }
            }
        });


        numberEt.addTextChangedListener(new TextWatcher () {
            // Guards against re-entry, because replacing the editable text below triggers
            // afterTextChanged again.
            public boolean lock = false;

            @Override
            public void beforeTextChanged (CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged (CharSequence charSequence, int i, int i1, int i2) {
                numberInputLayout.setError("");
                String number=getUnformattedCardNumber(charSequence.toString());
                mMobileNumber=null;
                priceValidation=null;
                lpStoredCardBalance=null;
                refreshPrice(priceValidation);

                // Exactly eight digits triggers one BIN lookup, so a ninth digit does not repeat
                // it, but deleting back to eight does. Fewer than eight clears the BIN and icon.
                if(number.length()==8) {
                    BinRequest request = new BinRequest();
                    request.setBinNumber(number);
                    getBinInfo(request);
                }
                if(number.length() <8) {
                    mBinResponse=null;
                    removeCardType();
                }
            }

            @Override
            public void afterTextChanged (Editable editable) {

                if (lock) {
                    return;
                }
                // Formatting starts only once the field holds more than four characters. The card
                // type detected from the digits picks the grouping.
                if (editable.length() > 4) {
                    String number = editable.toString().replaceAll("\\s", "");
                    StringBuilder sb = new StringBuilder(number);
                    CardType type = CardTypeUtil.getCardType(sb.toString());
                    switch (type) {
                        case AMEX_CARD: {
                            lock = true;
                            editable.replace(0, editable.length(), format4_6_5(sb));
                            break;
                        }
                        case DISCOVER_CARD: {
                            lock = true;
                            editable.replace(0, editable.length(), format4_6_4(sb));
                            break;
                        }
                        case MASTER_CARD:
                        case VISA_CARD: {
                            lock = true;
                            editable.replace(0, editable.length(), format4_4_4_4(sb));
                            break;
                        }
                        case NONE:
                            lock = true;
                            editable.replace(0, editable.length(), format4_4_4_4(sb));
                    }
                    // Releasing the lock after replace returns lets the next user edit be
                    // formatted again.
                    lock = false;
                }
            }
        });
    }

    /**
     * Needs an LR-managed BIN and loyalty enabled. Without a verified mobile it creates a local
     * placeholder balance marked unregistered, so the loyalty view can offer registration. With a
     * mobile it queries the server, and the answer arrives in the balance observer.
     */
    private void getLpBalance (String number) {

        boolean isBinValid = false;
        if(mBinResponse !=null && PaymentUtil.isLrManaged(mBinResponse.getIsLRManaged()) && InstanceData.getmInstance().isLoyaltyEnable()) {
            isBinValid=true;
        }
        if (!isBinValid) {
            return;
        }
        if (TextUtils.isEmpty(mMobileNumber)) {
            lpStoredCardBalance = new LpStoredCardBalance();
            lpStoredCardBalance.setIsLRManaged(mBinResponse.getIsLRManaged());
            lpStoredCardBalance.setMobileNumberRegistered(false);
            setLoyaltyOfferUi();

        } else {

            if(mPaymentViewModel !=null) {

                QueryLPBalance query = new QueryLPBalance();
                query.setIsLRManaged(mBinResponse.getIsLRManaged());
                query.setCardNumber(number);
                if(TextUtils.isEmpty(mMobileNumber)) {
                    query.setMobile(InstanceData.getmInstance().getCustomer().getMobile());
                } else {
                    query.setMobile(mMobileNumber);
                }

                mPaymentViewModel.getLpBalance(query);
            }
        }
    }

    /**
     * Inserts a space before every fourth digit index, with space_offset shifting each insert past
     * earlier spaces. "41111111" becomes "4111 1111"; since the loop stops before the original
     * length, no trailing space is added. Mutates the builder it is given.
     */
    private String format4_4_4_4 (StringBuilder sb) {
        final int length = sb.length();
        int space_offset = 0;
        for (int i = 1; i < length; i++) {
            if (i % 4 == 0) {
                sb.insert(i + space_offset, " ");
                space_offset++;
            }
        }
        return sb.toString();
    }

    /**
     * Spaces go before digit indices 4, 10 and 15. For "378282246310005", index 4 gives "3782
     * 82246310005" and index 10 inserts at 11, giving "3782 822463 10005". Index 15 is not below
     * the length of 15, so no space is added there.
     */
    private String format4_6_5 (StringBuilder sb) {
        final int length = sb.length();
        int space_offset = 0;
        for (int i = 1; i < length; i++) {
            if (i == 4 || i == 10 || i == 15) {
                sb.insert(i + space_offset, " ");
                space_offset++;
            }
        }
        return sb.toString();
    }

    /**
     * Spaces go before digit indices 4, 10 and 14. "36227206271667" becomes "3622 7206271667" and
     * then "3622 720627 1667"; index 14 equals the length, so no further space is added.
     */
    private String format4_6_4 (StringBuilder sb) {
        final int length = sb.length();
        int space_offset = 0;
        for (int i = 1; i < length; i++) {
            if (i == 4 || i == 10 || i == 14) {
                sb.insert(i + space_offset, " ");
                space_offset++;
            }
        }
        return sb.toString();
    }

    /**
     * Accepts 12 to 19 digits that pass Luhn, sends a price request and returns true; otherwise it
     * sets the number error and returns false. A selected balance adds its points and the LR flag
     * to the request, so the price reflects loyalty use.
     */
    private boolean validateCard (String number) {
        boolean isCardValid = false;
        if (!TextUtils.isEmpty(number) && number.length() >=12 && number.length() <=19 && PaymentUtil.checkLuhn(number)) {
            PriceRequest request = new PriceRequest();
            Card card = new Card();
            card.setCardNumber(number);
            request.setCardNumber(number);
            if(lpStoredCardBalance !=null && lpStoredCardBalance.isSelected()) {
                // Only the mobile is filled in; the other customer fields are sent as empty
                // strings.
                Customer customer = new Customer();
                customer.setFirstName("");
                customer.setLastName("");
                customer.setName("");
                customer.setEmail("");
                customer.setMobile(InstanceData.getmInstance().getCustomer().getMobile());
                Loyalty loyalty = new Loyalty();
                loyalty.setLoyaltyPoints(lpStoredCardBalance.getLoyaltyPoints());
                request.setLoyalty(loyalty);
                request.setCustomer(customer);
                request.setIsLRManaged(lpStoredCardBalance.getIsLRManaged());
            }
            calculatePrice(request);
            PaymentAnalyticsManager.INSTANCE.sendEvent("Card Number entered","Cardnumber_entered");
         isCardValid = true;
        } else {
            numberInputLayout.setError("Invalid Card Number");
        }
        return isCardValid;
    }

    private void calculatePrice (PriceRequest request) {
        // Clearing the price first makes payNowByCard re-price instead of paying while this
        // request is pending. The progress view stays up until the price observer dismisses it.
        priceValidation=null;
        progressView.show();
        mPaymentViewModel.priceRequest(request);
    }

    /**
     * The button shows the net payable only when the split has an offer or loyalty block. If
     * loyalty points reach the net payable, for example 600 points against 500, the label switches
     * to points and save-card is hidden. Points below the payable leave the save layout as it was.
     * Other responses reset the button and amounts. The method always ends by redrawing the
     * loyalty and offer views.
     */
    private void refreshPrice (PriceValidation data) {
        if (mOrderSummary != null && data != null && data.getPriceSplitUp() != null && (data.getPriceSplitUp().getOfferDetails()!=null || data.getPriceSplitUp().getLoyalty()!=null)) {
            proceedTv.setText(String.format("Pay ₹%s Securely", data.getPriceSplitUp().getNetPayableAmount()));
            if (data.getPriceSplitUp().getLoyalty()!=null) {
                float loyalty = data.getPriceSplitUp().getLoyalty().getLoyaltyPoints();
                mOrderSummary.setLoyaltyPoint(loyalty);
                if(loyalty >= InstanceData.getmInstance().getNET_PAYABLE()) {
                    proceedTv.setText("Pay Using LOYLTY REWARDZ Points");
                    saveCardLayout.setVisibility(View.GONE);
                }
            } else {
                saveCardLayout.setVisibility(View.VISIBLE);
                mOrderSummary.setLoyaltyPoint(0);
            }
            if (data.getPriceSplitUp().getOfferDetails()!=null) {
                PaymentAnalyticsManager.INSTANCE.sendlogBannerImpressionEvent("Instant bank offers communication after user enters card number", "Bankoffer_communicated");
                // The applied offer amount is recorded on the working summary; without an offer
                // block it is zeroed.
                mOrderSummary.setBankOfferAmt(data.getPriceSplitUp().getOfferDetails().getOfferAmountApplied());
            } else {
                mOrderSummary.setBankOfferAmt(0);
            }
        } else {
            saveCardLayout.setVisibility(View.VISIBLE);
            proceedTv.setText(String.format("Pay ₹%s Securely", StringHelper.getDefaultAmount()));
            if (mOrderSummary != null) {
                mOrderSummary.setBankOfferAmt(0);
                mOrderSummary.setLoyaltyPoint(0);
            }
        }
        setLoyaltyOfferUi();
    }

    @Override
    public void onRegisterMobileClicked () {
        showMobileNumberFragment();
    }

    /**
     * Stores the full digits on the balance before opening the sheet, so the verification step has
     * the complete card number.
     */
    private void showMobileNumberFragment () {
        String number = getUnformattedCardNumber(numberEt.getText().toString());
        lpStoredCardBalance.setFullCardNumber(number);
        PaymentAnalyticsManager.INSTANCE.sendEvent(" RegisteredPhoneNumberEnteredNewCard","LoyaltyRewards_MobileUnmatch");
        String cardNumber = numberEt.getText().toString();
        // Passes the last four characters of the displayed text, so "4111 1111 1111 1234" gives
        // "1234". Four characters or fewer give an empty string.
        if(cardNumber.length() >4) {
            cardNumber = cardNumber.substring(cardNumber.length() -4);
        } else {
            cardNumber = "";
        }
        // Opened with mode argument 1, while showOtpFragment uses 2 for the OTP step.
        MobileOtpBottomSheetFragment fragment = MobileOtpBottomSheetFragment.newInstance(this, 1, "", "", cardNumber, true, lpStoredCardBalance);
        fragment.show(getChildFragmentManager(), "MobileOtpBottomSheetFragment");
    }

    @Override
    public void onMobileNumberVerified (LpStoredCardBalance lpStoredCardBalance, String mobile) {
        PaymentAnalyticsManager.INSTANCE.sendEvent("MobileNoenteredNewcard","LoyaltyRewards_OTPEntered");

        mMobileNumber = mobile;
        this.lpStoredCardBalance = lpStoredCardBalance;
        String number = getUnformattedCardNumber(numberEt.getText().toString());
        validateCard(number);
    }

    @Override
    public void onOtpSubmitClick (String otp) {
        submitLoyaltyPointOtp(otp);
    }

    /**
     * Needs a stored payment response, whose transaction id goes to the sheet along with the
     * verified mobile.
     */
    private void showOtpFragment () {
        if (payNowResponse == null) {
            return;
        }
        MobileOtpBottomSheetFragment fragment = MobileOtpBottomSheetFragment.newInstance(this, 2, mMobileNumber, payNowResponse.getTransactionId(), "", true, null);
        fragment.show(getChildFragmentManager(), "MobileOtpBottomSheetFragment");
    }

    @Override
    public void postWebContent(String content) {
        startWebActivity(content);
    }

    /**
     * The HTML travels as the "html" extra, and the request code lets onActivityResult recognise
     * the web view's result.
     */
    private void startWebActivity (String content) {
        LoggingUtils.d("PaymentSDK webcontent",content);
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("html", content);
        startActivityForResult(intent, ConstantUtils.requestcode_webview);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((resultCode == Activity.RESULT_OK) && requestCode==ConstantUtils.requestcode_webview) {
            Intent intent = new Intent();
            if(data.getExtras() !=null) {
                intent.putExtras(data.getExtras());
            }
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLoyaltySelected () {
        if(lpStoredCardBalance !=null) {
            lpStoredCardBalance.setSelected(true);
            String number = getUnformattedCardNumber(numberEt.getText().toString());
            validateCard(number);
         setLoyaltyOfferUi();
        }
    }

    @Override
    public void onLoyaltyDeSelected () {
        PaymentAnalyticsManager.INSTANCE.sendEvent("New Card","LoyaltyRewards_LRUnclicked");

        if(lpStoredCardBalance !=null) {
            lpStoredCardBalance.setSelected(false);
            String number = getUnformattedCardNumber(numberEt.getText().toString());
            validateCard(number);
           setLoyaltyOfferUi();
        }
    }

    @Override
    public void showLoyaltyInfoFragment () {
     LPInfoBottomSheetFragment fragment = new LPInfoBottomSheetFragment();
     fragment.show(getChildFragmentManager(),"LPInfoBottomSheetFragment");
    }

    @Override
    public void onOfferClicked (OfferDetails offerDetails) {
        if (offerDetails != null) {
            showOfferFragment(offerDetails);
        }
    }
    private void showOfferFragment(OfferDetails offer) {
        OfferBottomSheetFragment sheetFragment = OfferBottomSheetFragment.newInstance(offer);
        sheetFragment.show(getChildFragmentManager(), "OfferBottomSheetFragment");
    }

    /**
     * Hides the combined view when there is neither a balance nor an offer. Otherwise it copies
     * the instant discount message onto the offer and fills the balance's remaining and usable
     * points from the price, or zero without one. It then toggles the loyalty row and feeds the
     * view.
     */
    private void setLoyaltyOfferUi() {
        OfferDetails offerDetails= priceValidation!=null && priceValidation.getPriceSplitUp() !=null ? priceValidation.getPriceSplitUp().getOfferDetails() : null;
        if (lpStoredCardBalance == null && offerDetails==null) {
            addCardLoyaltyView.setVisibility(View.GONE);
            return;
        }
        if (offerDetails != null && priceValidation !=null && !TextUtils.isEmpty(priceValidation.getInstantDiscountMsg())) {
            offerDetails.setInstantDiscountMsg(priceValidation.getInstantDiscountMsg());
        }

        Loyalty loyalty = priceValidation !=null && priceValidation.getPriceSplitUp() !=null ? priceValidation.getPriceSplitUp().getLoyalty() : null;
        if(loyalty !=null && lpStoredCardBalance !=null) {
            lpStoredCardBalance.setRemainingPoints(loyalty.getRemainingPoints());
            lpStoredCardBalance.setUsablePoints(loyalty.getLoyaltyPoints());
        } else if (lpStoredCardBalance !=null){
            lpStoredCardBalance.setRemainingPoints(0);
            lpStoredCardBalance.setUsablePoints(0);
        }
        if (isShowLoyalty(lpStoredCardBalance)) {
            if (lpStoredCardBalance.isSelected()) {
                loyaltyCb.setChecked(true);
            } else {
                loyaltyCb.setChecked(false);
            }
            loyaltyLayout.setVisibility(View.VISIBLE);
            // The remaining-balance line appears only when points would be left after the
            // purchase.
            if(lpStoredCardBalance.getRemainingPoints() >0) {
                loyaltyBalanceTv.setVisibility(View.VISIBLE);
                loyaltyBalanceTv.setText(String.format("Remaining balance after purchase %s", PeUiUtils.getFormatString(lpStoredCardBalance.getRemainingPoints())));
            } else {
                loyaltyBalanceTv.setVisibility(View.GONE);
            }

        } else {
            loyaltyLayout.setVisibility(View.GONE);
        }
        addCardLoyaltyView.setVisibility(View.VISIBLE);
        addCardLoyaltyView.setData(lpStoredCardBalance, offerDetails, 1);
    }

    /**
     * Shows loyalty when the balance has points or its mobile is unregistered, so the placeholder
     * from getLpBalance is shown whatever its point count. A null balance is never shown.
     */
    private boolean isShowLoyalty(LpStoredCardBalance cardBalance) {
        boolean isShowLoyalty =false;
        if(cardBalance ==null) {
            return isShowLoyalty;
        }
        if (cardBalance.getLoyaltyPoints()>0 || !cardBalance.isMobileNumberRegistered()) {
            isShowLoyalty = true;
        }
        return isShowLoyalty;
    }

    /**
     * Builds the OTP query from the stored payment response plus the entered OTP. The answer
     * arrives in the OTP observer, which finishes the activity.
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




}
