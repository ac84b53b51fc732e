/*
 * Runs the login entry screen, where the user types a mobile number or an email. Each typed
 * character is checked by the view model. On submit the input is treated as a mobile number if it
 * is all digits, then validated and sent to an account check. The account-check observer opens the
 * new-user screen or the password screen; for social-login accounts it requests an OTP, and that
 * observer opens the OTP screen. The host BaseLoginActivity provides progress, navigation,
 * notifications and Google or Facebook sign-in. The isInputValMobileNumber flag and the stored
 * account-check response carry state between these steps.
 */
package com.vallelia.ajio.login.fragment;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.legacy.widget.Space;

import com.drarorel.ril.core.network.model.DataError;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.analytics.AnalyticsManager;
import com.vallelia.ajio.remoteconfig.app.ConfigManager;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioCustomTypefaceSpan;
import com.vallelia.ajio.customviews.widgets.AjioEditText;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.NoUnderlineSpan;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.data.repo.LoginRepository;
import com.vallelia.ajio.login.activity.BaseLoginActivity;
import com.vallelia.ajio.services.data.Status;
import com.vallelia.ajio.services.data.user.AccountCheckResponse;
import com.vallelia.ajio.services.query.QueryCustomer;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.utility.validators.FormValidator;
import com.vallelia.ajio.utility.validators.ValdiationTypes;
import com.vallelia.ajio.viewmodel.LoginViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;
import com.vallelia.ajio.web.CustomWebViewActivity;
import com.vallelia.ajio.web.CustomWebViewSource;

import unnamed.AppLogger;
import unnamed.ViewModelProviders;

