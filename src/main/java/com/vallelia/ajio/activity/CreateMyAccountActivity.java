/*
 * Runs a two-step sign-up screen. The user enters name, email and mobile number, the activity
 * requests an OTP over REST, and then it swaps to an OTP panel where the code is typed in or
 * filled in by OTPDetectingFragment before registration is sent. When the intent's SIGIN_SOURCE
 * extra matches the facebook or google source string, name and email are prefilled from shared
 * preferences and the social access token goes with each request. REST results come back through
 * onReceiveResult, which branches on the WebserviceMethodEnums value; a successful registration of
 * a logged-out social user starts LoginController.login, whose Handler messages lead to getProfile
 * and then onSuccess. The join panel and the OTP panel each have their own referral widgets, and a
 * 59-second Mytimer gates the resend link.
 */
package com.vallelia.ajio.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drarorel.uilib.OnFragmentInteractionListener;
import com.drarorel.uilib.utils.Utils;
import com.drarorel.uilib.validators.FormValidator;
import com.drarorel.uilib.validators.ValdiationTypes;
import com.drarorel.uilib.widgets.AjioButton;
import com.drarorel.uilib.widgets.AjioEditText;
import com.drarorel.uilib.widgets.AjioTextView;
import com.calvitro.mobile.SDKSettings;
import com.calvitro.mobile.WebserviceMethodEnums;
import com.calvitro.mobile.loader.RESTLoader;
import com.calvitro.mobile.loader.RESTLoaderObserver;
import com.calvitro.mobile.loader.RESTLoaderResponse;
import com.calvitro.mobile.model.Errors;
import com.calvitro.mobile.query.QueryCustomer;
import com.calvitro.mobile.utility.JsonUtils;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.callbacks.PermissionCallBack;
import com.vallelia.ajio.controller.LoginController;
import com.vallelia.ajio.data.OTPData;
import com.vallelia.ajio.data.UserProfileData;
import com.vallelia.ajio.utility.AppPermissionUtility;

import java.util.List;

import unnamed.de;
import unnamed.ed;

/**
 * Acts as the Handler.Callback for LoginController messages, the click listener for its buttons,
 * the RESTLoader observer for both service calls, and the receiver of the READ_SMS permission
 * result.
 */
public class CreateMyAccountActivity extends HybrisActivity implements Handler.Callback, View.OnClickListener, OnFragmentInteractionListener, RESTLoaderObserver, PermissionCallBack {

    /**
     * On the OTP panel; a click runs the OTP and referral checks and then createAccount.
     */
    AjioButton createAccountButton;
    /**
     * Tapping it returns RESULT_OK to the caller without registering.
     */
    AjioTextView laterLabelView;
    /**
     * On the join panel; a click validates the fields and leads to requestOTP.
     */
    AjioButton createMyAccountOTP;
    private TextView notification_text;
    private View mNotificationView;
    private AjioEditText email;
    private AjioEditText name;
    private LoginController controller;
    /**
     * Shown by showNotification when it gets a null message; nothing in this class reassigns it.
     */
    private String default_message = "";
    /**
     * Set from the intent in initViews. It is compared case-insensitively with the two source
     * strings wherever login method, token or username is chosen; any other value leaves those
     * unset.
     */
    private String signinource = "";
    private EditText mobileNumber;
    private TextInputLayout mobile_number_textinput;
    private FormValidator formValidator;
    private AjioTextView resendOtp;
    private TextView mobile_number_otp;
    private TextView otpMobileChange;
    private EditText otpValueEditText;
    private TextInputLayout otp_input;
    /**
     * Null until the OTP panel is first shown; each call to changeToOTPView replaces it with a
     * fresh Mytimer.
     */
    private CountDownTimer timer;
    private AjioTextView resendOtpMsg;
    private LinearLayout reference_layout;
    private LinearLayout otp_layout;
    private String otpValue;

    /**
     * Referral widgets of the join panel; requestOTP reads the code from referralBox.
     */
    private LinearLayout referralLayout;
    private CheckBox referralCheckbox;
    private AjioEditText referralBox;
    private AjioTextView referralAlert;

