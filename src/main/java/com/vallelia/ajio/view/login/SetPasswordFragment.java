/*
 * Lets a user set a new password after an OTP step and then signs them in with it. Arguments
 * supply an email, an OTP and a user name; the start button sends the email, OTP and typed
 * password to LoginViewModel.resetPassword, whose observer clears the previous session on success
 * and then calls loginUser with the same text. loginUser takes the login identifier from shared
 * preferences, clears it, and asks LoginViewModel to log in. The login observer then hands the
 * returned User to the hosting BaseLoginActivity. Observers are registered in onActivityCreated,
 * which runs after onViewCreated has bound the views they touch.
 */
package com.vallelia.ajio.view.login;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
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
import android.widget.ImageView;
import android.widget.TextView;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioEditText;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.data.database.dbhelper.CartDaoHelper;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.data.repo.LoginRepository;
import com.vallelia.ajio.data.repo.UserRepo;
import com.drarorel.ril.core.network.model.DataError;
import com.vallelia.ajio.services.data.Login.QueryValidateOTP;
import com.vallelia.ajio.services.data.Login.ValidateOTPData;
import com.vallelia.ajio.services.data.user.User;
import com.vallelia.ajio.services.query.QueryCustomer;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.utility.validators.FormValidator;
import com.vallelia.ajio.utility.validators.ValdiationTypes;
import com.vallelia.ajio.viewmodel.LoginViewModel;
import com.vallelia.ajio.viewmodel.UserViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.util.HashMap;

