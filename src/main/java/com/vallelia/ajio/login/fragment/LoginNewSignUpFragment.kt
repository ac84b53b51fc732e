/*
 * Reads the sign-up form from the fragment_new_user layout by id and turns the keyboard's Done
 * action into a sign-up OTP request through the activity-scoped LoginViewModel. The callbacks
 * attached in onViewCreated are each given this fragment, and the public methods below are what
 * they can reach. Focus changes hide and show the activity's back button, and onOutsideTouched
 * drops focus and the keyboard. The benefits banner is filled from a DataCallback passed in from
 * outside. The activity listener is held only between onAttach and onDetach.
 */
package com.vallelia.ajio.login.fragment

import android.view.inputmethod.InputMethodManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.login.activity.LoginActivityFragmentListener
import com.vallelia.ajio.services.query.QueryCustomer
import com.vallelia.ajio.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.CheckedChangeHandler
import unnamed.LoginEditorActionListener2
import unnamed.LoginFocusChangeListener
import unnamed.MultiActionTouchListener

/**
 * The new sign-up screen: name, e-mail and, behind the "I have an invite code" box, a referral
 * code. Done on the keyboard sends the sign-up OTP.
 */
@AndroidEntryPoint
class LoginNewSignUpFragment : Hilt_LoginNewSignUpFragment() {

    var loginListener: LoginActivityFragmentListener? = null
    var loginViewModel: LoginViewModel? = null
    /**
     * Looked up once, on first use, from the AnalyticsManager instance.
     */
    val newCustomEvents: NewCustomEventsRevamp by lazy { AnalyticsManager.getInstance().newCustomEventsRevamp }

    /** Previous screen and its type, sent with each sign-up event. */
    var eventPayload: String? = null
    var eventExtras: String? = null

    /**
     * Both lateinit fields are set in onViewCreated, and reading them earlier throws.
     */
    lateinit var referralCodeInputLayout: View
    lateinit var referralCodeETV: TextView
    private var nameField: EditText? = null
    private var emailField: EditText? = null
    private var bannerView: TextView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LoginActivityFragmentListener) {
            loginListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventPayload = arguments?.getString("PREVIOUS_SCREEN")
        eventExtras = arguments?.getString("PREVIOUS_SCREEN_TYPE")
        loginViewModel = ViewModelProvider(requireActivity())[LoginViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_new_user, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nameField = view.findViewById(R.id.et_newuser_username)
        emailField = view.findViewById(R.id.et_newuser_emailid)
        bannerView = view.findViewById(R.id.tv_login_subheader)
        // If the layout has no referral_code view, a new EditText that is never shown is used
        // instead. That way referralCodeETV is always set and reads as empty text.
        referralCodeETV = view.findViewById(R.id.referral_code) ?: EditText(view.context)
        // Without a referral_box, the next line hides the referral field itself.
        referralCodeInputLayout = view.findViewById(R.id.referral_box) ?: referralCodeETV
        referralCodeInputLayout.visibility = View.GONE
        view.findViewById<CheckBox>(R.id.referral_checkbox)?.setOnCheckedChangeListener(CheckedChangeHandler(this, 1))
        nameField?.onFocusChangeListener = LoginFocusChangeListener(this, 0)
        emailField?.onFocusChangeListener = LoginFocusChangeListener(this, 1)
        emailField?.setOnEditorActionListener(LoginEditorActionListener2(this, 0))
        view.setOnTouchListener(MultiActionTouchListener(this, 4))
    }

    /** Done on the keyboard: the sign-up OTP goes to the typed e-mail. */
    fun onEditorDone() {
        val email = emailField?.text?.toString()?.trim().orEmpty()
        // An empty e-mail stops here silently, with no query, no loader and no request.
        if (email.isEmpty()) return
        val query = QueryCustomer()
        // Null when the layout has no name field.
        query.firstName = nameField?.text?.toString()?.trim()
        query.email = email
        // The e-mail also serves as the login id.
        query.login = email
        // Read whether or not the referral box is visible. An untouched field gives an empty
        // string.
        query.referralCode = referralCodeETV.text?.toString()?.trim()
        query.requestMode = "SENDOTP"
        // Stored on the shared view model so later steps read the same query.
        loginViewModel?.queryCustomer = query
        loginListener?.startLoader()
        loginViewModel?.requestOtpCustomerToken(query)
    }

    /** A field got focus: the toolbar's back button hides while typing. */
    fun onInputFocused() {
        loginListener?.handleBackButtonDisplay(false)
    }

    fun onInputFocusLost() {
        loginListener?.handleBackButtonDisplay(true)
    }

    /** A touch outside the fields closes the keyboard and takes the focus away. */
    fun onOutsideTouched() {
        // Does nothing once the view has been destroyed.
        val root = view ?: return
        // Focus is cleared before the keyboard is hidden. With no focused view, only the keyboard
        // call runs.
        root.findFocus()?.clearFocus()
        (root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(root.windowToken, 0)
    }

    /** The sign-up benefits banner: its title shows above the form; no data hides it. */
    fun handleLoginSignupBenefitsBannerData(callback: DataCallback<*>) {
        // Any status other than SUCCESS, or null data, gives no title; otherwise the data's
        // toString is the title. For example, SUCCESS with null data gives null, and the banner is
        // hidden.
        val title = if (callback.status == DataCallback.SUCCESS) callback.data?.toString() else null
        // With no title the old text stays, but the next line hides the banner.
        if (!title.isNullOrEmpty()) bannerView?.text = title
        bannerView?.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun onDetach() {
        loginListener = null
        super.onDetach()
    }
}
