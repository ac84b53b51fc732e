/*
 * Runs the login screen and holds one fragment container where the manual login, social
 * mobile-number and set-password screens are swapped in. Google and Facebook sign-in results are
 * written to AppPreferences. An account check by email then decides between logging in directly
 * with the provider token and asking for a mobile number. Observers on LoginViewModel and
 * UserViewModel chain the async steps in order: account check, then login, then user profile
 * fetch, then finishing with a result or showing the set-password screen, and finally storing the
 * customer type. The mutable fields sourceScreen and sourceType carry the origin of the attempt
 * across these callbacks and into analytics, and back or close handling reads the tag of the top
 * back-stack entry.
 */
package com.vallelia.ajio.login.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.drarorel.ril.core.network.model.DataError;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.analytics.AnalyticsData;
import com.vallelia.ajio.analytics.AnalyticsManager;
import com.vallelia.ajio.analytics.events.FirebaseEvents;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.managers.ActivityTransitionManager;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.data.repo.LoginRepository;
import com.vallelia.ajio.data.repo.UserRepo;
import com.vallelia.ajio.launch.ScreenOpener;
import com.vallelia.ajio.login.fragment.NewLoginFragment;
import com.vallelia.ajio.login.fragment.SetPasswordFragment;
import com.vallelia.ajio.login.fragment.SocialLoginMobileNumberFragment;
import com.vallelia.ajio.pdp.PDPUtils;
import com.vallelia.ajio.services.data.Login.CustomerType;
import com.vallelia.ajio.services.data.user.AccountCheckResponse;
import com.vallelia.ajio.services.data.user.User;
import com.vallelia.ajio.services.data.user.UserProfileData;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.services.query.QueryCustomer;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.ObjectCache;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.preferences.AppPreferences;
import com.vallelia.ajio.view.BaseSplitActivity;
import com.vallelia.ajio.viewmodel.LoginViewModel;
import com.vallelia.ajio.viewmodel.UserViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import timber.log.Timber;

import unnamed.StringHelper;

/**
 * Activity that also acts as the click listener for its own toolbar back and close views, set in
 * initViews.
 */
public class BaseLoginActivity extends BaseSplitActivity implements View.OnClickListener {

    /**
     * Request code checked in onActivityResult to tell the Google sign-in result apart from the
     * others.
     */
    private static final int GOOGLE_SIGN_IN = 16;
    /**
     * Request code under which callers of startForResult receive this screen's result.
     */
    private static final int LOGIN_REQ = 6;
    /**
     * Request code matched in onActivityResult for a phone-number hint credential.
     */
    private static final int HINT_REQ = 0;
    public static String subHeaderValue = "";
    public AjioProgressView progressView;
    public GoogleSignInClient googleSignInClient;
    public CallbackManager callbackManager;
    public LoginManager mLoginMgr;
    public LoginViewModel loginViewModel;
    public UserViewModel mUserViewModel;
    public Toolbar toolbar;
    /**
     * Read from the FIRST_TIME_ON_BOARDING extra; when true, finishThisActivity opens home instead
     * of returning a result.
     */
    public boolean isOnBorded = false;
    /**
     * Read permissions asked for by facebookLogin; the email is needed later for the account
     * check.
     */
    public List<String> mPermissions = Arrays.asList("public_profile", "email");
    /**
     * Kept so a phone-number hint result can be written into the first screen's mobile field.
     */
    public NewLoginFragment newLoginFragment;
    /**
     * Set only by checkRegisteredUser to one of the two social source constants; empty means a
     * manual login, which setLoginSuccess reports as Manual.
     */
    public String sourceType = "";
    /**
     * Analytics label given by googleSignIn or signInFacebook and reused by every later event of
     * the same attempt.
     */
    public String sourceScreen = "";

    public TextView mNotificationTv;
    public ImageView mBackImv;
    public TextView mSkipTv;
    /**
     * Holds the social profile name, email and token between the provider callback and the later
     * account check and login calls.
     */
    public AppPreferences appPreferences = new AppPreferences(AJIOApplication.getContext());


    /**
     * Opens the login screen at page 0 with no reset-password message.
     */
    public static void startForResult(Activity activity){
        startForResult(activity,0,"");
    }