public class SetPasswordFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "SetPasswordFragment";

    /**
     * Argument keys: newInstance stores the email, OTP and user name under param1, param2 and
     * param3 in that order, and onCreate reads them back with the same pairing.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    /**
     * Filled only from the fragment arguments in onCreate. resetPassword calls toLowerCase on
     * emailId, so it has to be non-null by the time a reset is started.
     */
    private String emailId;
    private String otpVal;
    private String userName;

    FormValidator formValidator;
    AjioEditText newPasswordField;
    AjioButton btnStartShopping;
    ImageView showHidepasswordView;
    AjioTextView tvPasswordError, loginHeaderView, loginSubHeaderView,setPasswordLaterView;
    /**
     * Assigned in onViewCreated and set to null in onDetach. loginUser checks it for null, while
     * the observers and onClick use it directly.
     */
    BaseLoginActivity mActivity;
    private LoginViewModel mLoginViewModel;
    private UserViewModel mUserViewModel;

    public SetPasswordFragment() {
        // Required empty public constructor
    }

    /**
     * Sets GONE, so the error takes no layout space. It is called at view setup and on every text
     * change, so a stale error disappears as soon as the user types.
     */
    public static void hideErrorFields(AjioTextView tvPasswordError) {
        tvPasswordError.setVisibility(View.GONE);
        tvPasswordError.setText("");
    }

    /**
     * Both observers are tied to getViewLifecycleOwner, so they stop receiving updates once the
     * view is destroyed. A callback status of 0 is handled as success and 1 as failure; any other
     * value does nothing.
     */
    private void initObservables() {
        mLoginViewModel.getResetPasswordObservable().observe(getViewLifecycleOwner(), new
                Observer<DataCallback<ValidateOTPData>>() {
                    @Override
                    public void onChanged(DataCallback<ValidateOTPData> status) {
                        // Only callbacks that AppUtils.isValidDataCallback accepts are handled.
                        // The progress view shown by resetPassword is dismissed for either status.
                        if (AppUtils.isValidDataCallback(status)) {
                            mActivity.progressView.dismiss();
                            if (status.getStatus() == 0) {
                                GTMUtil.pushButtonTapEvent("Set password", "Start shopping - Success", "Login");
                                ValidateOTPData otpData = status.getData();
                                // A status-0 callback can still carry a payload whose status is
                                // "failure" (case-insensitive). In that case only its description
                                // is shown and no login follows, although the success tap event
                                // above has already been pushed.
                                if (otpData.getStatus().equalsIgnoreCase("failure")) {
                                    String message = otpData.getDesc();
                                    mActivity.showNotification(message);
                                } else {
                                    // The previous session is reset before logging in: the cached
                                    // pincode, the current user, the launch counter, all cart rows
                                    // and the price-drop counter. Only then does loginUser run.
                                    AJIOApplication.clearCachedPincode();
                                    mUserViewModel.logoutUser();
                                    AJIOApplication.setSharedPreferenceInteger(AJIOApplication.getContext(), "APP_LAUNCH_COUNTER_KEY", 0);
                                    CartDaoHelper.getCartDaoHelper().deleteAllProducts();
                                    AJIOApplication.setSharedPreferenceInteger(AJIOApplication.getContext(),"PRICE_DROP_CART_COUNTER",0);
                                    // The password is read from the field again rather than from
                                    // the reset request, so any edit made while the request was
                                    // pending would be used for login.
                                    loginUser(newPasswordField.getText().toString().trim());
                                }

                            } else if (status.getStatus() == 1) {
                                GTMUtil.pushButtonTapEvent("Set password", "Start shopping - Failure", "Login");
                                DataError mError = status.getError();
                                // Only the first error's message is shown. A failure with no error
                                // entries dismisses the progress view and shows nothing.
                                if (mError != null && mError.getErrors() != null && mError.getErrors().size() > 0) {
                                    String message = mError.getErrors().get(0).getMessage();
                                    GTMUtil.pushButtonTapEvent("Set password", "Error - " + message, "Login");
                                    mActivity.showNotification(message);
                                    showErrorFields(tvPasswordError, message);
                                }
                            }
                        }
                    }
                });

        mLoginViewModel.getLoginUserObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<User>>() {
            @Override
            public void onChanged(DataCallback<User> callBack) {
                if (AppUtils.isValidDataCallback(callBack)) {
                    if (callBack.getStatus() == 0) {
                        // The header text is used as the event category, so the event follows
                        // whatever title onViewCreated set.
                        GTMUtil.pushButtonTapEvent(loginHeaderView.getText().toString().trim(), "Start shopping - Success", "Login");
                        HashMap<String, Object> loginCompleteEvent=new HashMap<>();
                        // The map is passed to CleverTap before LoginStatus is put into it.
                        // AppsFlyer receives the same map afterwards with that entry.
                        AJIOApplication.getCleverTapInstance().a("Login_complete", loginCompleteEvent);

                        loginCompleteEvent.put("LoginStatus","Success");
                        AJIOApplication.trackAppsFlyerEvent("Login_complete", loginCompleteEvent);


                        User data = callBack.getData();
                        // The trimmed field text is stored on the returned User before it is
                        // handed to the activity. This branch does not dismiss the progress view.
                        data.setPwd(newPasswordField.getText().toString().trim());
                        mActivity.setLoginType(true, false,"");
                        mActivity.setLoginSuccess(data, false, "");

                    } else if (callBack.getStatus() == 1) {
                        mActivity.progressView.dismiss();
                        GTMUtil.pushButtonTapEvent(loginHeaderView.getText().toString().trim(), "Start shopping - Failure", "Login");
                        // This event always reports the incorrect_password string, whatever
                        // message the server returned.
                        GTMUtil.pushButtonTapEvent(loginHeaderView.getText().toString().trim(), "Error - " + UiUtils.getString(R.string.incorrect_password), "Login");

                        // The message is shown only when every link of the error chain is non-null
                        // and non-empty. The AppsFlyer failure event below is sent either way.
                        if (callBack.getError() != null && callBack.getError().getErrorMessage() != null && callBack.getError().getErrorMessage().getMessage() != null && !TextUtils.isEmpty(callBack.getError().getErrorMessage().getMessage())) {
                            String message = callBack.getError().getErrorMessage().getMessage();
                            mActivity.showNotification(message);
                            showErrorFields(tvPasswordError, message);
                        }

                        HashMap<String,Object> hashMap = new HashMap<>();
                        hashMap.put("LoginStatus", "Failure");
                        AJIOApplication.trackAppsFlyerEvent("Login_complete", hashMap);
                    }
                }
            }
        });
    }

    /**
     * For example, newInstance(email, otp, name) puts email under param1, otp under param2 and
     * name under param3; onCreate maps them to emailId, otpVal and userName.
     */
    public static SetPasswordFragment newInstance(String param1, String param2, String param3) {
        SetPasswordFragment fragment = new SetPasswordFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The third argument is the new password. The email is lowercased before sending, and the
     * progress view shown here is dismissed by the reset observer.
     */
    private void resetPassword(String otpVal, String emailId, String toString) {
        mActivity.progressView.show();
        QueryValidateOTP queryValidateOTP = new QueryValidateOTP();
        queryValidateOTP.setOtpReceived(otpVal);
        queryValidateOTP.setEmailId(emailId.toLowerCase());
        queryValidateOTP.setNewPass(toString);
        mLoginViewModel.resetPassword(queryValidateOTP);
    }

    public static void showErrorFields(AjioTextView textView,  String val){
        textView.setVisibility(View.VISIBLE);
        textView.setText(val);
    }

    /**
     * An empty field shows a fixed message. Whitespace-only text passes the first check, hides the
     * error with INVISIBLE (keeping its space), and then fails the trimmed check, so no request is
     * sent and no message appears. For example, "   " leaves the screen silent.
     */
    private void validateAndResetPassword() {
        if (newPasswordField.getText().toString().isEmpty()) {
            tvPasswordError.setText("If you are entering password don't leave this field empty");
            tvPasswordError.setVisibility(View.VISIBLE);
        } else {
            tvPasswordError.setVisibility(View.INVISIBLE);
            if (!TextUtils.isEmpty(newPasswordField.getText().toString().trim())) {
                UiUtils.hideSoftinput(mActivity);
                resetPassword(otpVal, emailId , newPasswordField.getText().toString().trim());
            }
        }
    }

    /**
     * The flag picks the identifier: when it is true, the stored mobile number is sent with the
     * mobile flag set; otherwise the stored email is sent lowercased.
     */
    public void loginUser(String password) {
        boolean isMobile = AJIOApplication.getSharedPreferenceBoolean(AJIOApplication.getContext(), "IS_INPUT_MOBILENUMBER");
        String input = isMobile ? AJIOApplication.getSharedPreferenceString(AJIOApplication.getContext(), "INPUT_MOBILE_NUMBER")
                : AJIOApplication.getSharedPreferenceString(AJIOApplication.getContext(), "INPUT_EMAIL_ID");

        // All three preference entries are cleared before the guard is checked, even if the
        // request is then skipped. A second call therefore finds an empty identifier and returns
        // without sending anything.
        AJIOApplication.setSharedPreferenceBoolean("IS_INPUT_MOBILENUMBER", false);
        AJIOApplication.setSharedPreferenceString(AJIOApplication.getContext(), "INPUT_MOBILE_NUMBER", "");
        AJIOApplication.setSharedPreferenceString(AJIOApplication.getContext(), "INPUT_EMAIL_ID", "");

        // The request is sent only when the password and identifier are non-empty and the fragment
        // is still attached.
        if (!TextUtils.isEmpty(password) && mActivity != null &&  !TextUtils.isEmpty(input)) {
            mActivity.progressView.show();
            QueryCustomer cust = new QueryCustomer();
            if (isMobile) {
                cust.setMobileNumberEnterered(true);
                cust.setMobileNumber(input);
            } else {
                cust.setMobileNumberEnterered(false);
                cust.setEmail(input.toLowerCase());
            }
            cust.setPassword(password);
            mLoginViewModel.loginUser(cust);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registering here relies on loginHeaderView and tvPasswordError already being bound by
        // onViewCreated, since the observers read them.
        initObservables();
    }

    /**
     * The start button runs validation and the reset request. The "set later" label returns
     * through the activity's back handling instead of setting a password.
     */
    @Override
    public void onClick(View view) {
        int vId = view.getId();
        switch (vId) {
            case R.id.btn_setpassword_startshopping:
                validateAndResetPassword();
                break;
            case R.id.tv_setpasswordlater_label:
                mActivity.back(true);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            emailId = getArguments().getString(ARG_PARAM1);
            otpVal = getArguments().getString(ARG_PARAM2);
            userName = getArguments().getString(ARG_PARAM3);

        }

        // One factory instance serves both view models. setRepo is called right before each get,
        // so each request sees its own repository: LoginRepository for LoginViewModel and UserRepo
        // for UserViewModel.
        ViewModelFactory factory = ViewModelFactory.getInstance(getActivity());
        factory.setRepo(new LoginRepository());
        mLoginViewModel = ViewModelProviders.of(this, factory).get(LoginViewModel.class);

        factory.setRepo(new UserRepo());
        mUserViewModel = ViewModelProviders.of(this, factory).get(UserViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_set_password, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this, loginUser skips its request because of its null check.
        mActivity = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mActivity is assigned here so the back button is configured on every view creation.
        mActivity = (BaseLoginActivity) getActivity();
        if (mActivity != null) {
            mActivity.handleBackButtonDisplay(true);
        }

        GTMUtil.pushOpenScreenEvent("Confirm your password/Login");

        loginHeaderView = view.findViewById(R.id.tv_login_header);
        loginSubHeaderView = view.findViewById(R.id.tv_login_subheader);
        // The title set here is later used as the event category in the login observer.
        loginHeaderView.setText(UiUtils.getString(R.string.setpassword_title));

        // The user name is URL-decoded before display. With no name, the subheader is hidden.
        if(!TextUtils.isEmpty(userName)){
            loginSubHeaderView.setText("Hi "+ Utility.urlDecode(userName));
            loginSubHeaderView.setVisibility(View.VISIBLE);
        }else{
            loginSubHeaderView.setVisibility(View.GONE);
        }

        // The same getActivity() result is assigned a second time.
        mActivity = (BaseLoginActivity) getActivity();

        newPasswordField = view.findViewById(R.id.et_setpassword_field);
        btnStartShopping = view.findViewById(R.id.btn_setpassword_startshopping);
        showHidepasswordView = view.findViewById(R.id.iv_showhidepassword);
        // The tag holds the drawable id of the current icon and is the toggle's only state record.
        // The field starts with no transformation, so the password is visible at first.
        showHidepasswordView.setTag(R.drawable.ic_hidepassword);
        newPasswordField.setTransformationMethod(null);
        showHidepasswordView.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_hidepassword));
        tvPasswordError = view.findViewById(R.id.tv_password_error_info);
        setPasswordLaterView = view.findViewById(R.id.tv_setpasswordlater_label);


        formValidator = new FormValidator(ValdiationTypes.TEXTVIEWVALIDATOR);
        formValidator.addValidation(newPasswordField, tvPasswordError, getResources()
                .getString(R.string.password_alert_text));

        newPasswordField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Validation runs on the IME Done action (with a null event) or on the Enter key's
                // down event. Returning false lets the default editor handling continue.
                if ((event == null || event.getAction() == KeyEvent.ACTION_DOWN)
                        && ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE)) {
                    validateAndResetPassword();
                }
                return false;
            }
        });

        btnStartShopping.setOnClickListener(this);
        setPasswordLaterView.setOnClickListener(this);

        hideErrorFields(tvPasswordError);
        // Toggles between plain and masked password text, tracking the current state in the view's tag
        showHidepasswordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView button = (ImageView) v;
                // A tag of ic_showpassword means the text is currently masked, so this branch
                // unmasks it. The other branch masks it and swaps the icon and tag to match.
                if (((int) button.getTag()) == R.drawable.ic_showpassword) {
                    newPasswordField.setTransformationMethod(null);
                    button.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_hidepassword));
                    button.setTag(R.drawable.ic_hidepassword);
                } else if (((int) button.getTag()) == R.drawable.ic_hidepassword) {
                    newPasswordField.setTransformationMethod(new PasswordTransformationMethod());
                    button.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_showpassword));
                    button.setTag(R.drawable.ic_showpassword);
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
                // Each edit clears the error. The button is enabled only when the trimmed text is
                // non-empty, so whitespace alone keeps it disabled.
                hideErrorFields(tvPasswordError);
                if (TextUtils.isEmpty(s.toString().trim())) {
                    btnStartShopping.setEnabled(false);
                } else {
                    btnStartShopping.setEnabled(true);
                }
            }
        });
    }

}
