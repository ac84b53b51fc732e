/*
 * Runs the sign-up form shown after the user enters a mobile number or email on an earlier screen.
 * An all-digit input puts the form in mobile mode, which asks for an email; any other input asks
 * for a mobile number. A FormValidator must pass before requestOTP builds a QueryCustomer and asks
 * LoginViewModel to send an OTP. Three observers, registered in onActivityCreated, react to the
 * results: they open SignInOTPFragment, start an account check, or open LoginPasswordFragment.
 * finalMobileNumber and finalEmailId are shared state, seeded in initViews and kept current by
 * text watchers. The steps run in order: onCreate, then onViewCreated (mActivity and views), then
 * onActivityCreated (observers).
 */
package com.vallelia.ajio.view.login;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.Space;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioEditText;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.data.repo.LoginRepository;
import com.drarorel.ril.core.network.model.DataError;
import com.vallelia.ajio.services.data.Login.OTPData;
import com.vallelia.ajio.services.data.Status;
import com.vallelia.ajio.services.data.user.AccountCheckResponse;
import com.vallelia.ajio.services.query.QueryCustomer;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.utility.validators.FormValidator;
import com.vallelia.ajio.utility.validators.ValdiationTypes;
import com.vallelia.ajio.viewmodel.LoginViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

/**
 * Implementing OnClickListener lets one onClick handle the send-OTP button, both social buttons
 * and both edit links, dispatching on the view id.
 */
public class NewUserFragment extends Fragment implements  View.OnClickListener {
    /**
     * The two argument keys are written by newInstance and read back in onCreate; both must stay
     * in step.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public static final String TAG = "NewUserFragment";
    AjioEditText newUserMobileNumberField;
    AjioEditText newUserEmailidField;
    AjioTextView mobileNumberEditField;
    LinearLayout newuser_mobilenumber_layout;
    LinearLayout newuser_emailid_layout;
    LinearLayout mobileNumberEditableLayout;
    AjioTextView newUserEmailIdEditField ;
    RadioGroup genderOptions;
    RadioButton maleOption, femaleOption;
    AjioEditText userName, emailId, mobileNumber, password;
    AjioTextView tvUsernameError, tvPasswordError, tvMobileNumberError, tvEmailIdError;
    AjioButton btnSendOTP;

    /**
     * Set in onViewCreated and cleared in onDetach; observers and click handlers use it without a
     * null check, except requestOTPForSocialLogin and the social send-OTP error path.
     */
    private BaseLoginActivity mActivity;
    /**
     * Raw value from the earlier screen; initViews tests it with TextUtils.isDigitsOnly, so a null
     * argument would throw there.
     */
    private String userInputValue;
    /**
     * Decided once in initViews; it chooses which field is prefilled, which field is validated,
     * and which identifier checkUserAccount sends.
     */
    private boolean isInputMobileNumber;
    private FormValidator formValidator;
    private LoginViewModel mLoginViewModel;
    private View rootView;
    private boolean isSystemPermissionGranted =  false;
    /**
     * Seeded from userInputValue in initViews, then overwritten with trimmed text by
     * FieldsTextWatcher for either mobile field; read when building account-check and social-OTP
     * queries.
     */
    String finalMobileNumber;
    /**
     * Same pattern as finalMobileNumber, but for the two email fields; it is lowercased only when
     * copied into a query.
     */
    String finalEmailId;
    /**
     * Starts as the argument passed to newInstance and is replaced by each account-check result,
     * so later bundles forward the newest response.
     */
    private AccountCheckResponse accountCheckResponse;

    public NewUserFragment() {

    }

