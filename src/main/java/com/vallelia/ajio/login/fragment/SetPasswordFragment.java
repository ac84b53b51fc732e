/*
 * Collects a new password after an OTP step and sends it, with the OTP and email passed in as
 * arguments, through the login view model as a reset request. When the reset succeeds, it clears
 * locally stored data from the previous user and logs in with the saved mobile number or email
 * plus the new password. onCreate reads the arguments and builds the view models, and
 * onViewCreated wires the views. onActivityCreated subscribes to the reset and login results.
 * Control runs from the button or keyboard action to validateAndResetPassword, then resetPassword,
 * then the reset observer, loginUser, the login observer and finally the hosting activity.
 */
package com.vallelia.ajio.login.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.drarorel.ril.core.network.model.DataError;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.analytics.AnalyticsData;
import com.vallelia.ajio.analytics.AnalyticsManager;
import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioEditText;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.data.database.dbhelper.RecentlyViewedDaoHelper;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.data.repo.LoginRepository;
import com.vallelia.ajio.data.repo.UserRepo;
import com.vallelia.ajio.login.activity.BaseLoginActivity;
import com.vallelia.ajio.notifications.data.NotificationViewModel;
import com.vallelia.ajio.pdp.PDPUtils;
import com.vallelia.ajio.services.data.Login.QueryValidateOTP;
import com.vallelia.ajio.services.data.Login.ValidateOTPData;
import com.vallelia.ajio.services.data.user.User;
import com.vallelia.ajio.services.query.QueryCustomer;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.utility.preferences.AppPreferences;
import com.vallelia.ajio.utility.validators.FormValidator;
import com.vallelia.ajio.utility.validators.ValdiationTypes;
import com.vallelia.ajio.viewmodel.LoginViewModel;
import com.vallelia.ajio.viewmodel.UserViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.util.HashMap;

public class SetPasswordFragment extends Fragment implements View.OnClickListener {

    /**
     * Argument keys: param1 carries the email, param2 the OTP and param3 the user name. onCreate
     * reads them back under the same keys.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public static final String ARG_PARAM3 = "param3";
    public static final String TAG = "SetPasswordFragment";
    /**
     * emailId and otpVal stay null when the fragment has no arguments, and resetPassword passes
     * them on unchanged.
     */
    public String emailId;
    public String otpVal;
    public String userName;
    public LoginViewModel mLoginViewModel;
    public UserViewModel mUserViewModel;
    /**
     * Assigned in onViewCreated and set back to null in onDetach; loginUser checks it for null
     * before sending a request.
     */
    public BaseLoginActivity mActivity;
    public NotificationViewModel notificationViewModel;
    public AjioEditText newPasswordField;
    public AjioButton btnStartShopping;
    public AjioTextView loginHeaderView;
    public AjioTextView tvPasswordError;
    public FormValidator formValidator;
    /**
     * Built when the fragment object is constructed, using the application context. loginUser
     * reads the mobile-or-email choice and the matching value stored here.
     */
    public AppPreferences appPreferences = new AppPreferences(AJIOApplication.getContext());

    public SetPasswordFragment() {
        // Required empty public constructor
    }

