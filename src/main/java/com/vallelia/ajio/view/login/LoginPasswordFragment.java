/*
 * Shows the password step of sign-in for an account that already exists, and lets the user finish
 * with a password, ask for a one-time code, or switch to Facebook or Google sign-in. The arguments
 * given to newInstance fix two things: whether the typed value is a mobile number or an email, and
 * which account-check result shapes the layout. Button taps and the keyboard action go through
 * validateAndLoginUser or requestLoginOTP, which build a QueryCustomer and call the
 * LoginViewModel. The two observers from initObservables then react to the results: they move on
 * to SignInOTPFragment, hand the user to the host activity, or show an error. The host activity,
 * held in mActivity from onAttach to onDetach, is shared by most of these steps.
 */
package com.vallelia.ajio.view.login;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioEditText;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.data.repo.LoginRepository;
import com.drarorel.ril.core.network.model.DataError;
import com.vallelia.ajio.services.data.user.AccountCheckResponse;
import com.vallelia.ajio.services.data.user.User;
import com.vallelia.ajio.services.query.QueryCustomer;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.viewmodel.LoginViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.util.HashMap;

public class LoginPasswordFragment extends Fragment implements TextWatcher, View.OnClickListener {

    public static final String TAG = "LoginPasswordFragment";
    /**
     * Bundle keys written by newInstance and read back in onCreate; the two must stay in step.
     */
    private static final String INPUT_VALUE = "mobileEmailInputValue";
    private static final String MOBILE_NUMBER = "mobileNumber";
    private static final String ACCOUNT_CHECK_RESPONSE = "AccountCheckResponse";
    private static final String FROM_LOGIN = "isFromLogin";
    /**
     * True when mobileEmailInputValue holds a mobile number; decides whether queries carry it as a
     * mobile number as typed or as an email in lower case.
     */
    boolean mIsInputValMobileNumber;
    String mobileEmailInputValue;
    private View mPasswordView;
    AjioEditText mPasswordEt;
    ImageView ivShowPassword;
    /**
     * Chooses between the two layout branches in initView.
     */
    boolean mIsFromLogin;
    private TextView mPasswordErrorTv;
    AjioTextView loginHeaderView;
    AjioTextView loginSubHeaderView;
    LinearLayout socialloginOptionsContainer;
    LinearLayout passwordContainer;
    private TextView mPasswordLbl;
    private AccountCheckResponse mAccountCheckResponse;
    private View mFooterView;
    /**
     * Last password sent by loginUser, kept so the success observer can attach it to the returned
     * User; starts empty.
     */
    String mPWD = "";
    private Button mShopingBtn;
    private View mFaceBookView;
    private View mGoogleView;
    private LoginViewModel mLoginViewModel;
    private Button mLoginWithOtpBtn;
    private TextView mMobileTv;
    private TextView mEmailTv;
    /**
     * Set in onAttach and cleared in onDetach, which is why most uses check it for null first.
     */
    private BaseLoginActivity mActivity;

    /**
     * The values are packed into the fragment arguments so they survive recreation; inputValue
     * must not be null because onCreate trims it, and without an accountCheckResponse initView
     * sets up almost nothing.
     */
    public static LoginPasswordFragment newInstance(AccountCheckResponse accountCheckResponse, boolean mobileNumber, boolean fromLogin, String inputValue) {

        LoginPasswordFragment loginPasswordFragment = new LoginPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(MOBILE_NUMBER, mobileNumber);
        bundle.putString(INPUT_VALUE, inputValue);
        bundle.putSerializable(ACCOUNT_CHECK_RESPONSE, accountCheckResponse);
        bundle.putBoolean(FROM_LOGIN, fromLogin);
        loginPasswordFragment.setArguments(bundle);
        return loginPasswordFragment;
    }

    public LoginPasswordFragment() {
    }

