/*
 * Runs the first login screen, where the user enters a mobile number or an email address. Each
 * typed character passes through a view-model filter, and the trimmed input is validated before it
 * is sent as an account check. LiveData observers then route the result to a new-user screen, a
 * password screen, or an OTP request whose success opens the OTP screen. The fields
 * mAccountCheckResponse and isInputValMobileNumber are set by earlier steps and read by later
 * ones. The lifecycle order matters: onCreate builds the view model, onViewCreated binds the
 * activity and views, and onActivityCreated registers the observers.
 */
package com.vallelia.ajio.view.login;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.Space;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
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

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioCustomTypefaceSpan;
import com.vallelia.ajio.customviews.widgets.AjioEditText;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.CustomWebViewActivity;
import com.vallelia.ajio.customviews.widgets.NoUnderlineSpan;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.data.repo.LoginRepository;
import com.drarorel.ril.core.network.model.DataError;
import com.vallelia.ajio.services.data.Status;
import com.vallelia.ajio.services.data.user.AccountCheckResponse;
import com.vallelia.ajio.services.query.QueryCustomer;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.validators.FormValidator;
import com.vallelia.ajio.utility.validators.ValdiationTypes;
import com.vallelia.ajio.viewmodel.LoginViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

/**
 * Implements OnClickListener so that one onClick method, switching on view id, handles the Google,
 * Facebook and continue buttons.
 */
public class NewLoginFragment extends Fragment implements View.OnClickListener
{
    public static final String TAG = "NewLoginFragment";

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final int RESULT_CODE_FOR_ACOUNT_CREATION = 201;

    /**
     * Host activity, cast in onViewCreated and set to null in onDetach; it supplies the progress
     * view, notifications, fragment navigation and social sign-in.
     */
    private BaseLoginActivity mActivity;
    /**
     * Scoped to this fragment in onCreate; the input filter, the account check and the OTP request
     * all go through it.
     */
    private LoginViewModel mLoginViewModel;
    AjioButton btnCheckUser;
    AjioEditText mobileNumberEmailField;
    AjioTextView tvMobileEmailIdError;
    /**
     * Set by validateAndCheckUser to whether the trimmed input is all digits; checkUserAccount,
     * requestLoginOTP and the OTP observer read it to choose between mobile and email.
     */
    boolean isInputValMobileNumber;
    /**
     * Stored by the account-check observer and later put into the OTP screen's bundle, so it must
     * be set before an OTP success arrives.
     */
    AccountCheckResponse mAccountCheckResponse;
    private FormValidator formValidator;
    private View rootView;
    // Drops every character the view model does not allow
    private InputFilter inputFilter = new InputFilter()
    {
        // Keeps only the characters the view model allows and returns null when nothing was
        // dropped, which tells the framework to keep the text as typed. For example, if "ab!c" is
        // pasted and '!' is not allowed, the result is "abc".
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
        {
            // The capacity is sized to the incoming chunk, because the filtered text can never be
            // longer.
            StringBuilder builder = new StringBuilder(end - start);

            boolean allowed = true;
            for (int i = start; i < end; i++)
            {
                char c = source.charAt(i);

                if (mLoginViewModel.isCharAllowed(c))
                {
                    builder.append(c);
                }
                else
                {
                    allowed = false;
                }
            }

            if (allowed)
            {
                return null;
            }
            else
            {
                if (source instanceof Spanned)
                {
                    SpannableString temp = new SpannableString(builder);
                    // Carries the source's spans over to the filtered text, so styled input is not
                    // returned as plain text.
                    TextUtils.copySpansFrom((Spanned) source, start, builder.length(), null, temp, 0);
                    return temp;
                }
                else
                {
                    return builder;
                }
            }
        }
    };

    /**
     * Shows progress and hides the keyboard, then builds the query from the trimmed field text.
     * The answer arrives in the account-check observer, not as a return value.
     */
    private void checkUserAccount()
    {
        mActivity.progressView.show();
        UiUtils.hideSoftinput(mActivity);
        QueryCustomer queryCustomer = new QueryCustomer();

        String inputText = mobileNumberEmailField.getText().toString().trim();
        if (isInputValMobileNumber)
        {
            queryCustomer.setMobileNumber(inputText);
            queryCustomer.setMobileNumberEnterered(true);
            isInputValMobileNumber = true;
        }
        else
        {
            // Only email input is lowercased; a mobile number is sent exactly as typed.
            queryCustomer.setEmail(inputText.toLowerCase());
            queryCustomer.setMobileNumberEnterered(false);
            isInputValMobileNumber = false;
        }
        mLoginViewModel.accountCheck(queryCustomer);
    }

