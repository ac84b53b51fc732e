/*
 * Runs the first login screen, where the user types a mobile number or an email, checks it and
 * asks the view model whether an account exists. Each typed character passes through
 * `inputFilter`, which asks `LoginViewModel.isCharAllowed`. On "continue", Enter or IME done,
 * `validateAndCheckUser` classifies and validates the input, then `checkUserAccount` sends a
 * `QueryCustomer`. The account-check observer routes to the new-user screen, the password screen,
 * or (for social-login accounts) `requestLoginOTP`, whose observer opens the OTP screen.
 * `isInputValMobileNumber` and `mAccountCheckResponse` carry state between these steps. The
 * lifecycle order matters: `onAttach` sets `listener`, `onCreate` builds the view model,
 * `onViewCreated` wires the views, and `onActivityCreated` registers the observers.
 */
package com.vallelia.ajio.login.fragment

import unnamed.ConfigHelper
import unnamed.AnalyticsHelper
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.IntentSender
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.material.textfield.TextInputLayout
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.customviews.widgets.AjioCustomTypefaceSpan
import com.vallelia.ajio.customviews.widgets.NoUnderlineSpan
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.LoginRepository
import com.vallelia.ajio.login.activity.LoginActivityFragmentListener
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Status
import com.vallelia.ajio.services.data.user.AccountCheckResponse
import com.vallelia.ajio.services.query.QueryCustomer
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.validators.FormValidator
import com.vallelia.ajio.utility.validators.ValdiationTypes
import com.vallelia.ajio.viewmodel.LoginViewModel
import com.vallelia.ajio.viewmodel.ViewModelFactory
import com.vallelia.ajio.web.CustomWebViewActivity
import com.vallelia.ajio.web.CustomWebViewSource
import unnamed.AppLogger
import unnamed.StringHelper
import unnamed.ViewModelHelper

class LoginFragmentRevamp : Fragment(), View.OnClickListener {

    val TAG = "NewLoginFragment"

    /**
     * Set in `onAttach`, which throws when the host is not a `LoginActivityFragmentListener`, so
     * it is non-null once the fragment is attached; several callers rely on that with `!!`.
     */
    private var listener: LoginActivityFragmentListener? = null
    private var mobileNumberEmailField: EditText? = null
    /**
     * True when the last validated input was digits only. `validateAndCheckUser` sets it;
     * `checkUserAccount`, `requestLoginOTP` and the OTP bundle read it to choose between the
     * mobile and email fields.
     */
    private var isInputValMobileNumber: Boolean = false
    /**
     * Null until the first successful account check. It is then passed to the new-user and
     * password fragments and serialized into the OTP screen's bundle.
     */
    private var mAccountCheckResponse: AccountCheckResponse? = null
    private var mLoginViewModel: LoginViewModel? = null

    private var emailMobileTextInputLayout: TextInputLayout? = null

