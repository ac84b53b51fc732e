/*
 * Asks for a mobile number after a social sign-in, checks it and sends the login OTP. onEditorDone
 * validates the typed number and calls LoginViewModel.accountCheck. The account-check observable
 * feeds LoginMobileNumberObserver, which can reach requestLoginOTP through the companion's
 * accessor. requestLoginOTP reads the field again, keeps the query in the shared view model for
 * the OTP step and calls loginSendOTP. The @JvmField members are exposed to Java code as plain
 * fields.
 */
package com.vallelia.ajio.login.fragment

import androidx.lifecycle.Observer
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputLayout
import com.vallelia.ajio.R
import com.vallelia.ajio.login.activity.LoginActivityFragmentListener
import com.vallelia.ajio.services.data.user.AccountCheckResponse
import com.vallelia.ajio.services.query.QueryCustomer
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.LoginEditorActionListener
import unnamed.LoginMobileNumberObserver

/**
 * After a Google or Facebook sign-in whose account has no mobile number: asks for one, checks it
 * (LoginMobileNumberObserver) and, when it belongs to the social account, sends the login OTP.
 */
@AndroidEntryPoint
class LoginSocialMobileNumberFragmentRevamp : Hilt_LoginSocialMobileNumberFragmentRevamp() {

    @JvmField
    var loginActivityListener: LoginActivityFragmentListener? = null

    @JvmField
    var response: AccountCheckResponse? = null

    @JvmField
    var errorMsg: String? = null

    @JvmField
    var mEditPhoneLayout: TextInputLayout? = null

    var loginViewModel: LoginViewModel? = null
    private var mobileNumberField: EditText? = null
    private var signInSource: String? = null
    private var socialLoginEmail: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LoginActivityFragmentListener) {
            loginActivityListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        signInSource = arguments?.getString(ARG_SIGNIN_SOURCE)
        // The social account's e-mail, which requestLoginOTP sends as the query's login.
        socialLoginEmail = arguments?.getString(ARG_EMAIL)
        loginViewModel = ViewModelProvider(requireActivity())[LoginViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_social_login_mobile_number, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mobileNumberField = view.findViewById(R.id.et_sociallogin_mobile_field)
        // The field's grandparent is taken as its TextInputLayout; otherwise the layout is null
        // and error messages are not shown.
        mEditPhoneLayout = mobileNumberField?.parent?.parent as? TextInputLayout
        mobileNumberField?.setOnEditorActionListener(LoginEditorActionListener(this, 0))
        view.findViewById<View>(R.id.btn_sociallogin_sendotp)?.setOnClickListener { onEditorDone() }
        // The observer is typed with the response class under its declared package (data.User).
        @Suppress("UNCHECKED_CAST")
        val accountCheckObserver = LoginMobileNumberObserver(this) as Observer<Any?>
        // The lambda forwards each value unchanged to the observer, bound to the view's lifecycle.
        loginViewModel?.getAccountCheckObservable()?.observe(viewLifecycleOwner) { accountCheckObserver.onChanged(it) }
    }

    /** Done on the keyboard or the send button: a ten-digit number is checked, else refused. */
    fun onEditorDone() {
        val number = mobileNumberField?.text?.toString()?.trim().orEmpty()
        // Exactly ten digits after trimming: " 9876543210 " passes, while "98765 43210" (11
        // characters) and "+919876543210" fail; Char.isDigit also accepts non-ASCII digits.
        if (number.length != MOBILE_NUMBER_LENGTH || !number.all { it.isDigit() }) {
            mEditPhoneLayout?.error = UiUtils.getString(R.string.login_mobile_number_error)
            return
        }
        // Clears an error shown by an earlier attempt.
        mEditPhoneLayout?.error = null
        val queryCustomer = QueryCustomer()
        queryCustomer.mobileNumber = number
        queryCustomer.mobileNumberEnterered = true
        loginActivityListener?.startLoader()
        // The number is only checked here; the OTP is sent later, through requestLoginOTP.
        loginViewModel?.accountCheck(queryCustomer)
    }

    /** Sends the login OTP to the typed number; the query is kept for the OTP screen. */
    private fun requestLoginOTP() {
        val activity = activity
        // Returns early when the activity is gone or finishing, because this method runs when the
        // account check answers, not when the user acts.
        if (activity == null || activity.isFinishing) return
        val queryCustomer = QueryCustomer()
        // Read from the field again, so the number sent is the field's text at this moment,
        // trimmed.
        queryCustomer.mobileNumber = mobileNumberField?.text?.toString()?.trim()
        queryCustomer.mobileNumberEnterered = true
        queryCustomer.login = socialLoginEmail
        // Kept in the shared view model so the OTP step can use the same query.
        loginViewModel?.queryCustomer = queryCustomer
        loginActivityListener?.startLoader()
        loginViewModel?.loginSendOTP(queryCustomer)
    }

    override fun onDetach() {
        loginActivityListener = null
        super.onDetach()
    }

    companion object {
        private const val ARG_SIGNIN_SOURCE = "SIGIN_SOURCE"
        private const val ARG_EMAIL = "SOCIAL_LOGIN_EMAIL"
        /**
         * The exact length onEditorDone requires.
         */
        private const val MOBILE_NUMBER_LENGTH = 10

        @JvmStatic
        fun newInstance(signInSource: String?, email: String?): LoginSocialMobileNumberFragmentRevamp {
            val fragment = LoginSocialMobileNumberFragmentRevamp()
            val bundle = Bundle()
            bundle.putString(ARG_SIGNIN_SOURCE, signInSource)
            bundle.putString(ARG_EMAIL, email)
            fragment.arguments = bundle
            return fragment
        }

        /** Lets LoginMobileNumberObserver (Java) reach the private OTP request. */
        @JvmStatic
        fun `_access$requestLoginOTP`(fragment: LoginSocialMobileNumberFragmentRevamp) {
            // Calls the private method for callers outside this class.
            fragment.requestLoginOTP()
        }
    }
}