    private void initObservables()
    {
        // Tied to the view lifecycle, so updates stop once the view is destroyed. Status 0 carries
        // data and status 1 carries an error; any other status only dismisses the progress view.
        mLoginViewModel.getAccountCheckObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<AccountCheckResponse>>()
        {
            @Override
            public void onChanged(final DataCallback<AccountCheckResponse> dataCallback)
            {
                if (AppUtils.isValidDataCallback(dataCallback))
                {
                    mActivity.progressView.dismiss();
                    UiUtils.hideSoftinput(mActivity);
                    if (dataCallback.getStatus() == 0)
                    {
                        mAccountCheckResponse = dataCallback.getData();
                        // A failed check sends the user to the new-user screen with the typed
                        // text. A successful one goes to the OTP flow for social-login accounts,
                        // or to the password screen otherwise.
                        if (!mAccountCheckResponse.isSuccess())
                        {
                            String inputText = mobileNumberEmailField.getText().toString().trim();

                            ((BaseLoginActivity) getActivity()).addFragment(NewUserFragment.newInstance(inputText, mAccountCheckResponse), "NewUserFragment", true, true);
                        }
                        else
                        {
                            if (mAccountCheckResponse.isSocialLogin())
                            {
                                requestLoginOTP();
                            }
                            else
                            {
                                ((BaseLoginActivity) getActivity()).addFragment(LoginPasswordFragment.newInstance(mAccountCheckResponse, isInputValMobileNumber, true, mobileNumberEmailField.getText().toString().trim()), "LoginPasswordFragment", true, true);
                            }
                        }
                    }
                    else if (dataCallback.getStatus() == 1)
                    {
                        DataError error = dataCallback.getError();
                        // Shows the top-level error message if it is non-empty, otherwise the
                        // first entry of the errors list. If neither exists, nothing is shown.
                        if (error.getErrorMessage() != null && !TextUtils.isEmpty(error.getErrorMessage().getMessage()))
                        {
                            mActivity.showNotification(error.getErrorMessage().getMessage());
                        }
                        else
                        {
                            if (error.getErrors() != null && error.getErrors().size() > 0)
                            {
                                mActivity.showNotification(error.getErrors().get(0).getMessage());
                            }
                        }
                    }
                }
            }
        });