public class NewLoginFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "NewLoginFragment";

    /**
     * Set in onAttach and cleared in onDetach; most progress, navigation and notification calls go
     * through it.
     */
    public BaseLoginActivity mActivity;
    public AjioEditText mobileNumberEmailField;
    public AjioTextView tvMobileEmailIdError;
    /**
     * True when the last validated input was all digits. checkUserAccount, requestLoginOTP and the
     * OTP observer read it to decide whether the text is sent as a mobile number or as an email.
     */
    public boolean isInputValMobileNumber;
    public LoginViewModel mLoginViewModel;

    /**
     * Result of the latest successful account check, kept so the OTP observer can hand it to the
     * OTP screen.
     */
    public AccountCheckResponse mAccountCheckResponse;

    public static NewLoginFragment newInstance() {
        return new NewLoginFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_newlogin, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The screen-open analytics event is pushed each time the view is created, before the
        // views are wired.
        AnalyticsManager.getInstance().getGtmEvents().pushOpenScreenEvent("Welcome to Veltrona/Login");
        initViews(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Observers are registered here because they are bound to the view's lifecycle owner,
        // which exists only after onCreateView.
        initObservables();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The factory is a shared instance, so a new LoginRepository is set on it just before the
        // view model is requested.
        ViewModelFactory factory = ViewModelFactory.getInstance();
        factory.setRepo(new LoginRepository());
        mLoginViewModel = ViewModelProviders.of(this, factory).get(LoginViewModel.class);

        // offer the phone number picker when a SIM is present
        if (Utility.isSimPresent()) {
            // getPhoneNumbers uses mActivity, which is already set because onAttach runs before
            // onCreate.
            getPhoneNumbers();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must be a BaseLoginActivity, or this cast throws ClassCastException. The back
        // button is hidden while this screen shows.
        mActivity = (BaseLoginActivity) context;
        if (mActivity != null)
            mActivity.handleBackButtonDisplay(false);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // After detach mActivity is null; requestLoginOTP and the OTP failure path check for that.
        mActivity = null;
    }

    /*
        Initialising the views
     */
    private void initViews(View rootView) {
        // The submit button, Google and Facebook layouts all share this fragment's onClick.
        AjioButton btnNewUser = rootView.findViewById(R.id.btn_login_checkuser);
        btnNewUser.setOnClickListener(this);
        mobileNumberEmailField = rootView.findViewById(R.id.et_login_mobilenumber_emailid);
        tvMobileEmailIdError = rootView.findViewById(R.id.tv_login_mobile_emailid_error);
        mobileNumberEmailField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit hides the error label, so a message from validateAndCheckUser stays
                // only until the text changes.
                tvMobileEmailIdError.setVisibility(View.INVISIBLE);
            }
        });

        mobileNumberEmailField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A hardware Enter key and the IME Done action both submit. Returning false leaves
                // the event unconsumed, so the editor's default handling still runs.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                        || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    validateAndCheckUser();
                }
                return false;
            }
        });

        // This array replaces any filters already on the field, so only characters the view model
        // allows can be typed, pasted or set.
        mobileNumberEmailField.setFilters(new InputFilter[]{inputFilter});

        RelativeLayout googleLoginLayout = rootView.findViewById(R.id.google_login_layout);
        googleLoginLayout.setOnClickListener(this);

        RelativeLayout facebookLogin = rootView.findViewById(R.id.facebook_login_layout);
        facebookLogin.setOnClickListener(this);

        Space spaceSeperator = rootView.findViewById(R.id.spaceseparator);

        // The remote config flag "enableFB" shows or hides the Facebook button together with its
        // spacer.
        boolean isFbEnabled = ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getBoolean("enableFB");
        if (!isFbEnabled) {
            facebookLogin.setVisibility(View.GONE);
            spaceSeperator.setVisibility(View.GONE);
        } else {
            facebookLogin.setVisibility(View.VISIBLE);
            spaceSeperator.setVisibility(View.VISIBLE);
        }
        TextView tvTNC = rootView.findViewById(R.id.tv_login_termsconditions_label);
        // mActivity is already set here because views are created after onAttach.
        Typeface typeface_bold = UiUtils.getCustomFont(mActivity, 8);
        String text = tvTNC.getText().toString();

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        ClickableSpan termsAndConditionsClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Welcome to Veltrona", "T&C Click", "Login");
                CustomWebViewActivity.start(getActivity(), null, CustomWebViewSource.TERMS_AND_CONDITIONS);
            }
        };

        spannableStringBuilder.setSpan(termsAndConditionsClick, text.indexOf("Terms"), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new NoUnderlineSpan(), text.indexOf("Terms"), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(UiUtils.getColor(R.color.color_176d93)), text.indexOf("Terms"), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new AjioCustomTypefaceSpan("", typeface_bold), text.indexOf("Terms"), text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        tvTNC.setMovementMethod(LinkMovementMethod.getInstance());
        tvTNC.setText(spannableStringBuilder);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login_checkuser:
                validateAndCheckUser();
                break;

            case R.id.google_login_layout:
                // Google and Facebook sign-in are handed to the host activity, with "Login" as the
                // source label.
                mActivity.googleSignIn("Login");
                break;
            case R.id.facebook_login_layout:
                mActivity.signInFacebook("Login");
                break;
        }
    }

    /**
     * Filters each insertion against LoginViewModel.isCharAllowed and keeps only the allowed
     * characters.
     */
    public InputFilter inputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Stays 1 only if every character in start..end is allowed.
            int keepOriginal = 1;
            StringBuilder sb = new StringBuilder(end - start);
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (mLoginViewModel.isCharAllowed(c))
                    sb.append(c);
                else
                    keepOriginal = 0;
            }
            // Returning null tells the platform to keep the source unchanged. If "#" is not
            // allowed, pasting "a#b" inserts "ab".
            if (keepOriginal == 1) return null;
            else {
                // When the source carries spans, they are copied onto the filtered text; plain
                // sources return the StringBuilder directly.
                if (source instanceof Spanned) {
                    SpannableString sp = new SpannableString(sb);
                    TextUtils.copySpansFrom((Spanned) source, start, sb.length(), null, sp, 0);
                    return sp;
                } else {
                    return sb;
                }
            }
        }
    };

    /**
     * setText passes through the input filter and fires the TextWatcher, which hides the error
     * label.
     */
    public void setMobileNumber(String mobileNumber) {
        mobileNumberEmailField.setText(mobileNumber);
    }

    /**
     * Runs from the submit button or the keyboard's Enter or Done action.
     */
    private void validateAndCheckUser() {
        String textMobileNumberEmailId = mobileNumberEmailField.getText()
                .toString().trim();
        FormValidator mFormValidator = new FormValidator(ValdiationTypes.TEXTVIEWVALIDATOR);
        if (!TextUtils.isEmpty(textMobileNumberEmailId) && (textMobileNumberEmailId.length() > 0)) {
            boolean isMobileNumberValid = false;
            boolean isEmailIdValid = false;
            isInputValMobileNumber = TextUtils.isDigitsOnly(textMobileNumberEmailId);

            if (!isInputValMobileNumber) {
                // The input type is set to match the detected kind before validate() runs.
                mobileNumberEmailField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                mFormValidator.addValidation(mobileNumberEmailField, tvMobileEmailIdError,
                        UiUtils.getString(R.string.login_mobile_emailid_error));
                isEmailIdValid = mFormValidator.validate();
            } else {
                mobileNumberEmailField.setInputType(InputType.TYPE_CLASS_PHONE);
                mFormValidator.addValidation(mobileNumberEmailField, tvMobileEmailIdError,
                        UiUtils.getString(R.string.login_mobile_emailid_error));
                isMobileNumberValid = mFormValidator.validate();
            }
            // Afterwards the field returns to email text input, so letters can be typed again
            // whichever kind was entered.
            mobileNumberEmailField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

            // Only valid input starts the account check. Otherwise the error label shows a mobile
            // or email message that matches the detected kind.
            if ((isInputValMobileNumber && isMobileNumberValid) || (!isInputValMobileNumber && isEmailIdValid)) {
                checkUserAccount();
                tvMobileEmailIdError.setVisibility(TextView.INVISIBLE);
            } else {
                tvMobileEmailIdError.setVisibility(TextView.VISIBLE);
                if (isInputValMobileNumber && !isMobileNumberValid) {
                    tvMobileEmailIdError.setText(UiUtils.getString(R.string.mobile_alert_text));
                } else if (!isInputValMobileNumber && !isEmailIdValid) {
                    tvMobileEmailIdError.setText(UiUtils.getString(R.string.newuser_emailid_error));
                } else {
                    tvMobileEmailIdError.setText(UiUtils.getString(R.string.login_mobile_emailid_error));
                }
            }
        } else {
            // Empty or blank input just shows the error label with whatever text it last held.
            tvMobileEmailIdError.setVisibility(TextView.VISIBLE);
        }
    }

    /**
     * Init the observables
     */
    private void initObservables() {
        // Each observer first dismisses the progress view shown before its request. Being bound to
        // the view lifecycle, the observers stop when the view is destroyed.
        mLoginViewModel.getAccountCheckObservable().observe(getViewLifecycleOwner(),
                new Observer<DataCallback<AccountCheckResponse>>() {
                    @Override
                    public void onChanged(DataCallback<AccountCheckResponse> dataCallback) {
                        mActivity.progressView.dismiss();
                        if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
                            UiUtils.hideSoftinput(mActivity);
                            if (dataCallback.getStatus() == DataCallback.SUCCESS) {
                                mAccountCheckResponse = dataCallback.getData();
                                // If isSuccess is false, the new-user screen opens with the
                                // trimmed input. A social-login account goes to an OTP request.
                                // Any other account goes to the password screen with the
                                // mobile/email flag.
                                if (!mAccountCheckResponse.isSuccess()) {
                                    mActivity.addFragment(NewUserFragment.newInstance(mobileNumberEmailField
                                            .getText().toString().trim(), mAccountCheckResponse), "NewUserFragment", true, true);
                                } else if (mAccountCheckResponse.isSocialLogin()) {
                                    NewLoginFragment.this.requestLoginOTP();
                                } else {
                                    mActivity.addFragment(LoginPasswordFragment.newInstance(mAccountCheckResponse,
                                            isInputValMobileNumber, true, mobileNumberEmailField
                                                    .getText().toString().trim()), "LoginPasswordFragment", true, true);
                                }
                            } else if (dataCallback.getStatus() == DataCallback.FAILURE) {
                                // Shows the top-level error message if it has text, otherwise the
                                // first entry of the error list. If neither is present, nothing is
                                // shown.
                                DataError dataError = dataCallback.getError();
                                if (dataError.getErrorMessage() != null && !TextUtils.isEmpty(dataError.getErrorMessage().getMessage())) {
                                    mActivity.showNotification(dataError.getErrorMessage().getMessage());
                                } else if (dataError.getErrors() != null && dataError.getErrors().size() > 0) {
                                    mActivity.showNotification(dataError.getErrors().get(0).getMessage());
                                }
                            }
                        }
                    }
                });

        // Handles the result of requestLoginOTP and opens the OTP screen for social-login users.
        mLoginViewModel.getLoginSendOTPObservable().observe(getViewLifecycleOwner(),
                new Observer<DataCallback<Status>>() {
                    @Override
                    public void onChanged(DataCallback<Status> dataCallback) {
                        mActivity.progressView.dismiss();
                        if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
                            if (dataCallback.getStatus() == DataCallback.SUCCESS) {
                                // If the call succeeds but the returned status is not a success,
                                // nothing opens.
                                if (dataCallback.getData().isSuccess()) {
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("ISFROMSOCIALLOGIN", false);
                                    bundle.putBoolean("ISEXISTINGSOCIALLOGINUSER", true);
                                    bundle.putBoolean("ISMANUALSIGNUP", false);
                                    bundle.putBoolean("ISEXISTINGUSER", false);
                                    // The account-check observer stored mAccountCheckResponse
                                    // before requestLoginOTP ran. getQueryCustomer returns the
                                    // query that requestLoginOTP set, so the OTP screen gets the
                                    // same number or email that was sent.
                                    bundle.putSerializable("ACCOUNTCHECK_RESPONSE", mAccountCheckResponse);
                                    bundle.putParcelable("QUERYCUSTOMER_DATA", mLoginViewModel.getQueryCustomer());
                                    bundle.putBoolean("ISINPUTMOBILENUMBER", isInputValMobileNumber);
                                    if (isInputValMobileNumber) {
                                        bundle.putString("INPUT_MOBILE_EMAILID",
                                                mLoginViewModel.getQueryCustomer().getMobileNumber());
                                    } else {
                                        bundle.putString("INPUT_MOBILE_EMAILID",
                                                mLoginViewModel.getQueryCustomer().getEmail());
                                    }

                                    LoginOtpFragmentRevamp signInOTPFragment = LoginOtpFragmentRevamp.newInstance(bundle);
                                    mActivity.addFragment(signInOTPFragment, "SignInOTPFragment", true, true);
                                }
                            } else if (dataCallback.getStatus() == DataCallback.FAILURE) {
                                DataError dataError = dataCallback.getError();
                                // The error is shown only while the host is attached and not
                                // finishing.
                                if (dataError.getErrorMessage() != null && mActivity != null && !mActivity.isFinishing()) {
                                    mActivity.showNotification(dataError.getErrorMessage().getMessage());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Reached only for existing social-login accounts. The query must be stored on the view model
     * before loginSendOTP, because the OTP observer reads it back to build its bundle. Emails are
     * lowercased and mobile numbers are sent trimmed.
     */
    private void requestLoginOTP() {
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.progressView.show();
            QueryCustomer mQueryCustomer = new QueryCustomer();
            if (isInputValMobileNumber) {
                String userMobileNumber = mobileNumberEmailField
                        .getText().toString().trim();
                mQueryCustomer.setMobileNumber(userMobileNumber);
                mQueryCustomer.setMobileNumberEnterered(true);

            } else {
                String userEmail = mobileNumberEmailField
                        .getText().toString().trim().toLowerCase();
                mQueryCustomer.setEmail(userEmail);
                mQueryCustomer.setMobileNumberEnterered(false);
            }
            mLoginViewModel.setQueryCustomer(mQueryCustomer);
            mLoginViewModel.loginSendOTP(mQueryCustomer);
        }
    }

    /*
        Check user account
     */

    private void checkUserAccount() {
        mActivity.progressView.show();
        UiUtils.hideSoftinput(mActivity);
        QueryCustomer mQueryCustomer = new QueryCustomer();
        String mobileEmailIdValue = mobileNumberEmailField
                .getText().toString().trim();
        if (isInputValMobileNumber) {
            mQueryCustomer.setMobileNumber(mobileEmailIdValue);
            mQueryCustomer.setMobileNumberEnterered(true);
            isInputValMobileNumber = true;
        } else {
            mQueryCustomer.setEmail(mobileEmailIdValue.toLowerCase());
            mQueryCustomer.setMobileNumberEnterered(false);
            isInputValMobileNumber = false;
        }

        mLoginViewModel.accountCheck(mQueryCustomer);
    }

    // read the user mobile numbers from the mobile
    private void getPhoneNumbers() {
        // Builds a Play Services hint request for phone numbers, with a cancel button in the
        // picker.
        HintRequest hintRequest = new HintRequest.Builder()
                .setHintPickerConfig(new CredentialPickerConfig.Builder()
                        .setShowCancelButton(true)
                        .build())
                .setPhoneNumberIdentifierSupported(true)
                .build();
        // With no context, no picker is shown.
        if (getContext() != null) {
            PendingIntent intent = Credentials.getClient(getContext()).getHintPickerIntent(hintRequest);
            try {
                // The picker result goes to the host activity's onActivityResult with request code
                // 0. If the picker cannot be started, the error is only logged.
                mActivity.startIntentSenderForResult(intent.getIntentSender(), 0, null, 0, 0, 0, new Bundle());
            } catch (IntentSender.SendIntentException | ActivityNotFoundException e) {
                AppLogger.tree.e(e);
            }
        }
    }
}
