/*
 * Runs account sign-up in two ways: an e-mail form whose data must first pass a one-time-password
 * (OTP) step, and Facebook or Google sign-up. On the form path, onClick validates the fields and,
 * on API 23 and later, first asks for READ_SMS. requestOTP then posts the data, and
 * onReceiveResult swaps to the OTP panel through changeToOTPView. createAccount registers the
 * account, and a LoginController login follows, reported back through handleMessage. The social
 * paths save profile fields in shared preferences. checkRegisteredUser then sets sourceType, and
 * handleMessage reads that shared field to pick the login source. The code casts the host activity
 * to LoginActivity throughout, and to HybrisActivity in changeToOTPView.
 */
package com.vallelia.ajio.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.vallelia.ajio.utility.MetricsHelper;
import com.drarorel.uilib.utils.Utils;
import com.drarorel.uilib.validators.FormValidator;
import com.drarorel.uilib.validators.ValdiationTypes;
import com.drarorel.uilib.widgets.AjioButton;
import com.drarorel.uilib.widgets.AjioEditText;
import com.drarorel.uilib.widgets.AjioTextView;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.calvitro.mobile.SDKSettings;
import com.calvitro.mobile.WebserviceMethodEnums;
import com.calvitro.mobile.loader.RESTLoader;
import com.calvitro.mobile.loader.RESTLoaderObserver;
import com.calvitro.mobile.loader.RESTLoaderResponse;
import com.calvitro.mobile.model.CheckRegisteredUserErrorData;
import com.calvitro.mobile.model.CheckRegisteredUserErrorResponse;
import com.calvitro.mobile.model.Errors;
import com.calvitro.mobile.query.QueryCustomer;
import com.calvitro.mobile.utility.JsonUtils;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.activity.CreateMyAccountActivity;
import com.vallelia.ajio.activity.HomeActivity;
import com.vallelia.ajio.activity.HybrisActivity;
import com.vallelia.ajio.activity.LoginActivity;
import com.vallelia.ajio.activity.OTPDetectingFragment;
import com.vallelia.ajio.activity.TermsAndConditionsActivity;
import com.vallelia.ajio.callbacks.PermissionCallBack;
import com.vallelia.ajio.controller.LoginController;
import com.vallelia.ajio.data.OTPData;
import com.vallelia.ajio.data.UserProfileData;
import com.vallelia.ajio.utility.AppPermissionUtility;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import unnamed.aax;
import unnamed.abt;
import unnamed.ed;
import unnamed.ux;
import unnamed.uy;
import unnamed.uz;
import unnamed.vc;
import unnamed.wh;
import unnamed.xp;
import unnamed.xq;

/**
 * Acts as the Handler.Callback for LoginController messages, the click listener for the form
 * buttons, the RESTLoader observer for OTP and registration replies, and the permission callback
 * for READ_SMS. It also reports its base layout height through getHeight.
 */
