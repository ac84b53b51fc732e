/*
 * Prefills the sign-up form from the value typed on the first login screen and drives checks and
 * OTP requests through the activity-scoped LoginViewModel. newInstance puts that value and the
 * earlier AccountCheckResponse into the arguments, and onCreate reads them back and decides
 * whether the value is a mobile number. onViewCreated fills the matching field, wires the send-OTP
 * button to checkAccount and attaches NewUserAccountCheckObserver to this view's lifecycle.
 * buildQueryCustomer and requestOTPForSocialLogin each store a new query on the view model.
 */
package com.vallelia.ajio.login.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.R
import com.vallelia.ajio.login.activity.LoginActivityFragmentListener
import com.vallelia.ajio.services.data.user.AccountCheckResponse
import com.vallelia.ajio.services.query.QueryCustomer
import com.vallelia.ajio.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Sign-up of a new user: name, e-mail, mobile number and an optional referral code. Continue
 * checks the account (NewUserAccountCheckObserver) and a new account goes on to the OTP step.
 */
@AndroidEntryPoint
class LoginNewUserFragmentRevamp : Hilt_LoginNewUserFragmentRevamp() {

    /**
     * Read through getActivityListener. It is null before onAttach, after onDetach, or when the
     * host does not implement the interface.
     */
    private var activityListener: LoginActivityFragmentListener? = null
    var loginViewModel: LoginViewModel? = null
    var accountCheckResponse: AccountCheckResponse? = null

    /** What the user typed on the first login screen: a mobile number or an e-mail id. */
    var userInputValue: String? = null
    /**
     * True only for a non-empty value made of digits. For example, "9876543210" gives true,
     * "+919876543210" gives false because '+' is not a digit, and null or empty gives false.
     */
    var isInputMobileNumber: Boolean = false

    lateinit var referralCodeETV: EditText
    private var nameField: EditText? = null
    private var emailField: EditText? = null
    private var mobileField: EditText? = null

    fun getActivityListener(): LoginActivityFragmentListener? = activityListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LoginActivityFragmentListener) {
            activityListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userInputValue = arguments?.getString(ARG_INPUT_VALUE)
        // Null when the argument is absent. A stored value of any other type makes the cast throw.
        accountCheckResponse = arguments?.getSerializable(ARG_ACCOUNT_CHECK_RESPONSE) as AccountCheckResponse?
        isInputMobileNumber = userInputValue?.let { v -> v.isNotEmpty() && v.all { it.isDigit() } } ?: false
        loginViewModel = ViewModelProvider(requireActivity())[LoginViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_new_user, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nameField = view.findViewById(R.id.et_newuser_username)
        emailField = view.findViewById(R.id.et_newuser_emailid)
        mobileField = view.findViewById(R.id.et_newuser_mobilenumber)
        // Falls back to a new EditText that is never shown, so the lateinit is always set before
        // buildQueryCustomer reads it.
        referralCodeETV = view.findViewById(R.id.referral_code) ?: EditText(view.context)
        // A numeric value goes to the mobile field. Anything else, including null, goes to the
        // e-mail field.
        if (isInputMobileNumber) mobileField?.setText(userInputValue) else emailField?.setText(userInputValue)
        view.findViewById<View>(R.id.btn_newuser_sendotp)?.setOnClickListener { checkAccount() }
        // Bound to viewLifecycleOwner, so the observer lives only as long as this view.
        loginViewModel?.getAccountCheckObservable()?.observe(viewLifecycleOwner, NewUserAccountCheckObserver(this))
    }

    private fun checkAccount() {
        // Only the mobile number goes into the check, and the view model's queryCustomer is left
        // as it was.
        val query = QueryCustomer()
        query.mobileNumber = mobileField?.text?.toString()?.trim()
        query.mobileNumberEnterered = true
        activityListener?.startLoader()
        loginViewModel?.accountCheck(query)
    }

    /** The sign-up query of what the user typed; it goes with the OTP screen's arguments. */
    fun buildQueryCustomer(): QueryCustomer {
        val query = QueryCustomer()
        query.firstName = nameField?.text?.toString()?.trim()
        query.email = emailField?.text?.toString()?.trim()
        // The e-mail is also the login id, and a null e-mail gives a null login.
        query.login = query.email
        query.mobileNumber = mobileField?.text?.toString()?.trim()
        query.mobileNumberEnterered = true
        // referralCodeETV is lateinit, so calling this before onViewCreated throws.
        query.referralCode = referralCodeETV.text?.toString()?.trim()
        query.requestMode = "SENDOTP"
        // Also stored on the view model, so later steps that read queryCustomer see this form.
        loginViewModel?.queryCustomer = query
        return query
    }

    /** An existing social account: the login OTP goes to the number it was registered with. */
    fun requestOTPForSocialLogin() {
        val query = QueryCustomer()
        query.mobileNumber = mobileField?.text?.toString()?.trim()
        query.mobileNumberEnterered = true
        // Replaces the view model's query with one that holds only the mobile number.
        loginViewModel?.queryCustomer = query
        activityListener?.startLoader()
        loginViewModel?.loginSendOTP(query)
    }

    override fun onDetach() {
        activityListener = null
        super.onDetach()
    }

    companion object {
        private const val ARG_INPUT_VALUE = "USER_INPUT_VALUE"
        private const val ARG_ACCOUNT_CHECK_RESPONSE = "ACCOUNT_CHECK_RESPONSE"

        @JvmStatic
        fun newInstance(userInputValue: String, accountCheckResponse: AccountCheckResponse): LoginNewUserFragmentRevamp {
            val fragment = LoginNewUserFragmentRevamp()
            val bundle = Bundle()
            bundle.putString(ARG_INPUT_VALUE, userInputValue)
            bundle.putSerializable(ARG_ACCOUNT_CHECK_RESPONSE, accountCheckResponse)
            fragment.arguments = bundle
            return fragment
        }
    }
}