        // Receives the result of requestLoginOTP and opens the OTP screen only when the returned
        // status reports success; on failure the user stays here with progress dismissed.
        mLoginViewModel.getLoginSendOTPObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<Status>>()
        {
            @Override
            public void onChanged(final DataCallback<Status> dataCallback)
            {
                if (AppUtils.isValidDataCallback(dataCallback))
                {
                    mActivity.progressView.dismiss();
                    if (dataCallback.getStatus() == 0)
                    {
                        if (dataCallback.getData().isSuccess())
                        {
                            // The flags mark this as the existing social-login user path. The
                            // mobile number or email is read back from the query that
                            // requestLoginOTP stored in the view model, not from the field.
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("ISFROMSOCIALLOGIN", false);
                            bundle.putBoolean("ISEXISTINGSOCIALLOGINUSER", true);
                            bundle.putBoolean("ISMANUALSIGNUP", false);
                            bundle.putBoolean("ISEXISTINGUSER", false);
                            bundle.putSerializable("ACCOUNTCHECK_RESPONSE", mAccountCheckResponse);
                            bundle.putParcelable("QUERYCUSTOMER_DATA", mLoginViewModel.getQueryCustomer());
                            bundle.putBoolean("ISINPUTMOBILENUMBER", isInputValMobileNumber);
                            bundle.putString("INPUT_MOBILE_EMAILID", isInputValMobileNumber ? mLoginViewModel.getQueryCustomer().getMobileNumber() : mLoginViewModel.getQueryCustomer().getEmail());
                            SignInOTPFragment signInOTPFragment = SignInOTPFragment.newInstance(bundle);
                            ((BaseLoginActivity) getActivity()).addFragment(signInOTPFragment, "SignInOTPFragment", true, true);
                        }
                    }
                    else if (dataCallback.getStatus() == 1)
                    {
                        DataError error = dataCallback.getError();
                        // Skips the notification when the host is gone or finishing, because
                        // onDetach clears mActivity.
                        if (error.getErrorMessage() != null && mActivity != null && !mActivity.isFinishing())
                        {
                            mActivity.showNotification(error.getErrorMessage().getMessage());
                        }
                    }
                }
            }
        });
    }

    /**
     * Depends on rootView from onCreateView and on mActivity from onViewCreated, so it must run
     * after both.
     */
    private void initViews()
    {
        if (mActivity != null)
        {
            mActivity.handleBackButtonDisplay(false);
        }
        btnCheckUser = (AjioButton) rootView.findViewById(R.id.btn_login_checkuser);
        btnCheckUser.setOnClickListener(this);
        mobileNumberEmailField = (AjioEditText) rootView.findViewById(R.id.et_login_mobilenumber_emailid);
        tvMobileEmailIdError = (AjioTextView) rootView.findViewById(R.id.tv_login_mobile_emailid_error);
        mobileNumberEmailField.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                // Any edit hides the error line, so a stale message never stays beside new input.
                tvMobileEmailIdError.setVisibility(View.INVISIBLE);
            }
        });

        mobileNumberEmailField.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // Either a hardware Enter key or the IME Done action triggers validation.
                // Returning false leaves the event unconsumed, so default editor handling still
                // runs.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE)
                {
                    validateAndCheckUser();
                }
                return false;
            }
        });

        // setFilters replaces the field's whole filter array, so any filters set earlier on this
        // field no longer apply.
        mobileNumberEmailField.setFilters(new InputFilter[]{inputFilter});

        RelativeLayout googlePlusLayout = (RelativeLayout) rootView.findViewById(R.id.google_login_layout);
        googlePlusLayout.setOnClickListener(this);
        RelativeLayout facebookLayout = (RelativeLayout) rootView.findViewById(R.id.facebook_login_layout);
        facebookLayout.setOnClickListener(this);
        Space space = (Space) rootView.findViewById(R.id.spaceseparator);
        // The Facebook button and its separator share one visibility, and both are shown only when
        // the stored preference flag is true.
        int visibllity = AJIOApplication.getSharedPreferenceBoolean(AJIOApplication.getContext(), "GTM_ENABLE_FACEBOOK") ? View.VISIBLE : View.GONE;
        facebookLayout.setVisibility(visibllity);
        space.setVisibility(visibllity);
        TextView tvtermsConditionsLabel = (TextView) rootView.findViewById(R.id.tv_login_termsconditions_label);
        Typeface normalFont = UiUtils.getCustomFont(mActivity, 11);
        String strtermsConditions = tvtermsConditionsLabel.getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(strtermsConditions);
        ClickableSpan clickableSpan = new ClickableSpan()
        {
            @Override
            public void onClick(View widget)
            {
                GTMUtil.pushButtonTapEvent("Welcome to AJIO", "T&C Click", "Login");
                Intent intent = new Intent(AJIOApplication.getContext(), CustomWebViewActivity.class);
                startActivity(intent);
            }
        };
        builder.setSpan(clickableSpan, strtermsConditions.indexOf("Terms"), strtermsConditions.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new NoUnderlineSpan(), strtermsConditions.indexOf("Terms"), strtermsConditions.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(UiUtils.getColor(R.color.color_176d93)), strtermsConditions.indexOf("Terms"), strtermsConditions.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // EXCLUSIVE_INCLUSIVE lets the custom typeface extend to any text later inserted at the
        // end of the span.
        builder.setSpan(new AjioCustomTypefaceSpan("", normalFont), strtermsConditions.indexOf("Terms"), strtermsConditions.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod, the ClickableSpan would not receive taps.
        tvtermsConditionsLabel.setMovementMethod(LinkMovementMethod.getInstance());
        tvtermsConditionsLabel.setText(builder);
    }

    /**
     * Takes no arguments; all input comes from the user on this screen.
     */
    public static NewLoginFragment newInstance()
    {
        NewLoginFragment fragment = new NewLoginFragment();
        return fragment;
    }

    /**
     * Returns early when the host is missing or finishing. It stores the query in the view model
     * before sending it, because the OTP observer reads the mobile number or email back from
     * there.
     */
    private void requestLoginOTP()
    {
        if (mActivity == null || mActivity.isFinishing())
        {
            return;
        }
        mActivity.progressView.show();
        QueryCustomer queryCustomer = new QueryCustomer();
        if (isInputValMobileNumber)
        {
            queryCustomer.setMobileNumber(mobileNumberEmailField.getText().toString().trim());
            queryCustomer.setMobileNumberEnterered(true);
            isInputValMobileNumber = true;
        }
        else
        {
            queryCustomer.setEmail(mobileNumberEmailField.getText().toString().trim().toLowerCase());
            queryCustomer.setMobileNumberEnterered(false);
            isInputValMobileNumber = false;
        }
        mLoginViewModel.setQueryCustomer(queryCustomer);
        mLoginViewModel.loginSendOTP(queryCustomer);
    }

    private void validateAndCheckUser()
    {
        String inputMonileEmail = mobileNumberEmailField.getText().toString().trim();
        // A new validator is built on each call, so validations from earlier attempts do not pile
        // up on the field.
        formValidator = new FormValidator(ValdiationTypes.TEXTVIEWVALIDATOR);
        if (!TextUtils.isEmpty(inputMonileEmail))
        {
            isInputValMobileNumber = TextUtils.isDigitsOnly(inputMonileEmail);

            boolean email = false;
            boolean mobileNum = false;
            if (!isInputValMobileNumber)
            {
                mobileNumberEmailField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                formValidator.addValidation(mobileNumberEmailField, tvMobileEmailIdError, UiUtils.getString(R.string.login_mobile_emailid_error));
                email = formValidator.validate();
            }
            else
            {
                mobileNumberEmailField.setInputType(InputType.TYPE_CLASS_PHONE);
                formValidator.addValidation(mobileNumberEmailField, tvMobileEmailIdError, UiUtils.getString(R.string.login_mobile_emailid_error));
                mobileNum = formValidator.validate();
            }
            mobileNumberEmailField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            // True only when the check that matches the detected kind passed; the error text then
            // names that kind.
            boolean finalTrue = (isInputValMobileNumber && mobileNum) || (!isInputValMobileNumber && email) ? true : false;
            if (finalTrue)
            {
                // On success the request starts before the error is hidden; the result comes back
                // through the account-check observer.
                checkUserAccount();
                tvMobileEmailIdError.setVisibility(View.INVISIBLE);
            }
            else
            {
                tvMobileEmailIdError.setVisibility(View.VISIBLE);
                if (isInputValMobileNumber && !mobileNum)
                {
                    tvMobileEmailIdError.setText(UiUtils.getString(R.string.mobile_alert_text));
                }
                else if (!isInputValMobileNumber && !email)
                {
                    tvMobileEmailIdError.setText(UiUtils.getString(R.string.newuser_emailid_error));
                }
                else
                {
                    tvMobileEmailIdError.setText(UiUtils.getString(R.string.login_mobile_emailid_error));
                }
            }
        }
        else
        {
            tvMobileEmailIdError.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Observers are registered here, after onViewCreated, so getViewLifecycleOwner already has a
     * view to bind to.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        initObservables();
    }

    @Override
    public void onClick(View v)
    {
        // Social sign-in is handed to the host activity with "Login" as its source label; the
        // continue button runs the same validation as the Done key.
        switch (v.getId())
        {
            case R.id.google_login_layout:
                mActivity.googleSignIn("Login");
                break;

            case R.id.facebook_login_layout:
                mActivity.signInFacebook("Login");
                break;

            case R.id.btn_login_checkuser:
                validateAndCheckUser();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The factory is shared and gets a new LoginRepository before the view model is requested.
        // An existing view model for this fragment is reused without calling the factory.
        ViewModelFactory factory = ViewModelFactory.getInstance(getActivity());
        factory.setRepo(new LoginRepository());
        mLoginViewModel = ViewModelProviders.of(this, factory).get(LoginViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_newlogin, container, false);
        return rootView;
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Cleared so that requestLoginOTP and the OTP observer can detect a missing host.
        mActivity = null;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The host must be a BaseLoginActivity, or this cast throws. It is set before initViews
        // because initViews uses it for the back button and the font.
        mActivity = (BaseLoginActivity) getActivity();
        GTMUtil.pushOpenScreenEvent("Welcome to AJIO/Login");
        initViews();
    }
}