public class CreateAccountFragment extends BaseFragment
        implements Handler.Callback, View.OnClickListener, MetricsHelper, RESTLoaderObserver, PermissionCallBack {

    /**
     * Its text is URL-encoded into both requests and, lowercased, becomes the saved user_name
     * after an e-mail-path login.
     */
    private AjioEditText email;
    private AjioEditText mobileNumber;
    private EditText otpValueEditText;
    private EditText password;
    /**
     * Filled from the "join_ajio" argument in onCreateView, with false as the default; newInstance
     * passes an empty bundle, so it stays false unless a caller adds the key.
     */
    private boolean joinAjio = false;
    private View root_view;
    /**
     * Created in onAttach. Its results come back as Messages to handleMessage through the Handler
     * registered there.
     */
    private LoginController controller;
    private Button createMyAccountOTP;
    private TextInputLayout otp_input;
    /**
     * These four layouts are paired with their edit texts in formValidator, and they show its
     * error messages.
     */
    TextInputLayout name_textinput;
    TextInputLayout email_address_textinput;
    TextInputLayout password_textinput;
    TextInputLayout mobile_number_textinput;
    /**
     * The OTP panel, the counterpart of reference_layout: changeToOTPView shows it and hides the
     * form, while changeToJoinView and the change-number link reverse that.
     */
    private LinearLayout otp_layout;
    private LinearLayout reference_layout;
    private RadioGroup radioSex;
    private TextView otpMobileChange;
    /**
     * The plain referral widgets belong to the form panel and the "Otp" ones to the OTP panel;
     * changeToOTPView copies the form's code into the OTP box and locks it there.
     */
    private CheckBox referralCheckbox;
    private CheckBox referralCheckboxOtp;
    private AjioEditText referralBox;
    private AjioEditText referralBoxOtp;
    private AjioEditText userName;
    private TextView mobile_number_otp;
    private Activity mActivity;
    private AjioTextView referralAlert;
    private AjioTextView referralAlertOtp;
    private AjioTextView resendOtp;
    private AjioTextView resendOtpMsg;

    private String otpValue;

    /**
     * Rebuilt in each onCreateView; it checks the four form fields on submit and also receives
     * server field errors through modifyErrorMsg.
     */
    private FormValidator formValidator;

    // Counts down until the OTP can be requested again
    class Mytimer extends CountDownTimer {
        public Mytimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, truncated by integer division: 59000 ms gives "59" and
            // 1500 ms gives "1".
            resendOtpMsg.setText(String.format(mActivity.getResources().getString(R.string.no_otp_sms), String.valueOf(millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            // When the manager's a(...) call with OTPDetectingFragment.TAG returns non-null, a
            // further call is made on it. An IllegalStateException from that call is swallowed, so
            // the lines below still run and resend becomes possible again.
            if (((LoginActivity) mActivity).getSupportFragmentManager().a(OTPDetectingFragment.TAG) != null) {
                try {
                    ((LoginActivity) mActivity).getSupportFragmentManager().c();
                } catch (IllegalStateException e) {
                }
            }
            // At the end of the countdown the wait message goes away and the resend link is
            // enabled again, undoing what changeToOTPView set.
            resendOtpMsg.setVisibility(View.GONE);
            resendOtp.setEnabled(true);
        }
    }

    AjioButton btnFacebookLogin;
    AjioButton btnGoogleLogin;

    /**
     * The permission names handed to mLoginMgr when the Facebook button is clicked.
     */
    private List<String> mPermissions = Arrays.asList("public_profile", "email");
    /**
     * Built in initFacebookLogin; its onSuccess starts the profile request that ends in
     * checkRegisteredUser(true, false).
     */
    private uy<xq> mFacebookCallback;

    private xp mLoginMgr;
    /**
     * Assigned in initFacebookLogin. onActivityResult forwards every activity result to it while
     * it is non-null, not only the Google request code.
     */
    ux callbackManager;
    private LinearLayout referralLayout;
    private LinearLayout referralLayoutOtp;
    private Mytimer timer;
    /**
     * The request code for the Google sign-in intent; onActivityResult compares against it to pick
     * out that result.
     */
    private static final int RC_SIGN_IN = 9001;
    /**
     * Holds "" for the e-mail path, or SIGIN_SOURCE_FACEBOOK or SIGIN_SOURCE_GOOGLE once
     * checkRegisteredUser has run; createAccount sets it back to "". handleMessage cases 0 and 8
     * branch on it, and case 9 passes it on as an extra.
     */
    private String sourceType = "";
    private FrameLayout base_layout;

    /**
     * Always sets a Bundle, even an empty one, because onCreateView calls
     * getArguments().getBoolean without a null check.
     */
    public static CreateAccountFragment newInstance() {
        CreateAccountFragment fragment = new CreateAccountFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cached here so the timer callbacks, handleMessage and the request builders can use the
        // activity without calling getActivity() each time.
        mActivity = getActivity();
        controller = new LoginController(mActivity);
        // The Handler is built on the thread that runs onAttach, the main thread, so the
        // controller's messages reach handleMessage there, where touching views is allowed.
        controller.addOutboxHandler(new Handler(this));
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown before the views go away; without this, onTick and onFinish would
        // keep updating views of a destroyed layout.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated with a null parent, so root layout params from the XML are not applied against
        // the container.
        root_view = inflater.inflate(R.layout.new_account_layout, null);
        // Relies on the arguments set by newInstance; the key is absent in that bundle, so false
        // is returned.
        joinAjio = getArguments().getBoolean("join_ajio", false);
        formValidator = new FormValidator(ValdiationTypes.TEXTINPUTLAYOUTVALIDATOR);

        reference_layout = (LinearLayout) root_view.findViewById(R.id.reference_layout);
        createMyAccountOTP = (Button) root_view.findViewById(R.id.create_my_acc_otp);
        createMyAccountOTP.setOnClickListener(this);

        otp_input = (TextInputLayout) root_view.findViewById(R.id.otp_input);
        otp_layout = (LinearLayout) root_view.findViewById(R.id.otp_layout);
        base_layout = (FrameLayout) root_view.findViewById(R.id.base_layout);
        resendOtpMsg = (AjioTextView) root_view.findViewById(R.id.resend_otp_msg);
        resendOtp = (AjioTextView) root_view.findViewById(R.id.tv_resend_otp);
        resendOtp.setOnClickListener(this);
        otpMobileChange = (TextView) root_view.findViewById(R.id.tv_otp_mobile_change);
        otpMobileChange.setOnClickListener(this);

        otpValueEditText = (AjioEditText) root_view.findViewById(R.id.otp_value);
        mobile_number_otp = (TextView) root_view.findViewById(R.id.mobile_number_otp);

        userName = (AjioEditText) root_view.findViewById(R.id.name);
        email = (AjioEditText) root_view.findViewById(R.id.email_address);
        // Sets the keyboard to e-mail mode and masks the password, so the XML attributes don't
        // have to carry this.
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        password = (EditText) root_view.findViewById(R.id.password);
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        password.setTransformationMethod(PasswordTransformationMethod.getInstance());

        mobileNumber = (AjioEditText) root_view.findViewById(R.id.mobile_number);

        radioSex = (RadioGroup) root_view.findViewById(R.id.radioSex);
        referralLayout = (LinearLayout) root_view.findViewById(R.id.referral_layout);
        referralCheckbox = (CheckBox) root_view.findViewById(R.id.referral_checkbox);
        referralBox = (AjioEditText) root_view.findViewById(R.id.referral_box);
        referralAlert = (AjioTextView) root_view.findViewById(R.id.referral_alert);

        referralLayoutOtp = (LinearLayout) root_view.findViewById(R.id.referral_layout_otp);
        referralCheckboxOtp = (CheckBox) root_view.findViewById(R.id.referral_checkbox_otp);
        referralBoxOtp = (AjioEditText) root_view.findViewById(R.id.referral_box_otp);
        referralAlertOtp = (AjioTextView) root_view.findViewById(R.id.referral_alert_otp);
        name_textinput = (TextInputLayout) root_view.findViewById(R.id.name_textinput);
        email_address_textinput = (TextInputLayout) root_view.findViewById(R.id.email_address_textinput);
        password_textinput = (TextInputLayout) root_view.findViewById(R.id.password_textinput);
        mobile_number_textinput = (TextInputLayout) root_view.findViewById(R.id.mobile_number_textinput);
        Button save = (Button) root_view.findViewById(R.id.create_my_acc);
        save.setOnClickListener(this);

        // The order of these calls is the order in which formValidator knows the fields. Messages
        // come from resources so they follow the device locale.
        formValidator.addValidation(userName, name_textinput, mActivity.getResources().getString(R.string.name_alert_text));
        formValidator.addValidation(email, email_address_textinput, mActivity.getResources().getString(R.string.email_alert_text));
        formValidator.addValidation(password, password_textinput, mActivity.getResources().getString(R.string.password_alert_text));
        // The mobile field uses a longer overload of addValidation; its arguments include the
        // mobile alert text, false and 10.
        formValidator.addValidation(mobileNumber, mobile_number_textinput, "", mActivity.getResources().getString(R.string.mobile_alert_text), false, 10);

        // Any edit to the OTP field clears the error that create_my_acc or a server reply set on
        // otp_input.
        otpValueEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                otp_input.setError(null);
                hideTextInputLayoutErrorFields(otp_input);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        TextView terms_conditions = (TextView) root_view.findViewById(R.id.terms_conditions);
        terms_conditions.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                Intent intent = new Intent(getActivity(), TermsAndConditionsActivity.class);
                startActivity(intent);
            }
        });

        // On gaining focus, it waits 200 ms and then scrolls LoginActivity's scrollviewtag 250 px
        // further down; from scrollY 100 it goes to 350. The check inside skips the scroll if the
        // fragment has been detached, the activity is finishing, or the scroll view is null by
        // then.
        mobileNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() != null && !getActivity().isFinishing() && ((LoginActivity) getActivity()).scrollviewtag != null)
                                ((LoginActivity) getActivity()).scrollviewtag.smoothScrollTo(0, ((LoginActivity) getActivity()).scrollviewtag.getScrollY() + 250);
                        }
                    }, 200);

                }
            }
        });

        // The referral box is shown only while its checkbox is ticked; ifReferralCodeSelected
        // reads the same checkbox.
        referralCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
                if (isChecked) {
                    referralLayout.setVisibility(View.VISIBLE);
                } else {
                    referralLayout.setVisibility(View.GONE);
                }
            }
        });

        referralCheckboxOtp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
                if (isChecked) {
                    referralLayoutOtp.setVisibility(View.VISIBLE);
                } else {
                    referralLayoutOtp.setVisibility(View.GONE);
                }
            }
        });

        // Both set-up calls need root_view to be inflated already, because they look up their
        // buttons in it.
        initFacebookLogin();
        initGoogleLogin();
        return root_view;
    }

    /**
     * Wires the Facebook button. On click, stale Facebook preferences are cleared and login
     * starts. On success, the token, id, name and e-mail are saved, and checkRegisteredUser hands
     * over to the controller.
     */
    private void initFacebookLogin() {

        // callbackManager has to exist before it is passed to mLoginMgr below and before
        // onActivityResult forwards results to it.
        callbackManager = new wh();

        btnFacebookLogin = (AjioButton) root_view.findViewById(R.id.facebok_login_button);
        btnFacebookLogin.setText(getResources().getString(R.string.joinwithfacebook));

        // onCancel does nothing, so a cancelled Facebook login leaves the screen unchanged.
        mFacebookCallback = new uy<xq>() {
            @Override
            public void onCancel() {

            }

            // Shows the exception text through LoginActivity's notification.
            @Override
            public void onError(FacebookException exception) {
                ((LoginActivity) getActivity()).showNotification(exception.getMessage());
            }

            @Override
            public void onSuccess(xq loginResult) {

                // Stores loginResult.a.d under FACEBOOK_PROFILE_ACCESS_TOKEN, the key that
                // handleMessage case 8 reads back as the token for controller.login.
                AJIOApplication.setSharedPreferenceString(getContext(), "FACEBOOK_PROFILE_ACCESS_TOKEN", loginResult.a.d);
                // The callback handed in here gets a JSONObject. Only when it is non-null are the
                // fields saved and the registration check started; a null object ends the flow
                // without a message.
                GraphRequest request = GraphRequest.a(loginResult.a, new GraphRequest.c() {
                    @Override
                    public void onCompleted(JSONObject object, vc response) {
                        if (object != null) {
                            String name = "";
                            String email = "";
                            String id = "";

                            // optString returns an empty string for a missing key, so a profile
                            // without e-mail saves "" and checkRegisteredUser is then called with
                            // "".
                            email = object.optString("email");
                            name = object.optString("name");
                            id = object.optString("id");

                            AJIOApplication.setSharedPreferenceString(getContext(), "FACEBOOK_PROFILE_USERID", id);
                            AJIOApplication.setSharedPreferenceString(getContext(), "FACEBOOK_PROFILE_NAME", name);
                            AJIOApplication.setSharedPreferenceString(getContext(), "FACEBOOK_PROFILE_EMAIL", email);

                            // Called after the preferences are written, because
                            // checkRegisteredUser reads FACEBOOK_PROFILE_EMAIL from them.
                            checkRegisteredUser(true, false);
                        }
                    }
                });
                Bundle parameters = new Bundle();
                // Lists the profile fields asked for in the "fields" parameter; only id, name and
                // email are read back above.
                parameters.putString("fields", "id,name,email,gender, birthday");
                request.d = parameters;
                request.b();
            }
        };

        mLoginMgr = xp.b();
        mLoginMgr.a(callbackManager, mFacebookCallback);
        btnFacebookLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears all four Facebook keys before a new attempt, so a failed or cancelled
                // attempt can't leave values from an earlier one for case 8 to send.
                AJIOApplication.setSharedPreferenceString(getContext(), "FACEBOOK_PROFILE_USERID", "");
                AJIOApplication.setSharedPreferenceString(getContext(), "FACEBOOK_PROFILE_NAME", "");
                AJIOApplication.setSharedPreferenceString(getContext(), "FACEBOOK_PROFILE_EMAIL", "");
                AJIOApplication.setSharedPreferenceString(getContext(), "FACEBOOK_PROFILE_ACCESS_TOKEN", "");

                mLoginMgr.a(CreateAccountFragment.this, mPermissions);
            }
        });
    }

    /**
     * Wires the Google button. The client comes from LoginActivity's mGoogleApiClient, so the host
     * must have set that field up before a click.
     */
    private void initGoogleLogin() {
        btnGoogleLogin = (AjioButton) root_view.findViewById(R.id.google_login_button);
        btnGoogleLogin.setText(getResources().getString(R.string.joinwithgoogle));
        btnGoogleLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sign out first so the account chooser is shown again
                aax.k.b(((LoginActivity) getActivity()).mGoogleApiClient);

                // Clears the Google keys for the same reason as the Facebook button does, before
                // the new sign-in starts.
                AJIOApplication.setSharedPreferenceString(getContext(), "GOOGLE_PROFILE_EMAIL", "");
                AJIOApplication.setSharedPreferenceString(getContext(), "GOOGLE_PROFILE_NAME", "");
                AJIOApplication.setSharedPreferenceString(getContext(), "GOOGLE_PROFILE_USERID", "");
                AJIOApplication.setSharedPreferenceString(getContext(), "GOOGLE_PROFILE_ACCESS_TOKEN", "");

                // Started from the fragment with RC_SIGN_IN, so the result comes back to this
                // fragment's onActivityResult.
                Intent signInIntent = aax.k.a(((LoginActivity) getActivity()).mGoogleApiClient);
                startActivityForResult(signInIntent, RC_SIGN_IN);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (callbackManager != null) {
            callbackManager.a(requestCode, resultCode, data);
        }

        if (requestCode == RC_SIGN_IN) {
            abt result = aax.k.a(data);

            handleSignInResult(result);
        }
    }

    /**
     * Decides success from result.a.b(). On success, four account fields are stored under the
     * GOOGLE_PROFILE keys and the registration check starts; otherwise result.a.j is shown as a
     * notification.
     */
    private void handleSignInResult(abt result) {

        if (result.a.b()) {
            // Signed in successfully; store the profile and check registration.
            GoogleSignInAccount acct = result.b;
            AJIOApplication.setSharedPreferenceString(getContext(), "GOOGLE_PROFILE_USERID", acct.c);
            AJIOApplication.setSharedPreferenceString(getContext(), "GOOGLE_PROFILE_NAME", acct.f);
            AJIOApplication.setSharedPreferenceString(getContext(), "GOOGLE_PROFILE_EMAIL", acct.e);
            // The value stored as the access token is what handleMessage case 8 sends as
            // googleIdToken.
            AJIOApplication.setSharedPreferenceString(getContext(), "GOOGLE_PROFILE_ACCESS_TOKEN", acct.d);

            // Placed after the preferences are written, because checkRegisteredUser reads
            // GOOGLE_PROFILE_EMAIL from them.
            checkRegisteredUser(false, true);
        } else {
            ((LoginActivity) getActivity()).showNotification(result.a.j);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // An empty sourceType means the e-mail form path. createAccount sets it back to
                // empty after checkRegisteredUser has set a provider.
                if (sourceType != null && !sourceType.isEmpty()) {
                    if (sourceType.equalsIgnoreCase("SIGIN_SOURCE_FACEBOOK")) {
                        // For a social login, the provider e-mail saved earlier becomes user_name
                        // instead of the e-mail field's text.
                        SDKSettings.setSharedPreferenceString(uz.f(),
                                "user_name", AJIOApplication.getSharedPreferenceString(getActivity(), "FACEBOOK_PROFILE_EMAIL"));
                    } else if (sourceType.equalsIgnoreCase("SIGIN_SOURCE_GOOGLE")) {
                        SDKSettings.setSharedPreferenceString(uz.f(),
                                "user_name", AJIOApplication.getSharedPreferenceString(getActivity(), "GOOGLE_PROFILE_EMAIL"));
                    }
                } else {
                    SDKSettings.setSharedPreferenceString(mActivity.getApplicationContext(),
                            "user_name", email.getText().toString().toLowerCase());
                }
                // Fetching the profile leads to case 1 on success or case 5 on failure.
                controller.getProfile();
                break;
            // Saves the screen name as user_first_name and the first name through
            // setFirstUsername, then onSuccess closes the activity with that first name.
            case 1:
                UserProfileData data = (UserProfileData) msg.obj;
                SDKSettings.setSharedPreferenceString(mActivity.getApplicationContext(),
                        "user_first_name",
                        data.getScreenName());
                AJIOApplication.setFirstUsername(mActivity, data.getFirstName());
                onSuccess(data.getFirstName());

                break;
            case 4: {
                final LoginActivity activity1 = (LoginActivity) mActivity;
                final String errorData = (String) msg.obj;
                // Appends the controller's error text to the login_failed resource string,
                // separated by one space.
                activity1.showNotification(getActivity().getResources().getString(R.string.login_failed) + " " + errorData);
                break;
            }
            case 5:
                Toast.makeText(AJIOApplication.getContext(), "Getting user profile failed", Toast.LENGTH_LONG).show();
                break;
            // The controller's check found the social e-mail already registered, so the user is
            // logged in with the provider: the password is empty, the stored token goes in the
            // third argument and the provider name in the fourth. With sourceType "" neither
            // branch runs.
            case 8:
                Utils.hideSoftinput(getActivity());
                if (sourceType.equalsIgnoreCase("SIGIN_SOURCE_FACEBOOK")) {
                    // The login id sent for Facebook is the saved profile e-mail, although the
                    // local is named facebookId.
                    String facebookId = AJIOApplication.getSharedPreferenceString(getActivity(), "FACEBOOK_PROFILE_EMAIL");
                    String facebookAccessToken = AJIOApplication.getSharedPreferenceString(getActivity(), "FACEBOOK_PROFILE_ACCESS_TOKEN");
                    controller.login(facebookId, "", facebookAccessToken, "facebook");
                } else if (sourceType.equalsIgnoreCase("SIGIN_SOURCE_GOOGLE")) {
                    String googleEmail = AJIOApplication.getSharedPreferenceString(getActivity(), "GOOGLE_PROFILE_EMAIL");
                    String googleIdToken = AJIOApplication.getSharedPreferenceString(getActivity(), "GOOGLE_PROFILE_ACCESS_TOKEN");
                    controller.login(googleEmail, "", googleIdToken, "google");
                }
                break;
            // The check's reply is parsed as CheckRegisteredUserErrorResponse and only its first
            // error is read. Only the type UnknownIdentifierError, compared ignoring case, opens
            // CreateMyAccountActivity; any other type leaves the screen unchanged.
            case 9:
                RESTLoaderResponse response = (RESTLoaderResponse) msg.obj;
                CheckRegisteredUserErrorResponse errorResponse = JsonUtils.fromJson(response.getData(), CheckRegisteredUserErrorResponse.class);
                CheckRegisteredUserErrorData errorData = (CheckRegisteredUserErrorData) errorResponse.getErrors().get(0);
                if (errorData.getType().equalsIgnoreCase("UnknownIdentifierError")) {
                    Intent intent = new Intent(getActivity(), CreateMyAccountActivity.class);
                    intent.putExtra("SIGIN_SOURCE", sourceType);
                    // Started from the activity with request code 1, so its result goes to the
                    // activity and not to this fragment's onActivityResult.
                    getActivity().startActivityForResult(intent, 1);
                }
                break;
        }
        return false;
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {

            // validate() and ifReferralCodeSelected() both run before the test, so the field
            // errors and the referral alert appear together. Below API 23, READ_SMS needs no
            // runtime request and the OTP is requested at once. Otherwise permissionResponse,
            // called with request code 1, requests it after the user answers.
            case R.id.create_my_acc_otp:
                boolean isReferralCodeSelected = false;
                boolean isValidated = formValidator.validate();
                isReferralCodeSelected = ifReferralCodeSelected();

                if (isValidated && isReferralCodeSelected) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        requestOTP();
                    } else {
                        AppPermissionUtility.getInstance().requestPermission(mActivity, Manifest.permission.READ_SMS, 1, this);
                    }
                }
                break;
            // Returns to the form with an empty, focused mobile field. The countdown is cancelled
            // and resend is enabled, so the next OTP request starts clean.
            case R.id.tv_otp_mobile_change:
                if (mobileNumber != null) {
                    mobileNumber.setText("");
                    mobileNumber.requestFocus();
                }
                if (reference_layout != null)
                    reference_layout.setVisibility(View.VISIBLE);
                if (otp_layout != null)
                    otp_layout.setVisibility(View.GONE);
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                if (resendOtp != null)
                    resendOtp.setEnabled(true);
                break;
            // Shows the wait message and asks for a new OTP; when the reply succeeds,
            // changeToOTPView starts the countdown again.
            case R.id.tv_resend_otp:
                timer = null;
                resendOtpMsg.setVisibility(View.VISIBLE);
                requestOTP();
                break;
            // An empty OTP gets the otp_err_msg3 error. The referral check still runs, so its
            // alert can appear in the same pass. With an OTP entered, the account is created only
            // when the OTP-panel referral check passes.
            case R.id.create_my_acc:
                if (otpValueEditText == null || otpValueEditText.getText().length() == 0) {
                    showTextInputLayoutErrorFields(otp_input, getResources().getString(R.string.otp_err_msg3));
                    ifReferralCodeOtpSelected();
                } else {
                    if (ifReferralCodeOtpSelected()) {
                        Utils.hideSoftinput(getActivity());
                        createAccount();
                    }
                }
                break;
        }
    }


    /**
     * Returns false only when the checkbox is ticked and the trimmed code is empty. For "   ", the
     * alert is shown and the box is cleared to "". Missing widgets or an unticked box give true,
     * so the referral never blocks the form.
     */
    private boolean ifReferralCodeSelected() {
        if (referralCheckbox != null && referralAlert != null) {
            if (referralCheckbox.isChecked()) {
                if (referralBox.getText().toString().trim().isEmpty()) {
                    referralAlert.setVisibility(View.VISIBLE);
                    referralAlert.setText(mActivity.getResources().getString(R.string.if_no_referral));
                    referralBox.setText("");
                    return false;
                } else {
                    referralAlert.setVisibility(View.GONE);
                    referralAlert.setText("");
                    return true;
                }
            } else {
                return true;
            }
        } else
            return true;
    }

    /**
     * Same rule as ifReferralCodeSelected, for the OTP panel; only the checkbox is null-checked
     * here, so the other OTP-panel widgets must have been found.
     */
    private boolean ifReferralCodeOtpSelected() {
        if (referralCheckboxOtp != null) {
            if (referralCheckboxOtp.isChecked()) {
                if (referralBoxOtp.getText().toString().trim().isEmpty()) {
                    referralAlertOtp.setVisibility(View.VISIBLE);
                    referralAlertOtp.setText(mActivity.getResources().getString(R.string.if_no_referral));
                    referralBoxOtp.setText("");
                    return false;
                } else {
                    referralAlertOtp.setVisibility(View.GONE);
                    referralAlertOtp.setText("");
                    return true;
                }
            }
        }
        return true;
    }

    /**
     * sourceType is set before the controller call, so handleMessage cases 8 and 9 see the right
     * provider when the reply arrives. With both flags false nothing is sent and sourceType is
     * left as it was.
     */
    private void checkRegisteredUser(boolean isFacebook, boolean isGoogle) {
        if (isFacebook) {
            sourceType = "SIGIN_SOURCE_FACEBOOK";
            controller.checkRegisteredUser(AJIOApplication.getSharedPreferenceString(getContext(), "FACEBOOK_PROFILE_EMAIL"));
        } else if (isGoogle) {
            sourceType = "SIGIN_SOURCE_GOOGLE";
            controller.checkRegisteredUser(AJIOApplication.getSharedPreferenceString(getContext(), "GOOGLE_PROFILE_EMAIL"));
        }
    }

    /**
     * Moves the form to the OTP step. A ticked form referral is copied to the OTP panel, greyed,
     * marked with a tick and made read-only, and its checkbox is locked. Then the panels are
     * swapped, a fresh 59-second countdown starts and resend is disabled. The OTP-detecting
     * fragment is added below API 23, or when READ_SMS was granted.
     */
    private void changeToOTPView() {

        int statusColor = 0x00;
        // The grey comes from ed.c(...) from API 23 on and from Resources.getColor below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            statusColor = ed.c(mActivity.getApplicationContext(), R.color.light_grey);
        else
            statusColor = mActivity.getResources().getColor(R.color.light_grey);
        if (referralCheckbox.isChecked()) {
            referralBoxOtp.setText(referralBox.getText().toString());

            Drawable icon = ed.a(mActivity, R.drawable.bag);
            icon.setBounds(0, 0, 20, referralBoxOtp.getMeasuredHeight());
            referralBoxOtp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_mark, 0);
            referralBoxOtp.setBackgroundColor(statusColor);
            // A null key listener stops typing into the box, so the code sent by createAccount
            // stays the one the OTP request checked.
            referralBoxOtp.setKeyListener(null);

            referralCheckboxOtp.setChecked(true);
            referralCheckboxOtp.setClickable(false);
        }
        reference_layout.setVisibility(View.GONE);
        mobile_number_otp.setText(mobileNumber.getText());
        otp_layout.setVisibility(View.VISIBLE);
        otpValueEditText.setText("");
        // Any running countdown is cancelled first, so two timers never update the same views
        // after a resend.
        if (timer != null) {
            timer.cancel();
        }
        // 59000 ms with a 1000 ms interval gives a tick about every second, with the resend link
        // locked for about 59 seconds.
        timer = new Mytimer(59000L, 1000L);
        timer.start();
        resendOtp.setEnabled(false);

        ((HybrisActivity) mActivity).hideSoftinput();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            addOtpFragment();
        } else {
            if (isSystemPermissionGranted) {
                addOtpFragment();
            }
        }
    }

    /**
     * Set only by permissionResponse. Until a grant arrives it stays false, so on API 23 and later
     * the OTP fragment is added only after READ_SMS has been granted.
     */
    private boolean isSystemPermissionGranted = false;

    @Override
    public int permissionResponse(int requestCode, boolean result) {
        switch (requestCode) {
            case 1:
                this.isSystemPermissionGranted = result;
                requestOTP();
                break;
        }
        return 0;
    }

    /**
     * Adds OTPDetectingFragment under its TAG through LoginActivity.addFragment; Mytimer.onFinish
     * looks it up by that same tag.
     */
    public void addOtpFragment() {
        OTPDetectingFragment fragment = OTPDetectingFragment.newInstance();
        ((LoginActivity) mActivity).addFragment(fragment, OTPDetectingFragment.TAG, true, true);
    }

    /**
     * Shows the form again after a failed registration, so the user can fix the fields that the
     * error mapping has marked.
     */
    private void changeToJoinView() {
        reference_layout.setVisibility(View.VISIBLE);

        otp_layout.setVisibility(View.GONE);
    }

    /**
     * True only when otpValue is set and equals the typed OTP, ignoring case; a null otpValue
     * always gives false.
     */
    private boolean validateOtp() {
        boolean otpCondValidation = false;
        if (otpValue != null && otpValueEditText.getText() != null && otpValue.equalsIgnoreCase(otpValueEditText.getText().toString())) {
            otpCondValidation = true;
        }
        return otpCondValidation;
    }

    /**
     * Builds the OTP request from the form. The name, e-mail, password and mobile are URL-encoded,
     * and the referral code goes as typed, or "" when unticked. The reply arrives in
     * onReceiveResult as METHOD_VALIDATEDATA_REQUEST_OTP.
     */
    private void requestOTP() {
        QueryCustomer customer = new QueryCustomer();
        customer.setFirstName(Utils.urlEncode(userName.getText().toString()));
        customer.setLogin(Utils.urlEncode(email.getText().toString()));
        customer.setPassword(Utils.urlEncode(password.getText().toString()));
        customer.setMobileNumber(Utils.urlEncode(mobileNumber.getText().toString()));
        customer.setReferralCode(referralCheckbox.isChecked() ? referralBox.getText().toString() : "");
        // RadioGroup returns -1 when nothing is checked, so the test sends the chosen button's
        // label as gender, or "" when none is chosen.
        if (radioSex.getCheckedRadioButtonId() >= 0) {
            customer.setGender(((RadioButton) root_view.findViewById(radioSex.getCheckedRadioButtonId())).getText().toString());
        } else {
            customer.setGender("");
        }
        RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_VALIDATEDATA_REQUEST_OTP, customer, this, true, true);
    }

    /**
     * Sends the same customer data as requestOTP, but takes the referral from the OTP panel and
     * adds the typed OTP. The reply arrives as METHOD_REGISTER_CUSTOMER.
     */
    private void createAccount() {
        QueryCustomer customer = new QueryCustomer();
        customer.setFirstName(Utils.urlEncode(userName.getText().toString()));
        customer.setLogin(Utils.urlEncode(email.getText().toString()));
        customer.setPassword(Utils.urlEncode(password.getText().toString()));
        customer.setMobileNumber(Utils.urlEncode(mobileNumber.getText().toString()));
        customer.setReferralCode(referralCheckboxOtp.isChecked() ? referralBoxOtp.getText().toString() : "");
        if (radioSex.getCheckedRadioButtonId() >= 0) {
            customer.setGender(((RadioButton) root_view.findViewById(radioSex.getCheckedRadioButtonId())).getText().toString());
        } else {
            customer.setGender("");
        }
        customer.setOtp(otpValueEditText.getText().toString());
        // Resetting sourceType here makes handleMessage case 0 take user_name from the e-mail
        // field after the login that follows registration, even after an earlier social attempt
        // set a provider.
        sourceType = "";
        RESTLoader.execute(mActivity, WebserviceMethodEnums.METHOD_REGISTER_CUSTOMER, customer, this, true, true);
    }

    /**
     * Response code 1 is handled as success and 0 as failure; any other code is ignored. The casts
     * assume the host is a LoginActivity.
     */
    @Override
    public void onReceiveResult(RESTLoaderResponse response,
            WebserviceMethodEnums methodEnum) {
        final String responseData = response.getData();
        final Activity activity = getActivity();
        final LoginActivity activity1 = (LoginActivity) activity;

        if (response.getCode() == 1) {
            switch (methodEnum) {
                case METHOD_REGISTER_CUSTOMER: {


                    String gender = "";
                    String email = "";
                    if (radioSex.getCheckedRadioButtonId() >= 0) {
                        gender = ((RadioButton) root_view.findViewById(radioSex.getCheckedRadioButtonId())).getText().toString();
                    }

                    if (this.email.getText() != null && !this.email.getText().toString().isEmpty())
                        email = this.email.getText().toString().trim();


                    OTPData data = JsonUtils.fromJson(responseData, OTPData.class);
                    Activity activity2 = getActivity();
                    // A non-empty message means the registration was refused, for example over the
                    // OTP; it is shown under the OTP field. The referral alert appears only when
                    // the box is ticked and the server marks the code as invalid.
                    if (data.getMessage() != null && !data.getMessage().isEmpty()) {
                        showTextInputLayoutErrorFields(otp_input, data.getMessage());
                        if (referralCheckboxOtp.isChecked() && !data.isReferralCodeValid()) {
                            referralAlertOtp.setText(data.getReferralCodeMessage());
                            referralAlertOtp.setVisibility(View.VISIBLE);
                            activity1.showNotification(mActivity.getResources().getString(R.string.if_no_referral));
                        } else {
                            referralAlertOtp.setVisibility(View.GONE);
                        }
                    } else {

                        // An empty message means success. The referral message is put into the
                        // registration_success format when a valid code was used, and "" is used
                        // otherwise.
                        if (referralCheckboxOtp.isChecked() && data.isReferralCodeValid()) {
                            String referralCode = data.getReferralCodeMessage();
                            activity1.showNotification(String.format(mActivity.getResources().getString(R.string.registration_success), referralCode));
                        } else {
                            activity1.showNotification(String.format(mActivity.getResources().getString(R.string.registration_success), ""));
                        }

                        // A user not yet logged in is logged in with the URL-encoded e-mail and
                        // password, which leads to handleMessage case 0. Otherwise the countdown
                        // stops and the activity closes.
                        if (!AJIOApplication.isUserLoggedIn(getContext())) {
                            controller.login(Utils.urlEncode(this.email.getText().toString()), Utils.urlEncode(this.password.getText().toString()), "", "");
                        } else {
                            if (timer != null) {
                                timer.cancel();
                            }
                            getActivity().finish();
                        }
                    }
                    break;
                }

                // A non-empty message is shown and the form stays. An invalid referral on a ticked
                // box marks the form's referral alert. Only a clean reply moves on to the OTP
                // step.
                case METHOD_VALIDATEDATA_REQUEST_OTP: {
                    OTPData data = JsonUtils.fromJson(responseData, OTPData.class);
                    LoginActivity loginActivity = (LoginActivity) getActivity();
                    if (data.getMessage() != null && !data.getMessage().isEmpty()) {
                        loginActivity.showNotification(data.getMessage());
                    } else {
                        if (referralCheckbox.isChecked() && !data.isReferralCodeValid()) {
                            referralAlert.setText(data.getReferralCodeMessage());
                            referralAlert.setVisibility(View.VISIBLE);
                            activity1.showNotification(mActivity.getResources().getString(R.string.if_no_referral));
                        } else {
                            referralAlert.setVisibility(View.GONE);
                            changeToOTPView();
                        }
                    }

                    break;
                }

            }

        } else if (response.getCode() == 0) {
            switch (methodEnum) {
                // A failed registration goes back to the form and maps each error onto a field.
                // The subjects uid, mobileNumber and password are matched ignoring case to the
                // e-mail, mobile and password fields. A subjectless DuplicateUidError marks the
                // e-mail, and a subjectless error with no type is shown as a notification.
                case METHOD_REGISTER_CUSTOMER: {
                    if (activity instanceof LoginActivity) {
                        ((LoginActivity) activity).showNotification(mActivity.getResources().getString(R.string.registration_failed));
                    }
                    Errors errors = JsonUtils.fromJson(responseData, Errors.class);
                    changeToJoinView();
                    if (errors != null) {
                        for (Errors.Error error : errors.getErrors()) {
                            if (error.getSubject() != null && !error.getSubject().isEmpty()) {
                                if (error.getSubject().equalsIgnoreCase("uid")) {
                                    formValidator.modifyErrorMsg(email, error.getMessage());
                                }
                                if (error.getSubject().equalsIgnoreCase("mobileNumber")) {
                                    formValidator.modifyErrorMsg(mobileNumber, error.getMessage());
                                }
                                if (error.getSubject().equalsIgnoreCase("password")) {
                                    formValidator.modifyErrorMsg(password, error.getMessage());
                                }
                            } else {
                                if (error.getType() != null) {
                                    if (error.getType().equalsIgnoreCase("DuplicateUidError")) {
                                        formValidator.modifyErrorMsg(email, "An account already exists for this email address");
                                    }
                                } else {
                                    FragmentActivity currentActivity = getActivity();
                                    if (currentActivity instanceof LoginActivity) {
                                        ((LoginActivity) currentActivity).showNotification("Error has occurred for registering customer, " + error.getMessage());
                                    }
                                }
                            }
                        }
                    }
                    break;
                }
                // Uses the same error mapping as registration, but with no panel switch, because
                // the form is still on screen when the OTP request fails.
                case METHOD_VALIDATEDATA_REQUEST_OTP: {
                    if (activity instanceof LoginActivity) {
                        ((LoginActivity) activity).showNotification(mActivity.getResources().getString(R.string.registration_failed));
                    }
                    Errors errors = JsonUtils.fromJson(responseData, Errors.class);
                    if (errors != null) {
                        for (Errors.Error error : errors.getErrors()) {
                            if (error.getSubject() != null && !error.getSubject().isEmpty()) {
                                if (error.getSubject().equalsIgnoreCase("uid")) {
                                    formValidator.modifyErrorMsg(email, error.getMessage());
                                }
                                if (error.getSubject().equalsIgnoreCase("mobileNumber")) {
                                    formValidator.modifyErrorMsg(mobileNumber, error.getMessage());
                                }
                                if (error.getSubject().equalsIgnoreCase("password")) {
                                    formValidator.modifyErrorMsg(password, error.getMessage());
                                }
                            } else {
                                if (error.getType() != null) {
                                    if (error.getType().equalsIgnoreCase("DuplicateUidError")) {
                                        formValidator.modifyErrorMsg(email, "An account already exists for this email address");
                                    }
                                } else {
                                    FragmentActivity currentActivity = getActivity();
                                    if (currentActivity instanceof LoginActivity) {
                                        ((LoginActivity) currentActivity).showNotification("Error has occurred for registering customer, " + error.getMessage());
                                    }
                                }
                            }
                        }
                    }
                    break;
                }

            }
        }

    }

    /**
     * The HomeActivity intent is not started here. It is handed back as the RESULT_OK data with
     * the first name under "first_name", and the countdown is stopped before the activity
     * finishes.
     */
    public void onSuccess(String userName) {
        Intent intent = new Intent(mActivity, HomeActivity.class);
        intent.putExtra("first_name", userName);
        if (timer != null) {
            timer.cancel();
        }
        mActivity.setResult(Activity.RESULT_OK, intent);
        mActivity.finish();
    }

    /**
     * Fills the OTP field from the bundle's "OTP" value and hides the wait message, but doesn't
     * submit. The null checks skip the call when the bundle is missing or the views aren't created
     * yet.
     */
    public void createAccountAfterOTPCheck(Bundle bundle) {
        if (bundle != null && resendOtpMsg != null && otpValueEditText != null) {
            resendOtpMsg.setVisibility(View.GONE);
            otpValueEditText.setText(bundle.getString("OTP"));
        }
    }


    /**
     * Hides the layout's second child when there is one, and clears the error text; the OTP
     * watcher calls this on every edit.
     */
    public static void hideTextInputLayoutErrorFields(TextInputLayout textInputLayout) {
        View v = textInputLayout.getChildAt(1);
        if (v != null)
            v.setVisibility(View.GONE);

        textInputLayout.setError(null);
    }

    /**
     * Shows the layout's second child when present, and enables the error before setting it, so
     * the message has a view to appear in.
     */
    public static void showTextInputLayoutErrorFields(TextInputLayout textInputLayout, String errMsg) {

        View v = textInputLayout.getChildAt(1);
        if (v != null)
            v.setVisibility(View.VISIBLE);

        textInputLayout.setErrorEnabled(true);
        textInputLayout.setError(errMsg);
    }

    @Override
    public int getHeight() {
        if (base_layout != null) {
            int heigth = base_layout.getMeasuredHeight();
            return heigth;
        }
        return 0;

    }
}