    /**
     * Factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param emailId  Parameter 1.
     * @param otp      Parameter 2.
     * @param userName Parameter 3.
     * @return A new instance of fragment SetPasswordFragment.
     */
    public static SetPasswordFragment newInstance(String emailId, String otp, String userName) {
        SetPasswordFragment fragment = new SetPasswordFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, emailId);
        args.putString(ARG_PARAM2, otp);
        args.putString(ARG_PARAM3, userName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows the given message in the error view.
     */
    public static void showErrorFields(AjioTextView view, String message) {
        view.setVisibility(View.VISIBLE);
        view.setText(message);
    }

    public static void hideErrorFields(AjioTextView view) {
        view.setVisibility(View.GONE);
        view.setText("");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so getViewLifecycleOwner is available; the LiveData observers
        // it registers are removed when the fragment's view is destroyed.
        initObservables();
    }

    private void initObservables() {
        mLoginViewModel.getResetPasswordObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<ValidateOTPData>>() {
            @Override
            public void onChanged(DataCallback<ValidateOTPData> dataCallback) {
                if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
                    // The spinner is dismissed before branching, for success and failure alike;
                    // the success path shows it again inside loginUser.
                    mActivity.progressView.dismiss();
                    if (dataCallback.getStatus() == DataCallback.SUCCESS) {
                        AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Set password", "Start shopping - Success", "Login");
                        ValidateOTPData response = dataCallback.getData();
                        // A successful callback can still carry a body status of "failure"
                        // (compared ignoring case); in that case only the description is shown and
                        // no login happens.
                        if (response.getStatus().equalsIgnoreCase("failure")) {
                            mActivity.showNotification(response.getDesc());
                        } else {
                            //Clear the previous user's local data before logging in again
                            PDPUtils.getInstance().setPinCode("");
                            // The clean-up runs before loginUser, so the previous user's searches,
                            // notifications, recently viewed items and products are removed before
                            // the new login request is sent.
                            mUserViewModel.deleteSearchEntries();
                            notificationViewModel.deleteAllRecord();
                            RecentlyViewedDaoHelper.getInstance().deleteAllEntries();
                            mUserViewModel.logoutUser();
                            mUserViewModel.deleteAllProducts();
                            appPreferences.setPriceDropCartCounter(0);
                            // The password is read again from the field at response time rather
                            // than kept from the submit, after trimming surrounding spaces.
                            loginUser(newPasswordField.getText().toString().trim());
                        }
                    } else if (dataCallback.getStatus() == DataCallback.FAILURE) {
                        AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Set password", "Start shopping - Failure", "Login");
                        DataError dataError = dataCallback.getError();
                        // Only the first error's message is used; with a null or empty error list
                        // nothing is shown, although the spinner has already been dismissed.
                        if (dataError != null && dataError.getErrors() != null && dataError.getErrors().size() > 0) {
                            String message = dataError.getErrors().get(0).getMessage();
                            AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Set password", "Error - " + message, "Login");
                            mActivity.showNotification(message);
                            showErrorFields(tvPasswordError, message);
                        }
                    }
                }
            }
        });