    /**
     * Puts the page into the intent and adds the message only when it is non-empty. It sets the
     * ObjectCache entry 1002 to true before starting the activity, and the result comes back to
     * the caller under LOGIN_REQ (6).
     */
    public static void startForResult(Activity activity, int page, String resetPasswordMsg)
    {
        Intent intent = new Intent(activity, BaseLoginActivity.class);
        intent.putExtra("PAGE",page);
        if( !TextUtils.isEmpty(resetPasswordMsg))
        {
            intent.putExtra("resetpasswordmessage",resetPasswordMsg);
        }
        ObjectCache.getInstance().setData(true, 1002);
        activity.startActivityForResult(intent,LOGIN_REQ);
        ActivityTransitionManager.getInstance().slideUpAndStay(activity);
    }


    /**
     * A null fragment is ignored. Any views left in the container are removed before the replace.
     * The same string serves as fragment tag and back-stack name, and getCurrentFragment depends
     * on that.
     */
    public void addFragment(final Fragment in, final String transactionTag, final boolean addToBackStack, final boolean applyAnimation) {
        if (in == null) {
            return;
        }

        final FrameLayout frameLayout = findViewById(R.id.login_main_container);
        if (frameLayout != null) {
            frameLayout.removeAllViews();
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (applyAnimation) {
            // Enter from the right on push and reverse on pop, so going back slides the other way.
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                    R.anim.enter_from_left, R.anim.exit_to_right);
        }
        fragmentTransaction.replace(R.id.login_main_container, in, transactionTag);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(transactionTag);
        }
        // Lets the swap run even after state is saved, which can happen because it is called from
        // LiveData observers and dialog clicks. The price is that the transaction may be lost on
        // restore.
        fragmentTransaction.commitAllowingStateLoss();
    }


    /**
     * Returns 0 only when the fragment list is null; otherwise it returns the back-stack entry
     * count. With the first screen pushed in initViews, a count of 1 means only that screen is
     * showing.
     */
    private int backStackCount() {
        return getSupportFragmentManager().getFragments() == null ? 0 : getSupportFragmentManager().getBackStackEntryCount();
    }


    /**
     * Every result is first forwarded to the Facebook callbackManager, because Facebook login
     * reports back through it and then reaches mCallback.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        if (resultCode == RESULT_OK && requestCode == HINT_REQ && newLoginFragment!=null) {
            Credential cred = data.getParcelableExtra(Credential.EXTRA_KEY);
            // The credential id holds the hinted phone number.
            StringBuilder userNumber = new StringBuilder(cred.getId());
            if (TextUtils.isEmpty(userNumber)) {
                return;
            }
            // Only ids longer than 10 characters are used. For example, "+910123456789" has 13
            // characters, so substring(3, 13) gives "0123456789".
            if (userNumber.length() > 10) {
                // keep only the last 10 digits of the hinted phone number
                String userNumFormated = userNumber.substring(userNumber.length() - 10, userNumber.length());
                newLoginFragment.setMobileNumber(userNumFormated);
            }
        }

        // GoogleSignIn turns the returned intent into a task whose result or ApiException is read
        // in handleSignInResult.
        if (requestCode == GOOGLE_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            if (task != null) {
                handleSignInResult(task);
            } else {
                this.showNotification(UiUtils.getString(R.string.something_wrong_msg));
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * task.getResult throws ApiException when sign-in failed. That case is caught below, and the
     * readable status string is logged and shown. On success the name, email and ID token are
     * stored, and a null account clears them.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> task) {
        try {
            GoogleSignInAccount acct = task.getResult(ApiException.class);
            if (acct != null) {
                appPreferences.setGoogleProfileName(acct.getDisplayName());
                appPreferences.setGoogleProfileEmail(acct.getEmail());
                appPreferences.setGoogleProfileAccessToken(acct.getIdToken());
            } else {
                appPreferences.setGoogleProfileName("");
                appPreferences.setGoogleProfileEmail("");
                appPreferences.setGoogleProfileAccessToken("");
            }

            if (sourceScreen.equalsIgnoreCase("Login")) {
                AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Welcome to AJIO", "Google button click - Success", sourceScreen);
            } else if (sourceScreen.equalsIgnoreCase("Sign up")) {
                AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("New user registration screen", "Google button click - Success", sourceScreen);
            }

            // When the base URL does not contain the expected host, a non-cancelable dialog is
            // shown. Its OK button runs the same check, so registration is checked in both
            // branches and the dialog only waits for acknowledgement.
            String baseURL = UrlHelper.getInstance().getBaseUrl();
            if (baseURL != null && !baseURL.isEmpty() && baseURL.contains("drarorel.com")) {
                // Google branch: fromFacebook false, fromGoogle true.
                checkRegisteredUser(false, true);
            } else {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setMessage("Please Change to Reliance Network")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                checkRegisteredUser(false, true);
                            }
                        })
                        .setCancelable(false).create().show();
            }
        } catch (ApiException e) {
            String status = CommonStatusCodes.getStatusCodeString(e.getStatusCode());
            AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Google login error", StringHelper.concat("Error - ", status), sourceScreen);
            showNotification(status);
        }
    }


    /**
     * Resolves the top fragment by looking up the name of the last back-stack entry as a tag.
     * Returns null when the back stack is empty.
     */
    public Fragment getCurrentFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            String tag = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName();
            return fragmentManager.findFragmentByTag(tag);
        } else {
            return null;
        }

    }

    @Override
    public void onBackPressed() {
        handleBackButtonPress();
    }


    /**
     * Shows or hides the toolbar back icon. Calls made before the views are bound are ignored.
     */
    public void handleBackButtonDisplay(boolean isDisplayBackButton) {
        if (null != mBackImv) {
            mBackImv.setVisibility(isDisplayBackButton ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * With only the first screen on the stack, the activity finishes without a result. Otherwise
     * the tag of the top screen picks the behaviour.
     */
    public void handleBackButtonPress() {

        int stackCount = backStackCount();
        if (stackCount == 1) {
            back(false);
        } else {
            try {
                Fragment fragment = getCurrentFragment();
                // From the password screen, entries are popped synchronously until only the first
                // screen remains, rather than stepping back one screen at a time.
                if (fragment.getTag().equalsIgnoreCase("LoginPasswordFragment")) {
                    // pop everything above the first screen
                    FragmentManager fm = getSupportFragmentManager();
                    while (fm.getBackStackEntryCount() > 1) {
                        fm.popBackStackImmediate();
                    }
                } else if (fragment.getTag().equalsIgnoreCase("SetPasswordFragment")) {
                    // Leaving the set-password screen finishes with RESULT_OK, because login has
                    // already succeeded by then.
                    back(true);
                } else {
                    // Any other screen uses the default back behaviour, which pops one back-stack
                    // entry.
                    super.onBackPressed();
                }
            } catch (IllegalStateException exception) {
                Timber.e(exception);
            }
        }
    }

    /**
     * Always finishes with a slide-out transition. The result intent with OPTYPE 665 is attached
     * only when fromTop is true; otherwise no result is set here.
     */
    public void back(boolean fromTop) {
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("OPTYPE", 665);
        data.putExtras(bundle);

        if (fromTop) {
            setResult(Activity.RESULT_OK, data);
        }
        finish();
        ActivityTransitionManager.getInstance().slideInOutRight(this);
    }


    @Override
    public void onClick(View v) {
        // The back icon behaves like system back. The close view logs a tap and then finishes,
        // returning RESULT_OK only from the set-password screen.
        switch (v.getId()) {
            case R.id.login_toolbar_imv_back:
                handleBackButtonPress();
                break;
            case R.id.login_toolbar_tv_skip:
                AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Welcome to AJIO", "Click on X", sourceScreen);
                String frag  = getCurrentFragment().getTag();
                if (frag.equalsIgnoreCase("SetPasswordFragment")) {
                    back(true);
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Binds views and reads the onboarding flag. It creates the view models, registers observers
     * and only then adds the first fragment, so no result can arrive before an observer is
     * listening.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_login);
        mNotificationTv = findViewById(R.id.notification_text);
        mBackImv = findViewById(R.id.login_toolbar_imv_back);
        mSkipTv = findViewById(R.id.login_toolbar_tv_skip);
        progressView = findViewById(R.id.login_progress_bar);
        isOnBorded = getIntent().getBooleanExtra("FIRST_TIME_ON_BOARDING", false);

        ViewModelFactory viewModelFactory = ViewModelFactory.getInstance();

        // The shared factory's repo is swapped before each get, so each view model is built with
        // its own repository. Reordering these four lines would give a view model the wrong repo.
        viewModelFactory.setRepo(new LoginRepository());
        loginViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        viewModelFactory.setRepo(new UserRepo());
        mUserViewModel = new ViewModelProvider(this, viewModelFactory).get(UserViewModel.class);
        initObservables();
        initViews();
    }


    /**
     * Registers four observers, one for each async step of the login chain. Each observer ignores
     * callbacks that AppUtils does not consider valid.
     */
    private void initObservables() {
        loginViewModel.getAccountCheckObservable().observe(this, dataCallback -> {

            if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
                progressView.dismiss();
                if (dataCallback.getStatus() == DataCallback.SUCCESS) {
                    // The account already exists, so the user is logged in with an empty password
                    // plus the provider token. The token source comes from the flags set in
                    // checkRegisteredUser.
                    if (dataCallback.getData().isSuccess()) {
                        String accessToken = "";
                        String loginSourceType = "";
                        if (loginViewModel.isFromFacebook()) {
                            accessToken = appPreferences.getFBProfileAccessToken();
                            loginSourceType = "facebook";
                        } else if (loginViewModel.isFromGoogle()) {
                            accessToken = appPreferences.getGoogleProfileAccessToken();
                            loginSourceType = "google";
                        }
                        login(loginViewModel.getEmail(), "", loginSourceType, accessToken);
                    } else {
                        // No account was found, so the mobile-number screen is pushed. It gets the
                        // Google constant unless sourceType is the Facebook one.
                        String fragmentTag;
                        String sourceTyp = "SIGIN_SOURCE_GOOGLE";
                        if (sourceType.equalsIgnoreCase("SIGIN_SOURCE_FACEBOOK")) {
                            sourceTyp = "SIGIN_SOURCE_FACEBOOK";
                        }

                        SocialLoginMobileNumberFragment socialLoginMobileNumberFragment = SocialLoginMobileNumberFragment.Companion.newInstance(sourceTyp);
                        fragmentTag = SocialLoginMobileNumberFragment.Companion.getTAG();
                        addFragment(socialLoginMobileNumberFragment, fragmentTag, true, true);
                    }
                } else if (dataCallback.getStatus() == DataCallback.FAILURE) {
                    // The error message is shown first. If it is empty, the first entry of the
                    // error list is shown; if both are empty, nothing is shown.
                    DataError exception = dataCallback.getError();
                    if (!TextUtils.isEmpty(exception.getErrorMessage().getMessage())) {
                        showNotification(exception.getErrorMessage().getMessage());
                    } else {
                        if (exception.getErrors() != null && exception.getErrors().size() > 0) {
                            showNotification(exception.getErrors().get(0).getMessage());
                        }
                    }

                }
            }

        });

        // On success, the tap event and the Source value follow loginvia, with an empty loginvia
        // meaning manual. The progress view stays up because setLoginSuccess goes on to fetch the
        // profile.
        loginViewModel.getLoginUserObservable().observe(this, dataCallback -> {

            if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
                if (dataCallback.getStatus() == DataCallback.SUCCESS) {
                    HashMap<String, Object> map = new HashMap<>();
                    if (loginViewModel.getLoginvia().equalsIgnoreCase("facebook")) {
                        if (sourceScreen.equalsIgnoreCase("Login")) {
                            AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Welcome to AJIO", "Facebook button click - Success", sourceScreen);
                        } else if (sourceScreen.equalsIgnoreCase("Sign up")) {
                            AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("New user registration screen", "Facebook button click - Success", sourceScreen);
                        }
                        map.put("Source", "Facebook");

                    } else if (loginViewModel.getLoginvia().equalsIgnoreCase("google")) {
                        if (sourceScreen.equalsIgnoreCase("Login")) {
                            AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Welcome to AJIO", "Google button click - Success", sourceScreen);
                        } else if (sourceScreen.equalsIgnoreCase("Sign up")) {
                            AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("New user registration screen", "Google button click - Success", sourceScreen);
                        }
                        map.put("Source", "Google");

                    } else if (loginViewModel.getLoginvia().equals("")) {
                        AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Welcome to AJIO", "Continue button click - Success", sourceScreen);
                        map.put("Source", "Manual");
                    }

                    map.put("LoginStatus", "Success");
                    AnalyticsData analyticsData = new AnalyticsData.Builder().eventMap(map).build();
                    AnalyticsManager.getInstance().getCt().loginComplete(analyticsData);
                    setLoginSuccess(dataCallback.getData(), false, "");
                } else {
                    // Failures are handled only when an error object is present. The progress view
                    // is dismissed, a per-source error event is pushed, and a generic login-failed
                    // notice is shown.
                    if (dataCallback.getError() != null) {
                        progressView.dismiss();
                        if(dataCallback.getError().getErrorMessage() != null && dataCallback.getError().getErrorMessage().getMessage() != null && !TextUtils.isEmpty(dataCallback.getError().getErrorMessage().getMessage())){
                            AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Welcome to AJIO", "Continue button click - Failure", sourceScreen);
                        }

                        HashMap<String, Object> map = StringHelper.entryMap("LoginStatus", "Failure");
                        if (loginViewModel.getLoginvia().equalsIgnoreCase("facebook")) {
                            map.put("Source", "Facebook");
                            if(dataCallback.getError().getErrorMessage() != null && dataCallback.getError().getErrorMessage().getMessage() != null && !TextUtils.isEmpty(dataCallback.getError().getErrorMessage().getMessage())) {
                                AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Facebook error", StringHelper.newBuilder("Error - ").append(dataCallback.getError().getErrorMessage().getMessage()).toString(), sourceScreen);
                            }else {
                                AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Facebook error", "Error - Facebook login failed", sourceScreen);
                            }
                        } else if (loginViewModel.getLoginvia().equalsIgnoreCase("google")) {
                            map.put("Source", "Google");
                            if(dataCallback.getError().getErrorMessage() != null && dataCallback.getError().getErrorMessage().getMessage() != null && !TextUtils.isEmpty(dataCallback.getError().getErrorMessage().getMessage())) {
                                AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Google Login error", StringHelper.newBuilder("Error - ").append(dataCallback.getError().getErrorMessage().getMessage()).toString(), sourceScreen);
                            }else{
                                AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Google Login error", "Error - Google Login failed", sourceScreen);
                            }
                        } else if (loginViewModel.getLoginvia().equals("")) {
                            map.put("Source", "Manual");
                            AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Welcome to AJIO", "Continue button click - Failure", sourceScreen);
                        }
                        showNotification(UiUtils.getString(R.string.login_failed));
                    }
                }
            }

        });
        // This ends the chain started in setLoginSuccess. The password of the user held in the
        // view model is copied into the profile, so finishThisActivity can return it in the
        // user_pwd extra.
        mUserViewModel.getUserProfileObservable().observe(this, dataCallback -> {
            if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
                progressView.dismiss();
                if (dataCallback.getStatus() == DataCallback.SUCCESS) {
                    UserProfileData userProfileData = dataCallback.getData();
                    userProfileData.setPassword(loginViewModel.getUser().getPwd());
                    setUserProfile(userProfileData, loginViewModel.isSetPassword(), loginViewModel.getOtpValue());
                } else if (dataCallback.getStatus() == DataCallback.FAILURE) {
                    showNotification(UiUtils.getString(R.string.something_wrong_msg));
                }
            }

        });

        // Stores the customer type on success; failures and null data are ignored.
        mUserViewModel.getUserTypeObservable().observe(this, dataCallback -> {

            if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
                if (dataCallback.getStatus() == DataCallback.SUCCESS && dataCallback.getData() != null) {
                    CustomerType customerType = dataCallback.getData();
                    appPreferences.setCustomerTYpe(customerType.getCustomerType());
                }
            }

        });

    }


    /**
     * The first screen is pushed onto the back stack, which makes its count 1.
     * handleBackButtonPress relies on that to finish from the first screen.
     */
    private void initViews() {
        progressView = findViewById(R.id.login_progress_bar);
        mBackImv.setOnClickListener(this);
        mSkipTv.setOnClickListener(this);
        newLoginFragment = NewLoginFragment.newInstance();
        addFragment(newLoginFragment, "NewLoginFragment", true, true);

        // Requests the email, which is needed for the account check, and an ID token for the web
        // client id. The token is later sent to the server as the access token.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(UiUtils.getString(R.string.default_web_client_id))
                .build();

        googleSignInClient = GoogleSignIn.getClient(this, gso);
        initFacebookLogin();


    }

    /**
     * Creates the callbackManager before registering the callback, because onActivityResult
     * forwards results to it.
     */
    private void initFacebookLogin() {


        callbackManager = CallbackManager.Factory.create();

        final FacebookCallback<LoginResult> mCallback = new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The token is stored before the profile request, so it is available when the
                // account-check observer logs in.
                appPreferences.setFBUserProfileAccessToken(loginResult.getAccessToken().getToken());
                AccessToken accessToken = loginResult.getAccessToken();
                // Runs after the async Graph request. A null response, or one without an email,
                // shows the error dialog, because the account check needs an email.
                GraphRequest.GraphJSONObjectCallback graphCallback = new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject json, GraphResponse response) {
                        if (json == null) {

                            AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Facebook error", "Error - Null object received from Facebook", sourceScreen);
                            displaySocialLoginErrorMessage();
                            return;
                        }
                        String email = json.optString("email");
                        String name = json.optString("name");

                        if (email == null || email.isEmpty()) {
                            AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Facebook error", "Error - Email is Empty", sourceScreen);
                            displaySocialLoginErrorMessage();
                            return;
                        }

                        if(sourceScreen.equalsIgnoreCase("Login")){
                            AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Welcome to AJIO", "Facebook button click - Success", sourceScreen);
                        }
                        else  if(sourceScreen.equalsIgnoreCase("Sign up")){
                            AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("New user registration screen", "Facebook button click - Success", sourceScreen);
                        }

                        appPreferences.setFBProfileName(name);
                        appPreferences.setFBUserProfileEmail(email);
                        String baseURL = UrlHelper.getInstance().getBaseUrl();
                        if(baseURL != null && !baseURL.isEmpty() && baseURL.contains("drarorel.com")){
                            // Facebook branch: fromFacebook true, fromGoogle false. The host check
                            // and dialog work the same way as in the Google flow.
                            checkRegisteredUser(true,false);
                        }else{
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(BaseLoginActivity.this);
                            alertDialog.setMessage("Please Change to Reliance Network")
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            checkRegisteredUser(true,false);
                                        }
                                    })
                                    .setCancelable(false).create().show();
                        }
                    }
                };
                GraphRequest request = GraphRequest.newMeRequest(accessToken, graphCallback);
                // Asks the Graph "me" endpoint for id, name, email, gender and birthday.
                request.setParameters(StringHelper.bundleOf("fields", "id,name,email,gender, birthday"));
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                progressView.dismiss();
                Timber.w("facebook login canceled");
                AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Facebook error", "Error - facebook login canceled", sourceScreen);
            }

            @Override
            public void onError(FacebookException e) {
                progressView.dismiss();
                AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Facebook error", StringHelper.newBuilder("Error - ").append(e.getMessage()).toString(), sourceScreen);
                displaySocialLoginErrorMessage();
            }
        };

        // Logs out and clears the current token before registering the callback, so each login
        // starts without a cached session.
        LoginManager.getInstance().logOut();
        AccessToken.setCurrentAccessToken(null);
        mLoginMgr = LoginManager.getInstance();
        mLoginMgr.registerCallback(callbackManager, mCallback);

    }

    /**
     * Records the analytics label, then starts Google sign-in. If the base URL does not contain
     * the expected host, it starts only after the dialog's OK.
     */
    public void googleSignIn(String sourceScreen) {
        this.sourceScreen = sourceScreen;
        String baseURL = UrlHelper.getInstance().getBaseUrl();
        if(baseURL != null && !baseURL.isEmpty() && baseURL.contains("drarorel.com")){
            googleLoginWithServer();
        }else{
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setMessage("Please Change to network other than Reliance Network")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            googleLoginWithServer();
                        }
                    })
                    .setCancelable(false).create().show();
        }
    }

    /**
     * Same flow as googleSignIn, but it starts Facebook login.
     */
    public void signInFacebook(String sourceScreen) {
        this.sourceScreen = sourceScreen;
        String baseURL = UrlHelper.getInstance().getBaseUrl();
        if(baseURL != null && !baseURL.isEmpty() && baseURL.contains("drarorel.com")){
            facebookLogin();
        }else{
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setMessage("Please Change to network other than Reliance Network")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            facebookLogin();
                        }
                    })
                    .setCancelable(false).create().show();
        }
    }

    /**
     * Reads the email stored by the provider callback and sets sourceType. The flags go to the
     * view model so the account-check observer knows which token to use. The query uses the
     * lowercased email while the view model keeps the original casing. If neither flag is true,
     * the email stays empty.
     */
    private void checkRegisteredUser(boolean fromFacebook, boolean fromGoogle) {
        String email = "";
        if (fromFacebook) {
            sourceType = "SIGIN_SOURCE_FACEBOOK";
            email = appPreferences.getFBProfileEmail();
        } else if (fromGoogle) {
            sourceType = "SIGIN_SOURCE_GOOGLE";
            email = appPreferences.getGoogleProfileEmail();
        }
        loginViewModel.setFromGoogle(fromGoogle);
        loginViewModel.setFromFacebook(fromFacebook);
        loginViewModel.setEmail(email);
        QueryCustomer customer = new QueryCustomer();
        customer.setEmail(email.toLowerCase());
        // Shown here and dismissed by the account-check observer when its result arrives.
        progressView.show();
        loginViewModel.accountCheck(customer);
    }

    /**
     * Clears the stored Facebook data so values from an earlier attempt cannot be reused. The
     * result arrives through onActivityResult, callbackManager and mCallback.
     */
    private void facebookLogin() {
        appPreferences.setFBUserId("");
        appPreferences.setFBProfileName("");
        appPreferences.setFBUserProfileEmail("");
        appPreferences.setFBUserProfileAccessToken("");
        mLoginMgr.logInWithReadPermissions(this, mPermissions);
        progressView.show();
    }

    /**
     * Clears the stored Google data before sign-in, and the result returns under GOOGLE_SIGN_IN.
     */
    private void googleLoginWithServer() {
        appPreferences.setGoogleProfileEmail("");
        appPreferences.setGoogleProfileName("");
        appPreferences.setGoogleProfileUserID("");
        appPreferences.setGoogleProfileAccessToken("");
        Intent signInIntent = googleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, GOOGLE_SIGN_IN);
    }


    /**
     * Posted to the UI thread because it is also called from the Graph callback. It logs out of
     * Facebook first. The dialog can be closed only with its close view and is not shown while the
     * activity is finishing.
     */
    private void displaySocialLoginErrorMessage() {
        runOnUiThread(new Runnable() {
            public void run() {
                LoginManager.getInstance().logOut();
                AccessToken.setCurrentAccessToken(null);
                Dialog d = new Dialog(BaseLoginActivity.this);
                d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                d.setCancelable(false);
                d.setCanceledOnTouchOutside(false);
                d.setContentView(R.layout.sociallogin_error_layout);
                final TextView closeBtn = d.findViewById(R.id.close);
                final ImageView socialLoginFailedImage = d.findViewById(R.id.social_login_failed_image);
                final AjioTextView socialLoginFailedMessage = d.findViewById(R.id.social_login_failed_message);

                closeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        d.dismiss();
                    }
                });
                socialLoginFailedImage.setImageDrawable(UiUtils.getDrawable(R.drawable.facebook_failed));
                socialLoginFailedMessage.setText(UiUtils.getString(R.string.facebook_login_failed_messahe));
                if (!isFinishing()) {
                    d.show();
                    UiUtils.setAlertDialogWidth(d);
                }
            }
        });
    }

    /**
     * Returns without a request when the username or password is null; social logins pass an empty
     * password plus the token. loginvia is stored before the request because the login observer
     * reads it. The username is lowercased.
     */
    public void login(String username, String password, final String type, String token) {
        if (username == null || password == null)
            return;
        loginViewModel.setLoginvia(type);
        QueryCustomer customer = new QueryCustomer();
        customer.setLogin(username.toLowerCase());
        customer.setPassword(password);
        customer.setAdId(appPreferences.getAdId());
        customer.setToken(token);
        customer.setLoginvia(type);

        loginViewModel.loginUser(customer);

    }

    /**
     * Stores the identity and logs the login. Without a pending password setup it finishes with
     * success; otherwise it shows SetPasswordFragment with the uid, OTP and name. The customer
     * type is requested in both cases.
     */
    private void setUserProfile(UserProfileData userProfileData, boolean isSetPassword, String mOtpValue) {
        appPreferences.setIdentity(userProfileData.getIdentity());
        AnalyticsManager.getInstance().getCt().userLogin(userProfileData);
        String fragmentTag = "";
        if (!isSetPassword) {
            finishThisActivity(userProfileData, true);
        } else {
            progressView.dismiss();
            fragmentTag = "SetPasswordFragment";
            addFragment(SetPasswordFragment.newInstance(userProfileData.getDisplayUid(), mOtpValue, userProfileData.getName()), fragmentTag, true, true);
        }
        mUserViewModel.getUserType(userProfileData.getEmailAddress());
    }


    /**
     * Maps the Facebook and Google constants to "facebook" and "google", empty to "manual", and
     * passes any other value unchanged. For example, isLogin true with "SIGIN_SOURCE_GOOGLE" sends
     * a "login" event with login_method=google.
     */
    public void setLoginType(boolean isLogin, boolean isTrue, String type) {
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(type)) {
            if (type.equalsIgnoreCase("SIGIN_SOURCE_FACEBOOK")) {
                type = "facebook";
            } else if (type.equalsIgnoreCase("SIGIN_SOURCE_GOOGLE")) {
                type = "google";
            }
        } else {
            type = "manual";
        }
        if (isLogin) {
            bundle.putString("login_method", type);
            FirebaseEvents.getInstance().sendEvent("login", bundle);
        } else {
            bundle.putString("sign_up_method", type);
            FirebaseEvents.getInstance().sendEvent("sign_up", bundle);
        }
    }

    /**
     * During onboarding, it opens home and finishes without a result. Otherwise it returns the
     * first name, display uid and password with RESULT_OK, or RESULT_CANCELED without the intent
     * when isSuccess is false.
     */
    public void finishThisActivity(UserProfileData userProfileData, boolean isSuccess) {
        if (isOnBorded) {
            ScreenOpener.launchHome(BaseLoginActivity.this);
            finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra("first_name", userProfileData.getFirstName());
            intent.putExtra("user_name", userProfileData.getDisplayUid());
            intent.putExtra("user_pwd", userProfileData.getPassword());
            if (isSuccess) {
                setResult(Activity.RESULT_OK, intent);
            } else {
                setResult(Activity.RESULT_CANCELED);
            }
            finish();
        }

    }


    /**
     * Skipped while finishing, so notices do not reach a closing screen.
     */
    @Override
    public void showNotification(String message) {
        if (isFinishing()) {
            return;
        }
        UiUtils.showNotification(mNotificationTv, message);
    }

    /**
     * Sends a SignedInMethod event whose value comes from sourceType. For example, empty gives
     * Manual and the Facebook constant gives FB. It then clears the stored pin code.
     */
    public void setLoginSuccess(User user, boolean isSetPassword, String mOtpValue) {

        HashMap<String, String> events = StringHelper.twoEntryMap("Event", "SignedInMethod", "PageId", "");
        events.put("PageType", "Login");
        if (TextUtils.isEmpty(sourceType)) {
            events.put("SignedInMethodValue", "Manual");
        } else if (sourceType.equalsIgnoreCase("SIGIN_SOURCE_FACEBOOK")) {
            events.put("SignedInMethodValue", "FB");
        } else if (sourceType.equalsIgnoreCase("SIGIN_SOURCE_GOOGLE")) {
            events.put("SignedInMethodValue", "Google");
        }
        AnalyticsManager.getInstance().getDg().pushCustomEvent(events);
        PDPUtils.getInstance().setPinCode("");

        // These must be stored before getUserProfile, because the profile observer reads the user
        // password, the set-password flag and the OTP back from the view model.
        loginViewModel.setUser(user);
        loginViewModel.setSetPassword(isSetPassword);
        loginViewModel.setOtpValue(mOtpValue);

        mUserViewModel.getUserProfile();
    }


    /**
     * Starts the Play split-install confirmation dialog with request code 37 only when both
     * arguments are present. Any exception from starting it is logged.
     */
    public void onDownloadConfirmation(SplitInstallManager downloadRequest, SplitInstallSessionState downloadConfirmation) {
        if (downloadRequest != null && downloadConfirmation != null) {
            SplitInstallManager downloadHandler = downloadRequest;
            try {
                downloadHandler.startConfirmationDialogForResult(downloadConfirmation, BaseLoginActivity.this, 37);
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }
}
