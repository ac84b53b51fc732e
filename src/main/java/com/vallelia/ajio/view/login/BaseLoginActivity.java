/*
 * Hosts the login and sign-up screens in one fragment container and runs manual, Facebook and
 * Google sign-in through LoginViewModel and UserViewModel, reacting to their LiveData results in
 * observers. A social sign-in stores the provider's name, email and token in shared preferences
 * and then calls checkRegisteredUser, which asks the server whether the email has an account. If
 * it does, login() is called with the stored token; otherwise SocialLoginMobileNumberFragment is
 * shown. A successful login goes through setLoginSuccess, a user-profile fetch and setUserProfile,
 * which either finishes the activity or shows SetPasswordFragment. The fields sourceType and
 * sourceScreen, and the values stored on loginViewModel, must be set before each asynchronous
 * request because the observers read them when the result arrives.
 */
package com.vallelia.ajio.view.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.FacebookException;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.managers.ActivityTransitionManager;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.data.repo.LoginRepository;
import com.vallelia.ajio.data.repo.UserRepo;
import com.drarorel.ril.core.network.model.DataError;
import com.vallelia.ajio.services.data.user.AccountCheckResponse;
import com.vallelia.ajio.services.data.user.User;
import com.vallelia.ajio.services.data.user.UserProfileData;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.services.query.QueryCustomer;
import com.vallelia.ajio.utility.AppSettings;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.DataGrinchUtil;
import com.vallelia.ajio.utility.Firebase;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.view.BaseSplitActivity;
import com.vallelia.ajio.view.home.HomeActivity;
import com.vallelia.ajio.viewmodel.LoginViewModel;
import com.vallelia.ajio.viewmodel.UserViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.ft;
import unnamed.fy;
import unnamed.fz;
import unnamed.gc;
import unnamed.gf;
import unnamed.jv;
import unnamed.jx;

/**
 * Acts as its own click listener for the toolbar back and skip views, and as the
 * connection-failure listener passed to the Google API client's auto-manage setup.
 */