        mLoginViewModel.getLoginUserObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<User>>() {
            @Override
            public void onChanged(DataCallback<User> dataCallback) {
                if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
                    if (dataCallback.getStatus() == DataCallback.SUCCESS) {
                        // The analytics label comes from the header text, which onViewCreated sets
                        // to the set-password title.
                        AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent(loginHeaderView.getText().toString().trim(), "Start shopping - Success", "Login");
                        HashMap<String, Object> paramsData = new HashMap<>();
                        paramsData.put("LoginStatus", "Success");
                        AnalyticsManager.getInstance().getCt().loginComplete(new AnalyticsData.Builder().eventMap(paramsData).build());
                        User loginResp = dataCallback.getData();
                        // The password from the field is attached to the returned user before it
                        // is handed to the activity.
                        loginResp.setPwd(newPasswordField.getText().toString().trim());

                        mActivity.setLoginType(true, false, "");
                        mActivity.setLoginSuccess(loginResp, false, "");
                    } else if (dataCallback.getStatus() == DataCallback.FAILURE) {
                        // On failure the spinner is closed and only analytics events are sent; the
                        // incorrect-password string goes into the event label, not the screen.
                        mActivity.progressView.dismiss();
                        AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent(loginHeaderView.getText().toString().trim(), "Start shopping - Failure", "Login");
                        AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent(loginHeaderView.getText().toString().trim(), "Error - " + UiUtils.getString(R.string.incorrect_password), "Login");
                    }
                }
            }
        });
    }

    private void loginUser(String password) {
        // The choice between mobile number and email was saved in preferences earlier; this method
        // does not use emailId from the arguments.
        boolean mobileNumberEnterered = appPreferences.isInputMobileNumber();
        String input_main = mobileNumberEnterered ? appPreferences.getInputMobileNumber() : appPreferences.getInputEmail();

        // The saved input is cleared before the checks below, so it is used up even when no login
        // request is sent.
        appPreferences.setIsInputMobileNumber(false);
        appPreferences.setInputMobileNumber("");
        appPreferences.setInputEmail("");

        // All three must hold: a non-empty password, an attached activity and non-empty saved
        // input; otherwise the method returns without showing the spinner or calling the view
        // model.
        if (!TextUtils.isEmpty(password) && mActivity != null && !TextUtils.isEmpty(input_main)) {
            mActivity.progressView.show();
            QueryCustomer queryCustomer = new QueryCustomer();
            if (mobileNumberEnterered) {
                queryCustomer.setMobileNumberEnterered(true);
                queryCustomer.setMobileNumber(input_main);
            } else {
                queryCustomer.setMobileNumberEnterered(false);
                queryCustomer.setEmail(input_main.toLowerCase());
            }

            queryCustomer.setPassword(password);
            queryCustomer.setAdId(appPreferences.getAdId());
            queryCustomer.setLoginvia("manual");
            mLoginViewModel.loginUser(queryCustomer);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_set_password, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mActivity is assigned only further down, so on the first view creation this check fails
        // and the back-button call is skipped; it runs only when the view is rebuilt while the
        // fragment is still attached.
        if (mActivity != null)
            mActivity.handleBackButtonDisplay(true);
        AnalyticsManager.getInstance().getGtmEvents().pushOpenScreenEvent("Confirm your password/Login");

        loginHeaderView = view.findViewById(R.id.tv_login_header);
        AjioTextView loginSubHeaderView = view.findViewById(R.id.tv_login_subheader);
        loginHeaderView.setText(UiUtils.getString(R.string.setpassword_title));

        if (!TextUtils.isEmpty(userName)) {
            // The stored user name is URL-decoded before being put into the "Hi %s" greeting; with
            // an empty or null name the subheader is hidden.
            loginSubHeaderView.setText(String.format("Hi %s", Utility.urlDecode(userName)));
            loginSubHeaderView.setVisibility(View.VISIBLE);
        } else {
            loginSubHeaderView.setVisibility(View.GONE);
        }

        mActivity = (BaseLoginActivity) getActivity();

        newPasswordField = view.findViewById(R.id.et_setpassword_field);
        btnStartShopping = view.findViewById(R.id.btn_setpassword_startshopping);
        ImageView showHidePassword = view.findViewById(R.id.iv_showhidepassword);
        // The image's tag holds the drawable id and serves as the toggle state. The field starts
        // with the password visible (no transformation) and shows the hide icon.
        showHidePassword.setTag(R.drawable.ic_hidepassword);
        newPasswordField.setTransformationMethod(null); // show password
        showHidePassword.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_hidepassword));
        tvPasswordError = view.findViewById(R.id.tv_password_error_info);
        AjioTextView setPasswordLaterLabel = view.findViewById(R.id.tv_setpasswordlater_label);

        formValidator = new FormValidator(ValdiationTypes.TEXTVIEWVALIDATOR);
        // validate() in validateAndResetPassword checks this field and writes the password alert
        // text into tvPasswordError when the check fails.
        formValidator.addValidation(newPasswordField, tvPasswordError, getResources().getString(R.string.password_alert_text));

        newPasswordField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires when the event is null or a key-down, and either the key is Enter or the
                // action is IME DONE. For example, DONE with a null event triggers it, while an
                // Enter key-up does not. Returning false leaves the event unconsumed, so default
                // editor handling still runs.
                if ((event == null || event.getAction() == KeyEvent.ACTION_DOWN)
                        && ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                        || (actionId == EditorInfo.IME_ACTION_DONE))) {
                    validateAndResetPassword();
                }
                return false;
            }
        });
        btnStartShopping.setOnClickListener(this);
        setPasswordLaterLabel.setOnClickListener(this);
        hideErrorFields(tvPasswordError);

        showHidePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView ivView = (ImageView) v;
                // The boxed tag is unboxed and compared with the two drawable ids; each branch
                // swaps the transformation, the icon and the tag together so they stay in step.
                if ((int) ivView.getTag() == R.drawable.ic_showpassword) {
                    //show password
                    newPasswordField.setTransformationMethod(null);
                    ivView.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_hidepassword));
                    ivView.setTag(R.drawable.ic_hidepassword);
                } else if ((int) ivView.getTag() == R.drawable.ic_hidepassword) {
                    //hide pass
                    newPasswordField.setTransformationMethod(new PasswordTransformationMethod());
                    ivView.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_showpassword));
                    ivView.setTag(R.drawable.ic_showpassword);
                }
            }
        });

        newPasswordField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit hides and clears the error. The button is enabled only when the
                // trimmed text is non-empty, so "   " disables it.
                hideErrorFields(tvPasswordError);
                if (TextUtils.isEmpty(s.toString().trim())) {
                    btnStartShopping.setEnabled(false);
                } else {
                    btnStartShopping.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            emailId = getArguments().getString(ARG_PARAM1);
            otpVal = getArguments().getString(ARG_PARAM2);
            userName = getArguments().getString(ARG_PARAM3);
        }

        // One factory instance is shared. Its repository is switched before each get, so each view
        // model is built with the repository set just before it; moving a setRepo call would give
        // a view model the wrong repository. If the view model already exists in this fragment's
        // store, the factory is not used.
        ViewModelFactory viewModelFactory = ViewModelFactory.getInstance();
        viewModelFactory.setRepo(new LoginRepository());
        mLoginViewModel = ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel.class);
        viewModelFactory.setRepo(new UserRepo());
        mUserViewModel = ViewModelProviders.of(this, viewModelFactory).get(UserViewModel.class);
        // NotificationViewModel uses the default factory, with no repository set.
        notificationViewModel = ViewModelProviders.of(this).get(NotificationViewModel.class);
    }

    private void resetPassword(String otp, String emailordob, String newPassword) {
        // The spinner shown here is dismissed by the reset observer when a result arrives.
        mActivity.progressView.show();
        QueryValidateOTP validateOTPData = new QueryValidateOTP();
        validateOTPData.setOtpReceived(otp);
        // The value is lower-cased before sending; a null emailId fails here.
        validateOTPData.setEmailId(emailordob.toLowerCase());
        validateOTPData.setNewPass(newPassword);
        mLoginViewModel.resetPassword(validateOTPData);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_setpassword_startshopping:
                validateAndResetPassword();
                break;
            case R.id.tv_setpasswordlater_label:
                // "Set password later" hands navigation back to the activity without sending any
                // request.
                mActivity.back(true);
                break;
        }
    }

    private void validateAndResetPassword() {
        // This check does not trim, so a whitespace-only entry such as "  " passes it. It then
        // reaches the validator and stops silently at the trimmed check below.
        if (newPasswordField.getText().toString().isEmpty()) {
            tvPasswordError.setText("If you are entering password don't leave this field empty");
            tvPasswordError.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the error view's layout space, unlike hideErrorFields, which uses
            // GONE and clears the text.
            tvPasswordError.setVisibility(View.INVISIBLE);
            if (formValidator.validate()) {
                // Only non-blank input hides the keyboard and sends the reset with the stored OTP
                // and email and the trimmed password.
                if (!TextUtils.isEmpty(newPasswordField.getText().toString().trim())) {
                    UiUtils.hideSoftinput(mActivity);
                    resetPassword(otpVal, emailId, newPasswordField.getText().toString().trim());
                }
            }
        }
    }
}
