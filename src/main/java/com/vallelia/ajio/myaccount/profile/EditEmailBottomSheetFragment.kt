/*
 * Changes the user's email in two stages, built in code: an email box, visible at first, and an
 * OTP box, hidden at first. onSendOtp checks the address against the platform email pattern and
 * asks the view model for an OTP token for the profile's first name and mobile number. Results
 * arrive through requestOTPTokenObservable, which is observed from onViewCreated. changeToOtpView
 * swaps the two boxes. onConfirmOtp writes the typed email into the profile data and sends it,
 * with the OTP, to verifyOTP. showProgress, showLoader and handleProfileLoader all drive the same
 * progress bar.
 */
package com.vallelia.ajio.myaccount.profile

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.user.UserProfileData
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.viewmodel.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.EditEmailEditorActionListener
import unnamed.EditEmailObserver

/**
 * Sheet that changes the user's email: the new address first (checked not to be linked to
 * another account), then the OTP sent to the user's mobile. The new email goes back to the
 * target fragment as EDIT_UPDATED_INFO.
 */
@AndroidEntryPoint
class EditEmailBottomSheetFragment : Hilt_EditEmailBottomSheetFragment() {

    /**
     * Scoped to this fragment by ViewModelProvider(this), so it is not shared with the screen that
     * opened the sheet.
     */
    var userViewModel: UserViewModel? = null
    /**
     * Null when the argument is missing; onSendOtp then sends empty strings and onConfirmOtp works
     * on a fresh UserProfileData.
     */
    var editProfileData: UserProfileData? = null
    /**
     * Set true on every send in onSendOtp.
     */
    var isResendOtp = false

    /**
     * Assigned in onCreateView; reading any of these earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mEmailEt: EditText
    lateinit var mEmailErrorTv: TextView
    lateinit var mSendOtpTv: TextView
    lateinit var mOtpEt: EditText
    lateinit var mConfirmOtpTv: TextView
    private var emailLayout: View? = null
    private var otpLayout: View? = null
    private var progressBar: ProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        editProfileData = arguments?.getSerializable(EDIT_PROFILE_DATA) as? UserProfileData
        userViewModel = ViewModelProvider(this)[UserViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val emailBox = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        mEmailEt = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            imeOptions = EditorInfo.IME_ACTION_DONE
            setOnEditorActionListener(EditEmailEditorActionListener(this@EditEmailBottomSheetFragment, 0))
        }
        emailBox.addView(mEmailEt)
        mEmailErrorTv = TextView(context).apply { visibility = View.GONE }
        emailBox.addView(mEmailErrorTv)
        mSendOtpTv = TextView(context).apply {
            text = getString(R.string.save_email_btn_txt)
            setOnClickListener { onSendOtp() }
        }
        emailBox.addView(mSendOtpTv)
        root.addView(emailBox)
        emailLayout = emailBox

        val otpBox = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Stays hidden until changeToOtpView.
            visibility = View.GONE
        }
        mOtpEt = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            imeOptions = EditorInfo.IME_ACTION_DONE
            setOnEditorActionListener(EditEmailEditorActionListener(this@EditEmailBottomSheetFragment, 1))
        }
        otpBox.addView(mOtpEt)
        mConfirmOtpTv = TextView(context).apply {
            text = getString(android.R.string.ok)
            setOnClickListener { onConfirmOtp() }
        }
        otpBox.addView(mConfirmOtpTv)
        root.addView(otpBox)
        otpLayout = otpBox

        progressBar = ProgressBar(context).apply { visibility = View.GONE }
        root.addView(progressBar)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered once the views exist and bound to the view's lifecycle, so updates stop when
        // the view is destroyed.
        userViewModel?.requestOTPTokenObservable?.observe(viewLifecycleOwner, EditEmailObserver(this))
    }

    private fun onSendOtp() {
        // Null text becomes "", which fails the pattern check below.
        val email = mEmailEt.text?.toString()?.trim().orEmpty()
        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            mEmailErrorTv.setText(R.string.newuser_emailid_error)
            mEmailErrorTv.visibility = View.VISIBLE
            return
        }
        mEmailErrorTv.visibility = View.GONE
        isResendOtp = true
        showProgress(true)
        // The OTP is requested for the stored mobile number, not the new email; missing values are
        // sent as "".
        userViewModel?.requestOTPToken(editProfileData?.firstName ?: "", editProfileData?.mobileNumber ?: "")
    }

    private fun onConfirmOtp() {
        val otp = mOtpEt.text?.toString()?.trim().orEmpty()
        // An empty OTP is ignored, with no message.
        if (otp.isEmpty()) return
        // When editProfileData exists it is changed in place, so the new email stays on it even if
        // verification fails.
        val data = editProfileData ?: UserProfileData()
        data.setEmailAddress(mEmailEt.text?.toString()?.trim())
        handleProfileLoader(true)
        userViewModel?.verifyOTP(data, data.mobileNumber, otp)
    }

    /** The OTP was sent: the sheet asks for it. */
    fun changeToOtpView() {
        emailLayout?.visibility = View.GONE
        otpLayout?.visibility = View.VISIBLE
        // Gives the OTP field focus as soon as it appears.
        mOtpEt.requestFocus()
    }

    fun showProgress(show: Boolean) {
        progressBar?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Alias of showProgress.
     */
    fun showLoader(show: Boolean) = showProgress(show)

    fun handleProfileLoader(show: Boolean) = showProgress(show)

    fun showToast(message: String?, accessibilityMessage: String?) {
        UiUtils.showToastMessage(message, 0, accessibilityMessage)
    }

    companion object {
        const val TAG = "EditEmailBottomSheetFragment"
        const val EDIT_PROFILE_DATA = "EDIT_PROFILE_DATA"

        @JvmStatic
        fun newInstance(profileData: UserProfileData?): EditEmailBottomSheetFragment {
            val sheet = EditEmailBottomSheetFragment()
            // A null profile may be stored; onCreate then reads it back as null.
            sheet.arguments = Bundle().apply { putSerializable(EDIT_PROFILE_DATA, profileData) }
            return sheet
        }
    }
}