    /**
     * Registers the observers for the OTP request and for password login; each reacts only to
     * callbacks that AppUtils.isValidDataCallback accepts, and both read views bound in
     * onViewCreated, such as loginHeaderView for the GTM event labels.
     */
    private void initObservables() {

        mLoginViewModel.getLoginSendOTPObservable().observe(getViewLifecycleOwner(), dataCallback -> {
            if (AppUtils.isValidDataCallback(dataCallback)) {
                mActivity.progressView.dismiss();
                // Status 0 with a successful payload opens the OTP screen, status 1 shows the
                // server message, and any other outcome leaves the screen as it is once the
                // progress view is dismissed.
                if (dataCallback.getStatus() == 0 && dataCallback.getData().isSuccess()) {
                    GTMUtil.pushButtonTapEvent(loginHeaderView.getText().toString().trim(), "Login with OTP", "Login");

                    // These keys are what SignInOTPFragment.newInstance receives; the query
                    // customer stored by requestLoginOTP is passed on with them.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("ISFROMSOCIALLOGIN", false);
                    bundle.putBoolean("ISMANUALSIGNUP", false);
                    bundle.putBoolean("ISEXISTINGUSER", true);
                    bundle.putSerializable("ACCOUNTCHECK_RESPONSE", mAccountCheckResponse);
                    bundle.putParcelable("QUERYCUSTOMER_DATA", mLoginViewModel.getQueryCustomer());
                    bundle.putBoolean("ISINPUTMOBILENUMBER", mIsInputValMobileNumber);
                    bundle.putString("INPUT_MOBILE_EMAILID", mobileEmailInputValue);

                    SignInOTPFragment mSignInOTPFragment = SignInOTPFragment.newInstance(bundle);
                    ((BaseLoginActivity) getActivity()).addFragment(mSignInOTPFragment, "SignInOTPFragment", true, true);
                } else if (dataCallback.getStatus() == 1) {
                    DataError error = dataCallback.getError();
                    // No notification is shown without a message or without a live host activity.
                    if (error.getErrorMessage() != null && mActivity != null && !mActivity.isFinishing()) {
                        mActivity.showNotification(error.getErrorMessage().getMessage());
                    }
                }
            }
        });


        mLoginViewModel.getLoginUserObservable().observe(getViewLifecycleOwner(), dataCallback -> {
            if (AppUtils.isValidDataCallback(dataCallback)) {
                // On status 0 the progress view is not dismissed here; control passes to the host
                // activity through setLoginType and setLoginSuccess.
                if (dataCallback.getStatus() == 0) {
                    GTMUtil.pushButtonTapEvent(loginHeaderView.getText().toString().trim(), "Start shopping - Success", "Login");

                    HashMap<String, Object> props = new HashMap<>();
                    AJIOApplication.getCleverTapInstance().a("Login_complete", props);
                    props.put("LoginStatus", "Success");
                    AJIOApplication.trackAppsFlyerEvent("Login_complete", props);

                    User user = dataCallback.getData();
                    // Puts the password remembered by loginUser onto the User before it is handed
                    // to the host.
                    user.setPwd(mPWD);
                    mActivity.setLoginType(true, mAccountCheckResponse.isSocialLogin(), "");
                    mActivity.setLoginSuccess(user, false, "");
                } else if (dataCallback.getStatus() == 1) {
                    mActivity.progressView.dismiss();
                    GTMUtil.pushButtonTapEvent(loginHeaderView.getText().toString().trim(), "Start shopping - Failure", "Login");
                    // Both GTM events always carry the incorrect_password text, even when a server
                    // message replaces it on screen.
                    GTMUtil.pushButtonTapEvent(loginHeaderView.getText().toString().trim(), "Error - " + UiUtils.getString(R.string.incorrect_password), "Login");

                    DataError error = dataCallback.getError();
                    // Falls back to incorrect_password unless the server sends a non-empty
                    // message; for example, a null or empty message shows that string.
                    String errorText = UiUtils.getString(R.string.incorrect_password);
                    if (error.getErrorMessage() != null && error.getErrorMessage().getMessage() != null) {
                        if (!TextUtils.isEmpty(error.getErrorMessage().getMessage())) {
                            errorText = error.getErrorMessage().getMessage();
                        }
                    }
                    HashMap<String, Object> props = new HashMap<>();
                    props.put("LoginStatus", "Failure");
                    AJIOApplication.trackAppsFlyerEvent("Login_complete", props);
                    mPasswordErrorTv.setVisibility(View.VISIBLE);
                    mPasswordErrorTv.setText(errorText);
                    // Gives the OTP button the address_confirm_btn_bg style after a failure;
                    // afterTextChanged puts back btn_loginpassword_login on the next edit.
                    mLoginWithOtpBtn.setBackground(UiUtils.getDrawable(R.drawable.address_confirm_btn_bg));
                    mLoginWithOtpBtn.setTextColor(UiUtils.getColor(R.color.white));
                }
            }
        });
    }