    /**
     * The response is stored with putSerializable, so AccountCheckResponse must be Serializable
     * for the arguments to survive fragment recreation.
     */
    public static NewUserFragment newInstance(String userValue, AccountCheckResponse accountCheckResponse) {
        NewUserFragment fragment = new NewUserFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, userValue);
        args.putSerializable(ARG_PARAM2, accountCheckResponse);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observers use getViewLifecycleOwner, which needs the view created in onCreateView;
        // registering here ties them to the view, so they stop when it is destroyed.
        initObservables();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_newuser_sendotp:
                validateAndRequestOTP();
                break;
            case R.id.google_login_layout:
                mActivity.googleSignIn("Sign up");
                break;
            case R.id.facebook_login_layout:
                mActivity.signInFacebook("Sign up");
                break;
            // Both edit links go back to the earlier screen through the activity's back handling;
            // the keyboard is hidden first so it does not linger over that screen.
            case R.id.tv_newuser_mobilenumber_edit:
            case R.id.tv_newuser_emailid_edit:
                UiUtils.hideSoftinput(mActivity);
                mActivity.handleBackButtonPress();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userInputValue = getArguments().getString(ARG_PARAM1);
            accountCheckResponse = (AccountCheckResponse) getArguments().getSerializable(ARG_PARAM2);
        }
        // The shared factory receives a new LoginRepository before the provider is queried; the
        // view model is scoped to this fragment, so it survives configuration changes.
        ViewModelFactory viewModelFactory = ViewModelFactory.getInstance(getActivity());
        viewModelFactory.setRepo(new LoginRepository());
        mLoginViewModel = ViewModelProviders.of(this,viewModelFactory).get(LoginViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept so initViews, the gender listener and populateQueryParams can look up views by id
        // after creation.
        rootView =  inflater.inflate(R.layout.fragment_new_user, container, false);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference avoids holding a detached activity; anything that runs after this
        // point and reaches mActivity would hit null.
        mActivity = null;
    }

    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast throws ClassCastException if the host is not a BaseLoginActivity; it must
        // happen before initViews, which calls into mActivity.
        mActivity = (BaseLoginActivity) getActivity();
        initViews();
    }

    private void initObservables() {
        // Handles the sign-up OTP request started by requestOTP; each branch first dismisses the
        // progress view that requestOTP showed.
        mLoginViewModel.getRequestOtpCustomerTokenObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<OTPData>>() {
            @Override
            public void onChanged(@Nullable DataCallback<OTPData> dataCallback) {
                if (AppUtils.isValidDataCallback(dataCallback)) {
                    mActivity.progressView.dismiss();
                    // Status 0 with a non-empty message in the data is treated as a refusal: the
                    // message is shown and analytics record a failure. An empty or null message
                    // means the OTP went out.
                    if (dataCallback.getStatus() == 0) {
                        OTPData data = dataCallback.getData();
                        if (data.getMessage() != null && !data.getMessage().isEmpty()) {
                            mActivity.showNotification(data.getMessage());
                            GTMUtil.pushButtonTapEvent("Welcome to Ajio",
                                    "Send OTP - Failure",
                                    "Sign up");
                            GTMUtil.pushButtonTapEvent("Welcome to Ajio",
                                    "Error - " + data.getMessage(),
                                    "Sign up");
                        } else {
                            GTMUtil.pushButtonTapEvent("Welcome to Ajio",
                                    "Send OTP - Success",
                                    "Sign up");
                            // Manual sign-up flags for the OTP screen; the QueryCustomer stored by
                            // requestOTP is forwarded so that screen can complete registration
                            // with the same form data.
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("ISFROMSOCIALLOGIN",false);
                            bundle.putBoolean("ISMANUALSIGNUP", true);
                            bundle.putBoolean("ISEXISTINGUSER", false);
                            bundle.putSerializable("ACCOUNTCHECK_RESPONSE", accountCheckResponse);
                            bundle.putParcelable("QUERYCUSTOMER_DATA", mLoginViewModel.getQueryCustomer());
                            bundle.putBoolean("ISINPUTMOBILENUMBER", isInputMobileNumber);
                            SignInOTPFragment fragment =  SignInOTPFragment.newInstance(bundle);
                            ((BaseLoginActivity)getActivity()).addFragment(fragment, "SignInOTPFragment", true, true);
                        }

                    } else if (dataCallback.getStatus() == 1) {
                        // Status 1 carries a DataError whose messages are sorted by subject, or by
                        // type when the subject is empty.
                        DataError error = dataCallback.getError();
                        GTMUtil.pushButtonTapEvent("Welcome to Ajio",
                                "Send OTP - Failure",
                                "Sign up");
                        if (error != null) {
                            // Ensures at most one account check per error response. Example:
                            // errors for uid and mobileNumber give two analytics events but only
                            // one checkUserAccount call, so only one progress spinner and one
                            // account-check request.
                            boolean accountCheckStarted = false;
                            for (DataError.ErrorMessage errorMessage : error.getErrors()) {
                                if (null != errorMessage.getSubject() && !errorMessage.getSubject().isEmpty()) {
                                    if (errorMessage.getSubject().equalsIgnoreCase("uid")) {
                                        if (!accountCheckStarted) { checkUserAccount(); accountCheckStarted = true; }
                                        GTMUtil.pushButtonTapEvent("Welcome to Ajio",
                                                "Error - " + errorMessage.getMessage(),
                                                "Sign up");
                                    }

                                    if (errorMessage.getSubject().equalsIgnoreCase("mobileNumber")) {
                                        if (!accountCheckStarted) { checkUserAccount(); accountCheckStarted = true; }
                                        GTMUtil.pushButtonTapEvent("Welcome to Ajio",
                                                "Error - " + errorMessage.getMessage(),
                                                "Sign up");
                                    }

                                    // Password errors are shown to the user without an account
                                    // check; uid and mobileNumber errors only trigger the check
                                    // and are not shown.
                                    if (errorMessage.getSubject().equalsIgnoreCase("password")) {
                                        GTMUtil.pushButtonTapEvent("Welcome to Ajio",
                                                "Error - " + errorMessage.getMessage(),
                                                "Sign up");
                                        mActivity.showNotification(errorMessage.getMessage());
                                    }
                                } else {
                                    // Subject-less messages of type DuplicateUidError start an
                                    // account check; messages with any other type are ignored, and
                                    // messages with no type show a generic notification.
                                    if (null != errorMessage.getType()) {
                                        if (errorMessage.getType().equalsIgnoreCase("DuplicateUidError")) {
                                            GTMUtil.pushButtonTapEvent("Welcome to Ajio",
                                                    "Error - " + errorMessage.getMessage(),
                                                    "Sign up");
                                            if (!accountCheckStarted) { checkUserAccount(); accountCheckStarted = true; }
                                        }
                                    } else {
                                        GTMUtil.pushButtonTapEvent("Welcome to Ajio",
                                                "Error - " + errorMessage.getMessage(),
                                                "Sign up");
                                        mActivity.showNotification("Error has occurred for registering customer, " + errorMessage.getMessage());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });

        // Receives the account check result; a successful response means an account already exists
        // for the identifier entered here.
        mLoginViewModel.getAccountCheckObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<AccountCheckResponse>>() {
            @Override
            public void onChanged(@Nullable DataCallback<AccountCheckResponse> dataCallback) {
                if (AppUtils.isValidDataCallback(dataCallback)) {
                    mActivity.progressView.dismiss();
                    if (dataCallback.getStatus() == 0) {
                        // Stored so later bundles and LoginPasswordFragment receive the fresh
                        // response rather than the one passed in.
                        accountCheckResponse = dataCallback.getData();
                        if (accountCheckResponse.isSuccess()) {
                            // Existing social-login accounts get an OTP through
                            // requestOTPForSocialLogin; other accounts go to
                            // LoginPasswordFragment. Its second argument is true in email mode,
                            // and it receives the identifier the user typed on this screen:
                            // finalEmailId in mobile mode, finalMobileNumber otherwise.
                            if(accountCheckResponse.isSocialLogin()) {
                                requestOTPForSocialLogin();
                            }else {
                                ((BaseLoginActivity)getActivity()).addFragment(LoginPasswordFragment.newInstance(accountCheckResponse,
                                        isInputMobileNumber ? false : true,
                                        false,
                                        isInputMobileNumber ? finalEmailId : finalMobileNumber),
                                        "LoginPasswordFragment",true,true);
                            }
                        } else {
                            // No account found: the form is read again through populateQueryParams
                            // (which also hides three error labels), and the flow moves to the OTP
                            // screen as a manual sign-up.
                            QueryCustomer queryCustomer =   populateQueryParams();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("ISFROMSOCIALLOGIN",false);
                            bundle.putBoolean("ISMANUALSIGNUP", true);
                            bundle.putBoolean("ISEXISTINGUSER", false);
                            bundle.putSerializable("ACCOUNTCHECK_RESPONSE", accountCheckResponse);
                            bundle.putParcelable("QUERYCUSTOMER_DATA", queryCustomer);
                            bundle.putBoolean("ISINPUTMOBILENUMBER", isInputMobileNumber);
                            SignInOTPFragment fragment =  SignInOTPFragment.newInstance(bundle);
                            ((BaseLoginActivity)getActivity()).addFragment(fragment, "SignInOTPFragment", true, true);
                        }
                    }
                }
            }
        });

        // Handles the OTP sent for an existing social-login account; a status whose isSuccess is
        // false only dismisses the progress view.
        mLoginViewModel.getLoginSendOTPObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<Status>>() {
            @Override
            public void onChanged(@Nullable DataCallback<Status> dataCallback) {
                if(AppUtils.isValidDataCallback(dataCallback)) {
                    mActivity.progressView.dismiss();
                    if(dataCallback.getStatus() == 0) {
                        Status status = dataCallback.getData();
                        if (status.isSuccess()) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("ISFROMSOCIALLOGIN", false);
                            // ISEXISTINGSOCIALLOGINUSER is set only on this path and
                            // ISMANUALSIGNUP is false, unlike the two sign-up bundles; the query
                            // comes from requestOTPForSocialLogin.
                            bundle.putBoolean("ISEXISTINGSOCIALLOGINUSER", true);
                            bundle.putBoolean("ISMANUALSIGNUP", false);
                            bundle.putBoolean("ISEXISTINGUSER", false);
                            bundle.putSerializable("ACCOUNTCHECK_RESPONSE", accountCheckResponse);
                            bundle.putParcelable("QUERYCUSTOMER_DATA", mLoginViewModel.getQueryCustomer());
                            bundle.putBoolean("ISINPUTMOBILENUMBER",isInputMobileNumber);
                            SignInOTPFragment fragment = SignInOTPFragment.newInstance(bundle);
                            ((BaseLoginActivity) getActivity()).addFragment(fragment, "SignInOTPFragment", true, true);
                        }
                    }else if(dataCallback.getStatus() == 1) {
                        DataError dataError = dataCallback.getError();
                        DataError.ErrorMessage errorMessage = dataError.getErrorMessage();
                        // The notification is shown only while the activity is attached and not
                        // finishing, since this result can arrive after the user leaves.
                        if(errorMessage != null && mActivity != null && !mActivity.isFinishing()) {
                            mActivity.showNotification(dataError.getErrorMessage().getMessage());
                        }
                    }
                }
            }
        });
    }

    /**
     * Binds views, sets input rules and listeners, and picks the mode; it runs from onViewCreated,
     * so rootView and mActivity are already set.
     */
    private void initViews() {
        if(mActivity != null) {
            mActivity.handleBackButtonDisplay(true);
        }
        // Each addValidation pairs a field with its error label and message; validate checks them
        // all when the user submits.
        formValidator = new FormValidator(ValdiationTypes.TEXTVIEWVALIDATOR);
        newuser_mobilenumber_layout = rootView.findViewById(R.id.newuser_mobilenumber_layout);
        newUserMobileNumberField = rootView.findViewById(R.id.et_newuser_mobilenumber);
        mobileNumberEditField = rootView.findViewById(R.id.tv_newuser_mobilenumber_edit);
        newuser_emailid_layout = rootView.findViewById(R.id.newuser_emailid_layout);
        newUserEmailidField = rootView.findViewById(R.id.et_newuser_emailid);
        newUserEmailIdEditField = rootView.findViewById(R.id.tv_newuser_emailid_edit);
        genderOptions = rootView.findViewById(R.id.rg_newuser_gender_options);
        maleOption = rootView.findViewById(R.id.rb_newuser_male);
        femaleOption = rootView.findViewById(R.id.rb_newuser_female);
        userName = rootView.findViewById(R.id.et_newuser_username);
        tvUsernameError = rootView.findViewById(R.id.tv_newuser_username_error);
        emailId = rootView.findViewById(R.id.et_newuser_emailidfield);
        tvEmailIdError = rootView.findViewById(R.id.tv_newuser_emaiid_error);
        tvMobileNumberError = rootView.findViewById(R.id.tv_newuser_mobilenumber_error);
        mobileNumberEditableLayout = rootView.findViewById(R.id.newuser_mobilenumber_editable_layout);
        mobileNumber = rootView.findViewById(R.id.et_newuser_mobilenumber_field);
        password = rootView.findViewById(R.id.et_newuser_password);
        tvPasswordError = rootView.findViewById(R.id.tv_newuser_password_error);
        btnSendOTP = rootView.findViewById(R.id.btn_newuser_sendotp);
        btnSendOTP.setOnClickListener(this);
        emailId.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        filterUserNameFieldVal();
        mobileNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        // setInputType resets the key listener, so the digits listener is applied after it to
        // limit typed characters to 0–9.
        mobileNumber.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        ImageView ivShowHidePassword = rootView.findViewById(R.id.iv_showhidepassword);
        // The tag records which icon is showing and drives the toggle. The password starts
        // unmasked (no transformation) with the hide icon.
        ivShowHidePassword.setTag(R.drawable.ic_hidepassword);
        password.setTransformationMethod(null);
        ivShowHidePassword.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_hidepassword));
        ivShowHidePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ImageView ivShowHidePassword = (ImageView) view;
                // Show icon means the text is masked, so the tap unmasks it and switches to the
                // hide icon; the other branch does the reverse.
                if ((Integer) ivShowHidePassword.getTag() ==  R.drawable.ic_showpassword) {
                    password.setTransformationMethod(null);
                    ivShowHidePassword.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_hidepassword));
                    ivShowHidePassword.setTag(R.drawable.ic_hidepassword);
                } else if ((Integer) ivShowHidePassword.getTag() ==  R.drawable.ic_hidepassword) {
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivShowHidePassword.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_showpassword));
                    ivShowHidePassword.setTag(R.drawable.ic_showpassword);
                }


            }
        });
        password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Enter key or IME Done submits like the send-OTP button; returning false leaves
                // the event to default handling as well.
                if ((keyEvent != null && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                        || i == EditorInfo.IME_ACTION_DONE) {
                    validateAndRequestOTP();
                }
                return false;
            }
        });
        
        RelativeLayout googleLoginLayout = rootView.findViewById(R.id.google_login_layout);
        googleLoginLayout.setOnClickListener(this);
        RelativeLayout facebookLoginLayout = rootView.findViewById(R.id.facebook_login_layout);
        facebookLoginLayout.setOnClickListener(this);
        Space spaceSeparator = rootView.findViewById(R.id.spaceseparator);

        // The stored preference flag decides whether the Facebook button and its spacer are shown;
        // both toggle together so the layout has no gap.
        boolean isFacebookEnable = AJIOApplication.getSharedPreferenceBoolean(AJIOApplication.getContext(), "GTM_ENABLE_FACEBOOK");
        if (!isFacebookEnable) {
            facebookLoginLayout.setVisibility(View.GONE);
            spaceSeparator.setVisibility(View.GONE);
        } else {
            facebookLoginLayout.setVisibility(View.VISIBLE);
            spaceSeparator.setVisibility(View.VISIBLE);
        }
        if ( TextUtils.isDigitsOnly(userInputValue)) {
            isInputMobileNumber =  true;
        } else {
            isInputMobileNumber = false;
        }

        // Mobile mode shows the entered number read-only and asks for an email; email mode shows
        // the email read-only and reveals the editable mobile number row. The matching final field
        // is seeded because setText may fire before the watchers are added.
        if (isInputMobileNumber) {
            newuser_mobilenumber_layout.setVisibility(View.VISIBLE);
            mobileNumberEditableLayout.setVisibility(View.GONE);
            newuser_emailid_layout.setVisibility(View.GONE);
            emailId.setVisibility(View.VISIBLE);
            newUserMobileNumberField.setText(userInputValue);
            finalMobileNumber = userInputValue;
        } else {
            newuser_mobilenumber_layout.setVisibility(View.GONE);
            mobileNumberEditableLayout.setVisibility(View.VISIBLE);
            newuser_emailid_layout.setVisibility(View.VISIBLE);
            emailId.setVisibility(View.GONE);
            newUserEmailidField.setText(userInputValue);
            finalEmailId = userInputValue;
        }

        // Username and password are always validated; of email and mobile number, only the field
        // visible in the current mode is added, so the hidden one cannot block submission.
        formValidator.addValidation(userName, tvUsernameError, UiUtils.getString(R.string.newuser_username_error));
        if (isInputMobileNumber) {
            formValidator.addValidation(emailId, tvEmailIdError, UiUtils.getString(R.string.newuser_emailid_error));
        } else {
            formValidator.addValidation(mobileNumber, tvMobileNumberError, UiUtils.getString(R.string.mobile_alert_text));
        }
        formValidator.addValidation(password,tvPasswordError,UiUtils.getString(R.string.password_alert_text));

        genderOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Looks up the checked button by id in rootView and logs an analytics event
                // whenever its text is not "male", ignoring case.
                int selectedOption = genderOptions.getCheckedRadioButtonId();
                RadioButton radioButton = rootView.findViewById(selectedOption);
                String gender = radioButton.getText().toString();
                if (!gender.equalsIgnoreCase("male")) {
                    GTMUtil.pushButtonTapEvent("Join Ajio", "Female", "Login Screen");
                }
            }
        });

        // Watchers are added after the prefill setText calls; they hide error labels and keep
        // finalEmailId and finalMobileNumber current.
        newUserMobileNumberField.addTextChangedListener(new FieldsTextWatcher(newUserMobileNumberField));
        newUserEmailidField.addTextChangedListener(new FieldsTextWatcher(newUserEmailidField));
        mobileNumber.addTextChangedListener(new FieldsTextWatcher(mobileNumber));
        userName.addTextChangedListener(new FieldsTextWatcher(userName));
        emailId.addTextChangedListener(new FieldsTextWatcher(emailId));
        password.addTextChangedListener(new FieldsTextWatcher(password));

        mobileNumberEditField.setOnClickListener(this);
        newUserEmailIdEditField.setOnClickListener(this);
    }

    private void validateAndRequestOTP() {
        // setInputType replaces the key listener. The digits-only listener is therefore put back
        // right after.
        mobileNumber.setInputType(InputType.TYPE_CLASS_PHONE);
        mobileNumber.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        // validate shows errors on failing fields; only a full pass sends the OTP request.
        if (formValidator.validate()) {
            requestOTP();
        }
    }

    /**
     * Builds the sign-up query from the form. First name, mobile number and login are URL-encoded
     * with Utility.urlEncode, the password is sent as typed, and the gender is the checked
     * button's text, or "" when none is checked (id -1).
     */
    private QueryCustomer populateQueryParams() {
        QueryCustomer queryCustomer = new QueryCustomer();
        queryCustomer.setFirstName(Utility.urlEncode(userName.getText().toString()));
        queryCustomer.setPassword(password.getText().toString());
        queryCustomer.setRequestMode("SENDOTP");
        queryCustomer.setGender((genderOptions.getCheckedRadioButtonId() == -1) ? "" : ((RadioButton) rootView.findViewById(genderOptions.getCheckedRadioButtonId())).getText().toString());
        tvEmailIdError.setVisibility(View.INVISIBLE);
        tvPasswordError.setVisibility(View.INVISIBLE);
        tvUsernameError.setVisibility(View.INVISIBLE);
        queryCustomer.setMobileNumber(Utility.urlEncode(mobileNumber.getText().toString()));

        // Mode decides the source fields: mobile mode takes the number from the prefilled field
        // and the login from the email field; email mode takes the typed mobile number and the
        // prefilled email.
        if (isInputMobileNumber) {
            queryCustomer.setMobileNumber(Utility.urlEncode(newUserMobileNumberField.getText().toString()));
            queryCustomer.setLogin(Utility.urlEncode(emailId.getText().toString()));
        } else {
            queryCustomer.setMobileNumber(Utility.urlEncode(mobileNumber.getText().toString()));
            queryCustomer.setLogin(Utility.urlEncode(newUserEmailidField.getText().toString()));
        }
        return queryCustomer;
    }


    /**
     * The progress view shown here is dismissed by the OTP observer. The query is stored in the
     * view model so the success branch can forward it through getQueryCustomer.
     */
    private void requestOTP() {
        mActivity.progressView.show();
        QueryCustomer queryCustomer = populateQueryParams();
        mLoginViewModel.setQueryCustomer(queryCustomer);
        mLoginViewModel.requestOtpCustomerToken(queryCustomer);
    }

    /**
     * Looks up an account by the identifier the user typed on this screen: the email, lowercased,
     * in mobile mode, or the mobile number in email mode. The flag tells the backend which one was
     * sent, and the account-check observer dismisses the progress view.
     */
    private void checkUserAccount() {
        mActivity.progressView.show();
        QueryCustomer queryCustomer =  new QueryCustomer();
        if (isInputMobileNumber) {
            queryCustomer.setEmail(finalEmailId.toLowerCase());
            queryCustomer.setMobileNumberEnterered(false);
        }else {
            queryCustomer.setMobileNumber(finalMobileNumber);
            queryCustomer.setMobileNumberEnterered(true);
            finalEmailId.toLowerCase();
        }
        mLoginViewModel.accountCheck(queryCustomer);
    }

    /**
     * Returns early if the activity is gone, since this runs from an observer. The query is stored
     * so the send-OTP observer can put it in the OTP screen's bundle.
     */
    private void requestOTPForSocialLogin() {
        if(mActivity == null || mActivity.isFinishing()) {
            return;
        }
        mActivity.progressView.show();
        QueryCustomer queryCustomer =  new QueryCustomer();
        if (isInputMobileNumber) {
            queryCustomer.setEmail(finalEmailId.toLowerCase());
            queryCustomer.setMobileNumberEnterered(false);
        }else {
            queryCustomer.setMobileNumber(finalMobileNumber);
            queryCustomer.setMobileNumberEnterered(true);
        }
        mLoginViewModel.setQueryCustomer(queryCustomer);
        mLoginViewModel.loginSendOTP(queryCustomer);
    }

    /**
     * Accepts an insertion only if every character is a letter, digit or space; otherwise the
     * whole insertion is dropped. Example: pasting "Ann Marie" is kept, but "Ann-Marie" adds
     * nothing.
     */
    private void filterUserNameFieldVal(){
        userName.setFilters(new InputFilter[] { new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Empty source (deletion) is let through here because the regex needs at least one
                // character and would otherwise reject it.
                if (source.equals("")) { // for backspace
                    return source;
                }
                if (source.toString().matches("[a-zA-Z 0-9]+")) {
                    return source;
                }
                return "";
            }
        } });
    }

    /**
     * One instance per field; the field's id picks what to update, so any new field needs a
     * matching case in afterTextChanged.
     */
    class FieldsTextWatcher implements TextWatcher {
        AjioEditText currentField;

        public FieldsTextWatcher(AjioEditText currentField) {
            this.currentField = currentField;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        public void afterTextChanged(Editable s) {
            // Trimmed so surrounding spaces never reach finalEmailId or finalMobileNumber.
            String data = s.toString().trim();

            switch (currentField.getId()) {
                case R.id.et_newuser_username:
                    tvUsernameError.setVisibility(View.INVISIBLE);
                    break;
                case R.id.et_newuser_password:
                    tvPasswordError.setVisibility(View.INVISIBLE);
                    break;
                // Both email fields write finalEmailId, so it always holds the latest email typed
                // or prefilled, whichever mode is active.
                case R.id.et_newuser_emailid:
                case R.id.et_newuser_emailidfield:
                    tvEmailIdError.setVisibility(View.INVISIBLE);
                    finalEmailId = data;
                    break;
                // Both mobile fields write finalMobileNumber for the same reason; no error label
                // is hidden on this path.
                case R.id.et_newuser_mobilenumber:
                case R.id.et_newuser_mobilenumber_field:
                    finalMobileNumber = data;
                    break;
            }
        }
    }

}
