/*
 * Drives the password step of sign-in for an account that already exists, with a one-time-code
 * path, a social sign-in path and an optional image captcha. newInstance packs the account-check
 * result and the entered mobile number or email into arguments, which onCreate reads back before
 * initView picks which controls to show. Password logins and one-time-code requests both go
 * through LoginViewModel, and the two observers set up in onActivityCreated react to the replies:
 * they move to the code screen, finish login through the host activity, or show errors. A captcha
 * image arrives as Base64 text, either in the account-check result or in a failed-login reason,
 * and is decoded off the main thread into the captcha layout.
 */
package com.vallelia.ajio.login.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.drarorel.ril.core.network.model.DataError;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.analytics.AnalyticsData;
import com.vallelia.ajio.analytics.AnalyticsManager;
import com.vallelia.ajio.customviews.widgets.AjioEditText;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.data.repo.LoginRepository;
import com.vallelia.ajio.login.activity.BaseLoginActivity;
import com.vallelia.ajio.services.data.Status;
import com.vallelia.ajio.services.data.user.AccountCheckResponse;
import com.vallelia.ajio.services.data.user.User;
import com.vallelia.ajio.services.query.QueryCustomer;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.preferences.AppPreferences;
import com.vallelia.ajio.viewmodel.LoginViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.util.HashMap;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * This fragment is to login the user as an existing account .
 */
public class LoginPasswordFragment extends Fragment implements View.OnClickListener, TextWatcher {
    public static final String TAG = "LoginPasswordFragment";
    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them back,
     * so both must use the same constants.
     */
    public static final String ACCOUNT_CHECK_RESPONSE = "AccountCheckResponse";
    public static final String MOBILE_NUMBER = "mobileNumber";
    public static final String INPUT_VALUE = "mobileEmailInputValue";
    public static final String FROM_LOGIN = "isFromLogin";
    public TextView mMobileTv;
    public TextView mEmailTv;
    public View mFaceBookView;
    public View mGoogleView;
    public AjioTextView loginHeaderView, loginSubHeaderView;
    /**
     * Built when the field is initialised from the application context, so it works before the
     * fragment is attached; it supplies the ad id added to login and captcha-refresh queries.
     */
    public AppPreferences appPreferences = new AppPreferences(AJIOApplication.getContext());
    /**
     * Both flags come from the arguments: the first changes which layout branch initView takes,
     * the second decides whether the input goes into the query as a mobile number or a lowercased
     * email.
     */
    public boolean mIsFromLogin, mIsInputValMobileNumber;
    public LinearLayout passwordContainer, socialloginOptionsContainer;
    public AjioEditText mPasswordEt;
    public View mFooterView;
    public Button mShopingBtn, mLoginWithOtpBtn;
    public ImageView ivShowPassword;
    public TextView mPasswordErrorTv;
    public BaseLoginActivity mActivity;
    /**
     * The visibility of this layout is the only record of whether a captcha is in force;
     * validation and both keyboard actions read it to decide whether captcha text is required.
     */
    public View layoutCaptcha;
    public ImageView ivCaptcha;
    public AjioEditText etCaptchaText;
    public AjioTextView mCaptchaErrorTv;
    public LoginViewModel mLoginViewModel;
    public String mobileEmailInputValue;
    /**
     * Created in the constructor and disposed in onDestroy, so it outlives view recreation and
     * cancels captcha decodes that are still running when the fragment is destroyed.
     */
    public CompositeDisposable compositeDisposable;
    public AccountCheckResponse mAccountCheckResponse;
    /**
     * Holds the password of the last login request so the success observer can copy it onto the
     * returned user; a captcha refresh resets it to empty.
     */
    public String mPWD = "";

