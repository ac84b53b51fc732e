/*
 * Collects a mobile number after a Facebook or Google sign-in and uses it to either register the
 * social account or route an existing account to its login step. onCreate builds the
 * LoginViewModel, onViewCreated reads the social email from shared preferences and wires the
 * views, and onActivityCreated subscribes three LiveData observers. The send button or keyboard
 * Done validates the number and sends a registration OTP request; success opens SignInOTPFragment.
 * Certain registration errors trigger an account check, whose result either sends a login OTP or
 * opens LoginPasswordFragment. Each request shows the activity's progress view, and each observer
 * dismisses it once a valid callback arrives.
 */
package com.vallelia.ajio.view.login;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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

import java.util.List;

public class SocialLoginMobileNumberFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = SocialLoginMobileNumberFragment.class.getSimpleName();
    private static final String ARG_PARAM1 = "param1";
    /**
     * Sign-in source read from the arguments. It is compared case-insensitively against the
     * Facebook and Google source keys; any other value leaves the email, login channel and token
     * unset.
     */
    private String signinsource = "";
    private BaseLoginActivity mActivity;
    private LoginViewModel mLoginViewModel;
    /**
     * Latest successful account-check result, kept so the login-OTP observer can pass it on to
     * SignInOTPFragment.
     */
    AccountCheckResponse mAccountCheckResponse;
    private AjioEditText mobileNumber;
    private AjioTextView mobileNumberErrorInfo;
    private FormValidator formValidator;
    /**
     * Filled in onViewCreated from the profile email stored for the matching social source, and
     * sent as the login in requestOTP.
     */
    private String socialloginEmailId = "";
    private View rootView;

    AjioTextView loginHeaderView;
    AjioTextView loginSubHeaderView;
    /**
     * Written only in requestOTP and kept between calls. If the source matches neither provider,
     * whatever value it already holds (initially null) is sent as the first name.
     */
    String name;

    public SocialLoginMobileNumberFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param signinsource Parameter 1.
     * @return A new instance of fragment SocialLoginMobileNumberFragment.
     */
    public static SocialLoginMobileNumberFragment newInstance(String signinsource) {
        // The source is stored in the arguments Bundle so it is restored when the system recreates
        // the fragment; onCreate reads it back.
        SocialLoginMobileNumberFragment fragment = new SocialLoginMobileNumberFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, signinsource);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The observers use getViewLifecycleOwner, which needs the view to exist;
        // onActivityCreated runs after onViewCreated, so the owner is available. Tying them to the
        // view lifecycle removes them when the view is destroyed.
        initObservables();
    }

    @Override
    public void onClick(View view) {
        // Only the send-OTP button registers this fragment as its click listener.
        switch (view.getId()) {
            case R.id.btn_sociallogin_sendotp:
                validateAndRequestOTP();
                break;

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getString returns null when the key is missing, which is why later comparisons check
            // signinsource for null.
            signinsource = getArguments().getString(ARG_PARAM1);
        }
        ViewModelFactory viewModelFactory = ViewModelFactory.getInstance(getActivity());
        viewModelFactory.setRepo(new LoginRepository());
        // ViewModelProviders returns the view model already stored for this fragment if one
        // exists. The factory, and the repository set on it, is used only the first time.
        mLoginViewModel = ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_social_login_mobile_number, container, false);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // requestLoginOTP and the login-OTP observer check this field for null before using the
        // activity.
        mActivity = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GTMUtil.pushOpenScreenEvent("One last step/Login");
        // The cast requires the host to be a BaseLoginActivity. The progress view is dismissed in
        // case an earlier screen left it showing.
        mActivity = (BaseLoginActivity) getActivity();
        mActivity.progressView.dismiss();
        if (signinsource != null && signinsource.equalsIgnoreCase("SIGIN_SOURCE_FACEBOOK")) {
            socialloginEmailId = AJIOApplication.getSharedPreferenceString(mActivity, "FACEBOOK_PROFILE_EMAIL");
        } else if (signinsource != null && signinsource.equalsIgnoreCase("SIGIN_SOURCE_GOOGLE")) {
            socialloginEmailId = AJIOApplication.getSharedPreferenceString(mActivity, "GOOGLE_PROFILE_EMAIL");
        }
        // Runs after mActivity is set because initViews calls handleBackButtonDisplay on it.
        initViews();
    }

    /**
     * Sends the trimmed number as typed, without URL encoding. It does not store the query on the
     * view model; the answer arrives in the account-check observer.
     */
    private void checkUserAccount() {
        mActivity.progressView.show();
        QueryCustomer queryCustomer = new QueryCustomer();
        queryCustomer.setMobileNumber(mobileNumber.getText().toString().trim());
        queryCustomer.setMobileNumberEnterered(true);
        mLoginViewModel.accountCheck(queryCustomer);
    }

    private void initObservables() {
        mLoginViewModel.getRequestOtpCustomerTokenObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<OTPData>>() {
            @Override
            public void onChanged(@Nullable DataCallback<OTPData> dataCallback) {
                // Invalid callbacks are ignored without dismissing the progress view.
                if(!AppUtils.isValidDataCallback(dataCallback)) {
                    return;
                }
                mActivity.progressView.dismiss();
                // Status 0 is handled as success and 1 as failure; any other status only dismisses
                // the progress view.
                if (dataCallback.getStatus() == 0) {
                    OTPData otpData =dataCallback.getData();
                    // A non-empty message is shown and the user stays on this screen; only a null
                    // or empty message moves on to OTP entry.
                    if (otpData.getMessage() != null && !otpData.getMessage().isEmpty()) {
                        mActivity.showNotification(otpData.getMessage());
                    } else {
                        GTMUtil.pushButtonTapEvent(loginHeaderView.getText().toString().trim(), "Continue - success", "One last step");
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("ISFROMSOCIALLOGIN", true);
                        bundle.putBoolean("ISMANUALSIGNUP", false);
                        bundle.putBoolean("ISEXISTINGUSER", false);
                        // This is the registration query stored by requestOTP just before the
                        // request.
                        bundle.putParcelable("QUERYCUSTOMER_DATA", mLoginViewModel.getQueryCustomer());
                        bundle.putString("SIGIN_SOURCE", signinsource);
                        SignInOTPFragment signInOTPFragment = SignInOTPFragment.newInstance(bundle);
                        ((BaseLoginActivity) getActivity()).addFragment(signInOTPFragment, "SignInOTPFragment", true, true);
                    }
                } else if (dataCallback.getStatus() == 1) {
                    DataError dataError = dataCallback.getError();
                    // With a null error object nothing is shown to the user.
                    if (dataError != null) {
                        List<DataError.ErrorMessage> errorMessagesList = dataError.getErrors();
                        // Every error entry is acted on. Any uid, mobileNumber or
                        // DuplicateUidError entry leads to one account check after the loop.
                        boolean accountCheckNeeded = false;
                        for (DataError.ErrorMessage errorMessage : errorMessagesList) {
                            // A non-empty subject takes precedence over the type. For example,
                            // subject "password" shows its message. Null or empty subject with
                            // type "DuplicateUidError" sets the flag. Null or empty subject with
                            // any other non-null type is passed over silently. Neither field set
                            // gives the generic notification.
                            if (errorMessage.getSubject() != null && !errorMessage.getSubject().isEmpty()) {
                                if (errorMessage.getSubject().equalsIgnoreCase("uid")) {
                                    accountCheckNeeded = true;
                                }
                                if (errorMessage.getSubject().equalsIgnoreCase("mobileNumber")) {
                                    accountCheckNeeded = true;
                                }
                                if (errorMessage.getSubject().equalsIgnoreCase("password")) {
                                    GTMUtil.pushButtonTapEvent(loginHeaderView.getText().toString().trim(), "Continue - failed", "One last step");
                                    mActivity.showNotification(errorMessage.getMessage());
                                }
                            } else if (errorMessage.getType() != null) {
                                if (errorMessage.getType().equalsIgnoreCase("DuplicateUidError")) {
                                    accountCheckNeeded = true;
                                }
                            } else {
                                GTMUtil.pushButtonTapEvent(loginHeaderView.getText().toString().trim(), "Continue - failed", "One last step");
                                mActivity.showNotification("Error has occurred for registering customer, " + errorMessage.getMessage());
                            }
                        }
                        // Example: errors for "uid" and "mobileNumber" together still produce one
                        // account check, not two.
                        if (accountCheckNeeded) {
                            checkUserAccount();
                        }
                    }
                }
            }
        });

        mLoginViewModel.getAccountCheckObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<AccountCheckResponse>>() {
            @Override
            public void onChanged(@Nullable DataCallback<AccountCheckResponse> dataCallback) {
                if(!AppUtils.isValidDataCallback(dataCallback)) {
                    return;
                }
                mActivity.progressView.dismiss();

                // Failed checks return silently; a response whose isSuccess is false also leads
                // nowhere.
                if (dataCallback.getStatus() != 0) {
                    return;
                }
                mAccountCheckResponse = dataCallback.getData();
                if (mAccountCheckResponse.isSuccess()) {
                    // Accounts flagged as social login get a login OTP. Any other account goes to
                    // the password screen with the trimmed number.
                    if (mAccountCheckResponse.isSocialLogin()) {
                        requestLoginOTP();
                    } else {
                        ((BaseLoginActivity) getActivity()).addFragment(LoginPasswordFragment.newInstance(mAccountCheckResponse, true, false, mobileNumber.getText().toString().trim()), "LoginPasswordFragment", true, true);
                    }
                }
            }
        });

        mLoginViewModel.getLoginSendOTPObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<Status>>() {
            @Override
            public void onChanged(@Nullable DataCallback<Status> dataCallback) {
                if(!AppUtils.isValidDataCallback(dataCallback)) {
                    return;
                }
                mActivity.progressView.dismiss();

                // A Status whose isSuccess is false produces no notification and no navigation.
                if (dataCallback.getStatus() == 0) {
                    Status status = dataCallback.getData();
                    if (status.isSuccess()) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("ISFROMSOCIALLOGIN", false);
                        bundle.putBoolean("ISEXISTINGSOCIALLOGINUSER", true);
                        bundle.putBoolean("ISMANUALSIGNUP", false);
                        bundle.putBoolean("ISEXISTINGUSER", false);
                        // Comes from the account check that led to requestLoginOTP.
                        bundle.putSerializable("ACCOUNTCHECK_RESPONSE", mAccountCheckResponse);
                        // This is the login query stored by requestLoginOTP, which replaced the
                        // registration query stored earlier.
                        bundle.putParcelable("QUERYCUSTOMER_DATA", mLoginViewModel.getQueryCustomer());
                        bundle.putBoolean("ISINPUTMOBILENUMBER", true);
                        SignInOTPFragment signInOTPFragment = SignInOTPFragment.newInstance(bundle);
                        ((BaseLoginActivity) getActivity()).addFragment(signInOTPFragment, "SignInOTPFragment", true, true);

                    }
                } else if (dataCallback.getStatus() == 1) {
                    DataError dataError = dataCallback.getError();
                    // The notification is shown only while the activity is attached and not
                    // finishing.
                    if (dataError.getErrorMessage() != null && mActivity != null && !mActivity.isFinishing()) {
                        mActivity.showNotification(dataError.getErrorMessage().getMessage());
                    }
                }
            }
        });
    }

    private void initViews() {
        if (mActivity != null) {
            mActivity.handleBackButtonDisplay(true);
        }
        loginHeaderView = (AjioTextView)rootView.findViewById(R.id.tv_login_header);
        loginSubHeaderView = (AjioTextView)rootView.findViewById(R.id.tv_login_subheader);
        loginHeaderView.setText(UiUtils.getString(R.string.onelaststep_label));
        loginSubHeaderView.setText(UiUtils.getString(R.string.entermobilenumber));
        mobileNumberErrorInfo = (AjioTextView) rootView.findViewById(R.id.tv_mobilenumber_error_info);
        mobileNumber = (AjioEditText) rootView.findViewById(R.id.et_sociallogin_mobile_field);
        // The phone keyboard is shown, and the digits-only key listener rejects characters such as
        // '+' or spaces.
        mobileNumber.setInputType(InputType.TYPE_CLASS_PHONE);
        mobileNumber.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        formValidator = new FormValidator(ValdiationTypes.TEXTVIEWVALIDATOR);
        // One rule, on the mobile field, whose alert text goes into the error view beneath it.
        formValidator.addValidation(mobileNumber, mobileNumberErrorInfo, UiUtils.getString(R.string.mobile_alert_text));
        TextView.OnEditorActionListener actionListener = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // && binds tighter than ||, so this fires on a non-null Enter key event or on the
                // Done action. Returning false lets the framework's default editor-action handling
                // still run.
                if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                    validateAndRequestOTP();
                }
                return false;
            }
        };
        mobileNumber.setOnEditorActionListener(actionListener);
        AjioButton sendOtp = (AjioButton) rootView.findViewById(R.id.btn_sociallogin_sendotp);
        sendOtp.setOnClickListener(this);

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit hides the validation error until the next failed validation.
                mobileNumberErrorInfo.setVisibility(View.INVISIBLE);
            }
        };

        mobileNumber.addTextChangedListener(textWatcher);
    }

    private void requestLoginOTP() {
        // Skipped entirely if the fragment is detached or the activity is finishing, so no
        // progress view is shown.
        if(mActivity != null && !mActivity.isFinishing()) {
            mActivity.progressView.show();
            QueryCustomer queryCustomer = new QueryCustomer();
            queryCustomer.setMobileNumber(mobileNumber.getText().toString().trim());
            queryCustomer.setMobileNumberEnterered(true);
            // Stored so the login-OTP observer can hand this query to SignInOTPFragment via
            // getQueryCustomer.
            mLoginViewModel.setQueryCustomer(queryCustomer);
            mLoginViewModel.loginSendOTP(queryCustomer);
        }
    }

    /**
     * Builds the registration query sent with request mode SENDOTP. Unlike the other queries, the
     * number is not trimmed and passes through Utility.urlEncode.
     */
    private void requestOTP() {
        mActivity.progressView.show();
        mobileNumberErrorInfo.setVisibility(View.INVISIBLE);
        QueryCustomer queryCustomer = new QueryCustomer();
        // The profile name is looked up again on every request, so the current stored value for
        // the source is used.
        if (signinsource != null && !signinsource.isEmpty()) {
            if(signinsource.equalsIgnoreCase("SIGIN_SOURCE_FACEBOOK")){
                name = AJIOApplication.getSharedPreferenceString(mActivity, "FACEBOOK_PROFILE_NAME");
            }else if(signinsource.equalsIgnoreCase("SIGIN_SOURCE_GOOGLE")){
                name = AJIOApplication.getSharedPreferenceString(mActivity, "GOOGLE_PROFILE_NAME");
            }
        }
        queryCustomer.setFirstName(name);
        queryCustomer.setLogin((socialloginEmailId));
        queryCustomer.setPassword("");
        queryCustomer.setMobileNumber(Utility.urlEncode(mobileNumber.getText().toString()));
        queryCustomer.setReferralCode("");
        queryCustomer.setRequestMode("SENDOTP");
        queryCustomer.setGender("");
        // Login channel and provider access token are set only for the two known sources.
        if (signinsource != null && signinsource.equalsIgnoreCase("SIGIN_SOURCE_FACEBOOK")) {
            queryCustomer.setLoginvia("facebook");
            queryCustomer.setToken(AJIOApplication.getSharedPreferenceString(mActivity, "FACEBOOK_PROFILE_ACCESS_TOKEN"));
        } else if (signinsource != null && signinsource.equalsIgnoreCase("SIGIN_SOURCE_GOOGLE")) {
            queryCustomer.setLoginvia("google");
            queryCustomer.setToken(AJIOApplication.getSharedPreferenceString(mActivity, "GOOGLE_PROFILE_ACCESS_TOKEN"));
        }

        // Must come before the request, because the success observer reads this query back from
        // the view model.
        mLoginViewModel.setQueryCustomer(queryCustomer);
        mLoginViewModel.requestOtpCustomerToken(queryCustomer);
    }

    /**
     * Shared by the send button and the keyboard action, so both paths validate the same way.
     */
    private void validateAndRequestOTP() {
        // Re-applying the phone input type replaces the digits-only listener. It is restored right
        // after, so the user keeps editing with digits only.
        mobileNumber.setInputType(InputType.TYPE_CLASS_PHONE);
        mobileNumber.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        // Only a passing validation sends a request.
        if (formValidator.validate()) {
            requestOTP();
        }
    }
}
