/*
 * Collects a mobile number after a social sign-in and uses it to start an OTP flow. The sign-in
 * source comes from the fragment arguments. After the digits-only field passes validation, a
 * registration request goes to the view model with the profile name, email and token read from
 * AppPreferences. Three LiveData observers, registered in onActivityCreated, drive what happens
 * next. An OTP request that succeeds opens the OTP screen; one that fails on a duplicate uid or
 * mobile number triggers an account check; that check then leads either to a login OTP request or
 * to the password screen.
 */
package com.vallelia.ajio.login.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.customviews.widgets.AjioButton
import com.vallelia.ajio.customviews.widgets.AjioEditText
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.LoginRepository
import com.vallelia.ajio.login.activity.BaseLoginActivity
import com.vallelia.ajio.services.data.Login.OTPData
import com.vallelia.ajio.services.data.Status
import com.vallelia.ajio.services.data.user.AccountCheckResponse
import com.vallelia.ajio.services.query.QueryCustomer
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.vallelia.ajio.utility.validators.FormValidator
import com.vallelia.ajio.utility.validators.ValdiationTypes
import com.vallelia.ajio.viewmodel.LoginViewModel
import com.vallelia.ajio.viewmodel.ViewModelFactory

/**
 * The host must be a BaseLoginActivity, because onAttach casts the context to it.
 */
class SocialLoginMobileNumberFragment : Fragment(), View.OnClickListener {
    /**
     * Set in onAttach and cleared in onDetach, so it is null outside that window; this is why
     * every use goes through a safe call.
     */
    private var activity: BaseLoginActivity? = null
    private var formValidator: FormValidator? = null
    private var loginHeaderView: AjioTextView? = null
    /**
     * Filled by the account-check observer and later sent as ACCOUNTCHECK_RESPONSE when the login
     * OTP succeeds.
     */
    private var mAccountCheckResponse: AccountCheckResponse? = null
    private var mLoginViewModel: LoginViewModel? = null
    private var mobileNumber: AjioEditText? = null
    private var mobileNumberErrorInfo: AjioTextView? = null
    /**
     * Set only in requestOTP, and only for the Facebook or Google source; for any other source it
     * keeps its earlier value, which starts as null.
     */
    private var name: String? = null
    private var rootView: View? = null
    /**
     * Compared case-insensitively with "SIGIN_SOURCE_FACEBOOK" and "SIGIN_SOURCE_GOOGLE"; any
     * other value gets no loginvia, token or profile email.
     */
    private var signinsource: String? = ""
    /**
     * Stays empty unless onViewCreated finds an email in the preferences for the sign-in source.
     */
    private var socialloginEmailId: String = ""
    /**
     * Built at construction from the application context, so it can be read before onAttach.
     */
    private val appPreferences: AppPreferences = AppPreferences(AJIOApplication.getContext())