    /**
     * Referral widgets of the OTP panel; createAccount reads the code from referralBoxOtp, which
     * changeToOTPView fills from the join panel.
     */
    private LinearLayout referralLayoutOtp;
    private CheckBox referralCheckboxOtp;
    private AjioEditText referralBoxOtp;
    private AjioTextView referralAlertOtp;
    /**
     * Recorded by permissionResponse. On API level M and later it decides whether changeToOTPView
     * adds the OTP-detecting fragment.
     */
    private boolean isSystemPermissionGranted = false;

    /**
     * Used after a failed registration so the user can correct the fields that the error handling
     * marks; the countdown keeps running.
     */
    private void changeToJoinView() {
        reference_layout.setVisibility(View.VISIBLE);
        otp_layout.setVisibility(View.GONE);
    }

    /**
     * Reached only from a successful OTP request whose referral code was accepted or not
     * requested. It carries state from the join panel into the OTP panel and restarts the resend
     * countdown.
     */
    private void changeToOTPView() {
        // Both branches resolve the same light_grey resource, used as the background of the locked
        // referral box; the branch picks the lookup by API level.
        int SDK_INT = Build.VERSION.SDK_INT;
        int greycolor;

        if (SDK_INT >= Build.VERSION_CODES.M) {
            greycolor = ed.c(getApplicationContext(), R.color.light_grey);
        } else {
            greycolor = getResources().getColor(R.color.light_grey);
        }
        // A referral code accepted at the OTP step is copied over and locked: a null key listener
        // stops typing and the checkbox can't be unticked, so createAccount sends the same code
        // that requestOTP sent.
        if (referralCheckbox.isChecked()) {
            referralBoxOtp.setText(referralBox.getText().toString());

            Drawable drawableIcon = ed.a(this, R.drawable.bag);
            drawableIcon.setBounds(0, 0, 20, referralBoxOtp.getMeasuredHeight());
            referralBoxOtp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_mark, 0);
            referralBoxOtp.setBackgroundColor(greycolor);

            referralBoxOtp.setKeyListener(null);
            referralCheckboxOtp.setChecked(true);
            referralCheckboxOtp.setClickable(false);
        }

        reference_layout.setVisibility(View.GONE);
        otp_layout.setVisibility(View.VISIBLE);

        // Shows which number the OTP was sent to.
        mobile_number_otp.setText(mobileNumber.getText());

        // Clears any earlier OTP so that a resend cannot submit a stale code.
        otpValueEditText.setText("");
        // Cancelling first keeps an older countdown from also writing resendOtpMsg and running its
        // onFinish.
        if (timer != null) {
            timer.cancel();
        }
        // Runs for 59 seconds with one tick per second. onTick shows whole seconds left, and the
        // resend link stays disabled until onFinish.
        timer = new Mytimer(59000, 1000);
        timer.start();
        resendOtp.setEnabled(false);

        Utils.hideSoftinput(this);

