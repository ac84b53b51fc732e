/*
 * Sets a new password with an OTP obtained earlier, taking the e-mail, the code and a user name
 * from the bundle that newInstance builds. submit checks the length, fills a QueryValidateOTP and
 * calls resetPassword on the activity-scoped view model. The reset observer registered in
 * onViewCreated stops the loader, then calls back(true) on the activity after a success or shows
 * the server's message under the field after a failure. The activity listener is held only between
 * onAttach and onDetach.
 */
package com.vallelia.ajio.login.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.login.activity.LoginActivityFragmentListener
import com.vallelia.ajio.services.data.Login.QueryValidateOTP
import com.vallelia.ajio.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Sets a new password after the OTP was verified: the OTP, the e-mail and the new password go to
 * LoginViewModel.resetPassword; on success the user goes back to the login screen.
 */
@AndroidEntryPoint
class LoginSetPasswordFragmentRevamp : Hilt_LoginSetPasswordFragmentRevamp() {

    var fragmentListener: LoginActivityFragmentListener? = null
    var loginViewModel: LoginViewModel? = null

    /**
     * These three come only from the bundle and are read once in onCreate.
     */
    private var emailId: String? = null
    private var otpValue: String? = null
    private var userName: String? = null
    private var passwordField: EditText? = null
    private var passwordError: TextView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LoginActivityFragmentListener) {
            fragmentListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            emailId = it.getString(ARG_EMAIL)
            otpValue = it.getString(ARG_OTP)
            userName = it.getString(ARG_USER_NAME)
        }
        loginViewModel = ViewModelProvider(requireActivity())[LoginViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_set_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        passwordField = view.findViewById(R.id.et_setpassword_field)
        passwordError = view.findViewById(R.id.tv_password_error_info)
        // The subheader shows the user name passed in; a null name leaves it empty.
        view.findViewById<TextView>(R.id.tv_login_subheader)?.text = userName
        view.findViewById<View>(R.id.btn_setpassword_startshopping)?.setOnClickListener { submit() }
        // A SUCCESS goes back even without data; any status other than SUCCESS or FAILURE only
        // stops the loader.
        loginViewModel?.getResetPasswordObservable()?.observe(viewLifecycleOwner) { callback ->
            fragmentListener?.stopLoader()
            if (callback?.status == DataCallback.SUCCESS) {
                fragmentListener?.back(true)
            } else if (callback?.status == DataCallback.FAILURE) {
                // The server's message replaces the old text; if it is null, the error view is
                // shown empty.
                passwordError?.text = callback.error?.errorMessage?.message
                passwordError?.visibility = View.VISIBLE
            }
        }
    }

    private fun submit() {
        val password = passwordField?.text?.toString().orEmpty()
        // Fewer than six characters are refused without a request: "abc12" (5) shows the error,
        // while "abc123" (6) is sent.
        if (password.length < MIN_PASSWORD_LENGTH) {
            passwordError?.text = getString(R.string.incorrect_password)
            passwordError?.visibility = View.VISIBLE
            return
        }
        passwordError?.visibility = View.GONE
        val query = QueryValidateOTP()
        query.otpReceived = otpValue
        // Lowercased before sending; a null e-mail stays null.
        query.emailId = emailId?.lowercase()
        query.newPass = password
        // The reset observer stops this loader whatever the outcome.
        fragmentListener?.startLoader()
        loginViewModel?.resetPassword(query)
    }

    override fun onDetach() {
        fragmentListener = null
        super.onDetach()
    }

    companion object {
        /**
         * The keys are private to this class, so newInstance builds the bundle onCreate expects.
         */
        private const val ARG_EMAIL = "param1"
        private const val ARG_OTP = "param2"
        private const val ARG_USER_NAME = "param3"
        private const val MIN_PASSWORD_LENGTH = 6

        @JvmStatic
        fun newInstance(emailId: String?, otp: String?, userName: String?): LoginSetPasswordFragmentRevamp {
            val fragment = LoginSetPasswordFragmentRevamp()
            val bundle = Bundle()
            bundle.putString(ARG_EMAIL, emailId)
            bundle.putString(ARG_OTP, otp)
            bundle.putString(ARG_USER_NAME, userName)
            fragment.arguments = bundle
            return fragment
        }
    }
}
