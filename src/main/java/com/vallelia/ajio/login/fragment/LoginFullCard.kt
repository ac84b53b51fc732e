/*
 * Runs the full-card mobile login through the activity-scoped LoginViewModel. checkAccount builds
 * a QueryCustomer from the field, stores it on the view model, starts the activity's loader and
 * asks for an account check. The observer added in onViewCreated answers a successful check by
 * sending the login OTP for that stored query, and LoginFullCardResultHandler receives the OTP
 * outcome. The binding exists only from onCreateView to onDestroyView, and the listener only from
 * onAttach to onDetach.
 */
package com.vallelia.ajio.login.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.databinding.FragmentLoginFullCardBinding
import com.vallelia.ajio.login.activity.LoginActivityFragmentListener
import com.vallelia.ajio.services.data.user.AccountCheckResponse
import com.vallelia.ajio.services.query.QueryCustomer
import com.vallelia.ajio.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ClickDispatcher2
import unnamed.FocusChangeDispatcher
import unnamed.LayoutChangeListener
import unnamed.MultiActionTouchListener

/**
 * The full-screen login card: one mobile-number field; Continue checks the account and the OTP
 * screen follows (LoginFullCardResultHandler).
 */
@AndroidEntryPoint
class LoginFullCard : Hilt_LoginFullCard() {

    /**
     * Non-null only between onCreateView and onDestroyView, so code outside that window uses
     * null-safe access.
     */
    var binding: FragmentLoginFullCardBinding? = null
    /**
     * Set only when the host activity implements the interface. Every call through it is
     * null-safe, so without it the loader calls are skipped.
     */
    var fragmentListener: LoginActivityFragmentListener? = null
    var loginViewModel: LoginViewModel? = null
    /**
     * Holds the data of the last successful account check, saved before the OTP is requested.
     */
    var accountCheckResponse: AccountCheckResponse? = null
    /**
     * Kept so onDestroyView can remove the same listener that onViewCreated added.
     */
    var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /** Set when focus is given to the field by code, so that focus is not reported as a tap. */
    var skipNextFocusEvent: Boolean = false

    /**
     * Throws when called before onCreateView or after onDestroyView has cleared the binding.
     */
    fun requireBinding(): FragmentLoginFullCardBinding =
        binding ?: throw IllegalStateException("LoginFullCard's view is not created")

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LoginActivityFragmentListener) {
            fragmentListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so queryCustomer and the observables are shared with any
        // fragment of the same activity that gets the view model the same way.
        loginViewModel = ViewModelProvider(requireActivity())[LoginViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentLoginFullCardBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = requireBinding()
        b.mobileEtError.visibility = View.GONE
        b.mobileEt.onFocusChangeListener = FocusChangeDispatcher(this, 1)
        b.loginTermsConditionsTv.setOnClickListener(ClickDispatcher2(this, 28))
        b.scrollRootView.setOnTouchListener(MultiActionTouchListener(this, 2))
        val listener = LayoutChangeListener(view.viewTreeObserver, this, 1)
        globalLayoutListener = listener
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // The observers are bound to viewLifecycleOwner. They are added again for each new view
        // and dropped when it is destroyed.
        observeLogin()
    }

    private fun observeLogin() {
        val vm = loginViewModel ?: return
        vm.getAccountCheckObservable().observe(viewLifecycleOwner) { callback ->
            if (callback?.status == DataCallback.SUCCESS) {
                accountCheckResponse = callback.data
                vm.loginSendOTP(vm.queryCustomer)
            } else if (callback?.status == DataCallback.FAILURE) {
                // A failed check only stops the loader, and any other status is ignored.
                fragmentListener?.stopLoader()
            }
        }
        val resultHandler = LoginFullCardResultHandler(this)
        vm.getLoginSendOTPObservable().observe(viewLifecycleOwner) { resultHandler(it) }
    }

    /** The user tapped into the mobile field: the inline error goes away. */
    fun onMobileInputFocused() {
        binding?.mobileEtError?.visibility = View.GONE
    }

    /** Checks the account of the typed number; the result comes to LoginFullCardResultHandler. */
    fun checkAccount() {
        // A missing view or blank text gives an empty string, which is still sent. Nothing here
        // checks its length or format.
        val number = binding?.mobileEt?.text?.toString()?.trim().orEmpty()
        val queryCustomer = QueryCustomer()
        queryCustomer.mobileNumber = number
        // The same number fills both mobileNumber and login.
        queryCustomer.login = number
        queryCustomer.mobileNumberEnterered = true
        // Stored before the request so that the account-check observer sends the OTP for this same
        // query.
        loginViewModel?.queryCustomer = queryCustomer
        fragmentListener?.startLoader()
        loginViewModel?.accountCheck(queryCustomer)
    }

    override fun onDestroyView() {
        // Runs before the view is torn down, so its current observer can still be reached.
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        fragmentListener = null
        super.onDetach()
    }
}
