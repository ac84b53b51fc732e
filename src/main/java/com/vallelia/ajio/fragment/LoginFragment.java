/*
 * Runs the login screen, offering email-and-password, Facebook and Google sign-in, all funnelled
 * through one LoginController whose replies arrive as Message codes in handleMessage. A social
 * sign-in stores the provider's name, email and token in shared preferences, sets sourceType, and
 * asks the controller whether that email is registered. Depending on the reply, handleMessage
 * either logs in with the stored email and token or opens account creation. Any successful login
 * then saves the user name, fetches the profile, pushes gender to CleverTap, and finishes the host
 * activity with RESULT_OK. The host must be a LoginActivity, since its notifications and Google
 * client are used directly.
 */
package com.vallelia.ajio.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.vallelia.ajio.utility.MetricsHelper;
import com.drarorel.uilib.utils.Utils;
import com.drarorel.uilib.validators.FormValidator;
import com.drarorel.uilib.validators.ValdiationTypes;
import com.drarorel.uilib.widgets.AjioButton;
import com.drarorel.uilib.widgets.AjioEditText;
import com.clevertap.android.sdk.CleverTapAPI;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.calvitro.mobile.SDKSettings;
import com.calvitro.mobile.loader.RESTLoaderResponse;
import com.calvitro.mobile.model.CheckRegisteredUserErrorData;
import com.calvitro.mobile.model.CheckRegisteredUserErrorResponse;
import com.calvitro.mobile.utility.JsonUtils;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.activity.CreateMyAccountActivity;
import com.vallelia.ajio.activity.ForgotPasswordActivity;
import com.vallelia.ajio.activity.HomeActivity;
import com.vallelia.ajio.activity.LoginActivity;
import com.vallelia.ajio.activity.TermsAndConditionsActivity;
import com.vallelia.ajio.controller.LoginController;
import com.vallelia.ajio.data.UserProfileData;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.UiUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class LoginFragment extends BaseFragment implements GoogleApiClient.OnConnectionFailedListener, Handler.Callback, View.OnClickListener, MetricsHelper {

    /**
     * Request code for the Google sign-in intent, matched in onActivityResult to route the
     * returned intent to handleSignInResult.
     */
    private static final int RC_SIGN_IN = 9001;
    public static final int RESULT_CODE = 101;

    public static final String TAG = LoginFragment.class.getName();
    View root_view;
    private Activity mActivity;
    private LoginController controller;
    public static final int LOGIN_SUCCESS = 1;

    public static final String ACCESS_TOKEN = "access_token_pref";
    public static final String ACCESS_TOKEN_KEY = "access_token";
    private LoginManager mLoginMgr;
    /**
     * Created in initFacebookLogin, so it stays null until the view has been built;
     * onActivityResult checks for that before forwarding.
     */
    CallbackManager callbackManager;
    private  LinearLayout reference_layout;
    private FacebookCallback<LoginResult> mFacebookCallback;
    private TextView emptyAlert;
    private AjioEditText uNameBox;
    private TextInputEditText pwdBox;
    FormValidator formValidator;
    private TextInputLayout txt_password_text_input;
    private TextInputLayout txt_email_text_input;

    /**
     * Read permissions asked of Facebook; email is needed because the Graph callback reads it to
     * run the registration check.
     */
    private List<String> mPermissions = Arrays.asList("public_profile", "email");
    /**
     * Empty for email/password login, or one of the two social markers set by checkRegisteredUser;
     * handleMessage cases 0, 8 and 9 read it to pick which stored email and token to use.
     */
    private String sourceType="";
    AjioButton btnFacebookLogin, btnGoogleLogin;
    public static final int RESULT_CODE_FOR_ACOUNT_CREATION = 201;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before the request code, so a 201 result shows the toast whichever request
        // produced it.
        if (resultCode == RESULT_CODE_FOR_ACOUNT_CREATION)
        Toast.makeText(mActivity.getApplicationContext(),"Account created succesfully...", Toast.LENGTH_SHORT).show();
        // Request code 1 is the one used when case 9 of handleMessage launches account creation; a
        // RESULT_OK there closes the host activity.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                getActivity().finish();
            }
        } else {
            // All other results go to Facebook's callback manager, which in turn invokes
            // mFacebookCallback for a Facebook login result.
            if (callbackManager != null) {
                callbackManager.onActivityResult(requestCode, resultCode, data);
            }
            if (requestCode == RC_SIGN_IN) {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                handleSignInResult(result);
            }
        }
    }

    /**
     * Records which provider is in use before the controller call, so the later reply in
     * handleMessage reads the matching stored email and token; with both flags false nothing is
     * sent.
     */
    private void checkRegisteredUser(boolean isFacebook, boolean isGoogle) {
        if (isFacebook) {
            sourceType= "SIGIN_SOURCE_FACEBOOK";
            controller.checkRegisteredUser(AJIOApplication.getSharedPreferenceString(getContext(), "FACEBOOK_PROFILE_EMAIL"));
        } else if (isGoogle) {
            sourceType = "SIGIN_SOURCE_GOOGLE";
            controller.checkRegisteredUser(AJIOApplication.getSharedPreferenceString(getContext(), "GOOGLE_PROFILE_EMAIL"));
        }
    }

    /**
     * On success, stores the account's name, email and ID token, then starts the registration
     * check; on failure, shows the status message through the host activity.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        if (result.getStatus().isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
             AJIOApplication.setSharedPreferenceString(getContext(), "GOOGLE_PROFILE_NAME", acct.getDisplayName());
            AJIOApplication.setSharedPreferenceString(getContext(), "GOOGLE_PROFILE_EMAIL", acct.getEmail());
            AJIOApplication.setSharedPreferenceString(getContext(), "GOOGLE_PROFILE_ACCESS_TOKEN", acct.getIdToken());
            checkRegisteredUser(false, true);

        } else {
            ((LoginActivity) getActivity()).showNotification(result.getStatus().getStatusMessage());
        }
    }

    /**
     * Must run after root_view is inflated, since it looks up the Facebook button there.
     */
    private void initFacebookLogin() {
        callbackManager = CallbackManager.Factory.create();

        btnFacebookLogin = (AjioButton) root_view.findViewById(R.id.facebok_login_button);

        mFacebookCallback = new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The token is saved at once, but the registration check only starts once the
                // Graph request returns the email.
                AJIOApplication.setSharedPreferenceString(getContext(), "FACEBOOK_PROFILE_ACCESS_TOKEN", loginResult.getAccessToken().getToken());
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        // A null Graph object leaves the flow stopped here, with no registration
                        // check and no message.
                        if (object != null) {
                            // optString yields an empty string for a missing field, so a profile
                            // without email reaches checkRegisteredUser with "".
                            String email = object.optString("email");
                            String name = object.optString("name");
                            AJIOApplication.setSharedPreferenceString(getContext(), "FACEBOOK_PROFILE_NAME", name);
                            AJIOApplication.setSharedPreferenceString(getContext(), "FACEBOOK_PROFILE_EMAIL", email);
                            checkRegisteredUser(true, false);
                        }
                    }
                });
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,name,email,gender, birthday");
                request.setParameters(parameters);
                request.executeAsync();
            }

            // A cancelled login does nothing, leaving the Facebook preferences as cleared by the
            // button click.
            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {
                ((LoginActivity) getActivity()).showNotification(error.getMessage());
            }
        };

        mLoginMgr = LoginManager.getInstance();
        // Binds the callback to callbackManager so results forwarded from onActivityResult reach
        // it.
        mLoginMgr.registerCallback(callbackManager, mFacebookCallback);

        btnFacebookLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the previous attempt's values first, so a failed or cancelled login
                // cannot reuse an older email or token.
                AJIOApplication.setSharedPreferenceString(getContext(), "FACEBOOK_PROFILE_USERID", "");
                AJIOApplication.setSharedPreferenceString(getContext(), "FACEBOOK_PROFILE_NAME", "");
                AJIOApplication.setSharedPreferenceString(getContext(), "FACEBOOK_PROFILE_EMAIL", "");
                AJIOApplication.setSharedPreferenceString(getContext(), "FACEBOOK_PROFILE_ACCESS_TOKEN", "");

                mLoginMgr.logInWithReadPermissions(LoginFragment.this, mPermissions);
            }
        });
    }

    private void initGoogleLogin() {
        btnGoogleLogin = (AjioButton) root_view.findViewById(R.id.google_login_button);
        btnGoogleLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Signs out of the activity's Google client before requesting a new sign-in
                // intent; the prefs are cleared for the same reason as on the Facebook button.
                Auth.GoogleSignInApi.signOut(((LoginActivity) getActivity()).mGoogleApiClient);
                AJIOApplication.setSharedPreferenceString(getContext(), "GOOGLE_PROFILE_EMAIL", "");
                AJIOApplication.setSharedPreferenceString(getContext(), "GOOGLE_PROFILE_NAME", "");
                AJIOApplication.setSharedPreferenceString(getContext(), "GOOGLE_PROFILE_USERID", "");
                AJIOApplication.setSharedPreferenceString(getContext(), "GOOGLE_PROFILE_ACCESS_TOKEN", "");

                Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(((LoginActivity) getActivity()).mGoogleApiClient);
                // The result returns to onActivityResult under RC_SIGN_IN.
                startActivityForResult(signInIntent, RC_SIGN_IN);
            }
        });
    }

    public LoginFragment() {
        // Required empty public constructor
    }

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public void onAttach(Context mContext) {
        super.onAttach(mContext);
        GTMUtil.pushOpenScreenEvent("Login Screen");
        // The controller is created here, before onCreateView, so the click handlers set up there
        // always find it.
        mActivity = getActivity();
        controller = new LoginController(mActivity);
        // Every reply from the controller is dispatched to handleMessage through this Handler.
        controller.addOutboxHandler(new Handler(this));
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        boolean result = true;

        switch (id) {
            // The home item is consumed with no action; every other item goes to the superclass.
            case android.R.id.home:
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }


    /**
     * Hands the first name back to the caller as an extra on the result intent and closes the host
     * activity.
     */
    public void onSuccess(String userFirstName) {

        Intent intent = new Intent(mActivity, HomeActivity.class);
        intent.putExtra("first_name", userFirstName);
        mActivity.setResult(Activity.RESULT_OK, intent);
        mActivity.finish();
    }


    @Override
    public boolean handleMessage(Message message) {

        // Stays false for every code, so the Handler reports each message as unhandled.
        boolean result = false;

        switch (message.what) {

            // Saves the login name under "user_name", taken from the provider's stored email for
            // social logins or from the lowercased email field otherwise, then requests the
            // profile.
            case 0:
                if (sourceType != null && !sourceType.isEmpty()) {
                    if(sourceType.equalsIgnoreCase("SIGIN_SOURCE_FACEBOOK")) {
                        SDKSettings.setSharedPreferenceString(FacebookSdk.getApplicationContext(), "user_name", AJIOApplication.getSharedPreferenceString(getActivity(), "FACEBOOK_PROFILE_EMAIL"));
                    } else if(sourceType.equalsIgnoreCase("SIGIN_SOURCE_GOOGLE")){
                        SDKSettings.setSharedPreferenceString(FacebookSdk.getApplicationContext(), "user_name", AJIOApplication.getSharedPreferenceString(getActivity(), "GOOGLE_PROFILE_EMAIL"));
                    }
                } else {
                    SDKSettings.setSharedPreferenceString(mActivity.getApplicationContext(), "user_name", uNameBox.getText().toString().toLowerCase());
                }
                controller.getProfile();
                break;

            case 1:
                // Saves the screen name as "user_first_name" and the first name separately, then
                // finishes through onSuccess.
                UserProfileData userProfileData = (UserProfileData) message.obj;
                SDKSettings.setSharedPreferenceString(mActivity.getApplicationContext(), "user_first_name", userProfileData.getScreenName());
                AJIOApplication.setFirstUsername(mActivity, userProfileData.getFirstName());
                onSuccess(userProfileData.getFirstName());
                HashMap eventAtributes = new HashMap<String, Object>();
                // Maps gender case-insensitively, e.g. "Male" to "M" and "FEMALE" to "F"; any
                // other or empty value leaves the map empty, so nothing is pushed.
                if(userProfileData.getGenderType() != null && !userProfileData.getGenderType().isEmpty()) {
                    if(userProfileData.getGenderType().equalsIgnoreCase("male")) {
                        eventAtributes.put("Gender", "M");
                    } else if(userProfileData.getGenderType().equalsIgnoreCase("female")) {
                        eventAtributes.put("Gender", "F");
                    }
                }
                CleverTapAPI cleverTapAPI = AJIOApplication.getCleverTapInstance();
                if(!eventAtributes.isEmpty()) {
                    cleverTapAPI.profile.push(eventAtributes);
                }
                break;

            // Shows the login-failure string through the host activity.
            case 4:
                ((LoginActivity) mActivity).showNotification(UiUtils.getString(R.string.login_failed));
                break;

            // Logs in with the provider's stored email, an empty password, the provider token and
            // the provider name; an empty sourceType sends nothing.
            case 8:
                Utils.hideSoftinput(getActivity());
                if(sourceType.equalsIgnoreCase("SIGIN_SOURCE_FACEBOOK"))
                controller.login(AJIOApplication.getSharedPreferenceString(getActivity(), "FACEBOOK_PROFILE_EMAIL"), "", AJIOApplication.getSharedPreferenceString(getActivity(), "FACEBOOK_PROFILE_ACCESS_TOKEN"), "facebook");
                else if(sourceType.equalsIgnoreCase("SIGIN_SOURCE_GOOGLE"))
                    controller.login(AJIOApplication.getSharedPreferenceString(getActivity(), "GOOGLE_PROFILE_EMAIL"), "", AJIOApplication.getSharedPreferenceString(getActivity(), "GOOGLE_PROFILE_ACCESS_TOKEN"), "google");
                break;

            case 9:
                RESTLoaderResponse restLoaderResponse = (RESTLoaderResponse) message.obj;
                // Parses the response body into error objects.
                CheckRegisteredUserErrorResponse checkRegisteredUserErrorResponse = JsonUtils.fromJson(restLoaderResponse.getData(),
                        CheckRegisteredUserErrorResponse.class);
                List<CheckRegisteredUserErrorData> checkRegisteredUserErrorDatas = checkRegisteredUserErrorResponse.getErrors();
                // Only the first error's type is checked; for any other type nothing happens.
                if (checkRegisteredUserErrorDatas.get(0).getType().equalsIgnoreCase("UnknownIdentifierError")) {
                    Intent intent = new Intent(getActivity(), CreateMyAccountActivity.class);
                    // Any source other than Facebook is passed on as Google.
                    if(sourceType.equalsIgnoreCase("SIGIN_SOURCE_FACEBOOK"))
                        intent.putExtra("SIGIN_SOURCE", "SIGIN_SOURCE_FACEBOOK");
                    else{
                        intent.putExtra("SIGIN_SOURCE", "SIGIN_SOURCE_GOOGLE");
                    }
                    // Started from the activity with request code 1, the same code
                    // onActivityResult checks for.
                    getActivity().startActivityForResult(intent, 1);
                }
                break;

            default:
                break;
        }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The validator is built before the fields are looked up; the two validations are added to
        // it below.
        formValidator = new FormValidator(ValdiationTypes.TEXTINPUTLAYOUTVALIDATOR);
        root_view = inflater.inflate(R.layout.login_activity, container, false);
        reference_layout = (LinearLayout) root_view.findViewById(R.id.reference_layout);
        uNameBox = (AjioEditText) root_view.findViewById(R.id.txt_email);

        pwdBox = (TextInputEditText) root_view.findViewById(R.id.txt_password);
        txt_password_text_input = (TextInputLayout)root_view.findViewById(R.id.txt_password_text_input);
        txt_email_text_input = (TextInputLayout)root_view.findViewById(R.id.txt_email_text_input);
        emptyAlert = (TextView) root_view.findViewById(R.id.empty_field);

        TextView forgotBtn = (TextView) root_view.findViewById(R.id.forgot_password);
        // The string resource is parsed as HTML, and the underline flag is added on top of the
        // existing paint flags.
        forgotBtn.setText(Html.fromHtml(UiUtils.getString(R.string.forgot_password)));
        forgotBtn.setPaintFlags(forgotBtn.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        ((Button) root_view.findViewById(R.id.login_button)).setOnClickListener(this);
        // The email and password fields are each checked against their own input layout, which
        // shows the given message.
        formValidator.addValidation(uNameBox,txt_email_text_input, "Please enter valid email");
        formValidator.addValidation(pwdBox,txt_password_text_input, "Please enter password");
        forgotBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ForgotPasswordActivity.class);
                startActivity(intent);
            }
        });
        ((TextView)root_view.findViewById(R.id.terms_conditions)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), TermsAndConditionsActivity.class);
                startActivity(intent);
            }
        });
        // Both social buttons are set up only after root_view is assigned, which they depend on.
        initFacebookLogin();
        initGoogleLogin();
        return root_view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_button:
                // The empty-field alert shows only when validation passes but a field is still
                // empty.
                if(formValidator.validate()) {
                    if (!uNameBox.getText().toString().isEmpty() && !pwdBox.getText().toString().isEmpty()) {
                        emptyAlert.setVisibility(View.GONE);
                        // Clears sourceType so that case 0 of handleMessage takes the name from
                        // the typed email.
                        sourceType = "";
                        Utils.hideSoftinput(getActivity());
                        // Both values are URL-encoded; the empty token and provider arguments mark
                        // a non-social login.
                        controller.login(Utils.urlEncode(uNameBox.getText().toString()), Utils.urlEncode(pwdBox.getText().toString()), "", "");
                    } else {
                        emptyAlert.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    @Override
    public int getHeight() {
        // Returns 0 until the view exists, otherwise the layout's last measured height, which is
        // also 0 before the first measure pass.
        return reference_layout!=null?reference_layout.getMeasuredHeight():0;
    }

    /**
     * Shows the Google connection error through the host LoginActivity.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        ((LoginActivity) getActivity()).showNotification(connectionResult.getErrorMessage());
    }
}
