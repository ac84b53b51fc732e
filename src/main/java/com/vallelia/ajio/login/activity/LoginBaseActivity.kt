/*
 * Holds the sign-in machinery that both revamped login screens inherit. Manual logins go through
 * login. Google and Facebook sign-ins store the provider's profile in the preferences, then run an
 * account check of its e-mail, whose answer reaches the observer each subclass registers.
 * setLoginSuccess keeps the user on LoginViewModel and asks UserViewModel for the profile.
 * setUserProfile then either finishes with the credentials as RESULT_OK or opens the set-password
 * step, while fragments swap in one container through addFragment.
 */
package com.vallelia.ajio.login.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.drarorel.ril.core.network.model.DataError
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.events.FirebaseEvents
import com.vallelia.ajio.databinding.ActivityLoginRevampBinding
import com.vallelia.ajio.login.fragment.LoginSetPasswordFragmentRevamp
import com.vallelia.ajio.login.utils.ContinueBtnClickType
import com.vallelia.ajio.services.data.user.AccountCheckResponse
import com.vallelia.ajio.services.data.user.User
import com.vallelia.ajio.services.data.user.UserProfileData
import com.vallelia.ajio.services.query.QueryCustomer
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.vallelia.ajio.view.BaseSplitActivity
import com.vallelia.ajio.viewmodel.LoginViewModel
import com.vallelia.ajio.viewmodel.UserViewModel
import unnamed.AccessibilityFocusRunnable2

/**
 * What the two revamped login screens (LoginActivityRevamp, LoginActivityRevampNew) share: the
 * fragment container and toolbar, the loader, the login request and what follows a login (the
 * profile, then the result handed back to the caller or the set-password step).
 */
abstract class LoginBaseActivity : BaseSplitActivity(), LoginActivityFragmentListener {

    lateinit var binding: ActivityLoginRevampBinding
    /**
     * Obtained through ViewModelProvider, so the same LoginViewModel and the state kept on it
     * survive a configuration change; userViewModel is made directly and is new after each
     * recreation.
     */
    lateinit var loginViewModel: LoginViewModel
    lateinit var userViewModel: UserViewModel
    /**
     * Lazy, so the preferences are built on first use, once the activity has its application
     * context.
     */
    val appPreferences: AppPreferences by lazy { AppPreferences(applicationContext) }

    var accountCheckResponse: AccountCheckResponse? = null

    /** Where the login was opened from and how the user signed in, sent with the login events. */
    var loginAnalyticsData: HashMap<String, String> = HashMap()

    /**
     * These flags are set and read by the fragments through the listener methods; as plain fields
     * they are not kept across recreation.
     */
    private var backPressed = false
    private var editClicked = false

    companion object {
        private const val GOOGLE_SIGN_IN = 16
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginRevampBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The toolbar comes from the binding, so the content view must be set before the toolbar
        // becomes the action bar.
        setSupportActionBar(binding.alfToolbar)
        loginViewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        userViewModel = UserViewModel(application)
        // The caller's source is recorded only when the extra is present.
        intent?.getStringExtra(LoginConstants.SOURCE)?.let { loginAnalyticsData["source"] = it }
    }

    override fun addFragment(fragment: Fragment?, tag: String, isAddToBackStack: Boolean, animate: Boolean) {
        if (fragment == null || isFinishing) return
        findViewById<FrameLayout>(R.id.login_main_container)?.removeAllViews()
        val transaction = supportFragmentManager.beginTransaction()
        if (animate) {
            // The four animations are enter and exit for going forward, then enter and exit for
            // popping back.
            transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
        }
        transaction.replace(R.id.login_main_container, fragment, tag)
        if (isAddToBackStack) transaction.addToBackStack(tag)
        // Allows the commit after the state is saved without an IllegalStateException, at the cost
        // of the change being lost if the activity is restored.
        transaction.commitAllowingStateLoss()
    }