    /**
     * Runs only after a failed OTP request whose errors point to an existing account; the result
     * arrives at accountCheckObservable. The view model's queryCustomer is not replaced here, so
     * it still holds the registration query.
     */
    private fun checkUserAccount() {
        activity?.progressView?.show()
        val queryCustomer = QueryCustomer()
        // The trim drops whitespace and control characters at both ends, e.g. " 12345 " becomes
        // "12345".
        queryCustomer.mobileNumber = mobileNumber!!.text!!.toString().trim { it <= ' ' }
        queryCustomer.mobileNumberEnterered = true
        mLoginViewModel?.accountCheck(queryCustomer)
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed; this
     * needs the view to exist when the method is called.
     */
    private fun initObservables() {
        mLoginViewModel?.requestOtpCustomerTokenObservable?.observe(viewLifecycleOwner, object : Observer<DataCallback<OTPData>> {
            override fun onChanged(requestOTPDataDataCallback: DataCallback<OTPData>) {
                // Only callbacks that pass isValidDataCallback are handled; any other callback
                // leaves the progress view showing.
                if (AppUtils.getInstance().isValidDataCallback(requestOTPDataDataCallback)) {
                    activity?.progressView?.dismiss()
                    if (requestOTPDataDataCallback!!.status == DataCallback.SUCCESS) {
                        // A success with no message means the OTP was sent; a non-empty message is
                        // shown instead and the user stays on this screen.
                        if (requestOTPDataDataCallback.data?.message == null || requestOTPDataDataCallback.data?.message?.isEmpty() == true) {
                            AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent(loginHeaderView?.text.toString().trim { it <= ' ' }, "Continue - success", "One last step")
                            val bundle = Bundle()
                            bundle.putBoolean("ISFROMSOCIALLOGIN", true)
                            bundle.putBoolean("ISMANUALSIGNUP", false)
                            bundle.putBoolean("ISEXISTINGUSER", false)
                            // requestOTP stores the query on the view model just before it sends
                            // it, so the OTP screen gets the same name, email, token and number.
                            bundle.putParcelable("QUERYCUSTOMER_DATA", mLoginViewModel!!.queryCustomer)
                            bundle.putString("SIGIN_SOURCE", signinsource)
                            activity?.addFragment(LoginOtpFragmentRevamp.newInstance(bundle), "SignInOTPFragment", true, true)
                        } else {
                            activity?.showNotification(requestOTPDataDataCallback.data?.message)
                        }
                    } else if (requestOTPDataDataCallback.status == DataCallback.FAILURE && requestOTPDataDataCallback.error != null) {
                        // An existing uid or mobile number leads to an account check instead of a failure
                        var accountCheckNeeded = false
                        // Every error is checked and the flag is only collected here, so the
                        // account check runs at most once after the loop, even when both uid and
                        // mobileNumber errors appear.
                        for (aJIOWebError in requestOTPDataDataCallback.error!!.errors) {
                            if (aJIOWebError.subject != null && aJIOWebError.subject?.isEmpty() == false) {
                                if (aJIOWebError.subject.equals("uid", ignoreCase = true)) {
                                    accountCheckNeeded = true
                                }
                                if (aJIOWebError.subject.equals("mobileNumber", ignoreCase = true)) {
                                    accountCheckNeeded = true
                                }
                                // A password error is reported to the user and does not lead to an
                                // account check.
                                if (aJIOWebError.subject.equals("password", ignoreCase = true)) {
                                    AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent(loginHeaderView!!.text.toString().trim { it <= ' ' }, "Continue - failed", "One last step")
                                    activity?.showNotification(aJIOWebError.message)
                                }
                            } else if (aJIOWebError.type != null) {
                                if (aJIOWebError.type.equals("DuplicateUidError", ignoreCase = true)) {
                                    accountCheckNeeded = true
                                }
                            } else {
                                AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent(loginHeaderView!!.text.toString().trim { it <= ' ' }, "Continue - failed", "One last step")
                                activity?.showNotification("Error has occurred for registering customer, " + aJIOWebError.message)
                            }
                        }
                        if (accountCheckNeeded) {
                            checkUserAccount()
                        }
                    }
                }
            }
        })
        // Acts only on a successful callback whose isSuccess is true; otherwise it just dismisses
        // the progress view.
        mLoginViewModel!!.accountCheckObservable.observe(viewLifecycleOwner, object : Observer<DataCallback<AccountCheckResponse>> {
            override fun onChanged(accountCheckResponseDataCallback: DataCallback<AccountCheckResponse>) {
                if (AppUtils.getInstance().isValidDataCallback(accountCheckResponseDataCallback)) {
                    activity?.progressView?.dismiss()
                    if (accountCheckResponseDataCallback != null && accountCheckResponseDataCallback.status == DataCallback.SUCCESS) {
                        mAccountCheckResponse = accountCheckResponseDataCallback.data
                        if (mAccountCheckResponse?.isSuccess!!) {
                            // Social accounts get a login OTP. Other accounts go to the password
                            // screen with the trimmed number and the flags true and false.
                            if (mAccountCheckResponse?.isSocialLogin!!) {
                                requestLoginOTP()
                            } else {
                                activity?.addFragment(LoginPasswordFragment.newInstance(mAccountCheckResponse, true, false, mobileNumber!!.text!!.toString().trim { it <= ' ' }),
                                        "LoginPasswordFragment", true, true)
                            }
                        }
                    }
                }
            }
        })
        // Answers requestLoginOTP. On success it opens the OTP screen marked as an existing
        // social-login user; on failure it shows the server error message.
        mLoginViewModel?.loginSendOTPObservable?.observe(viewLifecycleOwner, object : Observer<DataCallback<Status>> {
            override fun onChanged(registeredResponseDataCallback: DataCallback<Status>) {
                if (AppUtils.getInstance().isValidDataCallback(registeredResponseDataCallback)) {
                    activity?.progressView?.dismiss()
                    if (registeredResponseDataCallback != null && registeredResponseDataCallback.status == DataCallback.SUCCESS) {
                        if (registeredResponseDataCallback.data?.isSuccess!!) {
                            val bundle = Bundle()
                            bundle.putBoolean("ISFROMSOCIALLOGIN", false)
                            bundle.putBoolean("ISEXISTINGSOCIALLOGINUSER", true)
                            bundle.putBoolean("ISMANUALSIGNUP", false)
                            bundle.putBoolean("ISEXISTINGUSER", false)
                            // In this flow mAccountCheckResponse is set by the account-check
                            // observer before requestLoginOTP runs.
                            bundle.putSerializable("ACCOUNTCHECK_RESPONSE", mAccountCheckResponse)
                            bundle.putParcelable("QUERYCUSTOMER_DATA", mLoginViewModel!!.queryCustomer)
                            bundle.putBoolean("ISINPUTMOBILENUMBER", true)
                            activity?.addFragment(LoginOtpFragmentRevamp.newInstance(bundle), "SignInOTPFragment", true, true)
                        }
                    } else if (registeredResponseDataCallback!!.status == DataCallback.FAILURE && registeredResponseDataCallback.error?.errorMessage != null) {
                        // The local copy lets the null and isFinishing checks smart-cast; the
                        // notification then goes through the field, which refers to the same
                        // activity.
                        val activity = activity
                        if (activity != null && !activity.isFinishing) {
                            this@SocialLoginMobileNumberFragment.activity?.showNotification(registeredResponseDataCallback.error?.errorMessage?.message)
                        }
                    }
                }
            }
        })
    }

    /**
     * Called from onViewCreated, after rootView has been inflated. It binds the views, restricts
     * the field, registers it with the validator and wires the button and keyboard actions.
     */
    private fun initViews() {
        activity?.handleBackButtonDisplay(true)
        loginHeaderView = rootView?.findViewById(R.id.tv_login_header)
        val tv_login_subheader = rootView?.findViewById<AjioTextView>(R.id.tv_login_subheader)
        loginHeaderView!!.text = UiUtils.getString(R.string.onelaststep_label)
        tv_login_subheader?.text = UiUtils.getString(R.string.entermobilenumber)
        mobileNumberErrorInfo = rootView?.findViewById(R.id.tv_mobilenumber_error_info)
        mobileNumber = rootView?.findViewById(R.id.et_sociallogin_mobile_field)
        mobileNumber?.inputType = InputType.TYPE_CLASS_PHONE
        // Limits typed characters to 0 through 9.
        mobileNumber?.keyListener = DigitsKeyListener.getInstance("0123456789")
        formValidator = FormValidator(ValdiationTypes.TEXTVIEWVALIDATOR)
        // Registers the field with its error view and the mobile alert message;
        // validateAndRequestOTP later checks it with validate().
        formValidator?.addValidation(mobileNumber, mobileNumberErrorInfo, UiUtils.getString(R.string.mobile_alert_text))
        // Because && binds tighter than ||, IME_ACTION_DONE triggers the request even with no key
        // event. Returning false leaves the default editor handling in place.
        mobileNumber?.setOnEditorActionListener { textView, i, keyEvent ->
            if (keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER || i == EditorInfo.IME_ACTION_DONE) {
                validateAndRequestOTP()
            }
            false
        }
        rootView!!.findViewById<AjioButton>(R.id.btn_sociallogin_sendotp).setOnClickListener(this)
        mobileNumber?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Any edit hides the error view, so an old message disappears as soon as the user
            // types.
            override fun afterTextChanged(s: Editable) {
                if (mobileNumberErrorInfo != null) {
                    mobileNumberErrorInfo!!.visibility = View.INVISIBLE
                }
            }
        })
    }

    /**
     * Skipped when the activity is detached or finishing. It stores the query on the view model so
     * the loginSendOTP observer can pass it to the OTP screen.
     */
    private fun requestLoginOTP() {
        if (activity != null && !activity!!.isFinishing) {
            activity?.progressView?.show()
            val queryCustomer = QueryCustomer()
            queryCustomer.mobileNumber = mobileNumber!!.text!!.toString().trim { it <= ' ' }
            queryCustomer.mobileNumberEnterered = true
            mLoginViewModel?.queryCustomer = queryCustomer
            mLoginViewModel?.loginSendOTP(queryCustomer)
        }
    }

    /**
     * Builds a registration request in SENDOTP mode with an empty password, referral code and
     * gender; the name, email and token come from the social profile.
     */
    private fun requestOTP() {
        activity?.progressView?.show()
        mobileNumberErrorInfo?.visibility = View.INVISIBLE
        val queryCustomer = QueryCustomer()
        if (signinsource != null && !signinsource?.isEmpty()!!) {
            if (signinsource.equals("SIGIN_SOURCE_FACEBOOK", ignoreCase = true)) {
                name = appPreferences.getFBProfileName()
            } else if (signinsource.equals("SIGIN_SOURCE_GOOGLE", ignoreCase = true)) {
                name = appPreferences.getGoogleProfileName()
            }
        }
        queryCustomer.firstName = name
        queryCustomer.login = socialloginEmailId
        queryCustomer.password = ""
        // Here the raw text is URL-encoded without trimming, while the account-check and login-OTP
        // paths send the trimmed text.
        queryCustomer.mobileNumber = Utility.urlEncode(mobileNumber!!.text!!.toString())
        queryCustomer.referralCode = ""
        queryCustomer.requestMode = "SENDOTP"
        queryCustomer.gender = ""
        if (signinsource != null && signinsource.equals("SIGIN_SOURCE_FACEBOOK", ignoreCase = true)) {
            queryCustomer.loginvia = "facebook"
            queryCustomer.token = appPreferences.getFBProfileAccessToken()
        } else if (signinsource != null && signinsource.equals("SIGIN_SOURCE_GOOGLE", ignoreCase = true)) {
            queryCustomer.loginvia = "google"
            queryCustomer.token = appPreferences.getGoogleProfileAccessToken()
        }
        // Must be set before the request, because the success observer reads it back when it opens
        // the OTP screen.
        mLoginViewModel?.queryCustomer = queryCustomer
        mLoginViewModel?.requestOtpCustomerToken(queryCustomer)
    }

    /**
     * Shared entry point for the send button and the keyboard action.
     */
    private fun validateAndRequestOTP() {
        // This resets the key listener as well, which is why the digits-only listener is applied
        // again right after.
        mobileNumber?.inputType = InputType.TYPE_CLASS_PHONE
        mobileNumber?.keyListener = DigitsKeyListener.getInstance("0123456789")
        // A request is sent only when validation passes; otherwise nothing is sent.
        if (formValidator!!.validate()) {
            requestOTP()
        }
    }

    /**
     * Runs after onViewCreated, so viewLifecycleOwner is available for the observers.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initObservables()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not a BaseLoginActivity.
        activity = context as BaseLoginActivity
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Only the send button uses this fragment as its click listener.
            R.id.btn_sociallogin_sendotp -> validateAndRequestOTP()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Without arguments, signinsource keeps its initial empty string.
            signinsource = arguments?.getString(ARG_PARAM1)
        }
        val viewModelFactory = ViewModelFactory.getInstance()
        // The shared factory gets a new LoginRepository each time; the view model is scoped to
        // this fragment.
        viewModelFactory.setRepo(LoginRepository())
        mLoginViewModel = ViewModelProviders.of(this, viewModelFactory)[LoginViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Kept so initViews can look up the child views.
        rootView = inflater.inflate(R.layout.fragment_social_login_mobile_number, container, false)
        return rootView
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the reference stops later callbacks from reaching a detached activity.
        activity = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsManager.getInstance().screenName = "One last step/Login"
        activity?.progressView?.dismiss()
        // The Facebook branch calls initViews and returns early. The Google branch falls through
        // to the same call, and other sources leave the email empty.
        if (signinsource != null && signinsource.equals("SIGIN_SOURCE_FACEBOOK", ignoreCase = true)) {
            socialloginEmailId = appPreferences.getFBProfileEmail() ?: ""
            initViews()
            return
        } else if (signinsource != null && signinsource.equals("SIGIN_SOURCE_GOOGLE", ignoreCase = true)) {
            socialloginEmailId = appPreferences.getGoogleProfileEmail() ?: ""
        }
        initViews()
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        val TAG: String = "SocialLoginMobileNumberFragment"
        /**
         * Stores the sign-in source under ARG_PARAM1, which onCreate reads back.
         */
        fun newInstance(signinSource: String): SocialLoginMobileNumberFragment {
            val fragment = SocialLoginMobileNumberFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, signinSource)
            fragment.arguments = args
            return fragment
        }
    }
}