public class BaseLoginActivity extends BaseSplitActivity
        implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener {

    public static String subHeaderValue = "";

    private TextView mNotificationTv;
    /**
     * Created in initFacebookLogin; onActivityResult passes every activity result to it whenever
     * it is non-null.
     */
    private fy callbackManager;
    /**
     * Holds jv.b(); the callback is registered on it in initFacebookLogin, and facebookLogin calls
     * a(this, mPermissions) on it.
     */
    private jv mLoginMgr;
    /**
     * Passed to mLoginMgr.a in facebookLogin each time a Facebook sign-in starts.
     */
    private List<String> mPermissions = Arrays.asList("public_profile", "email");
    /**
     * Built in initViews; onStart connects it and onStop disconnects it, and googleLoginWithServer
     * uses it to build the sign-in intent.
     */
    public GoogleApiClient mGoogleApiClient;
    private ImageView mBackImv;
    private TextView mSkipTv;
    protected Toolbar toolbar;
    /**
     * Shown before each network or sign-in request and dismissed by the observers, the cancel and
     * error callbacks, or the error dialog.
     */
    public AjioProgressView progressView;

    public LoginViewModel loginViewModel;
    private UserViewModel mUserViewModel;
    /**
     * Read once from the FIRST_TIME_ON_BOARDING extra, defaulting to false; when true,
     * finishThisActivity starts HomeActivity instead of returning a result to the caller.
     */
    private boolean isOnBorded = false;
    /**
     * Stays empty until checkRegisteredUser sets a social source; setLoginSuccess treats an empty
     * value as a manual login, and the account-check observer uses it to choose the source passed
     * to the mobile number fragment.
     */
    private String sourceType = "";
    /**
     * Set by signInFacebook and googleSignIn, then sent as the screen label with every analytics
     * event; the values "Login" and "Sign up" choose the event category.
     */
    private String sourceScreen = "";

    /**
     * The views must be found before initObservables and initViews run, because both use
     * progressView and the toolbar views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_login);

        mNotificationTv = findViewById(R.id.notification_text);
        mBackImv = findViewById(R.id.login_toolbar_imv_back);
        mSkipTv = findViewById(R.id.login_toolbar_tv_skip);
        progressView = findViewById(R.id.login_progress_bar);
        // A missing extra reads as false, so a normal launch returns its result to the caller.
        isOnBorded = getIntent().getBooleanExtra("FIRST_TIME_ON_BOARDING",false);
        ViewModelFactory factory = ViewModelFactory.getInstance(this);
        // One factory instance is shared, so setRepo is called right before each
        // ViewModelProviders.get, which requests each view model while its own repository is set.
        factory.setRepo(new LoginRepository());
        loginViewModel = ViewModelProviders.of(this, factory).get(LoginViewModel.class);

        factory.setRepo(new UserRepo());
        mUserViewModel = ViewModelProviders.of(this,factory).get(UserViewModel.class);

        // Observers are registered before initViews adds the first fragment, so results triggered
        // from that fragment have a listener.
        initObservables();

        initViews();
    }

    /**
     * Registers three observers bound to this activity's lifecycle: account check, login and user
     * profile. In each one, status 0 takes the success branch and status 1 the error branch; any
     * other status, or a callback that fails AppUtils.isValidDataCallback, is ignored.
     */
    private void initObservables() {
        // Handles the answer to checkRegisteredUser. Success with isSuccess true means the email
        // already has an account, so the user is logged in with the stored social token. For
        // example, after a Google sign-in this calls login(email, "", "google", value of
        // GOOGLE_PROFILE_ACCESS_TOKEN).
        loginViewModel.getAccountCheckObservable().observe(this, new Observer<DataCallback<AccountCheckResponse>>() {
            @Override
            public void onChanged(DataCallback<AccountCheckResponse> accountCheckResponseDataCallback) {
                if(AppUtils.isValidDataCallback(accountCheckResponseDataCallback)){
                    progressView.dismiss();
                    if(accountCheckResponseDataCallback.getStatus() == 0){
                        if(accountCheckResponseDataCallback.getData().isSuccess()){
                            // If neither the Facebook nor the Google flag is set, login receives
                            // an empty token type and an empty token.
                            String token = "";
                            String tokenType = "";
                            if(loginViewModel.isFromFacebook()){
                                token = AJIOApplication.getSharedPreferenceString(getApplicationContext(), "FACEBOOK_PROFILE_ACCESS_TOKEN");
                                tokenType = "facebook";
                            } else if(loginViewModel.isFromGoogle()){
                                token = AJIOApplication.getSharedPreferenceString(getApplicationContext(), "GOOGLE_PROFILE_ACCESS_TOKEN");
                                tokenType = "google";
                            }
                            login(loginViewModel.getEmail(), "", tokenType, token);
                        } else {
                            // Any sourceType other than the Facebook one, including an empty one,
                            // passes the Google source to the fragment.
                            SocialLoginMobileNumberFragment socialLoginMobileNumberFragment = SocialLoginMobileNumberFragment.newInstance(
                                    sourceType.equalsIgnoreCase("SIGIN_SOURCE_FACEBOOK") ? "SIGIN_SOURCE_FACEBOOK" : "SIGIN_SOURCE_GOOGLE");
                            addFragment(socialLoginMobileNumberFragment, "SocialLoginMobileNumberFragment", true, true);
                        }
                    } else if(accountCheckResponseDataCallback.getStatus() == 1){
                        DataError error = accountCheckResponseDataCallback.getError();
                        if(error.getErrorMessage() != null && !TextUtils.isEmpty(error.getErrorMessage().getMessage())){
                            showNotification(error.getErrorMessage().getMessage());
                        } else if(error.getErrors() != null && error.getErrors().size() > 0){
                            // The cast expects the errors list to hold DataError.ErrorMessage
                            // objects.
                            DataError.ErrorMessage message = (DataError.ErrorMessage) error.getErrors().get(0);
                            showNotification(message.getMessage());
                        }
                    }
                }
            }
        });
        // Handles the result of loginUser. The loginvia value stored by login() chooses the
        // analytics labels: "facebook", "google" or "" (manual). Any other value sends no Source
        // entry.
        loginViewModel.getLoginUserObservable().observe(this, new Observer<DataCallback<User>>() {
            @Override
            public void onChanged(DataCallback<User> userDataCallback) {
                if(AppUtils.isValidDataCallback(userDataCallback)){
                    if(userDataCallback.getStatus() == 0){
                        HashMap<String,Object> source = new HashMap<>();
                        if (loginViewModel.getLoginvia().equalsIgnoreCase("facebook")) {
                            if(sourceScreen.equalsIgnoreCase("Login")){
                                GTMUtil.pushButtonTapEvent("Welcome to AJIO", "Facebook button click - Success", sourceScreen);
                            } else if(sourceScreen.equalsIgnoreCase("Sign up")){
                                GTMUtil.pushButtonTapEvent("New user registration screen", "Facebook button click - Success", sourceScreen);
                            }
                            source.put("Source", "Facebook");
                        } else if(loginViewModel.getLoginvia().equalsIgnoreCase("google")){
                            if (sourceScreen.equalsIgnoreCase("Login")){
                                GTMUtil.pushButtonTapEvent("Welcome to AJIO", "Google button click - Success", sourceScreen);
                            } else if (sourceScreen.equalsIgnoreCase("Sign up")){
                                GTMUtil.pushButtonTapEvent("New user registration screen", "Google button click - Success", sourceScreen);
                            }
                            source.put("Source", "Google");
                        } else if(loginViewModel.getLoginvia().equals("")){
                            GTMUtil.pushButtonTapEvent("Welcome to AJIO", "Continue button click - Success", sourceScreen);
                            source.put("Source", "Manual");
                        }
                        // LoginStatus is added after the first event call and before the second,
                        // so only the second call is made with a map that contains it.
                        AJIOApplication.getCleverTapInstance().a("Login_complete",source);
                        source.put("LoginStatus", "Success");
                        AJIOApplication.trackAppsFlyerEvent("Login_complete", source);
                        // The progress view is not dismissed here; it stays visible until the
                        // profile observer answers the fetch that setLoginSuccess starts.
                        setLoginSuccess(userDataCallback.getData(), false, "");
                    } else {
                        // A failed result with a null error does nothing, which leaves the
                        // progress view showing.
                        if(userDataCallback.getError() != null){
                            progressView.dismiss();
                            // For a manual login, this event is sent when the server gave a
                            // non-empty message, and the check below sends it when it did not. The
                            // two conditions are exact opposites, so exactly one failure event is
                            // sent.
                            if(loginViewModel.getLoginvia().equals("") && userDataCallback.getError().getErrorMessage() != null
                                    && userDataCallback.getError().getErrorMessage().getMessage() != null
                                    && !TextUtils.isEmpty(userDataCallback.getError().getErrorMessage().getMessage()))
                                GTMUtil.pushButtonTapEvent("Welcome to AJIO", "Continue button click - Failure", sourceScreen);
                            HashMap<String, Object> source = new HashMap<>();
                            if (loginViewModel.getLoginvia().equalsIgnoreCase("facebook")) {
                                source.put("Source", "Facebook");
                                if(userDataCallback.getError().getErrorMessage() != null
                                        && userDataCallback.getError().getErrorMessage().getMessage() != null
                                        && !TextUtils.isEmpty(userDataCallback.getError().getErrorMessage().getMessage()))
                                    GTMUtil.pushButtonTapEvent("Facebook error", "Error - " + userDataCallback.getError().getErrorMessage().getMessage(), sourceScreen);
                                else
                                    GTMUtil.pushButtonTapEvent("Facebook error", "Error - Facebook login failed", sourceScreen);
                            } else if(loginViewModel.getLoginvia().equalsIgnoreCase("google")){
                                source.put("Source", "Google");
                                if(userDataCallback.getError().getErrorMessage() != null
                                        && userDataCallback.getError().getErrorMessage().getMessage() != null
                                        && !TextUtils.isEmpty(userDataCallback.getError().getErrorMessage().getMessage()))
                                    GTMUtil.pushButtonTapEvent("Google Login error", "Error - " + userDataCallback.getError().getErrorMessage().getMessage(), sourceScreen);
                                else
                                    GTMUtil.pushButtonTapEvent("Google Login error", "Error - Google Login failed", sourceScreen);
                            } else if(loginViewModel.getLoginvia().equals("")){
                                source.put("Source", "Manual");
                                if(userDataCallback.getError().getErrorMessage() == null
                                        || TextUtils.isEmpty(userDataCallback.getError().getErrorMessage().getMessage()))
                                    GTMUtil.pushButtonTapEvent("Welcome to AJIO", "Continue button click - Failure", sourceScreen);
                            }
                            source.put("LoginStatus", "Failure");
                            AJIOApplication.trackAppsFlyerEvent("Login_complete", source);
                            // The user always sees the generic login_failed text, whatever message
                            // the server returned.
                            showNotification(UiUtils.getString(R.string.login_failed));
                        }
                    }
                }
            }
        });

        // Completes the flow started in setLoginSuccess, which must run first because this handler
        // reads the user, the set-password flag and the OTP value stored on loginViewModel.
        mUserViewModel.getUserProfileObservable().observe(this, new Observer<DataCallback<UserProfileData>>() {
            @Override
            public void onChanged(DataCallback<UserProfileData> userProfileDataDataCallback) {
                if(AppUtils.isValidDataCallback(userProfileDataDataCallback)){
                    progressView.dismiss();
                    if(userProfileDataDataCallback.getStatus() == 0){
                        UserProfileData data = userProfileDataDataCallback.getData();
                        // The fetched profile is given the password held by the logged-in user, so
                        // finishThisActivity can return it to the caller.
                        data.setPassword(loginViewModel.getUser().getPwd());
                        setUserProfile(data, loginViewModel.isSetPassword(), loginViewModel.getOtpValue());
                    } else if(userProfileDataDataCallback.getStatus() == 1){
                        showNotification(UiUtils.getString(R.string.something_wrong_msg));
                    }
                }
            }
        });
    }

    /**
     * NewLoginFragment is pushed as the first back-stack entry, so a back-stack count of 1 means
     * the first screen is showing; handleBackButtonPress relies on this.
     */
    private void initViews() {
        progressView = findViewById(R.id.login_progress_bar);
        mBackImv.setOnClickListener(this);
        mSkipTv.setOnClickListener(this);
        addFragment(NewLoginFragment.newInstance(), "NewLoginFragment", true, true);
        // Requests the email and an ID token for the configured web client id; handleSignInResult
        // later stores that ID token as GOOGLE_PROFILE_ACCESS_TOKEN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(UiUtils.getString(R.string.default_web_client_id))
                .build();
        // enableAutoManage ties the client to this activity and passes this class as its
        // connection-failure listener.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        initFacebookLogin();
    }

    /**
     * Sets up callbackManager from fy.a.a(), builds the callback whose onSuccess, onCancel and
     * onError methods drive the Facebook path, then registers that callback on mLoginMgr with
     * callbackManager.
     */
    private void initFacebookLogin() {
        callbackManager = fy.a.a();
        // Callback registration

        fz<jx> mFacebookCallback = new fz<jx>() {
            @Override
            public void onSuccess(final jx loginResult) {
                // The token is stored before the follow-up request is built from loginResult.a(),
                // so the account-check observer can read it later under
                // FACEBOOK_PROFILE_ACCESS_TOKEN.
                AJIOApplication.setSharedPreferenceString(getApplicationContext(), "FACEBOOK_PROFILE_ACCESS_TOKEN", loginResult.a().d());
                gc request;
                request = gc.a(loginResult.a(), new gc.c() {
                    @Override
                    public void onCompleted(JSONObject object, gf response) {
                        // A null object counts as a failed sign-in: an error event is sent and the
                        // error dialog is shown, which also dismisses the progress view.
                        if(object == null){
                            GTMUtil.pushButtonTapEvent("Facebook error", "Error - Null object received from Facebook", sourceScreen);
                            displaySocialLoginErrorMessage(true, false);
                        }else{
                            // optString returns an empty string for a missing key, so a profile
                            // without an email goes to the else branch below.
                            String Email = object.optString("email");
                            String name = object.optString("name");
                            if (Email != null && !Email.isEmpty()) {
                                if(sourceScreen.equalsIgnoreCase("Login")){
                                    GTMUtil.pushButtonTapEvent("Welcome to AJIO", "Facebook button click - Success", sourceScreen);
                                } else if(sourceScreen.equalsIgnoreCase("Sign up")){
                                    GTMUtil.pushButtonTapEvent("New user registration screen", "Facebook button click - Success", sourceScreen);
                                }
                                AJIOApplication.setSharedPreferenceString(getApplicationContext(), "FACEBOOK_PROFILE_NAME", name);
                                AJIOApplication.setSharedPreferenceString(getApplicationContext(), "FACEBOOK_PROFILE_EMAIL", Email);
                                String baseUrl = UrlHelper.getBaseUrl();
                                // Both branches end in checkRegisteredUser. When the base URL
                                // lacks the expected host, the flow waits until the OK button of a
                                // non-cancelable dialog is pressed.
                                if (baseUrl != null && !baseUrl.isEmpty() && baseUrl.contains("www.shop.example"))
                                    checkRegisteredUser(true, false);
                                else
                                    new AlertDialog.Builder(BaseLoginActivity.this).setMessage("Please Change to Northwind Network")
                                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    checkRegisteredUser(true, false);
                                                }
                                            })
                                            .setCancelable(false)
                                            .create()
                                            .show();
                            } else {
                                GTMUtil.pushButtonTapEvent("Facebook error", "Error - Email is Empty", sourceScreen);
                                displaySocialLoginErrorMessage(true, false);
                            }
                        }
                    }

                });
                // The requested field list is set on the request before request.h() is called.
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,name,email,gender, birthday");
                request.a(parameters);
                request.h();
            }

            // A cancel only dismisses the progress view and logs an event; no dialog is shown.
            @Override
            public void onCancel() {
                progressView.dismiss();
                GTMUtil.pushButtonTapEvent("Facebook error", "Error - facebook login canceled", sourceScreen);
            }


            // The exception message is put into the event label, for example "Error - " followed
            // by that message.
            @Override
            public void onError(FacebookException exception) {
                progressView.dismiss();
                GTMUtil.pushButtonTapEvent("Facebook error", "Error - " + exception.getMessage(), sourceScreen);
                displaySocialLoginErrorMessage(true, false);
            }
        };

        // The same two calls are repeated in displaySocialLoginErrorMessage on the Facebook
        // branch.
        jv.b().c();
        ft.a(null);

        mLoginMgr = jv.b();
        mLoginMgr.a(callbackManager, mFacebookCallback);

    }

    /**
     * Builds a full-window dialog with no title that can only be closed through its close view.
     * The work is posted with runOnUiThread, so callers on any thread can use it. Every call in
     * this class passes (true, false); if both flags are false, the dialog shows the layout's
     * default image and text.
     */
    private void displaySocialLoginErrorMessage(final boolean isFacebookLogin, final boolean isGoogleLogin) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressView.dismiss();
                final Dialog socialLoginErrorDialog = new Dialog(BaseLoginActivity.this);
                socialLoginErrorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                socialLoginErrorDialog.setCancelable(false);
                socialLoginErrorDialog.setCanceledOnTouchOutside(false);
                socialLoginErrorDialog.setContentView(R.layout.sociallogin_error_layout);

                final TextView close = socialLoginErrorDialog.findViewById(R.id.close);
                final ImageView socialLoginFailedImage = socialLoginErrorDialog.findViewById(R.id.social_login_failed_image);
                final AjioTextView socialLoginFailedMessage = socialLoginErrorDialog.findViewById(R.id.social_login_failed_message);

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        socialLoginErrorDialog.dismiss();
                    }
                });

                // On the Facebook branch, jv.b().c() and ft.a(null) run again, as they do in
                // initFacebookLogin, before the next attempt.
                if (isFacebookLogin) {
                    socialLoginFailedImage.setImageDrawable(UiUtils.getDrawable(R.drawable.facebook_failed));
                    socialLoginFailedMessage.setText(UiUtils.getString(R.string.facebook_login_failed_messahe));
                    jv.b().c();
                    ft.a(null);
                } else if (isGoogleLogin) {
                    socialLoginFailedImage.setImageDrawable(UiUtils.getDrawable(R.drawable.google_failed));
                    socialLoginFailedMessage.setText(UiUtils.getString(R.string.google_login_failed_messahe));
                }

                socialLoginErrorDialog.show();
                UiUtils.setAlertDialogWidth(socialLoginErrorDialog);
            }
        });

    }

    /**
     * Saves the calling screen label for later analytics events, then starts facebookLogin either
     * directly or after the OK button of a non-cancelable dialog, depending on the base URL.
     */
    public void signInFacebook(String sourceScreen) {
        this.sourceScreen = sourceScreen;
        String baseUrl = UrlHelper.getBaseUrl();
        if (baseUrl != null && !baseUrl.isEmpty() && baseUrl.contains("www.shop.example"))
            facebookLogin();
        else
            new AlertDialog.Builder(this).setMessage("Please Change to network other than Northwind Network")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            facebookLogin();
                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();

    }

    /**
     * Clears the four stored Facebook profile values first, so an empty email or token is read
     * later, never one left from an earlier attempt. The progress view shown here is dismissed by
     * onCancel, onError, the error dialog or the observers.
     */
    private void facebookLogin() {
        sourceScreen = sourceScreen;
        AJIOApplication.setSharedPreferenceString(getApplicationContext(), "FACEBOOK_PROFILE_USERID", "");
        AJIOApplication.setSharedPreferenceString(getApplicationContext(), "FACEBOOK_PROFILE_NAME", "");
        AJIOApplication.setSharedPreferenceString(getApplicationContext(), "FACEBOOK_PROFILE_EMAIL", "");
        AJIOApplication.setSharedPreferenceString(getApplicationContext(), "FACEBOOK_PROFILE_ACCESS_TOKEN", "");
        mLoginMgr.a(this, mPermissions);
        progressView.show();
    }

    /**
     * Same structure as signInFacebook: records sourceScreen, then runs googleLoginWithServer
     * either directly or after the dialog's OK button.
     */
    public void googleSignIn(String sourceScreen) {
        this.sourceScreen = sourceScreen;
        String baseUrl = UrlHelper.getBaseUrl();
        if (baseUrl != null && !baseUrl.isEmpty() && baseUrl.contains("www.shop.example"))
            googleLoginWithServer();
        else
            new AlertDialog.Builder(this).setMessage("Please Change to network other than Northwind Network")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            googleLoginWithServer();
                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();
    }

    /**
     * A connected client signs out any current account first; a disconnected one is told to
     * connect. The stored Google values are then cleared, and the sign-in intent is started with
     * request code 16, which onActivityResult must match.
     */
    private void googleLoginWithServer() {
        if (mGoogleApiClient.isConnected()) {
            Auth.GoogleSignInApi.signOut(mGoogleApiClient);
        } else {
            mGoogleApiClient.connect();
        }
        AJIOApplication.setSharedPreferenceString(getApplicationContext(), "GOOGLE_PROFILE_EMAIL", "");
        AJIOApplication.setSharedPreferenceString(getApplicationContext(), "GOOGLE_PROFILE_NAME", "");
        AJIOApplication.setSharedPreferenceString(getApplicationContext(), "GOOGLE_PROFILE_USERID", "");
        AJIOApplication.setSharedPreferenceString(getApplicationContext(), "GOOGLE_PROFILE_ACCESS_TOKEN", "");
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, 16);
    }

    /**
     * On success, sends the success event, stores the account's name, email and ID token, using
     * empty strings if the account is null, and continues to checkRegisteredUser(false, true). On
     * failure, the readable status name is sent as an event and shown to the user.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            if(sourceScreen.equalsIgnoreCase("Login")){
                GTMUtil.pushButtonTapEvent("Welcome to AJIO", "Google button click - Success", sourceScreen);
            } else if (sourceScreen.equalsIgnoreCase("Sign up")){
                GTMUtil.pushButtonTapEvent("New user registration screen", "Google button click - Success", sourceScreen);
            }
            GoogleSignInAccount acct = result.getSignInAccount();
            AJIOApplication.setSharedPreferenceString(getApplicationContext(), "GOOGLE_PROFILE_NAME", acct != null ? acct.getDisplayName() : "");
            AJIOApplication.setSharedPreferenceString(getApplicationContext(), "GOOGLE_PROFILE_EMAIL", acct != null ? acct.getEmail() : "");
            AJIOApplication.setSharedPreferenceString(getApplicationContext(), "GOOGLE_PROFILE_ACCESS_TOKEN", acct != null ? acct.getIdToken() : "");
            String baseUrl = UrlHelper.getBaseUrl();
            if (baseUrl != null && !baseUrl.isEmpty() && baseUrl.contains("www.shop.example"))
                checkRegisteredUser(false, true);
            else
                new AlertDialog.Builder(BaseLoginActivity.this).setMessage("Please Change to Northwind Network")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                checkRegisteredUser(false, true);
                            }
                        })
                        .setCancelable(false)
                        .create()
                        .show();

        } else {
            int status = result.getStatus().getStatusCode();
            // getStatusCodeString turns the numeric code into its readable name, which is used as
            // both the event label and the notification text.
            String commonStatusMessage = CommonStatusCodes.getStatusCodeString(result.getStatus().getStatusCode());
            // these status codes are not reported to the user
            switch (status) {
                case -5:
                case 8:
                case 12501:
                    break;
                default:
                    GTMUtil.pushButtonTapEvent("Google login error", "Error - " + commonStatusMessage, sourceScreen);
                    showNotification(commonStatusMessage);
            }
        }
    }

    /**
     * The back view follows the same rules as the system back key. The skip view returns RESULT_OK
     * through back(true) only when SetPasswordFragment is on top; otherwise it finishes without
     * setting a result.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_toolbar_imv_back:
                handleBackButtonPress();
                break;

            case R.id.login_toolbar_tv_skip:
                GTMUtil.pushButtonTapEvent("Welcome to AJIO", "Click on X", sourceScreen);
                if (getCurrentFragment().getTag().equalsIgnoreCase("SetPasswordFragment")) {
                    back(true);
                }else{
                    finish();
                }
                break;
        }
    }

    /**
     * The connection is opened on each start and closed in onStop, so the client is connected only
     * while the activity is visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        mGoogleApiClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        mGoogleApiClient.disconnect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Every result goes to callbackManager first, so Facebook results are delivered whatever their
     * request code. Request code 16 is the one startActivityForResult uses in
     * googleLoginWithServer.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (callbackManager != null) {
            callbackManager.a(requestCode, resultCode, data);
        }
        if (requestCode == 16) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            // A null parsed result shows the generic error message instead of calling
            // handleSignInResult.
            if(result != null)
                handleSignInResult(result);
            else
                showNotification(UiUtils.getString(R.string.something_wrong_msg));
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Replaces whatever is in login_main_container with the given fragment, and uses the tag both
     * as the fragment tag and as the back-stack entry name, which getCurrentFragment relies on. A
     * null fragment throws RuntimeException, and a missing container makes the method do nothing.
     */
    void addFragment(Fragment fragment, String tag, boolean isAddToBackStack, boolean isAnimate) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (fragment != null) {
            View view = findViewById(R.id.login_main_container);
            if (view != null) {
                FrameLayout contentLayout = (FrameLayout) view;
                // The container's child views are removed before the replace transaction.
                contentLayout.removeAllViews();
                boolean committed = false;
                try {
                    if (isAnimate) {
                        ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                    }
                    ft.replace(R.id.login_main_container, fragment, tag);
                    if (isAddToBackStack) {
                        ft.addToBackStack(tag).commitAllowingStateLoss();
                    } else {
                        ft.commitAllowingStateLoss();
                    }
                    committed = true;
                    // executePendingTransactions runs the commit at once, so the new fragment is
                    // attached when this method returns.
                    fragmentManager.executePendingTransactions();
                } catch (IllegalStateException e) {
                    // If the commit already went through, the exception came from
                    // executePendingTransactions and no retry is made.
                    if (committed) {
                        return;
                    }
                    // Before retrying, any fragment already attached under the same tag is
                    // removed, and a new transaction is started for the replace.
                    Fragment fragmentReplace = fragmentManager.findFragmentByTag(tag);
                    if (fragmentReplace != null && fragmentReplace.isAdded()) {
                        ft.remove(fragmentReplace).commitAllowingStateLoss();
                        ft = fragmentManager.beginTransaction();
                    }
                    if (isAnimate) {
                        ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                    }
                    ft.replace(R.id.login_main_container, fragment, tag);
                    if (isAddToBackStack) {
                        ft.addToBackStack(tag).commitAllowingStateLoss();
                    } else {
                        ft.commitAllowingStateLoss();
                    }
                    fragmentManager.executePendingTransactions();
                }
            }
        } else {
            throw new RuntimeException("Fragment is null");
        }
    }

    /**
     * Returns 0 when the fragment manager reports a null fragment list, and otherwise the
     * back-stack entry count.
     */
    private int backStackCount() {
        if (getSupportFragmentManager().getFragments() == null)
            return 0;
        else
            return getSupportFragmentManager().getBackStackEntryCount();
    }

    /**
     * Looks up the fragment whose tag equals the name of the top back-stack entry. It returns null
     * when the back stack is empty or no fragment has that tag.
     */
    public Fragment getCurrentFragment() {
        Fragment currentFragment = null;
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            currentFragment = fm.findFragmentByTag((fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName()));
        }
        return currentFragment;
    }

    public void handleBackButtonDisplay(boolean makeVisible) {
        mBackImv.setVisibility(makeVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * The OPTYPE extra is attached to the result only when isFromSuccess is true. Otherwise no
     * result is set here, so the caller gets RESULT_CANCELED unless a result was set earlier.
     */
    public void back(boolean isFromSuccess) {
        Intent resultIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("OPTYPE", 665);
        resultIntent.putExtras(bundle);

        if (isFromSuccess) {
            setResult(Activity.RESULT_OK, resultIntent);
        }
        finish();
        ActivityTransitionManager.getInstance().slideInOutRight(this);
    }

    /**
     * During onboarding, HomeActivity is started directly and no result is set. Otherwise an
     * intent carrying the first name, display uid and password is returned as the activity result:
     * RESULT_OK on success, RESULT_CANCELED otherwise. The activity finishes in both cases.
     */
    public void finishThisActivity(UserProfileData user, boolean isFromSuccess) {
        if(isOnBorded)
            startActivity(new Intent(this, HomeActivity.class));
        else{
            Intent resultIntent = new Intent(this, HomeActivity.class);
            resultIntent.putExtra("first_name", user.getFirstName());
            resultIntent.putExtra("user_name", user.getDisplayUid());
            resultIntent.putExtra("user_pwd", user.getPassword());
            if (isFromSuccess) {
                setResult(Activity.RESULT_OK, resultIntent);
            } else {
                setResult(Activity.RESULT_CANCELED);
            }

        }
        finish();
    }

    /**
     * One back-stack entry means the first screen, so the activity closes with back(false). From
     * LoginPasswordFragment, entries are popped until one remains; for example, a stack of three
     * entries is popped twice, back to NewLoginFragment. SetPasswordFragment closes with RESULT_OK
     * because the profile is already saved by then.
     */
    public void handleBackButtonPress() {
        if (backStackCount() == 1) {
            back(false);
        } else {
            try {
                Fragment CurrentFragment = getCurrentFragment();
                if (CurrentFragment.getTag().equalsIgnoreCase("LoginPasswordFragment")) {
                    FragmentManager fm = getSupportFragmentManager();
                    while(fm.getBackStackEntryCount() >1) {
                        fm.popBackStackImmediate();
                    }
                } else if (CurrentFragment.getTag().equalsIgnoreCase("SetPasswordFragment")) {
                    back(true);
                } else {
                    super.onBackPressed();
                }
            } catch (IllegalStateException e) {
                AppUtils.logExceptionInFabric(e);
            }

        }
    }

    @Override
    public void onBackPressed() {
        handleBackButtonPress();
    }

    /**
     * Nothing is sent if userId or password is null. loginvia is stored on the view model before
     * the request because the login observer reads it. The social paths pass an empty password,
     * and the observer treats an empty loginVia as a manual login.
     */
    public void login(String userId, String password, String loginVia, String loginToken) {
        if (userId != null && password != null) {
            loginViewModel.setLoginvia(loginVia);
            QueryCustomer query = new QueryCustomer();
            query.setLogin(userId.toLowerCase());
            query.setPassword(password);
            query.setToken(loginToken);
            query.setLoginvia(loginVia);
            loginViewModel.loginUser(query);
        }
    }

    /**
     * Records the social source in sourceType and in the view model flags, reads the stored email
     * for that provider, and starts the account check with the email lowercased. If both flags are
     * false, the email is empty and sourceType keeps its previous value.
     */
    private void checkRegisteredUser(boolean isFacebook, boolean isGoogle) {
        String email = "";
        if (isFacebook) {
            sourceType = "SIGIN_SOURCE_FACEBOOK";
            email = AJIOApplication.getSharedPreferenceString(getApplicationContext(), "FACEBOOK_PROFILE_EMAIL");
        } else if (isGoogle) {
            sourceType = "SIGIN_SOURCE_GOOGLE";
            email = AJIOApplication.getSharedPreferenceString(getApplicationContext(), "GOOGLE_PROFILE_EMAIL");
        }
        loginViewModel.setFromGoogle(isGoogle);
        loginViewModel.setFromFacebook(isFacebook);
        loginViewModel.setEmail(email);
        QueryCustomer queryCustomer = new QueryCustomer();
        queryCustomer.setEmail(email.toLowerCase());
        progressView.show();
        loginViewModel.accountCheck(queryCustomer);
    }

    /**
     * Saves user_name from the stored social email, or from the user's uid when sourceType is
     * empty, and sends the sign-in method event. A non-empty sourceType that matches neither
     * provider stores no user_name and sends no method value. The user, the flag and the OTP are
     * stored before getUserProfile because the profile observer reads them.
     */
    public void setLoginSuccess(User user, boolean isSetPassword, String otpvalue) {
        Map<String, String> eventAttribMap = new HashMap<>();
        eventAttribMap.put("Event", "SignedInMethod");
        eventAttribMap.put("PageId", "");
        eventAttribMap.put("PageType", "Login");
        if (sourceType != null && !sourceType.isEmpty()) {
            if (sourceType.equalsIgnoreCase("SIGIN_SOURCE_FACEBOOK")) {
                AppSettings.setSharedPreferenceString(getApplicationContext(), "user_name", AJIOApplication.getSharedPreferenceString(getApplicationContext(), "FACEBOOK_PROFILE_EMAIL"));
                eventAttribMap.put("SignedInMethodValue", "FB");
            } else if (sourceType.equalsIgnoreCase("SIGIN_SOURCE_GOOGLE")) {
                AppSettings.setSharedPreferenceString(getApplicationContext(), "user_name", AJIOApplication.getSharedPreferenceString(getApplicationContext(), "GOOGLE_PROFILE_EMAIL"));
                eventAttribMap.put("SignedInMethodValue", "Google");
            }
        } else {
            AppSettings.setSharedPreferenceString(getApplicationContext(), "user_name", user.getUid());
            eventAttribMap.put("SignedInMethodValue", "Manual");
        }
        DataGrinchUtil.pushCustomEvent(eventAttribMap);
        AJIOApplication.clearCachedPincode();
        loginViewModel.setUser(user);
        loginViewModel.setSetPassword(isSetPassword);
        loginViewModel.setOtpValue(otpvalue);
        mUserViewModel.getUserProfile();
    }

    /**
     * When isSetPassword is false, the activity finishes with a success result. Otherwise the
     * progress view is dismissed and SetPasswordFragment is shown with the display uid, the OTP
     * and the name.
     */
    private void setUserProfile(UserProfileData profileData, boolean isSetPassword, String otpvalue) {
        AppSettings.setSharedPreferenceString(getApplicationContext(), "user_emailid", profileData.getEmailAddress());
        LoginUtil.setUserProfile(profileData);
        if (!isSetPassword) {
            finishThisActivity(profileData, true);
        } else {
            progressView.dismiss();
            addFragment(SetPasswordFragment.newInstance(profileData.getDisplayUid(), otpvalue, profileData.getName()), "SetPasswordFragment", true, true);
        }
    }

    /**
     * Maps the social source constant to "facebook" or "google" and an empty value to "manual";
     * any other non-empty value is passed through unchanged. isLogin chooses between the "login"
     * event with login_method and the "sign_up" event with sign_up_method.
     */
    public void setLoginType(boolean isLogin, boolean setpwd, String socialType) {
        String paramloginType = socialType;
        Bundle params = new Bundle();
        if (!TextUtils.isEmpty(socialType)) {
            if (socialType.equalsIgnoreCase("SIGIN_SOURCE_FACEBOOK")) {
                paramloginType = "facebook";
            } else if (socialType.equalsIgnoreCase("SIGIN_SOURCE_GOOGLE")) {
                paramloginType = "google";
            }
        } else {
            paramloginType = "manual";
        }

        if (isLogin) {
            params.putString("login_method", paramloginType);
            Firebase.getInstance().sendEvent("login", params);

        } else {
            params.putString("sign_up_method", paramloginType);
            Firebase.getInstance().sendEvent("sign_up", params);
        }
    }

    @Override
    public void showNotification(String message) {
        // No message is shown once the activity is finishing, because the notification view is
        // going away.
        if (isFinishing()) {
            return;
        }
        UiUtils.showNotification(mNotificationTv, message);
    }
}