    /**
     * Keeps only the characters the view model allows. For example, if `isCharAllowed` rejected
     * only spaces, typing or pasting "ab c" would insert "abc".
     */
    private val inputFilter: InputFilter = object : InputFilter {
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned,
                            dstart: Int, dend: Int): CharSequence? {
            var keepOriginal = true
            val sb = StringBuilder(end - start)
            for (i in start until end) {
                val c = source[i]
                // The view model is created in `onCreate`, before `initViews` attaches this
                // filter, so it is set whenever the filter runs.
                if (mLoginViewModel!!.isCharAllowed(c))
                    sb.append(c)
                else
                    keepOriginal = false
            }
            // Returning null tells the framework to accept the source text unchanged, which avoids
            // rebuilding the text when nothing was removed.
            if (keepOriginal)
                return null
            // For styled input, spans are copied onto the filtered text from offset 0 so the
            // replacement is still returned as a `Spanned`.
            if (source is Spanned) {
                val sp = SpannableString(sb)
                TextUtils.copySpansFrom(source, start, sb.length, null, sp, 0)
                return sp
            }
            return sb
        }
    }

    /**
     * Requires `initViews` to have run; before that the field is null and this call throws.
     */
    fun setMobileNumber(number: String) {
        mobileNumberEmailField!!.setText(number)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsHelper.trackScreen(AnalyticsManager, "Welcome to AJIO/Login")

        initViews(view)
    }

    /**
     * Observers use `viewLifecycleOwner`, which exists only after `onCreateView`, so they are
     * registered here rather than in `onCreate`.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initObservables()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = ViewModelFactory.getInstance()
        factory.setRepo(LoginRepository())
        // The shared factory is given a fresh `LoginRepository` before the `LoginViewModel` is
        // obtained from it.
        mLoginViewModel = ViewModelHelper.of(this, factory).get(LoginViewModel::class.java)

        // Reading `phoneNumbers` runs its getter, which launches the phone-number hint picker;
        // this happens only when a SIM is present.
        if (Utility.isSimPresent())
            phoneNumbers

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_login_layout, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LoginActivityFragmentListener) {
            listener = context
        } else {
            // Fails fast, so every later use of `listener` can assume the host implements the
            // callbacks.
            throw ClassCastException(StringHelper.concat(context, " must implement LoginActivityFragmentListener"))
        }
    }

    /**
     * Starts the loader and hides the keyboard, then sends the trimmed input as either a mobile
     * number or an email. The answer arrives in the `accountCheckObservable` observer, which stops
     * the loader.
     */
    private fun checkUserAccount() {
        if (null != listener) {
            listener!!.startLoader()
        }
        UiUtils.hideSoftinput(activity)
        val queryCustomer = QueryCustomer()

        // `trim { it <= ' ' }` strips leading and trailing spaces and control characters, e.g. "
        // 9876543210\n" becomes "9876543210".
        val input = mobileNumberEmailField!!.text!!.toString().trim { it <= ' ' }
        if (isInputValMobileNumber) {
            queryCustomer.mobileNumber = input
            queryCustomer.setMobileNumberEnterered(true)

            isInputValMobileNumber = true
        } else {
            queryCustomer.email = input.toLowerCase()
            queryCustomer.setMobileNumberEnterered(false)
            isInputValMobileNumber = false
        }
        mLoginViewModel!!.accountCheck(queryCustomer)

    }

    /**
     * A `Unit` property whose getter has a side effect: each read builds a hint request and starts
     * the picker.
     */
    private val phoneNumbers: Unit
        get() {
            val hintRequest = HintRequest.Builder()
                    .setHintPickerConfig(CredentialPickerConfig.Builder()
                            .setShowCancelButton(true)
                            .build())
                    .setPhoneNumberIdentifierSupported(true)
                    .build()

            // Without a context no credentials client can be created, so the picker is skipped.
            if (context != null) {
                val credentialsClient = Credentials.getClient(context!!)
                val intent = credentialsClient.getHintPickerIntent(hintRequest)
                try {
                    val fragmentActivity = activity
                    if (null != fragmentActivity) {
                        // The intent is started from the host activity with request code 0, so the
                        // picked number comes back to the activity, not to this fragment.
                        fragmentActivity.startIntentSenderForResult(intent.intentSender, 0, null, 0, 0, 0, Bundle())
                    }
                } catch (e: IntentSender.SendIntentException) {
                    AppLogger.logger.e(e)
                } catch (e: ActivityNotFoundException) {
                    AppLogger.logger.e(e)
                }
            }
        }

    private fun initObservables() {
        mLoginViewModel!!.accountCheckObservable.observe(viewLifecycleOwner, ( object : Observer<DataCallback<AccountCheckResponse>> {
            override fun onChanged(dataCallback: DataCallback<AccountCheckResponse>) {
                // The loader is stopped before the validity check, so it stops even when the
                // callback is rejected.
                if (null != listener) {
                    listener!!.stopLoader()
                }
                if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
                    UiUtils.hideSoftinput(activity)
                    when (dataCallback!!.status) {
                        // success
                        DataCallback.SUCCESS -> {
                            mAccountCheckResponse = dataCallback.data
                            // `isSuccess` false means no account matched, so the new-user screen
                            // opens with the typed input. Otherwise a social-login account goes to
                            // the OTP flow and any other account goes to the password screen.
                            if (!mAccountCheckResponse!!.isSuccess) {
                                if (listener != null) {
                                    listener!!.addFragment(LoginNewUserFragmentRevamp.newInstance(mobileNumberEmailField!!.text!!.toString().trim { it <= ' ' }, mAccountCheckResponse!!), "NewUserFragment", true, true)
                                }
                            } else {
                                if (mAccountCheckResponse!!.isSocialLogin) {
                                    requestLoginOTP()
                                } else {
                                    if (listener != null) {
                                        listener!!.addFragment(LoginPasswordFragmentRevamp.newInstance(mAccountCheckResponse!!, isInputValMobileNumber, true, mobileNumberEmailField!!.text!!.toString().trim { it <= ' ' }),
                                                "LoginPasswordFragment", true, true)
                                    }
                                }
                            }
                        }
                        // failure
                        DataCallback.FAILURE -> {
                            // The failure is expected to carry an error. The single message is
                            // shown first; if it is empty, the first entry of `errors` is shown;
                            // if both are missing, nothing is shown.
                            val dataError = dataCallback.error!!
                            if (!TextUtils.isEmpty(dataError.errorMessage.message)) {
                                UiUtils.showToastMessage(dataError.errorMessage.message, Toast.LENGTH_SHORT)
                            } else if (dataError.errors != null && dataError.errors.size > 0) {
                                UiUtils.showToastMessage(dataError.errors[0].message, Toast.LENGTH_SHORT)
                            }
                        }
                    }
                }
            }
        }))
        mLoginViewModel!!.loginSendOTPObservable.observe(viewLifecycleOwner, (object : Observer<DataCallback<Status>> {
            override fun onChanged(dataCallback: DataCallback<Status>) {
                if (listener != null) {
                    listener!!.stopLoader()
                }
                if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
                    when (dataCallback!!.status) {
                        // success
                        DataCallback.SUCCESS -> {
                            // If the status is not a success, nothing further happens; the loader
                            // has already been stopped above.
                            val status = dataCallback.data
                            if (status!!.isSuccess) {
                                //Route to OTP Screen
                                val bundle = Bundle()
                                bundle.putBoolean("ISFROMSOCIALLOGIN", false)
                                bundle.putBoolean("ISEXISTINGSOCIALLOGINUSER", true)
                                bundle.putBoolean("ISMANUALSIGNUP", false)
                                bundle.putBoolean("ISEXISTINGUSER", false)
                                bundle.putSerializable("ACCOUNTCHECK_RESPONSE", mAccountCheckResponse)
                                bundle.putParcelable("QUERYCUSTOMER_DATA", mLoginViewModel!!.queryCustomer)
                                bundle.putBoolean("ISINPUTMOBILENUMBER", isInputValMobileNumber)
                                if (isInputValMobileNumber) {
                                    bundle.putString("INPUT_MOBILE_EMAILID", mLoginViewModel!!.queryCustomer.mobileNumber)
                                } else {
                                    bundle.putString("INPUT_MOBILE_EMAILID", mLoginViewModel!!.queryCustomer.email)
                                }
                                val fragment = LoginOtpFragmentRevamp.newInstance(bundle)

                                listener?.addFragment(fragment, "SignInOTPFragment", true, true)
                            }
                        }
                        // failure
                        DataCallback.FAILURE -> {
                            val error = dataCallback.error!!
                            if (error.errorMessage != null) {
                                UiUtils.showToastMessage(error.errorMessage.message, Toast.LENGTH_SHORT)
                            }
                        }
                    }
                }
            }
        }))
    }

    private fun initViews(rootView: View) {
        // Safe to dereference here because `initViews` runs from `onViewCreated`, which comes
        // after `onAttach`.
        listener!!.handleBackButtonDisplay(false)
        listener?.setToolbarBackground(R.color.transparent)
        rootView.findViewById<TextView>(R.id.login_continue_tv).setOnClickListener(this)
        mobileNumberEmailField = rootView.findViewById(R.id.login_email_mobile_tiet)
        emailMobileTextInputLayout = rootView.findViewById(R.id.login_email_mobile_til)

        mobileNumberEmailField!!.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // Any edit clears the error left by the last validation.
            override fun afterTextChanged(s: Editable) {
                emailMobileTextInputLayout!!.error = null
            }
        })

        // Either an Enter key event or the IME done action triggers validation. Returning false
        // leaves the event unconsumed, so default handling still runs.
        mobileNumberEmailField!!.setOnEditorActionListener { v, actionId, event ->
            if (event != null && (event.keyCode == KeyEvent.KEYCODE_ENTER)
                    || actionId == EditorInfo.IME_ACTION_DONE) {
                 validateAndCheckUser()
            }
            false
        }
        // Assigning a new array replaces any filters set in the layout, so this filter is the only
        // one on the field.
        mobileNumberEmailField!!.filters = Array<InputFilter>(1, { index ->  inputFilter })

        rootView.findViewById<View>(R.id.login_cont_with_google_view).setOnClickListener(this)
        val fbLoginView = rootView.findViewById<View>(R.id.login_cont_with_facebook_view)
        fbLoginView.setOnClickListener(this)
        // The Facebook option is visible only when the remote config flag "enableFB" is enabled.
        val enableFB = ConfigHelper.isConfigEnabled(AJIOApplication, ConfigManager, "enableFB")
        if (!enableFB) {
            fbLoginView.visibility = View.GONE
        } else {
            fbLoginView.visibility = View.VISIBLE
        }

        // Styles the text from the first "Terms" to the end as a link that opens the terms web
        // page. The layout text must contain "Terms": `indexOf` would return -1, and `setSpan`
        // rejects a negative start.
        val termsTextView = rootView.findViewById<TextView>(R.id.login_terms_conditions_tv)
        val font = UiUtils.getCustomFont(activity, 10)
        val finalText = termsTextView.text.toString()
        val tcString = SpannableStringBuilder(finalText)
        tcString.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                AnalyticsHelper.trackEvent(AnalyticsManager, "Welcome to AJIO", "T&C Click", "Login")
                CustomWebViewActivity.start(activity!!, null, CustomWebViewSource.TERMS_AND_CONDITIONS)
            }
        }, finalText.indexOf("Terms"), finalText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tcString.setSpan(NoUnderlineSpan(), finalText.indexOf("Terms"), finalText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tcString.setSpan(ForegroundColorSpan(UiUtils.getColor(R.color.accent_color_14)), finalText.indexOf("Terms"), finalText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Unlike the other spans, the typeface span is inclusive at its end, so it would also
        // cover text appended after it.
        tcString.setSpan(AjioCustomTypefaceSpan("", font), finalText.indexOf("Terms"), finalText.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        // Without `LinkMovementMethod`, taps on the `ClickableSpan` would not reach `onClick`.
        termsTextView.movementMethod = LinkMovementMethod.getInstance()
        termsTextView.text = tcString

    }

    /**
     * Builds a new query from the current input in the same way as `checkUserAccount`. It stores
     * the query on the view model before sending, because the OTP observer reads `queryCustomer`
     * back to fill the bundle.
     */
    private fun requestLoginOTP() {
        if (listener != null) {
            listener!!.startLoader()
        }
        val customer = QueryCustomer()
        if (isInputValMobileNumber) {
            customer.mobileNumber = mobileNumberEmailField!!.text!!.toString().trim { it <= ' ' }
            customer.setMobileNumberEnterered(true)
        } else {
            customer.email = mobileNumberEmailField!!.text!!.toString().trim { it <= ' ' }.toLowerCase()
            customer.setMobileNumberEnterered(false)
        }
        mLoginViewModel!!.queryCustomer = customer
        mLoginViewModel!!.loginSendOTP(customer)
    }

    /**
     * Continue runs validation first, while the Google and Facebook views hand off directly to the
     * host activity with the source "Login".
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.login_continue_tv ->
                // Validate & proceed
                validateAndCheckUser()
            R.id.login_cont_with_google_view -> listener!!.googleSignIn("Login")
            R.id.login_cont_with_facebook_view -> listener!!.signInFacebook("Login")
        }
    }

    /**
     * Digits-only input is treated as a mobile number and anything else as an email. For example,
     * "9876543210" takes the mobile path, while "98765 43210" contains a space and takes the email
     * path. Empty input shows the generic error without any network call.
     */
    private fun validateAndCheckUser() {
        val mobileOrEmailInput = mobileNumberEmailField!!.text!!.toString().trim { it <= ' ' }
        var isValidInput = false
        var isValidEmailFormat: Boolean? = false
        val validator = FormValidator(ValdiationTypes.BASICVALIDATOR)
        if (!TextUtils.isEmpty(mobileOrEmailInput)) {
            isInputValMobileNumber = TextUtils.isDigitsOnly(mobileOrEmailInput)
            if (!isInputValMobileNumber) {
                // The input type is switched to match the input's kind before `FormValidator`
                // runs, then reset to email text below so the keyboard stays general.
                mobileNumberEmailField!!.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                validator.addValidation(mobileNumberEmailField, UiUtils.getString(R.string.login_mobile_emailid_error))
                isValidEmailFormat = validator.validate()
            } else {
                mobileNumberEmailField!!.inputType = InputType.TYPE_CLASS_PHONE
                validator.addValidation(mobileNumberEmailField, UiUtils.getString(R.string.login_mobile_emailid_error))
                isValidInput = validator.validate()
            }
            mobileNumberEmailField!!.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            // Only input that passed its own validation reaches the account check. A failed mobile
            // number shows the mobile error, and a failed email shows the email error.
            if (isInputValMobileNumber && isValidInput || !isInputValMobileNumber && isValidEmailFormat!!) {
                checkUserAccount()
                emailMobileTextInputLayout!!.error = null
            } else if (isInputValMobileNumber && !isValidInput) {
                emailMobileTextInputLayout!!.error = UiUtils.getString(R.string.login_mobile_number_error)
            } else if (!isInputValMobileNumber && !isValidEmailFormat!!) {
                emailMobileTextInputLayout!!.error = UiUtils.getString(R.string.newuser_emailid_error)
            } else {
                emailMobileTextInputLayout!!.error = UiUtils.getString(R.string.login_mobile_emailid_error)
            }
        } else {
            emailMobileTextInputLayout!!.error = UiUtils.getString(R.string.login_mobile_emailid_error)
        }
    }
}
