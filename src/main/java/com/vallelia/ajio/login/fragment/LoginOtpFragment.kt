/*
 * Takes the customer query and a half-card flag from its arguments and logs the user in with the
 * typed OTP through the LoginViewModel it shares with its activity. onActionClick puts the code
 * into the query and calls loginUser. The observer registered in onViewCreated then stops the
 * loader and either passes the user to the activity's setLoginSuccess or shows the server's
 * message and clears the field.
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
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.login.activity.LoginActivityFragmentListener
import com.vallelia.ajio.services.query.QueryCustomer
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ClickDispatcher3

/**
 * OTP step opened by the login cards (LoginFullCard, LoginHalfCard): the code sent to the mobile
 * number logs the user in.
 */
@AndroidEntryPoint
class LoginOtpFragment : Hilt_LoginOtpFragment() {

    /**
     * Set only when the host activity implements the interface; until then, and after onDetach,
     * every call through it is skipped by the null-safe calls.
     */
    var fragmentListener: LoginActivityFragmentListener? = null
    var loginViewModel: LoginViewModel? = null
    var queryCustomer: QueryCustomer? = null
    var isFromHalfCard: Boolean = false
    var otpEditText: EditText? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LoginActivityFragmentListener) {
            fragmentListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The query, which carries the mobile number, comes from the opener's bundle; when it is
        // absent, onActionClick falls back to the view model's query.
        queryCustomer = arguments?.getParcelable("QUERYCUSTOMER_DATA")
        isFromHalfCard = arguments?.getBoolean("ISFROMHALFCARD") ?: false
        // Scoped to the activity, so this step sees the same LoginViewModel, and its
        // queryCustomer, as the other login steps.
        loginViewModel = ViewModelProvider(requireActivity())[LoginViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.view_enter_otp, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        otpEditText = view.findViewById(R.id.et_otp)
        view.findViewById<View>(R.id.confirm_otp_btn)?.setOnClickListener(ClickDispatcher3(this, 0))
        // Bound to the view's lifecycle; a SUCCESS without data matches neither branch and only
        // stops the loader.
        loginViewModel?.getLoginUserObservable()?.observe(viewLifecycleOwner) { callback ->
            fragmentListener?.stopLoader()
            val user = callback?.data
            if (callback?.status == DataCallback.SUCCESS && user != null) {
                // The code is read from the field again here, so it is the field's text when the
                // result arrives; the mobile number comes from the bundle's query, or null when
                // there is none.
                fragmentListener?.setLoginSuccess(user, false, otpEditText?.text?.toString().orEmpty(), true, queryCustomer?.mobileNumber)
            } else if (callback?.status == DataCallback.FAILURE) {
                callback.error?.errorMessage?.message?.let { UiUtils.showToastMessage(it, 0) }
                otpEditText?.setText("")
            }
        }
    }

    /** The confirm button: logs in with the typed code; an empty code is ignored. */
    fun onActionClick() {
        val otp = otpEditText?.text?.toString()?.trim().orEmpty()
        if (otp.isEmpty()) return
        // Without a query from either source there is no number to log in with, so the click
        // returns before any loader starts.
        val query = queryCustomer ?: loginViewModel?.queryCustomer ?: return
        // The query held in queryCustomer, or the view model's, is changed in place to carry the
        // code and the login mode.
        query.otp = otp
        query.loginvia = "otp"
        loginViewModel?.otpValue = otp
        loginViewModel?.loginvia = "otp"
        // The observer stops this loader whatever status comes back.
        fragmentListener?.startLoader()
        loginViewModel?.loginUser(query)
    }

    override fun onDetach() {
        // Cleared before detaching so no call reaches an activity the fragment has left.
        fragmentListener = null
        super.onDetach()
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): LoginOtpFragment {
            val fragment = LoginOtpFragment()
            // The bundle is expected to hold QUERYCUSTOMER_DATA and ISFROMHALFCARD, the keys
            // onCreate reads.
            fragment.arguments = bundle
            return fragment
        }
    }
}
