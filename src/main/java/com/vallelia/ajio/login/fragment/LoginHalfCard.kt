package com.vallelia.ajio.login.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.databinding.FragmentLoginHalfCardBinding
import com.vallelia.ajio.login.activity.LoginActivityFragmentListener
import com.vallelia.ajio.services.data.user.AccountCheckResponse
import com.vallelia.ajio.services.query.QueryCustomer
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref
import unnamed.FocusChangeDispatcher
import unnamed.GlobalLayoutListener
import unnamed.MultiActionTouchListener

/**
 * The login bottom sheet: the mobile-number field with the social sign-in buttons below it. The
 * social buttons hide while the keyboard is up (GlobalLayoutListener).
 */
@AndroidEntryPoint
class LoginHalfCard : Hilt_LoginHalfCard() {

    lateinit var binding: FragmentLoginHalfCardBinding
    var fragmentListener: LoginActivityFragmentListener? = null
    var loginViewModel: LoginViewModel? = null
    var accountCheckResponse: AccountCheckResponse? = null

    /** Set when focus is given to the field by code, so that focus is not reported as a tap. */
    var skipNextFocusEvent: Boolean = false

    /** Whether the social sign-in buttons are offered at all (arguments "SHOW_SOCIAL_LOGIN"). */
    private var socialLoginEnabled: Boolean = true

    fun requireBinding(): FragmentLoginHalfCardBinding = binding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LoginActivityFragmentListener) {
            fragmentListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        socialLoginEnabled = arguments?.getBoolean("SHOW_SOCIAL_LOGIN", true) ?: true
        loginViewModel = ViewModelProvider(requireActivity())[LoginViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoginHalfCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mobileEtError.visibility = View.GONE
        binding.loginAjioCashInfo.visibility = View.GONE
        binding.mobileEt.onFocusChangeListener = FocusChangeDispatcher(this, 2)
        binding.root.setOnTouchListener(MultiActionTouchListener(this, 3))
        binding.loginGoogleIv.setOnClickListener { fragmentListener?.googleSignIn("login half card") }
        binding.loginFbIv.setOnClickListener { fragmentListener?.signInFacebook("login half card") }
        val observer: ViewTreeObserver = view.viewTreeObserver
        val listenerRef = Ref.ObjectRef<ViewTreeObserver.OnGlobalLayoutListener>()
        listenerRef.element = GlobalLayoutListener(observer, listenerRef, 1, this)
        observer.addOnGlobalLayoutListener(listenerRef.element)
        updateSocialLoginVisibility()
        observeLogin()
    }

    private fun observeLogin() {
        val vm = loginViewModel ?: return
        vm.getAccountCheckObservable().observe(viewLifecycleOwner) { callback ->
            if (callback?.status == DataCallback.SUCCESS) {
                accountCheckResponse = callback.data
                vm.loginSendOTP(vm.queryCustomer)
            } else if (callback?.status == DataCallback.FAILURE) {
                fragmentListener?.stopLoader()
            }
        }
        val resultHandler = LoginHalfCardResultHandler(this)
        vm.getLoginSendOTPObservable().observe(viewLifecycleOwner) { resultHandler(it) }
    }

    /** Checks the account of the typed number; the result comes to LoginHalfCardResultHandler. */
    fun checkAccount() {
        val number = binding.mobileEt.text?.toString()?.trim().orEmpty()
        val queryCustomer = QueryCustomer()
        queryCustomer.mobileNumber = number
        queryCustomer.login = number
        queryCustomer.mobileNumberEnterered = true
        loginViewModel?.queryCustomer = queryCustomer
        fragmentListener?.startLoader()
        loginViewModel?.accountCheck(queryCustomer)
    }

    /** Shows the social sign-in row (buttons, "or" and its dividers) only when it is offered. */
    fun updateSocialLoginVisibility() {
        val views = listOf(binding.loginFbIv, binding.loginGoogleIv, binding.loginOrView, binding.dividerStart, binding.dividerEnd)
        views.forEach { if (socialLoginEnabled) it.visibility = View.VISIBLE else it.visibility = View.GONE }
    }

    /** The user tapped into the mobile field: the inline error goes away. */
    fun onMobileInputFocused() {
        binding.mobileEtError.visibility = View.GONE
    }

    /** LinkedIn sign-in failed: the loader stops and the user is told. */
    fun onLinkedinLoginFailed() {
        fragmentListener?.stopLoader()
        UiUtils.showToastMessage("LinkedIn login failed", 0)
    }

    override fun onDetach() {
        fragmentListener = null
        super.onDetach()
    }
}