    /**
     * Sets up the password field and picks which parts show from mIsFromLogin and isSocialLogin.
     * With no account-check response it returns at once, leaving the eye icon, text watcher,
     * keyboard action, social buttons and header override unset, though the two buttons wired in
     * onViewCreated still respond.
     */
    private void initView() {
        if (mAccountCheckResponse == null) {
            return;
        }

        // The icon's tag holds the drawable id currently shown, and the click handler reads it to
        // know the state; the field starts unmasked with the hide icon, so the first tap masks the
        // password.
        ivShowPassword.setTag(R.drawable.ic_hidepassword);
        mPasswordEt.setTransformationMethod(null);
        ivShowPassword.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_hidepassword));
        ivShowPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag was set before this listener was attached, so it holds one of the two
                // drawable ids.
                int tagValue = (int) view.getTag();
                ImageView imageView = (ImageView) view;
                if (tagValue == (R.drawable.ic_showpassword)) {
                    GTMUtil.pushButtonTapEvent(loginHeaderView.getText().toString().trim(), "Show Click", "Login");
                    mPasswordEt.setTransformationMethod(null);
                    // Puts the cursor back at the end of the text after the transformation
                    // changes.
                    mPasswordEt.setSelection(mPasswordEt.getText().length());
                    imageView.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_hidepassword));
                    imageView.setTag(R.drawable.ic_hidepassword);
                } else {
                    if (tagValue == (R.drawable.ic_hidepassword)) {
                        GTMUtil.pushButtonTapEvent(loginHeaderView.getText().toString().trim(), "Hide Click", "Login");
                        mPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        mPasswordEt.setSelection(mPasswordEt.getText().length());
                        imageView.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_showpassword));
                        imageView.setTag(R.drawable.ic_showpassword);
                    }
                }
            }
        });
        // The fragment itself is the text watcher; see afterTextChanged.
        mPasswordEt.addTextChangedListener(this);
        mPasswordErrorTv.setVisibility(View.INVISIBLE);

        mPasswordEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // A hardware Enter key event or the IME Done action submits; returning false
                // leaves the event unconsumed, so the editor's default handling still runs.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    validateAndLoginUser();
                }
                return false;
            }
        });
        // When not coming from login, the masked mobile and email are always shown under the
        // account_already_exist subheader; coming from login, they are shown only for social
        // accounts.
        if (!mIsFromLogin) {
            mMobileTv.setVisibility(View.VISIBLE);
            mEmailTv.setVisibility(View.VISIBLE);
            // Social accounts get the social options and no password field; password accounts get
            // the reverse.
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


            {
                // Default style for the from-login branch, replaced just below for social
                // accounts; the footer is hidden only on this path.
                mLoginWithOtpBtn.setBackground(UiUtils.getDrawable(R.drawable.btn_loginpassword_login));
                mLoginWithOtpBtn.setTextColor(UiUtils.getColor(R.color.color_d4a048));
                mFooterView.setVisibility(View.GONE);
            }

            if (mAccountCheckResponse.isSocialLogin()) {
                mLoginWithOtpBtn.setBackground(UiUtils.getDrawable(R.drawable.btn_loginpassword_shopping));
                mLoginWithOtpBtn.setTextColor(UiUtils.getColor(R.color.white));
                socialloginOptionsContainer.setVisibility(View.VISIBLE);
                passwordContainer.setVisibility(View.GONE);
                mMobileTv.setVisibility(View.VISIBLE);
                mEmailTv.setVisibility(View.VISIBLE);


                loginSubHeaderView.setText(UiUtils.getString(R.string.registered_with_sociallogin));
                loginSubHeaderView.setVisibility(View.VISIBLE);
                if (mIsInputValMobileNumber) {
                    mMobileTv.setText(mAccountCheckResponse.getMaskedMobileNumber());
                    mEmailTv.setText(mAccountCheckResponse.getMaskedEmailId());
                } else {
                    mMobileTv.setText(mAccountCheckResponse.getMaskedMobileNumber());
                    mEmailTv.setText(mAccountCheckResponse.getMaskedEmailId());
                }
            } else {
                mLoginWithOtpBtn.setBackground(UiUtils.getDrawable(R.drawable.btn_loginpassword_login));
                mLoginWithOtpBtn.setTextColor(UiUtils.getColor(R.color.color_d4a048));
                socialloginOptionsContainer.setVisibility(View.GONE);
                passwordContainer.setVisibility(View.VISIBLE);
                mMobileTv.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(mAccountCheckResponse.getUserName())) {
                    mAccountCheckResponse.getUserName().equalsIgnoreCase("null");
                }
                mEmailTv.setVisibility(View.GONE);
            }
        }
        // Both social views are wired in either branch, even while their container is hidden.
        mFaceBookView.setOnClickListener(this);
        mGoogleView.setOnClickListener(this);

        // One-shot header override: a non-empty static subHeaderValue replaces the header set in
        // onViewCreated and is then cleared, so later reads find it empty.
        if (!TextUtils.isEmpty(BaseLoginActivity.subHeaderValue)) {
            loginHeaderView.setText(BaseLoginActivity.subHeaderValue);
            BaseLoginActivity.subHeaderValue = "";
        }

    }

    private void requestLoginOTP() {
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


            // Stored before sending because the OTP observer reads it back with getQueryCustomer
            // to pass to the next screen.
            mLoginViewModel.setQueryCustomer(queryCustomer);
            mLoginViewModel.loginSendOTP(queryCustomer);
        }
    }

    /**
     * Shared by the shopping button and the keyboard action. The password is trimmed, so one made
     * only of spaces counts as empty and shows password_alert_text instead of reaching loginUser;
     * the trimmed value is what gets sent.
     */
    private void validateAndLoginUser() {

        UiUtils.hideSoftinput(mActivity);
        String password = mPasswordEt.getText().toString().trim();
        if (!TextUtils.isEmpty(password)) {
            mPasswordErrorTv.setVisibility(View.INVISIBLE);
            loginUser(password);
        } else {
            mPasswordErrorTv.setVisibility(View.VISIBLE);
            mPasswordErrorTv.setText(UiUtils.getString(R.string.password_alert_text));
        }
    }

    /**
     * Enables the shopping button only while the trimmed text is non-empty. On every edit it also
     * resets the OTP button to btn_loginpassword_login with golden text, undoing the failure
     * style; the error line ends hidden either way.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (!TextUtils.isEmpty(editable.toString().trim())) {
            mShopingBtn.setEnabled(true);
            mPasswordErrorTv.setVisibility(View.INVISIBLE);
        } else {
            mPasswordErrorTv.setVisibility(View.VISIBLE);
            mShopingBtn.setEnabled(false);
        }
        mLoginWithOtpBtn.setBackground(UiUtils.getDrawable(R.drawable.btn_loginpassword_login));
        mLoginWithOtpBtn.setTextColor(UiUtils.getColor(R.color.golden));
        mPasswordErrorTv.setVisibility(View.INVISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Silently does nothing unless the password, host activity, account-check response and typed
     * value are all present. Otherwise it shows progress and builds the same QueryCustomer as
     * requestLoginOTP, plus the password, which it also remembers in mPWD; the result comes back
     * through getLoginUserObservable.
     */
    public void loginUser(String password) {
        if (!TextUtils.isEmpty(password) && mActivity != null && mAccountCheckResponse != null && !TextUtils.isEmpty(mobileEmailInputValue)) {
            mActivity.progressView.show();
            QueryCustomer queryCustomer = new QueryCustomer();
            if (mIsInputValMobileNumber) {
                queryCustomer.setMobileNumberEnterered(true);
                queryCustomer.setMobileNumber(mobileEmailInputValue);
            } else {
                queryCustomer.setMobileNumberEnterered(false);
                queryCustomer.setEmail(mobileEmailInputValue.toLowerCase());
            }
            queryCustomer.setPassword(password);
            mPWD = password;

            mLoginViewModel.loginUser(queryCustomer);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observers are registered here because getViewLifecycleOwner needs the view, which
        // onViewCreated has built by now; tying them to the view lifecycle drops them when the
        // view is destroyed.
        initObservables();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseLoginActivity, or this cast throws ClassCastException.
        mActivity = (BaseLoginActivity) context;
    }

    @Override
    public void onClick(View view) {
        // Dispatches by id for the four views given this listener; the keyboard is hidden before
        // the OTP and social paths, and validateAndLoginUser hides it itself.
        switch (view.getId()) {
            case R.id.loginpassword_btn_shopping:
                validateAndLoginUser();
                break;
            case R.id.loginpassword_btn_login:
                UiUtils.hideSoftinput(mActivity);
                requestLoginOTP();
                break;
            case R.id.loginpassword_layout_facebook:
                UiUtils.hideSoftinput(mActivity);
                mActivity.signInFacebook("Login");
                break;
            case R.id.loginpassword_layout_google:
                UiUtils.hideSoftinput(mActivity);
                mActivity.googleSignIn("Login");
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults, false and null, and initView later
        // returns early because mAccountCheckResponse is null.
        if (getArguments() != null) {
            mIsInputValMobileNumber = getArguments().getBoolean(MOBILE_NUMBER);
            mIsFromLogin = getArguments().getBoolean(FROM_LOGIN);
            mobileEmailInputValue = getArguments().getString(INPUT_VALUE).trim();
            mAccountCheckResponse = (AccountCheckResponse) getArguments().getSerializable(ACCOUNT_CHECK_RESPONSE);
        }
        ViewModelFactory factory = ViewModelFactory.getInstance(getActivity());
        factory.setRepo(new LoginRepository());
        // ViewModelProviders scopes the view model to this fragment, so a fragment recreated by a
        // configuration change gets the same LoginViewModel and its LiveData back.
        mLoginViewModel = ViewModelProviders.of(this, factory).get(LoginViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_password, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binds the views and wires the two buttons, then calls initView last because it needs
        // every view bound here; the header is set first so subHeaderValue can override it.
        super.onViewCreated(view, savedInstanceState);
        if (mActivity != null) {
            mActivity.handleBackButtonDisplay(true);
        }
        GTMUtil.pushOpenScreenEvent("Glad you're back/Login");
        loginHeaderView = view.findViewById(R.id.tv_login_header);
        loginSubHeaderView = view.findViewById(R.id.tv_login_subheader);
        // The subheader starts hidden, and initView shows it only in some branches.
        loginSubHeaderView.setVisibility(View.GONE);
        loginHeaderView.setText(UiUtils.getString(R.string.glad_you_are_back));
        socialloginOptionsContainer = view.findViewById(R.id.sociallogin_options_container);
        passwordContainer = view.findViewById(R.id.loginpassword_layout_password_container);
        mPasswordEt = view.findViewById(R.id.loginpassword_et_password);
        mFooterView = view.findViewById(R.id.loginpassword_layout_footer);
        mFaceBookView = view.findViewById(R.id.loginpassword_layout_facebook);
        mGoogleView = view.findViewById(R.id.loginpassword_layout_google);
        mMobileTv = view.findViewById(R.id.loginpassword_tv_mobile);
        mEmailTv = view.findViewById(R.id.loginpassword_tv_email);
        mShopingBtn = view.findViewById(R.id.loginpassword_btn_shopping);
        mLoginWithOtpBtn = view.findViewById(R.id.loginpassword_btn_login);
        mPasswordLbl = view.findViewById(R.id.loginpassword_lbl_enter_password);
        mShopingBtn.setOnClickListener(this);
        mLoginWithOtpBtn.setOnClickListener(this);

        if (mActivity != null) {
            mActivity.handleBackButtonDisplay(true);
        }
        mPasswordView = view.findViewById(R.id.loginpassword_layout_et);
        ivShowPassword = view.findViewById(R.id.iv_showhidepassword);
        mPasswordErrorTv = view.findViewById(R.id.tv_password_error_info);
        initView();

    }

}