    override fun back(isActivityResult: Boolean, openHalfCard: Boolean, mobileNumber: String?, email: String?) {
        // In LoginActivityRevamp the first fragment is not on the back stack, so with only the OTP
        // entry the count is 1 and back closes the screen; with two entries it pops one.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            // RESULT_CANCELED is set only when the caller waits for a result; otherwise the screen
            // just closes.
            if (isActivityResult) setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun isBackPressed(): Boolean = backPressed

    override fun setBackPressed(isBackPressed: Boolean) {
        backPressed = isBackPressed
    }

    override fun setEditClicked(isEditClicked: Boolean) {
        editClicked = isEditClicked
    }

    override fun isEditClicked(): Boolean = editClicked

    override fun openHalfCardBottomsheet(manual: ContinueBtnClickType, mobileNumber: String?, email: String?) {
        // Here it goes back without a result; LoginActivityRevampNew overrides it to show its half
        // card.
        back(false, true, mobileNumber, email)
    }

    override fun handleBackButtonDisplay(isShow: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(isShow)
    }

    override fun handleBackButtonPress(openHalfCard: Boolean, mobileNumber: String?, email: String?) {
        back(true, openHalfCard, mobileNumber, email)
    }

    override fun stopLoader() {
        dismissProgress()
    }

    override fun startLoader() {
        showProgress(null)
    }

    override fun setHideSkipButton(hide: Boolean) {
        invalidateOptionsMenu()
    }

    override fun setToolbarBackground(color: Int) {
        binding.alfToolbar.setBackgroundColor(color)
    }

    /** Login or sign-up event for Firebase; an empty source is a manual login. */
    override fun setLoginType(isExistingUser: Boolean, isFromSocialLogin: Boolean, signinsource: String?) {
        // A null or empty source gives "manual". The match ignores case, so "sigin_source_google"
        // gives "google". Any other source is sent as it is, and it is non-null here because
        // TextUtils.isEmpty is true for null.
        val type = when {
            TextUtils.isEmpty(signinsource) -> "manual"
            signinsource.equals("SIGIN_SOURCE_FACEBOOK", ignoreCase = true) -> "facebook"
            signinsource.equals("SIGIN_SOURCE_GOOGLE", ignoreCase = true) -> "google"
            else -> signinsource!!
        }
        val bundle = Bundle()
        // An existing user's login is sent as login and a new user's as sign_up, each with its
        // method.
        if (isExistingUser) {
            bundle.putString("login_method", type)
            FirebaseEvents.getInstance().sendEvent("login", bundle)
        } else {
            bundle.putString("sign_up_method", type)
            FirebaseEvents.getInstance().sendEvent("sign_up", bundle)
        }
    }

    override fun sendUserRegisteredEvent(eventLabel: String, isExistingUser: Boolean) {
        val bundle = Bundle()
        bundle.putString("event_label", eventLabel)
        bundle.putBoolean("existing_user", isExistingUser)
        FirebaseEvents.getInstance().sendEvent("user_registered", bundle)
    }

    /** Google's sign-in; its account (onActivityResult) is checked, then signed in with its ID token. */
    override fun googleSignIn(sourceScreen: String) {
        loginAnalyticsData["signin_source"] = "SIGIN_SOURCE_GOOGLE"
        // The stored Google profile is cleared first, so values from an earlier sign-in are not
        // read if this one fails.
        appPreferences.setGoogleProfileEmail("")
        appPreferences.setGoogleProfileName("")
        appPreferences.setGoogleProfileUserID("")
        appPreferences.setGoogleProfileAccessToken("")
        // The web client id lets the sign-in return an ID token, which is stored as the access
        // token.
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail()
            .requestIdToken(UiUtils.getString(R.string.default_web_client_id)).build()
        startActivityForResult(GoogleSignIn.getClient(this, options).signInIntent, GOOGLE_SIGN_IN)
    }

    /** Facebook's login, then its profile's e-mail (facebookCallback), whose account is checked and signed in with the token. */
    override fun signInFacebook(sourceScreen: String) {
        loginAnalyticsData["signin_source"] = "SIGIN_SOURCE_FACEBOOK"
        appPreferences.setFBUserId("")
        appPreferences.setFBProfileName("")
        appPreferences.setFBUserProfileEmail("")
        appPreferences.setFBUserProfileAccessToken("")
        // The callback is registered on the callback manager that onActivityResult feeds; the
        // loader runs until the callback stops it or the account check takes over.
        LoginManager.getInstance().registerCallback(callbackManager, facebookCallback)
        startLoader()
        LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "email"))
    }

    /** Facebook's login answers through the callback manager; Google's sign-in hands back the account picked. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed to Facebook's callback manager, which acts only on its own
        // request codes.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        if (requestCode == GOOGLE_SIGN_IN) {
            try {
                // getResult throws ApiException when the sign-in failed or was cancelled, and its
                // status is then shown as a toast.
                val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
                appPreferences.setGoogleProfileName(account?.displayName.orEmpty())
                appPreferences.setGoogleProfileEmail(account?.email.orEmpty())
                appPreferences.setGoogleProfileAccessToken(account?.idToken.orEmpty())
                checkRegisteredUser(false, true)
            } catch (e: ApiException) {
                UiUtils.showToastMessage(CommonStatusCodes.getStatusCodeString(e.statusCode), Toast.LENGTH_SHORT)
            }
        }
    }

    /**
     * One instance per activity, because the result must reach the same manager the callback was
     * registered on.
     */
    private val callbackManager: CallbackManager by lazy { CallbackManager.Factory.create() }

    /** The token is kept; the Graph API's me gives the profile's e-mail (none: the failure dialog). */
    private val facebookCallback = object : FacebookCallback<LoginResult> {
        override fun onSuccess(result: LoginResult) {
            appPreferences.setFBUserProfileAccessToken(result.accessToken.token)
            val request = GraphRequest.newMeRequest(result.accessToken) { json, _ ->
                val email = json?.optString("email")
                // optString gives an empty string for a missing field, so an account without an
                // e-mail fails the login just as a null response does.
                if (email.isNullOrEmpty()) {
                    onFacebookLoginFailed()
                } else {
                    appPreferences.setFBProfileName(json.optString("name"))
                    appPreferences.setFBUserProfileEmail(email)
                    checkRegisteredUser(true, false)
                }
            }
            request.parameters = Bundle().apply { putString("fields", "id,name,email,gender, birthday") }
            request.executeAsync()
        }

        override fun onCancel() = stopLoader()

        override fun onError(error: FacebookException) = onFacebookLoginFailed()
    }

    /** The Facebook failure dialog of each login screen (AccessibilityFocusRunnable2's 0 and 1). */
    private fun onFacebookLoginFailed() {
        stopLoader()
        // Posted through runOnUiThread so that the dialog is shown on the UI thread, whichever
        // thread reports the failure.
        runOnUiThread(AccessibilityFocusRunnable2(this, if (this is LoginActivityRevamp) 0 else 1))
    }

    /** The social account's e-mail is checked; the screen's account check observer signs it in or asks for a number. */
    private fun checkRegisteredUser(fromFacebook: Boolean, fromGoogle: Boolean) {
        // The e-mail comes from the preferences just filled by the provider's result.
        val email = (if (fromFacebook) appPreferences.getFBProfileEmail() else appPreferences.getGoogleProfileEmail()).orEmpty()
        loginViewModel.isFromGoogle = fromGoogle
        loginViewModel.isFromFacebook = fromFacebook
        loginViewModel.email = email
        val customer = QueryCustomer()
        customer.email = email.lowercase()
        startLoader()
        // The answer arrives through the account check observable that each subclass observes in
        // onCreate.
        loginViewModel.accountCheck(customer)
    }

    /** Logs in; a null user name or password sends nothing. An empty type is a manual login. */
    fun login(username: String?, password: String?, type: String?, token: String?) {
        if (username == null || password == null) return
        // A null type is kept as "" on the view model, but the query's loginvia stays null.
        loginViewModel.loginvia = type.orEmpty()
        val customer = QueryCustomer()
        customer.login = username.lowercase()
        customer.password = password
        customer.adId = appPreferences.getAdId()
        customer.token = token
        customer.loginvia = type
        startLoader()
        loginViewModel.loginUser(customer)
    }

    /** The OTP-login request for a user the server asked to confirm by OTP. */
    fun requestLoginOTP() {
        val query = loginViewModel.queryCustomer
        startLoader()
        // The query is the one kept on the view model from the earlier step; the answer arrives on
        // its send-OTP observable.
        loginViewModel.loginSendOTP(query)
    }

    /** The login went through: the user is kept and the profile is fetched next. */
    override fun setLoginSuccess(user: User, isSetPassword: Boolean, otpValue: String, isInputMobileNumber: Boolean, mobileEmailInputValue: String?): Boolean {
        // These values stay on the view model until the profile arrives through the profile
        // observable the subclasses watch; the method always returns true.
        loginViewModel.user = user
        loginViewModel.isSetPassword = isSetPassword
        loginViewModel.otpValue = otpValue
        userViewModel.getUserProfile()
        return true
    }

    /** The profile came: either the login ends, or the new user sets a password first. */
    fun setUserProfile(userProfileData: UserProfileData, isSetPassword: Boolean, otpValue: String?) {
        // The identity is saved before either branch, so it is kept even when a password must
        // still be set.
        appPreferences.setIdentity(userProfileData.identity)
        if (!isSetPassword) {
            finishWithProfile(userProfileData, true)
        } else {
            // The loader is stopped because the activity stays open for the set-password step.
            stopLoader()
            addFragment(LoginSetPasswordFragmentRevamp.newInstance(userProfileData.displayUid, otpValue, userProfileData.name), "SetPasswordFragment", true, true)
        }
    }

    /** RESULT_OK carries the name and credentials of the signed-in user. */
    fun finishWithProfile(userProfileData: UserProfileData, isSuccess: Boolean) {
        // Only success carries extras: first name, user name and password. Any other outcome is
        // RESULT_CANCELED, and the screen finishes either way.
        if (isSuccess) {
            val intent = Intent()
            intent.putExtra("first_name", userProfileData.firstName)
            intent.putExtra("user_name", userProfileData.displayUid)
            intent.putExtra("user_pwd", userProfileData.password)
            setResult(Activity.RESULT_OK, intent)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    /** The user type (new or existing) of the signed-in profile; CallbackDispatcher takes the answer. */
    fun getUserType() {
        // The e-mail is read from the profile kept on the view model, so it is null before a
        // profile is stored or after clearLoginData.
        userViewModel.getUserType(loginViewModel.userProfile?.emailAddress)
    }

    /** Forgets a failed login: the user, the OTP and the profile. */
    fun clearLoginData() {
        loginViewModel.otpValue = null
        loginViewModel.isSetPassword = false
        loginViewModel.userProfile = null
    }

    fun sendAnalyticsForLoginUser(loginVia: String?, data: HashMap<String, String>?) {
        val bundle = Bundle()
        // A null or empty method gives "manual"; the extra data is written after it, so a
        // "login_method" key in data replaces that value.
        bundle.putString("login_method", if (loginVia.isNullOrEmpty()) "manual" else loginVia)
        data?.forEach { (key, value) -> bundle.putString(key, value) }
        FirebaseEvents.getInstance().sendEvent("login_success", bundle)
    }

    fun sendAnalyticsForLoginUserError(loginVia: String?, errorMessage: DataError.ErrorMessage?, message: String?, data: HashMap<String, String>?) {
        val bundle = Bundle()
        bundle.putString("login_method", if (loginVia.isNullOrEmpty()) "manual" else loginVia)
        bundle.putString("error_type", errorMessage?.type)
        bundle.putString("error_message", message)
        data?.forEach { (key, value) -> bundle.putString(key, value) }
        FirebaseEvents.getInstance().sendEvent("login_failed", bundle)
    }
}