    public LoginPasswordFragment() {
        // The disposable container is created here rather than in onCreate, so it exists as soon
        // as the fragment object does.
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Returns an instance of LoginPasswordFragment.
     *
     * @param response         Response object.
     * @param isMobileNumber   Boolean returning true for mobile number.
     * @param isFromLoginIntro To check whether flow is from LoginIntroFragment.
     * @param inputValue       Input value in mobile number or email format.
     * @return LoginPasswordFragment Instance of itself.
     */
    public static LoginPasswordFragment newInstance(AccountCheckResponse response,
                                                    boolean isMobileNumber,
                                                    boolean isFromLoginIntro,
                                                    String inputValue) {

        // The account-check result is stored as Serializable, so the response type must stay
        // serializable for the arguments to survive being saved and restored.
        LoginPasswordFragment loginPasswordFragment = new LoginPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(MOBILE_NUMBER, isMobileNumber);
        bundle.putString(INPUT_VALUE, inputValue);
        bundle.putSerializable(ACCOUNT_CHECK_RESPONSE, response);
        bundle.putBoolean(FROM_LOGIN, isFromLoginIntro);
        loginPasswordFragment.setArguments(bundle);
        return loginPasswordFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseLoginActivity, otherwise this cast throws when the fragment is
        // attached.
        mActivity = (BaseLoginActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, so the callbacks that run later check it for null before touching the
        // activity.
        mActivity = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mIsInputValMobileNumber = getArguments().getBoolean(MOBILE_NUMBER);
            mIsFromLogin = getArguments().getBoolean(FROM_LOGIN);
            // The input is trimmed once here, so every query built later sends it without leading
            // or trailing spaces.
            mobileEmailInputValue = getArguments().getString(INPUT_VALUE).trim();
            mAccountCheckResponse = (AccountCheckResponse) getArguments().getSerializable(ACCOUNT_CHECK_RESPONSE);
        }
        ViewModelFactory factory = ViewModelFactory.getInstance();
        // The repository is set on the shared factory just before the provider asks it for a
        // model, so this order has to be kept; the model is scoped to this fragment.
        factory.setRepo(new LoginRepository());
        mLoginViewModel = new ViewModelProvider(this, factory).get(LoginViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Only inflates the layout; view lookups and wiring happen in onViewCreated, once the view
        // exists.
        return inflater.inflate(R.layout.fragment_login_password, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        if (mActivity != null) {
            mActivity.handleBackButtonDisplay(true);
        }
        // Sends an open-screen analytics event each time the view is created, not only the first
        // time.
        AnalyticsManager.getInstance().getGtmEvents().pushOpenScreenEvent("Glad you're back/Login");
        loginHeaderView = view.findViewById(R.id.tv_login_header);
        loginSubHeaderView = view.findViewById(R.id.tv_login_subheader);
        // The subheader starts hidden, and initView shows it with text that depends on the entry
        // path and the account type.
        loginSubHeaderView.setVisibility(View.GONE);
        loginHeaderView.setText(UiUtils.getString(R.string.glad_you_are_back));
        socialloginOptionsContainer = (LinearLayout) view.findViewById(R.id.sociallogin_options_container);
        passwordContainer = (LinearLayout) view.findViewById(R.id.loginpassword_layout_password_container);
        mPasswordEt = (AjioEditText) view.findViewById(R.id.loginpassword_et_password);
        mFooterView = view.findViewById(R.id.loginpassword_layout_footer);
        mFaceBookView = view.findViewById(R.id.loginpassword_layout_facebook);
        mGoogleView = view.findViewById(R.id.loginpassword_layout_google);
        mMobileTv = (TextView) view.findViewById(R.id.loginpassword_tv_mobile);
        mEmailTv = (TextView) view.findViewById(R.id.loginpassword_tv_email);
        mShopingBtn = (Button) view.findViewById(R.id.loginpassword_btn_shopping);
        mLoginWithOtpBtn = (Button) view.findViewById(R.id.loginpassword_btn_login);
        TextView lblEnterPassword = (TextView) view.findViewById(R.id.loginpassword_lbl_enter_password);
        mShopingBtn.setOnClickListener(this);
        mLoginWithOtpBtn.setOnClickListener(this);
        if (mActivity != null) {
            mActivity.handleBackButtonDisplay(true);
        }
        view.findViewById(R.id.loginpassword_layout_et);
        ivShowPassword = (ImageView) view.findViewById(R.id.iv_showhidepassword);
        mPasswordErrorTv = (TextView) view.findViewById(R.id.tv_password_error_info);
        layoutCaptcha = view.findViewById(R.id.layout_captcha);
        ivCaptcha = view.findViewById(R.id.iv_login_captcha);
        ImageView ivRetry = view.findViewById(R.id.iv_retry_captcha);
        etCaptchaText = view.findViewById(R.id.et_captcha);
        mCaptchaErrorTv = view.findViewById(R.id.tv_captcha_error);
        // The captcha stays hidden until an image decodes; from then on its visibility makes
        // captcha text mandatory.
        layoutCaptcha.setVisibility(View.GONE);
        ivRetry.setOnClickListener(this);
        // Runs after every view reference above is assigned, because initView uses them without
        // null checks.
        initView();
    }

    /**
     * Request otp for login.
     */
    private void requestLoginOTP() {

        // The request is skipped when the host is gone or finishing; the reply is handled by the
        // send-code observer in initObservables.
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.progressView.show();
            QueryCustomer queryCustomer = new QueryCustomer();
            if (mIsInputValMobileNumber) {
                queryCustomer.setMobileNumber(mobileEmailInputValue);
                queryCustomer.setMobileNumberEnterered(true);
            } else {
                queryCustomer.setEmail(mobileEmailInputValue.toLowerCase());
                queryCustomer.setMobileNumberEnterered(false);
            }
            // The query is stored on the view model before sending, because the success observer
            // reads it back and passes it to the code screen.
            mLoginViewModel.setQueryCustomer(queryCustomer);
            mLoginViewModel.loginSendOTP(queryCustomer);
        }
    }

    /**
     * Initialize the views of the fragment.
     */
    private void initView() {

        // Without an account-check result none of the listeners below are attached, so the
        // password toggle, keyboard actions and social buttons stay inert.
        if (null == mAccountCheckResponse) {
            return;
        }
        // The tag records which icon is showing: the hide icon means the password is currently
        // readable, so a tap masks it.
        ivShowPassword.setTag(R.drawable.ic_hidepassword);

        // A null transformation shows the password as plain text, which matches the hide icon set
        // on the next line.
        mPasswordEt.setTransformationMethod(null);
        ivShowPassword.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_hidepassword));

        // Each tap swaps both the masking and the tag. For example, with the show icon in place a
        // tap unmasks the text and stores the hide icon as the new tag.
        ivShowPassword.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ImageView imageView = (ImageView) v;
                if ((Integer) imageView.getTag() == R.drawable.ic_showpassword) {
                    AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent(loginHeaderView.getText().toString().trim(), "Show Click", "Login");
                    mPasswordEt.setTransformationMethod(null);
                    // Changing the transformation can move the cursor, so it is put back at the
                    // end of the text.
                    mPasswordEt.setSelection(mPasswordEt.getText().length());
                    imageView.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_hidepassword));
                    imageView.setTag(R.drawable.ic_hidepassword);
                } else if ((Integer) imageView.getTag() == R.drawable.ic_hidepassword) {
                    AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent(loginHeaderView.getText().toString().trim(), "Hide Click", "Login");
                    mPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mPasswordEt.setSelection(mPasswordEt.getText().length());
                    imageView.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_showpassword));
                    imageView.setTag(R.drawable.ic_showpassword);
                }

            }
        });

        // This fragment is its own text watcher; afterTextChanged turns the login button on or off
        // as the password is edited.
        mPasswordEt.addTextChangedListener(this);
        mPasswordErrorTv.setVisibility(View.INVISIBLE);
        mPasswordEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {

                // While a captcha is shown, the keyboard action moves focus to the captcha field
                // instead of submitting, so the user fills both before logging in.
                if (layoutCaptcha.getVisibility() == View.VISIBLE) {
                    etCaptchaText.requestFocus();
                } else if ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) || id == EditorInfo.IME_ACTION_DONE) {
                    validateAndLoginUser();
                } else {
                    // Returning false leaves other keyboard actions to the default handling.
                    return false;
                }

                return true;
            }
        });

        // From the captcha field, enter or done always submits, because the password field comes
        // before it.
        etCaptchaText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {

                if ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) || id == EditorInfo.IME_ACTION_DONE) {
                    validateAndLoginUser();
                } else {
                    return false;
                }

                return true;
            }
        });

        // When the flow did not start on the intro screen, the masked contacts and the
        // account-exists subheader are always shown, and only the choice between social options
        // and the password field depends on the account type.
        if (!mIsFromLogin) {
            mMobileTv.setVisibility(View.VISIBLE);
            mEmailTv.setVisibility(View.VISIBLE);
            // Social-login accounts get no password field; the code button is restyled as the main
            // action and the social sign-in options are shown.
            if (mAccountCheckResponse.isSocialLogin()) {
                mLoginWithOtpBtn.setBackground(UiUtils.getDrawable(R.drawable.btn_loginpassword_shopping));
                mLoginWithOtpBtn.setTextColor(UiUtils.getColor(R.color.white));
                socialloginOptionsContainer.setVisibility(View.VISIBLE);
                passwordContainer.setVisibility(View.GONE);
            } else {
                mLoginWithOtpBtn.setBackground(UiUtils.getDrawable(R.drawable.btn_loginpassword_login));
                mLoginWithOtpBtn.setTextColor(UiUtils.getColor(R.color.color_d4a048));
                socialloginOptionsContainer.setVisibility(View.GONE);
                passwordContainer.setVisibility(View.VISIBLE);
            }
            mMobileTv.setText(mAccountCheckResponse.getMaskedMobileNumber());
            mEmailTv.setText(mAccountCheckResponse.getMaskedEmailId());
            loginSubHeaderView.setText(UiUtils.getString(R.string.account_already_exist));
            loginSubHeaderView.setVisibility(View.VISIBLE);
        } else {
            mLoginWithOtpBtn.setBackground(UiUtils.getDrawable(R.drawable.btn_loginpassword_login));
            mLoginWithOtpBtn.setTextColor(UiUtils.getColor(R.color.color_d4a048));
            mFooterView.setVisibility(View.GONE);
            if (mAccountCheckResponse.isSocialLogin()) {
                mLoginWithOtpBtn.setBackground(UiUtils.getDrawable(R.drawable.btn_loginpassword_shopping));
                mLoginWithOtpBtn.setTextColor(UiUtils.getColor(R.color.white));
                socialloginOptionsContainer.setVisibility(View.VISIBLE);
                passwordContainer.setVisibility(View.GONE);
                mMobileTv.setVisibility(View.VISIBLE);
                mEmailTv.setVisibility(View.VISIBLE);
                loginSubHeaderView.setText(UiUtils.getString(R.string.registered_with_sociallogin));
                loginSubHeaderView.setVisibility(View.VISIBLE);
                mMobileTv.setText(mAccountCheckResponse.getMaskedMobileNumber());
                mEmailTv.setText(mAccountCheckResponse.getMaskedEmailId());
            } else {
                mLoginWithOtpBtn.setBackground(UiUtils.getDrawable(R.drawable.btn_loginpassword_login));
                mLoginWithOtpBtn.setTextColor(UiUtils.getColor(R.color.color_d4a048));
                socialloginOptionsContainer.setVisibility(View.GONE);
                passwordContainer.setVisibility(View.VISIBLE);
                mMobileTv.setVisibility(View.GONE);
                mEmailTv.setVisibility(View.GONE);
            }
        }
        // The social buttons are wired in every branch, even when their container is hidden.
        mFaceBookView.setOnClickListener(this);
        mGoogleView.setOnClickListener(this);

        // The static subheader value is a one-shot override: it replaces the header text once and
        // is cleared, so later instances keep the default header.
        if (!TextUtils.isEmpty(BaseLoginActivity.subHeaderValue)) {
            loginHeaderView.setText(BaseLoginActivity.subHeaderValue);
            BaseLoginActivity.subHeaderValue = "";
        }
    }

    @Override
    public void onClick(View view) {

        // Dispatches on view id. The social entries and the code request hide the keyboard first,
        // while the password submit and captcha retry go straight to their helpers.
        switch (view.getId()) {
            case R.id.loginpassword_layout_facebook:
                UiUtils.hideSoftinput(mActivity);
                mActivity.signInFacebook("Login");
                break;
            case R.id.loginpassword_layout_google:
                UiUtils.hideSoftinput(mActivity);
                mActivity.googleSignIn("Login");
                break;
            case R.id.loginpassword_btn_shopping:
                validateAndLoginUser();
                break;
            case R.id.loginpassword_btn_login:
                UiUtils.hideSoftinput(mActivity);
                requestLoginOTP();
                break;

            case R.id.iv_retry_captcha:
                retryCaptcha();
                break;

            default:
                break;
        }
    }

    /**
     * Validate the entered password and captcha.
     */
    private void validateAndLoginUser() {

        // Validates the password and, when one is shown, the captcha together, so both error
        // labels can be updated in a single pass before any request is sent.
        UiUtils.hideSoftinput(mActivity);
        String password = mPasswordEt.getText().toString().trim();
        boolean isValid = true;
        String captchaInput = null;
        // Captcha text is checked only while the captcha layout is visible; otherwise captchaInput
        // stays null and loginUser adds no captcha to the query.
        if (layoutCaptcha.getVisibility() == View.VISIBLE) {
            captchaInput = etCaptchaText.getText().toString().trim();
            if (TextUtils.isEmpty(captchaInput)) {
                mCaptchaErrorTv.setVisibility(View.VISIBLE);
                isValid = false;
            } else {
                mCaptchaErrorTv.setVisibility(View.INVISIBLE);
            }
        }

        // The request goes out only when both checks pass. For example, password "abc" with an
        // empty captcha shows the captcha error and sends nothing.
        if (!TextUtils.isEmpty(password)) {
            mPasswordErrorTv.setVisibility(View.INVISIBLE);
            if (isValid) {
                loginUser(password, captchaInput);
            }
        } else {
            mPasswordErrorTv.setVisibility(View.VISIBLE);
            mPasswordErrorTv.setText(UiUtils.getString(R.string.password_alert_text));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {

        // Whitespace-only input counts as empty, so "   " turns the login button off, while " a "
        // turns it on.
        String password = editable.toString().trim();
        if (!TextUtils.isEmpty(password)) {
            mShopingBtn.setEnabled(true);
            mPasswordErrorTv.setVisibility(View.INVISIBLE);
        } else {
            mPasswordErrorTv.setVisibility(View.VISIBLE);
            mShopingBtn.setEnabled(false);
        }
        // Restores the outlined look of the code button, which the login-failure observer switches
        // to a filled style.
        mLoginWithOtpBtn.setBackground(UiUtils.getDrawable(R.drawable.btn_loginpassword_login));
        mLoginWithOtpBtn.setTextColor(UiUtils.getColor(R.color.golden));

        mPasswordErrorTv.setVisibility(View.INVISIBLE);
    }

    /**
     * Request login to user.
     *
     * @param password     password entered by the user.
     * @param captchaInput captcha text entered by the user, or null when no captcha is shown.
     */
    private void loginUser(String password, String captchaInput) {

        // Every guard must hold for a request to go out; if any fails, the method returns silently
        // without showing the progress view.
        if (!TextUtils.isEmpty(password) && mActivity != null && mAccountCheckResponse != null && !TextUtils.isEmpty(mobileEmailInputValue)) {
            mActivity.progressView.show();
            QueryCustomer queryCustomer = this.getCustomerQuery();
            queryCustomer.setPassword(password);
            queryCustomer.setAdId(appPreferences.getAdId());
            // The password is kept so the success observer can attach it to the returned user.
            mPWD = password;
            // The captcha is attached only when text was entered; a null or empty value leaves the
            // query without it.
            if (!TextUtils.isEmpty(captchaInput)) {
                queryCustomer.setCaptchaInput(captchaInput);
            }
            // The channel is marked manual here; captcha refreshes send the same value through
            // retryCaptcha.
            queryCustomer.setLoginvia("manual");
            mLoginViewModel.loginUser(queryCustomer);
        }
    }

    /**
     * Builds the customer query from the entered mobile number or email.
     */
    private QueryCustomer getCustomerQuery() {

        // Builds a fresh query on each call, holding either the mobile number or the lowercased
        // email together with the flag saying which one was entered.
        QueryCustomer customerQuery = new QueryCustomer();
        if (mIsInputValMobileNumber) {
            customerQuery.setMobileNumberEnterered(true);
            customerQuery.setMobileNumber(mobileEmailInputValue);
        } else {
            customerQuery.setMobileNumberEnterered(false);
            customerQuery.setEmail(mobileEmailInputValue.toLowerCase());
        }

        return customerQuery;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // Observers are bound to the view lifecycle, so they are removed when the view is
        // destroyed and added again when it is recreated.
        initObservables();
        // A captcha demanded by the account check is decoded right away, so it appears before the
        // first login attempt.
        if (mAccountCheckResponse != null && mAccountCheckResponse.isCaptchaInputRequired()) {
            initCaptchaImageDownload(mAccountCheckResponse.getCaptchaImage());
        }
    }

    private void initObservables() {
        // Handles replies to the code request. The progress view is dismissed only when the host
        // is still present and not finishing.
        mLoginViewModel.getLoginSendOTPObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<Status>>() {

            @Override
            public void onChanged(DataCallback<Status> statusDataCallback) {

                // Only callbacks that AppUtils accepts are handled; any other value is ignored and
                // the progress view stays up.
                if (AppUtils.getInstance().isValidDataCallback(statusDataCallback)) {
                    if (mActivity != null && !mActivity.isFinishing()) {
                        mActivity.progressView.dismiss();

                        if (statusDataCallback.getStatus() == DataCallback.SUCCESS) {
                            // A successful call whose status reports failure does nothing here, so
                            // the user stays on this screen with no message.
                            if (statusDataCallback.getData().isSuccess()) {
                                AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent(loginHeaderView.getText().toString().trim(), "Login with OTP", "Login");
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("ISFROMSOCIALLOGIN", false);
                                bundle.putBoolean("ISMANUALSIGNUP", false);
                                bundle.putBoolean("ISEXISTINGUSER", true);
                                bundle.putSerializable("ACCOUNTCHECK_RESPONSE", mAccountCheckResponse);
                                // Reads the query stored by requestLoginOTP, so the code screen
                                // gets the same mobile number or email that the code was sent to.
                                bundle.putParcelable("QUERYCUSTOMER_DATA", mLoginViewModel.getQueryCustomer());
                                bundle.putBoolean("ISINPUTMOBILENUMBER", mIsInputValMobileNumber);
                                bundle.putString("INPUT_MOBILE_EMAILID", mobileEmailInputValue);
                                LoginOtpFragmentRevamp mSignInOTPFragment = LoginOtpFragmentRevamp.newInstance(bundle);
                                mActivity.addFragment(mSignInOTPFragment, "SignInOTPFragment", true, true);

                            }

                        } else if (statusDataCallback.getStatus() == DataCallback.FAILURE) {
                            // On failure, a notification appears only when the error carries a
                            // message object.
                            DataError error = statusDataCallback.getError();
                            if (error.getErrorMessage() != null) {
                                if (mActivity != null && !mActivity.isFinishing()) {
                                    mActivity.showNotification(error.getErrorMessage().getMessage());
                                }

                            }
                        }

                    }
                }
            }
        });

        // Handles replies to both password logins and captcha refreshes, since both call loginUser
        // on the view model.
        mLoginViewModel.getLoginUserObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<User>>() {

            @SuppressLint("StaticFieldLeak")
            @Override
            public void onChanged(DataCallback<User> dataCallback) {

                if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {

                    // On success the login is recorded in analytics, and the host activity
                    // finishes the sign-in with the returned user.
                    if (dataCallback.getStatus() == DataCallback.SUCCESS) {
                        AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent(loginHeaderView.getText().toString().trim(), "Start shopping - Success", "Login");
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("LoginStatus", "Success");
                        AnalyticsManager.getInstance().getCt().loginComplete(new AnalyticsData.Builder().eventMap(map).build());
                        User user = dataCallback.getData();
                        // Puts the password from the last request onto the user before it is
                        // handed to the activity.
                        user.setPwd(mPWD);
                        mActivity.setLoginType(true, mAccountCheckResponse.isSocialLogin(), "");
                        mActivity.setLoginSuccess(user, false, "");

                    } else if (dataCallback.getStatus() == DataCallback.FAILURE) {
                        // The progress view is dismissed here, in the failure branch.
                        mActivity.progressView.dismiss();

                        AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent(loginHeaderView.getText().toString().trim(), "Start shopping - Failure", "Login");
                        DataError.ErrorMessage errorMessage = null;
                        if (dataCallback.getError() != null && dataCallback.getError().getErrorMessage() != null &&
                                !TextUtils.isEmpty(dataCallback.getError().getErrorMessage().getMessage())) {
                            errorMessage = dataCallback.getError().getErrorMessage();
                            String errMsg = errorMessage.getMessage();
                            AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent(loginHeaderView.getText().toString().trim(), "Error - " + errMsg, "Login");
                            // Messages longer than 15 characters lose the credentials prefix. For
                            // example, "Bad credentials - Invalid password" becomes "Invalid
                            // password", while a 15-character message is shown as it is.
                            if (errMsg.length() > 15) {
                                errMsg = errMsg.replace("Bad credentials - ", "");
                            }
                            mPasswordErrorTv.setVisibility(View.VISIBLE);
                            mPasswordErrorTv.setText(errMsg);
                        } else {
                            // With no usable server message, a fixed incorrect-password text is
                            // shown and logged in its place.
                            mPasswordErrorTv.setVisibility(View.VISIBLE);
                            mPasswordErrorTv.setText(UiUtils.getString(R.string.incorrect_password));
                            AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent(loginHeaderView.getText().toString().trim(), new StringBuilder().append("Error - ").append(UiUtils.getString(R.string.incorrect_password)).toString(), "Login");
                        }
                        // After a failure the code button takes a filled style, offering the code
                        // path as the next step; typing in the password field restores the
                        // outlined style.
                        mLoginWithOtpBtn.setBackground(UiUtils.getDrawable(R.drawable.address_confirm_btn_bg));
                        mLoginWithOtpBtn.setTextColor(UiUtils.getColor(R.color.white));

                        // A failure whose subject is captchaInputRequired carries the new Base64
                        // image in its reason, which is decoded and shown. The subject match
                        // ignores case.
                        if (errorMessage != null && !TextUtils.isEmpty(errorMessage.getSubject()) && errorMessage.getSubject().equalsIgnoreCase("captchaInputRequired") && !TextUtils.isEmpty(errorMessage.getReason())) {
                            initCaptchaImageDownload(errorMessage.getReason());
                        }
                    }
                }
            }
        });
    }

    private void retryCaptcha() {
        // Requests a new captcha by sending a login with an empty password and the refresh flag
        // set. The reply goes to the login observer, which shows a new image when it carries the
        // captcha subject.
        if (mActivity != null && mAccountCheckResponse != null && !TextUtils.isEmpty(mobileEmailInputValue)) {
            mActivity.progressView.show();
            QueryCustomer queryCustomer = this.getCustomerQuery();
            queryCustomer.setPassword("");
            queryCustomer.setAdId(appPreferences.getAdId());
            queryCustomer.setRefreshCaptcha(true);
            queryCustomer.setLoginvia("manual");
            // Clears the stored password so a later success cannot attach a stale one.
            mPWD = "";
            mLoginViewModel.loginUser(queryCustomer);
        }

    }

    private void displayCaptcha(Bitmap result) {
        // The decode finishes asynchronously, so the result is applied only while the fragment is
        // still added, visible and not being removed; otherwise it is dropped.
        if (isAdded() && isVisible() && !isRemoving()) {
            Timber.d("LoginPassword Success %s", Thread.currentThread().getName());
            if (result != null) {
                ivCaptcha.setImageBitmap(result);
                // Any earlier captcha text is cleared each time a new image is shown.
                etCaptchaText.setText("");
                layoutCaptcha.setVisibility(View.VISIBLE);
            } else {
                layoutCaptcha.setVisibility(View.GONE);
            }
        }
    }

    /**
     * RxJava 2 does not allow a null result from fromCallable, so a null bitmap goes to the error
     * handler and hides the captcha layout. The subscription is tracked so onDestroy can cancel
     * it.
     */
    private void initCaptchaImageDownload(final String captchaImage) {
        // Decode the captcha image asynchronously, then show it or hide the captcha layout on error.
        Disposable disposable = Single.fromCallable(() -> downloadCaptchaBitmap(captchaImage)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> displayCaptcha(result), throwable -> layoutCaptcha.setVisibility(View.GONE));
        compositeDisposable.add(disposable);
    }

    /**
     * Decodes the captcha image from its Base64 form.
     *
     * @param captchaImage Base64 encoded captcha image.
     * @return the decoded bitmap.
     */
    public Bitmap downloadCaptchaBitmap(String captchaImage) throws Exception {

        // Logs the current thread name, which during a captcha load is the I/O scheduler thread,
        // then hands off to downloadBitmap.
        Timber.d("LoginPassword %s", Thread.currentThread().getName());
        Bitmap mBitmap = downloadBitmap(captchaImage);
        return mBitmap;
    }

    private Bitmap downloadBitmap(String captchaImage) {
        Bitmap mBitmap;
        try {
            // Malformed Base64 throws here and lands in the catch.
            byte[] decodedBytes = Base64.decode(captchaImage, Base64.DEFAULT);
            // BitmapFactory returns null when the bytes are not an image it can decode; the catch
            // block does not run in that case.
            mBitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
        } catch (Exception ex) {
            Timber.e(ex);
            // When decoding throws, the placeholder drawable is returned instead, so the captcha
            // layout is still shown with that image.
            mBitmap = BitmapFactory.decodeResource(AJIOApplication.getContext().getResources(), R.drawable.component_placeholder);

        }
        return mBitmap;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        // Cancels captcha decodes that are still running; the container cannot be reused after
        // this.
        compositeDisposable.dispose();
    }
}
