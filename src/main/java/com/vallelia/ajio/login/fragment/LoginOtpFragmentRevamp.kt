/*
 * Logs in with an OTP in the revamped flow, building the query from the id the user typed on the
 * first screen. onCreate reads the bundle and, for a fresh manual sign-up, asks LoginViewModel to
 * send the OTP. onOtpVerified writes the code into the query and calls loginUser. The observer set
 * in onViewCreated passes a successful user to the activity, or shows the error and resets the
 * field. requestOTPForSocialLogin replaces the query in this fragment and in the shared view
 * model, so a later onOtpVerified uses that query.
 */
package com.vallelia.ajio.login.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputLayout
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.login.activity.LoginActivityFragmentListener
import com.vallelia.ajio.services.data.user.AccountCheckResponse
import com.vallelia.ajio.services.query.QueryCustomer
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.FocusChangeDispatcher

/**
 * OTP step of the revamped login and sign-up: the code sent to the number (or e-mail) the user
 * typed logs the user in; an existing account may switch to its password instead.
 */
@AndroidEntryPoint
class LoginOtpFragmentRevamp : Hilt_LoginOtpFragmentRevamp() {

    var activityFragmentListener: LoginActivityFragmentListener? = null
    var loginViewModel: LoginViewModel? = null
    var accountCheckResponse: AccountCheckResponse? = null
    var queryCustomer: QueryCustomer? = null

    /** What the user typed on the first login screen: a mobile number or an e-mail id. */
    var mUserInput: String? = null
    var isEmailLogin: Boolean = false
    private var isFromSocialLogin: Boolean = false

    var otpEditText: EditText? = null
    var otpInputLayout: TextInputLayout? = null

    /**
     * Null before onAttach and after onDetach, like the field it returns.
     */
    fun getFragmentListener(): LoginActivityFragmentListener? = activityFragmentListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LoginActivityFragmentListener) {
            activityFragmentListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Cast to a nullable type, so a bundle without this entry leaves the response null.
            accountCheckResponse = it.getSerializable("ACCOUNTCHECK_RESPONSE") as AccountCheckResponse?
            queryCustomer = it.getParcelable("QUERYCUSTOMER_DATA")
            // With no typed input in the bundle, the query's mobile number is used, then its
            // e-mail.
            mUserInput = it.getString("INPUT_MOBILE_EMAILID") ?: queryCustomer?.mobileNumber ?: queryCustomer?.email
            // The flag defaults to true, so a bundle without it is treated as a mobile-number
            // login.
            isEmailLogin = !it.getBoolean("ISINPUTMOBILENUMBER", true)
            isFromSocialLogin = it.getBoolean("ISFROMSOCIALLOGIN")
        }
        loginViewModel = ViewModelProvider(requireActivity())[LoginViewModel::class.java]
        // A sign-up's form (its query asks SENDOTP) is sent here: the OTP goes to its number.
        if (savedInstanceState == null && arguments?.getBoolean("ISMANUALSIGNUP") == true) {
            queryCustomer?.let { loginViewModel?.requestOtpCustomerToken(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.view_enter_otp, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        otpEditText = view.findViewById(R.id.et_otp)
        // The field's grandparent is taken as its TextInputLayout; if the layout nests
        // differently, the safe cast leaves it null and the hint resets are skipped.
        otpInputLayout = otpEditText?.parent?.parent as? TextInputLayout
        otpEditText?.onFocusChangeListener = FocusChangeDispatcher(this, 3)
        view.findViewById<View>(R.id.confirm_otp_btn)?.setOnClickListener { onOtpVerified() }
        loginViewModel?.getLoginUserObservable()?.observe(viewLifecycleOwner) { callback ->
            activityFragmentListener?.stopLoader()
            val user = callback?.data
            if (callback?.status == DataCallback.SUCCESS && user != null) {
                // The fourth argument is true for a mobile login and false for an e-mail one; the
                // typed id, not the query's field, is passed last.
                activityFragmentListener?.setLoginSuccess(user, false, otpEditText?.text?.toString().orEmpty(), !isEmailLogin, mUserInput)
            } else if (callback?.status == DataCallback.FAILURE) {
                callback.error?.errorMessage?.message?.let { UiUtils.showToastMessage(it, 0) }
                // After a failure the field is cleared and its hint restored for a new attempt.
                resetOTPLayout()
            }
        }
    }

    /** The typed code is sent with the login query; the result comes to the login observer. */
    fun onOtpVerified() {
        val otp = otpEditText?.text?.toString()?.trim().orEmpty()
        // An empty or all-space code sends nothing but still clears the field and restores the
        // hint.
        if (otp.isEmpty()) {
            resetOTPLayout()
            return
        }
        // Reuses the stored query or a new one and overwrites its id from mUserInput: with
        // isEmailLogin false and input 9876543210, mobileNumber and login both get 9876543210 and
        // mobileNumberEnterered is true.
        val query = (queryCustomer ?: QueryCustomer()).also {
            if (isEmailLogin) it.email = mUserInput else it.mobileNumber = mUserInput
            it.mobileNumberEnterered = !isEmailLogin
            it.login = mUserInput
        }
        query.otp = otp
        query.loginvia = "otp"
        loginViewModel?.otpValue = otp
        loginViewModel?.loginvia = "otp"
        // The observer registered in onViewCreated stops this loader.
        activityFragmentListener?.startLoader()
        loginViewModel?.loginUser(query)
    }

    /** Clears the code so the user can type it again. */
    fun resetOTPLayout() {
        otpEditText?.setText("")
        // The hint goes back to the otp_detecting text.
        otpInputLayout?.hint = UiUtils.getString(R.string.otp_detecting)
    }

    /** A social account: the login OTP goes to the account's number. */
    fun requestOTPForSocialLogin() {
        val query = QueryCustomer()
        // The input is trimmed here, while onOtpVerified sends mUserInput as stored.
        if (isEmailLogin) query.email = mUserInput?.trim() else query.mobileNumber = mUserInput?.trim()
        query.mobileNumberEnterered = !isEmailLogin
        // Kept in both places, so a later onOtpVerified fills this query instead of the one from
        // the bundle.
        loginViewModel?.queryCustomer = query
        queryCustomer = query
        activityFragmentListener?.startLoader()
        // No observer in this class listens for the loginSendOTP result, so nothing here stops
        // this loader.
        loginViewModel?.loginSendOTP(query)
    }

    override fun onDetach() {
        activityFragmentListener = null
        super.onDetach()
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): LoginOtpFragmentRevamp {
            val fragment = LoginOtpFragmentRevamp()
            // The keys onCreate reads are ACCOUNTCHECK_RESPONSE, QUERYCUSTOMER_DATA,
            // INPUT_MOBILE_EMAILID, ISINPUTMOBILENUMBER, ISFROMSOCIALLOGIN and ISMANUALSIGNUP.
            fragment.arguments = bundle
            return fragment
        }
    }
}
