/*
 * Shows the password step, reading the typed id and whether it is a mobile number from the bundle
 * that newInstance builds. submitPassword checks the field, builds a QueryCustomer with the
 * password and, while the captcha block is visible, its typed text, then calls
 * LoginViewModel.loginUser. No login observer is registered here, so the result is not handled in
 * this class. displayCaptcha is the only method here that shows the captcha block. requestLoginOTP
 * sends an OTP through loginSendOTP and leaves the query in the shared view model for the next
 * step.
 */
package com.vallelia.ajio.login.fragment

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.R
import com.vallelia.ajio.login.activity.LoginActivityFragmentListener
import com.vallelia.ajio.services.data.user.AccountCheckResponse
import com.vallelia.ajio.services.query.QueryCustomer
import com.vallelia.ajio.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.EditorActionListener

/**
 * Password step of the login: the password field and, when the server asks for one, a captcha
 * below it (nextFieldContainer). Submitting ("start shopping") logs the user in through
 * LoginViewModel; the account may instead log in with an OTP, Google or Facebook.
 */
@AndroidEntryPoint
class LoginPasswordFragmentRevamp : Hilt_LoginPasswordFragmentRevamp() {

    var fragmentListener: LoginActivityFragmentListener? = null
    var loginViewModel: LoginViewModel? = null
    var accountCheckResponse: AccountCheckResponse? = null
    /**
     * Decides whether the input is written to the query's mobileNumber or to its email.
     */
    var isMobileNumber: Boolean = false
    var isFromLogin: Boolean = false
    var inputValue: String? = null

    var passwordField: EditText? = null
    var passwordError: TextView? = null

    /** The captcha block; hidden until displayCaptcha gets an image. */
    var captchaView: View? = null
    var captchaImage: ImageView? = null
    /**
     * Refers to the same view as captchaView once the view is created, so showing one shows the
     * other.
     */
    var nextFieldContainer: View? = null
    var nextField: EditText? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LoginActivityFragmentListener) {
            fragmentListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            accountCheckResponse = it.getSerializable(ACCOUNT_CHECK_RESPONSE) as AccountCheckResponse?
            isMobileNumber = it.getBoolean(MOBILE_NUMBER)
            isFromLogin = it.getBoolean(FROM_LOGIN)
            inputValue = it.getString(INPUT_VALUE)
        }
        loginViewModel = ViewModelProvider(requireActivity())[LoginViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_login_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        passwordField = view.findViewById(R.id.loginpassword_et_password)
        passwordError = view.findViewById(R.id.tv_password_error_info)
        captchaView = view.findViewById(R.id.layout_captcha)
        captchaImage = view.findViewById(R.id.iv_login_captcha)
        nextFieldContainer = captchaView
        nextField = view.findViewById(R.id.et_captcha)
        // Runs on every view creation, so a recreated view hides a captcha shown earlier until
        // displayCaptcha is called again.
        captchaView?.visibility = View.GONE
        passwordField?.setOnEditorActionListener(EditorActionListener(this, 0))
        view.findViewById<View>(R.id.loginpassword_btn_shopping)?.setOnClickListener { submitPassword() }
        view.findViewById<View>(R.id.loginpassword_btn_login)?.setOnClickListener { requestLoginOTP() }
        view.findViewById<View>(R.id.loginpassword_layout_google)?.setOnClickListener { fragmentListener?.googleSignIn("Login") }
        view.findViewById<View>(R.id.loginpassword_layout_facebook)?.setOnClickListener { fragmentListener?.signInFacebook("Login") }
    }

    /** Login with OTP: the OTP goes to the number or e-mail typed; the screen opens its step once it went out. */
    fun requestLoginOTP() {
        val queryCustomer = QueryCustomer()
        // For the OTP request the e-mail is lowercased, while the mobile number is sent as typed.
        if (isMobileNumber) queryCustomer.mobileNumber = inputValue else queryCustomer.email = inputValue?.lowercase()
        queryCustomer.mobileNumberEnterered = isMobileNumber
        // Stored in the shared view model so the following OTP step can reuse this query.
        loginViewModel?.queryCustomer = queryCustomer
        // Nothing in this class stops this loader; the send result is not observed here.
        fragmentListener?.startLoader()
        loginViewModel?.loginSendOTP(queryCustomer)
    }

    /** Shows the captcha image the server sent; the captcha field is then asked for too. */
    fun displayCaptcha(bitmap: Bitmap) {
        captchaImage?.setImageBitmap(bitmap)
        captchaView?.visibility = View.VISIBLE
    }

    /** Logs in with the typed password (and captcha when shown); an empty password is refused. */
    fun submitPassword() {
        val password = passwordField?.text?.toString().orEmpty()
        // Only an empty password is refused on the device; any other length goes to the server,
        // and the message reuses the incorrect_password text.
        if (password.isEmpty()) {
            passwordError?.text = getString(R.string.incorrect_password)
            passwordError?.visibility = View.VISIBLE
            return
        }
        // Hides an error left from an earlier empty submit.
        passwordError?.visibility = View.GONE
        val queryCustomer = QueryCustomer()
        // The input goes to either mobileNumber or email, and always to login: with isMobileNumber
        // false and an e-mail entered, email and login get it and mobileNumber is not set here.
        if (isMobileNumber) queryCustomer.mobileNumber = inputValue else queryCustomer.email = inputValue
        queryCustomer.login = inputValue
        queryCustomer.password = password
        queryCustomer.loginvia = "password"
        // Visibility decides whether the captcha is sent: while the block is GONE, any text left
        // in its field is not sent.
        if (captchaView?.visibility == View.VISIBLE) {
            queryCustomer.captchaInput = nextField?.text?.toString()
        }
        // The password and mode are kept in the view model as well as in the query.
        loginViewModel?.password = password
        loginViewModel?.loginvia = "password"
        fragmentListener?.startLoader()
        // The login result is not observed in this class, so this loader is stopped outside it.
        loginViewModel?.loginUser(queryCustomer)
    }

    override fun onDetach() {
        fragmentListener = null
        super.onDetach()
    }

    companion object {
        const val MOBILE_NUMBER = "MOBILE_NUMBER"
        const val INPUT_VALUE = "INPUT_VALUE"
        const val ACCOUNT_CHECK_RESPONSE = "ACCOUNT_CHECK_RESPONSE"
        const val FROM_LOGIN = "FROM_LOGIN"

        @JvmStatic
        fun newInstance(response: AccountCheckResponse, isMobileNumber: Boolean, isFromLogin: Boolean, inputValue: String?): LoginPasswordFragmentRevamp {
            val fragment = LoginPasswordFragmentRevamp()
            val bundle = Bundle()
            bundle.putBoolean(MOBILE_NUMBER, isMobileNumber)
            bundle.putString(INPUT_VALUE, inputValue)
            bundle.putSerializable(ACCOUNT_CHECK_RESPONSE, response)
            bundle.putBoolean(FROM_LOGIN, isFromLogin)
            fragment.arguments = bundle
            return fragment
        }
    }
}