        // Below API level M there is no runtime permission, so the fragment is always added; on
        // later levels it is added only if READ_SMS was granted.
        if (SDK_INT < Build.VERSION_CODES.M) {
            addOtpFragment();
        } else {
            if (isSystemPermissionGranted) {
                addOtpFragment();
            }
        }

    }

    /**
     * Builds the registration request from both panels. Name, email and mobile number are
     * URL-encoded, but the referral code and OTP go in as typed. The response arrives in
     * onReceiveResult under METHOD_REGISTER_CUSTOMER.
     */
    private void createAccount() {
        QueryCustomer user = new QueryCustomer();
        user.setFirstName(Utils.urlEncode(name.getText().toString()));
        user.setLogin(Utils.urlEncode(email.getText().toString()));

        user.setMobileNumber(Utils.urlEncode(mobileNumber.getText().toString()));
        String referralCode = referralCheckboxOtp.isChecked() ? referralBoxOtp.getText().toString() : "";
        user.setReferralCode(referralCode);
        user.setOtp(otpValueEditText.getText().toString());

        // Only the two social sources set loginvia and a token; any other source sends neither.
        if (signinource.equalsIgnoreCase("SIGIN_SOURCE_FACEBOOK")) {
            user.setLoginvia("facebook");
            user.setToken(AJIOApplication.getSharedPreferenceString(this, "FACEBOOK_PROFILE_ACCESS_TOKEN"));
        } else if (signinource.equalsIgnoreCase("SIGIN_SOURCE_GOOGLE")) {
            user.setLoginvia("google");
            user.setToken(AJIOApplication.getSharedPreferenceString(this, "GOOGLE_PROFILE_ACCESS_TOKEN"));
        }

        RESTLoader.execute(this, WebserviceMethodEnums.METHOD_REGISTER_CUSTOMER, user, this, true, true);
    }


    /**
     * Undoes showTextInputLayoutErrorFields: it hides child 1 of the layout, if present, and
     * clears the error text.
     */
    public static void hideTextInputLayoutErrorFields(TextInputLayout layout) {
        View v = layout.getChildAt(1);
        if (v != null) {
            v.setVisibility(View.GONE);
        }
        layout.setError(null);
    }

    /**
     * Returns true when the OTP panel's referral box is unticked or holds non-blank text. A ticked
     * box holding only whitespace, such as "  ", trims to empty, so the alert is shown, the box is
     * cleared and false is returned.
     */
    private boolean ifReferralCodeOtpSelected() {
        if (referralCheckboxOtp.isChecked()) {
            if (referralBoxOtp.getText().toString().trim().isEmpty()) {
                referralAlertOtp.setVisibility(View.VISIBLE);
                referralAlertOtp.setText(getResources().getString(R.string.if_no_referral));
                referralBoxOtp.setText("");
            } else {
                referralAlertOtp.setVisibility(View.GONE);
                referralAlertOtp.setText("");
                return true;
            }
        } else {
            return true;
        }

        return false;

    }

    /**
     * Same rule as ifReferralCodeOtpSelected, applied to the join panel's referral widgets.
     */
    private boolean ifReferralCodeSelected() {
        if (referralCheckbox.isChecked()) {
            if (referralBox.getText().toString().trim().isEmpty()) {
                referralAlert.setVisibility(View.VISIBLE);
                referralAlert.setText(getResources().getString(R.string.if_no_referral));
                referralBox.setText("");
            } else {
                referralAlert.setVisibility(View.GONE);
                referralAlert.setText("");
                return true;
            }
        } else {
            return true;
        }

        return false;
    }

    /**
     * Must run after setContentView and after formValidator is built, since it looks up views and
     * registers the mobile field with the validator.
     */
    private void initViews() {

        laterLabelView = findViewById(R.id.join_later);
        email = findViewById(R.id.txt_email);
        name = findViewById(R.id.txt_name);
        createMyAccountOTP = findViewById(R.id.create_my_acc_otp);
        createAccountButton = findViewById(R.id.create_my_acc);

        createAccountButton.setOnClickListener(this);

        reference_layout = findViewById(R.id.reference_layout);

        createMyAccountOTP.setOnClickListener(this);
        otp_input = findViewById(R.id.otp_input);
        otp_layout = findViewById(R.id.otp_layout);
        resendOtpMsg = findViewById(R.id.resend_otp_msg);
        resendOtp = findViewById(R.id.tv_resend_otp);
        resendOtp.setOnClickListener(this);
        otpMobileChange = findViewById(R.id.tv_otp_mobile_change);
        otpMobileChange.setOnClickListener(this);
        otpValueEditText = findViewById(R.id.otp_value);

        mobile_number_otp = findViewById(R.id.mobile_number_otp);


        mobileNumber = findViewById(R.id.mobile_number);
        mobile_number_textinput = findViewById(R.id.mobile_number_textinput);

        referralLayout = findViewById(R.id.referral_layout);


        referralCheckbox = findViewById(R.id.referral_checkbox);
        referralBox = findViewById(R.id.referral_box);
        referralAlert = findViewById(R.id.referral_alert);

        referralLayoutOtp = findViewById(R.id.referral_layout_otp);


        referralCheckboxOtp = findViewById(R.id.referral_checkbox_otp);
        referralBoxOtp = findViewById(R.id.referral_box_otp);
        referralAlertOtp = findViewById(R.id.referral_alert_otp);

        otpValueEditText = findViewById(R.id.otp_value);

        // This is the only field registered with formValidator in this class, so validate() in
        // onClick checks the mobile number alone.
        formValidator.addValidation(mobileNumber, mobile_number_textinput, "", getResources().getString(R.string.mobile_alert_text), false, 10);

        otpValueEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clears the OTP error as soon as the user edits the field.
                otp_input.setError(null);
                hideTextInputLayoutErrorFields(otp_input);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Ticking shows the referral input and unticking hides it; the typed text stays and is
        // ignored while unticked.
        referralCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    referralLayout.setVisibility(View.VISIBLE);
                } else referralLayout.setVisibility(View.GONE);
            }
        });


        referralCheckboxOtp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    referralLayoutOtp.setVisibility(View.VISIBLE);
                } else referralLayoutOtp.setVisibility(View.GONE);
            }
        });


        // email_user stays "" unless the source is social and a stored email exists.
        signinource = getIntent().getStringExtra("SIGIN_SOURCE");
        String email_user = "";
        if (signinource.equalsIgnoreCase("SIGIN_SOURCE_FACEBOOK")) {
            email_user = AJIOApplication.getSharedPreferenceString(this, "FACEBOOK_PROFILE_EMAIL");
            name.setText(AJIOApplication.getSharedPreferenceString(this, "FACEBOOK_PROFILE_NAME"));
        } else if (signinource.equalsIgnoreCase("SIGIN_SOURCE_GOOGLE")) {
            email_user = AJIOApplication.getSharedPreferenceString(this, "GOOGLE_PROFILE_EMAIL");
            name.setText(AJIOApplication.getSharedPreferenceString(this, "GOOGLE_PROFILE_NAME"));
        }

        // With no stored email the field is editable and focused; a known social email is filled
        // in, disabled and marked with a lock icon.
        if (email_user.isEmpty()) {
            email.setCompoundDrawablesWithIntrinsicBounds(R.drawable.email, 0, 0, 0);
            email.setEnabled(true);
            email.requestFocus();
        } else {
            email.setCompoundDrawablesWithIntrinsicBounds(R.drawable.email, 0, R.drawable.ic_lock, 0);
            email.setText(email_user);
            email.setEnabled(false);
        }

        createMyAccountOTP.setOnClickListener(this);


        // Returns RESULT_OK with an intent naming LoginActivity and closes, so the caller decides
        // what happens next.
        laterLabelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(CreateMyAccountActivity.this, LoginActivity.class);
                setResult(Activity.RESULT_OK, i);
                finish();
            }
        });
    }

    /**
     * The order matters: the layout comes before view lookups, and formValidator and controller
     * come before initViews uses them. The Handler is created here on the UI thread, so
     * LoginController's messages reach handleMessage on that thread.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_my_account);

        formValidator = new FormValidator(ValdiationTypes.TEXTINPUTLAYOUTVALIDATOR);
        controller = new LoginController(this);
        controller.addOutboxHandler(new Handler(this));

        initViews();


    }

    /**
     * Message codes follow the inline labels. Success on login (0) fetches the profile, success on
     * profile (1) ends the screen, and both failures only notify. Returning false marks the
     * message as not fully handled.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0: // login succeeded
                // The stored username is the social email, or the typed email when that comes out
                // empty. For example, a source other than the two social ones leaves username as
                // "", so the email field's text is saved.
                String username = "";
                if (signinource.equalsIgnoreCase("SIGIN_SOURCE_FACEBOOK")) {
                    username = AJIOApplication.getSharedPreferenceString(this, "FACEBOOK_PROFILE_EMAIL");
                    SDKSettings.setSharedPreferenceString(getApplicationContext(), "user_name", username);
                } else if (signinource.equalsIgnoreCase("SIGIN_SOURCE_GOOGLE")) {
                    username = AJIOApplication.getSharedPreferenceString(this, "GOOGLE_PROFILE_EMAIL");
                    SDKSettings.setSharedPreferenceString(getApplicationContext(), "user_name", username);
                }

                if (username != null && username.isEmpty()) {
                    username = email.getText().toString();
                    SDKSettings.setSharedPreferenceString(getApplicationContext(), "user_name", username);
                }
                // The result comes back as message 1 or 5.
                controller.getProfile();
                break;

            case 4: // login failed
                String errorMsg = (String) msg.obj;
                showNotification(getResources().getString(R.string.login_failed) + " " + errorMsg);
                break;

            case 1: // profile loaded
                // Saves the screen name under "user_first_name", saves the first name separately,
                // and passes the first name on to the caller through onSuccess.
                UserProfileData userProfile_Data = (UserProfileData) msg.obj;
                SDKSettings.setSharedPreferenceString(getApplicationContext(), "user_first_name", userProfile_Data.getScreenName());
                AJIOApplication.setFirstUsername(this, userProfile_Data.getFirstName());
                onSuccess(userProfile_Data.getFirstName());
                break;

            case 5: // profile loading failed
                Toast.makeText(AJIOApplication.getContext(), "Getting user profile failed", Toast.LENGTH_LONG).show();
                break;

        }

        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.create_my_acc_otp:
                // Both checks are stored before the && so both run, and the mobile error and the
                // referral alert can appear together.
                boolean mobileValidation = formValidator.validate();
                boolean referralValidation = ifReferralCodeSelected();
                if (mobileValidation && referralValidation) {
                    // On API level M and later the OTP is requested only after the READ_SMS
                    // prompt; permissionResponse calls requestOTP whether or not it was granted.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        requestOTP();
                    } else {
                        AppPermissionUtility.getInstance().requestPermission(this, Manifest.permission.READ_SMS, 1, this);
                    }

                }
                break;

            // Returns to the join panel with an empty mobile number, stops the countdown and
            // re-enables resend so that a new number can be sent.
            case R.id.tv_otp_mobile_change:
                mobileNumber.setText("");
                mobileNumber.requestFocus();
                reference_layout.setVisibility(View.VISIBLE);
                otp_layout.setVisibility(View.GONE);
                if (timer != null) {
                    timer.cancel();
                }
                timer = null;
                resendOtp.setEnabled(true);
                break;


            // A successful response goes through changeToOTPView again, which starts a new
            // countdown and clears the OTP field.
            case R.id.tv_resend_otp:
                timer = null;
                resendOtpMsg.setVisibility(View.VISIBLE);
                requestOTP();
                break;

            case R.id.create_my_acc:
                // An empty OTP shows an error. The referral check still runs so that its alert
                // appears too, but its result is not used here.
                if (otpValueEditText == null ||otpValueEditText.getText().length() == 0) {
                    showTextInputLayoutErrorFields(otp_input, getResources().getString(R.string.otp_err_msg3));
                    ifReferralCodeOtpSelected();
                } else {
                    boolean referralValidationOtp = ifReferralCodeOtpSelected();
                    if (referralValidationOtp) {
                        Utils.hideSoftinput(this);
                        createAccount();
                    }

                }
                break;

        }
    }


    /**
     * Builds the OTP request from the join panel only, with an empty password and gender. The
     * reply is handled under METHOD_VALIDATEDATA_REQUEST_OTP.
     */
    private void requestOTP() {

        QueryCustomer user = new QueryCustomer();
        user.setFirstName(Utils.urlEncode(name.getText().toString()));
        user.setLogin(Utils.urlEncode(email.getText().toString()));
        user.setPassword("");

        user.setMobileNumber(Utils.urlEncode(mobileNumber.getText().toString()));
        String referralCode = referralCheckbox.isChecked() ? referralBox.getText().toString() : "";
        user.setReferralCode(referralCode);
        user.setGender("");

        if (signinource.equalsIgnoreCase("SIGIN_SOURCE_FACEBOOK")) {
            user.setLoginvia("facebook");
            user.setToken(AJIOApplication.getSharedPreferenceString(this, "FACEBOOK_PROFILE_ACCESS_TOKEN"));
        } else if (signinource.equalsIgnoreCase("SIGIN_SOURCE_GOOGLE")) {
            user.setLoginvia("google");
            user.setToken(AJIOApplication.getSharedPreferenceString(this, "GOOGLE_PROFILE_ACCESS_TOKEN"));
        }
        RESTLoader.execute(this, WebserviceMethodEnums.METHOD_VALIDATEDATA_REQUEST_OTP, user, this, true, true);
    }

    /**
     * Makes child 1 of the layout visible, if present, then turns on and sets the error text;
     * hideTextInputLayoutErrorFields reverses it.
     */
    public static void showTextInputLayoutErrorFields(TextInputLayout layout, String message) {
        View v = layout.getChildAt(1);
        if (v != null) {
            v.setVisibility(View.VISIBLE);
        }
        layout.setErrorEnabled(true);
        layout.setError(message);
    }


    /**
     * Acts only on events tagged by OTPDetectingFragment. After the call on the fragment manager,
     * the detected code is put in the OTP field; registration still waits for a click on
     * create_my_acc.
     */
    @Override
    public void onFragmentInteraction(String fragmentTypeTag, int which, Bundle extraArgs) {
        if (fragmentTypeTag.equals(OTPDetectingFragment.TAG)) {
            getSupportFragmentManager().d();
            createAccountAfterOTPCheck(extraArgs);
        }
    }

    /**
     * A null fragment throws. When the layout has no R.id.content view, nothing happens. The tag
     * names the fragment and, when isAddToBackStack is set, is passed again, which is the tag
     * Mytimer.onFinish checks.
     */
    public void addFragment(Fragment fragmentToAdd, String tag, boolean isAddToBackStack, boolean isNeedCommit) {
        if (fragmentToAdd == null) {
            throw new RuntimeException("Fragment is null");
        } else if (findViewById(R.id.content) != null) {
            de fragmentTransaction = getSupportFragmentManager().a();
            fragmentTransaction.b(R.id.content, fragmentToAdd, tag);
            if (isAddToBackStack) {
                fragmentTransaction.a(tag);
                fragmentTransaction.c();
            }
            if (isNeedCommit) {
                fragmentTransaction.a();
            }
        }
    }

    /**
     * Always requests both the back-stack entry and the commit.
     */
    public void addOtpFragment() {
        addFragment(OTPDetectingFragment.newInstance(), OTPDetectingFragment.TAG, true, true);
    }

    /**
     * A null bundle leaves the field as it is. Otherwise the "OTP" value fills the field and the
     * countdown message is hidden.
     */
    public void createAccountAfterOTPCheck(Bundle bundle) {
        if (bundle != null) {
            resendOtpMsg.setVisibility(View.GONE);
            otpValueEditText.setText(bundle.getString("OTP"));
        }
    }

    /**
     * Code 1 parses the body as OTPData for both methods and code 0 parses it as Errors; any other
     * code is ignored.
     */
    @Override
    public void onReceiveResult(RESTLoaderResponse response, WebserviceMethodEnums methodName) {
        String data = response.getData();
        if (response.getCode() == 1) {
            OTPData otpData = JsonUtils.fromJson(data, OTPData.class);
            switch (methodName) {
                case METHOD_VALIDATEDATA_REQUEST_OTP:
                    // A non-empty message is shown and the user stays on the join panel. Otherwise
                    // an invalid referral code blocks the step only when the join panel's box is
                    // ticked.
                    if (otpData.getMessage() != null && !otpData.getMessage().isEmpty()) {
                        showNotification(otpData.getMessage());
                    } else {
                        if (referralCheckbox.isChecked() && !otpData.isReferralCodeValid()) {
                            referralAlert.setText(otpData.getReferralCodeMessage());
                            referralAlert.setVisibility(View.VISIBLE);
                            showNotification(getResources().getString(R.string.if_no_referral));
                        } else {
                            referralAlert.setVisibility(View.GONE);
                            changeToOTPView();
                        }
                    }
                    break;

                case METHOD_REGISTER_CUSTOMER:

                    String email_user = "";
                    if (email.getText() != null && !email.getText().toString().isEmpty()) {
                        email_user = email.getText().toString().trim();
                    }
                    // A non-empty message becomes the OTP field's error and the OTP panel stays.
                    // The referral alert shows only if the box was ticked and the code was judged
                    // invalid.
                    if (otpData.getMessage() != null && !otpData.getMessage().isEmpty()) {
                        showTextInputLayoutErrorFields(otp_input, otpData.getMessage());
                        if (referralCheckboxOtp.isChecked() && !otpData.isReferralCodeValid()) {
                            referralAlertOtp.setText(otpData.getReferralCodeMessage());
                            referralAlertOtp.setVisibility(View.VISIBLE);
                            showNotification(getResources().getString(R.string.if_no_referral));
                        } else {
                            referralAlertOtp.setVisibility(View.GONE);
                        }
                    } else {
                        // The success text is formatted with the server's referral message when a
                        // ticked code was valid, and with an empty string otherwise.
                        if (referralCheckboxOtp.isChecked() && otpData.isReferralCodeValid()){
                            showNotification(String.format(getResources().getString(R.string.registration_success), otpData.getReferralCodeMessage()));
                        }else
                        showNotification(String.format(getResources().getString(R.string.registration_success),""));

                        // A logged-out social user is logged in through the controller, and
                        // handleMessage continues from there. A user who is already logged in gets
                        // the timer cancelled and the screen closed without a result being set.
                        if (!AJIOApplication.isUserLoggedIn(AJIOApplication.getContext())) {

                            if (signinource.equalsIgnoreCase("SIGIN_SOURCE_FACEBOOK")) {
                                controller.login(Utils.urlEncode(email.getText().toString()), "", AJIOApplication.getSharedPreferenceString(this, "FACEBOOK_PROFILE_ACCESS_TOKEN"), "facebook");
                            } else if (signinource.equalsIgnoreCase("SIGIN_SOURCE_GOOGLE")) {
                                controller.login(Utils.urlEncode(email.getText().toString()), "", AJIOApplication.getSharedPreferenceString(this, "GOOGLE_PROFILE_ACCESS_TOKEN"), "google");
                            }
                        } else {
                            if (timer != null) {
                                timer.cancel();
                            }
                            finish();
                        }
                    }

                    break;
            }
        } else if (response.getCode() == 0) {
            //Error
            switch (methodName) {
                // Registration failure sends the user back to the join panel. Errors with subject
                // "uid" mark email and "mobileNumber" mark the mobile field; other subjects are
                // skipped. Without a subject, a DuplicateUidError type marks email, and other
                // types do nothing. Only errors with neither subject nor type produce the generic
                // notification.
                case METHOD_REGISTER_CUSTOMER:
                    showNotification(getResources().getString(R.string.registration_failed));
                    Errors errorsData = JsonUtils.fromJson(data, Errors.class);
                    changeToJoinView();
                    if (errorsData != null) {
                        List<Errors.Error> errors = errorsData.getErrors();
                        for (Errors.Error error : errors) {
                            if (error.getSubject() != null && !error.getSubject().isEmpty()) {
                                if (error.getSubject().equalsIgnoreCase("uid")) {
                                    formValidator.modifyErrorMsg(email, error.getMessage());
                                }

                                if (error.getSubject().equalsIgnoreCase("mobileNumber")) {
                                    formValidator.modifyErrorMsg(mobileNumber, error.getMessage());
                                }

                            } else if (error.getType() != null) {
                                if (error.getType().equalsIgnoreCase("DuplicateUidError")) {
                                    formValidator.modifyErrorMsg(email, "An account already exists for this email address");
                                }

                            } else
                                showNotification("Error has occurred for registering customer, " + error.getMessage());
                        }
                    }
                    break;
                // Same error mapping as registration, but there is no failure banner first and no
                // panel change, since the join panel is still showing.
                case METHOD_VALIDATEDATA_REQUEST_OTP:
                    Errors errorsOTPData = JsonUtils.fromJson(data, Errors.class);
                    if (errorsOTPData != null) {
                        List<Errors.Error> errors = errorsOTPData.getErrors();
                        for (Errors.Error error : errors) {
                            if (error.getSubject() != null && !error.getSubject().isEmpty()) {
                                if (error.getSubject().equalsIgnoreCase("uid")) {
                                    formValidator.modifyErrorMsg(email, error.getMessage());
                                }

                                if (error.getSubject().equalsIgnoreCase("mobileNumber")) {
                                    formValidator.modifyErrorMsg(mobileNumber, error.getMessage());
                                }

                            } else if (error.getType() != null) {
                                if (error.getType().equalsIgnoreCase("DuplicateUidError")) {
                                    formValidator.modifyErrorMsg(email, "An account already exists for this email address");
                                }

                            } else
                                showNotification("Error has occurred for registering customer, " + error.getMessage());
                        }
                    }
                    break;
            }
        }

    }


    /**
     * Hands the first name back under "first_name" with RESULT_OK. Cancelling the timer keeps its
     * ticks and onFinish from touching views after finish.
     */
    public void onSuccess(String username) {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("first_name", username);
        if (timer != null) {
            timer.cancel();
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Request code 1 matches the READ_SMS request in onClick. The grant is stored before
     * requestOTP so that changeToOTPView sees it; the return value is always 0.
     */
    @Override
    public int permissionResponse(int permissionRequestCode, boolean isSystemPermissionGranted) {
        switch (permissionRequestCode) {
            case 1:
                this.isSystemPermissionGranted = isSystemPermissionGranted;
                requestOTP();
                break;
        }
        return 0;
    }

    /**
     * Slides the banner in over anim_delay ms. A delayed task slides it out and hides it, counted
     * from this call, so it starts anim_delay_total ms after entry begins rather than after entry
     * ends.
     */
    public void showNotification(String message) {
        mNotificationView = findViewById(R.id.notification);
        notification_text = findViewById(R.id.notification_text);

        final int anim_delay = getResources().getInteger(R.integer.notification_anim_delay);
        final int anim_delay_total = getResources().getInteger(R.integer.notification_anim_post_release_delay);

        if (message != null)
            notification_text.setText(message);
        else
            notification_text.setText(default_message);

        // ABSOLUTE values are pixels: the banner starts 100 px above its place and moves to 0; the
        // exit animation reverses this.
        final TranslateAnimation anim1 = new TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, -100f,
                Animation.ABSOLUTE, 0f);
        anim1.setDuration(anim_delay);

        mNotificationView.setVisibility(View.VISIBLE);

        mNotificationView.postDelayed(new Runnable() {
            @Override
            public void run() {
                TranslateAnimation anim2 = new TranslateAnimation(
                        Animation.ABSOLUTE, 0f,
                        Animation.ABSOLUTE, 0f,
                        Animation.ABSOLUTE, 0f,
                        Animation.ABSOLUTE, -100f
                );

                anim2.setDuration(anim_delay);
                anim2.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The animation only moves what is drawn, so the view is set to GONE to
                        // remove it from the layout.
                        mNotificationView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                mNotificationView.startAnimation(anim2);
            }

        }, anim_delay_total);
        mNotificationView.startAnimation(anim1);
    }

    /**
     * An inner class so that it can update the activity's resend views on each tick and at the
     * end.
     */
    class Mytimer extends CountDownTimer {

        public Mytimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // Whole seconds left, by integer division: at l = 37400 ms the no_otp_sms text gets
            // "37".
            resendOtpMsg.setText(String.format(getResources().getString(R.string.no_otp_sms), String.valueOf(l / 1000)));
        }

        @Override
        public void onFinish() {
            // Acts only while the OTP-detecting fragment is still present. An
            // IllegalStateException from the fragment-manager call is swallowed so that the two
            // lines below still run.
            if (getSupportFragmentManager().a(OTPDetectingFragment.TAG) != null) {
                try {
                    getSupportFragmentManager().c();
                } catch (IllegalStateException e) {

                }
            }
            // Ends the countdown display and allows a manual resend.
            resendOtpMsg.setVisibility(View.GONE);
            resendOtp.setEnabled(true);
        }
    }

}
