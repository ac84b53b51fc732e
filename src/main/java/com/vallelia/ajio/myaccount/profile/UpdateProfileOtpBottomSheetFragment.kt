/*
 * Asks for and verifies an OTP in a sheet built in code. The flow is chosen by
 * INTENT_FRAUD_REDUCTION_FLOW. onViewCreated picks the observer for the send result by flow,
 * observes the verify result in both flows, and sends the first OTP only on a fresh start. sendOtp
 * records which contacts were asked and starts the send; onVerify shows the progress bar and
 * starts verification. handleVerifyOtp ends it: on success it hands the OTP to the parent manager
 * under TAG and closes, otherwise it shows an error under the field.
 */
package com.vallelia.ajio.myaccount.profile

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.AccessProfileOtpResponse
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.viewmodel.UserViewModel
import unnamed.ComposeContentLambda6
import unnamed.OtpSendAction
import unnamed.OtpSentObserver
import unnamed.UpdateProfileOtpObserver

/**
 * Asks for the OTP that proves the user owns the account's contact: in the fraud-reduction flow
 * (my account's "verify email") the OTP mailed to verify a RIL employee's email; otherwise the
 * OTP sent to the mobile number and email to open the profile for editing. The OTP is sent when
 * the sheet opens and again on "resend".
 */
class UpdateProfileOtpBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Scoped to this sheet, so it is separate from the view model of the fragment that opened it.
     */
    var userViewModel: UserViewModel? = null
    var phoneNumber: String? = null
    var email: String? = null
    /**
     * The flow also picks the sent-message text, the send observer, the send action's index and
     * the verify path.
     */
    var isFraudReductionFlow = false
    var updateNumberRequestWindow: String? = null
    var isUpdateRequestPending = false
    var isMobileOtpRequested = false
    var isEmailOtpRequested = false

    private lateinit var otpEditText: EditText
    private lateinit var errorTextView: TextView
    private var progressBar: ProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments there is no phone, no email and the normal flow.
        arguments?.let {
            phoneNumber = it.getString(INTENT_USER_PHONE_NUMBER)
            email = it.getString(INTENT_USER_EMAIL_ID)
            isFraudReductionFlow = it.getBoolean(INTENT_FRAUD_REDUCTION_FLOW, false)
            updateNumberRequestWindow = it.getString(INTENT_UPDATE_MOBILE_NUMBER_WINDOW)
            isUpdateRequestPending = it.getBoolean(INTENT_UPDATE_PENDING_REQUEST, false)
        }
        userViewModel = ViewModelProvider(this)[UserViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // setPadding takes pixels, so this spacing is not scaled for screen density.
            setPadding(32, 32, 32, 32)
        }
        val sentTo = TextView(context).apply {
            text = UiUtils.getString(if (isFraudReductionFlow) R.string.otp_sent_msg_email else R.string.otp_sent_msg)
        }
        otpEditText = EditText(context).apply { id = R.id.otp_value; inputType = InputType.TYPE_CLASS_NUMBER }
        errorTextView = TextView(context).apply { visibility = View.GONE }
        val verify = TextView(context).apply {
            text = UiUtils.getString(android.R.string.ok)
            setPadding(0, 32, 0, 0)
            setOnClickListener { onVerify() }
        }
        val resend = TextView(context).apply {
            text = UiUtils.getString(R.string.resend_otp)
            setPadding(0, 32, 0, 0)
            setOnClickListener { sendOtp() }
        }
        val close = TextView(context).apply {
            text = UiUtils.getString(R.string.close)
            setPadding(0, 32, 0, 0)
            setOnClickListener { dismissAllowingStateLoss() }
        }
        progressBar = ProgressBar(context).apply { visibility = View.GONE }
        // The list order is the on-screen order, top to bottom.
        listOf(sentTo, otpEditText, errorTextView, progressBar, verify, resend, close).forEach { root.addView(it) }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = userViewModel ?: return
        // Both flows watch the same LiveData; only the observer differs.
        if (isFraudReductionFlow) {
            viewModel.accessProfileOtpLiveData.observe(viewLifecycleOwner, UpdateProfileOtpObserver(this))
        } else {
            viewModel.accessProfileOtpLiveData.observe(viewLifecycleOwner, OtpSentObserver(this))
        }
        viewModel.verifyOtpAccessProfileLiveData.observe(viewLifecycleOwner, Observer { handleVerifyOtp(it) })
        // Skipped when state is restored, so recreating the sheet (for example on rotation) does
        // not send another OTP.
        if (savedInstanceState == null) sendOtp()
    }

    /** The fraud-reduction flow mails the OTP to the email; the other flow sends it to both contacts. */
    fun sendOtp() {
        // For example, with both contacts given, the fraud flow marks only the email as requested,
        // while the other flow marks both.
        isEmailOtpRequested = !email.isNullOrEmpty()
        isMobileOtpRequested = !isFraudReductionFlow && !phoneNumber.isNullOrEmpty()
        // Missing contacts are passed as "".
        OtpSendAction(this, if (isFraudReductionFlow) 0 else 1).invoke(email ?: "", phoneNumber ?: "")
    }

    private fun onVerify() {
        val otp = otpEditText.text?.toString()?.trim().orEmpty()
        // An empty OTP is ignored; the error and progress bar stay as they were.
        if (otp.isEmpty()) return
        errorTextView.visibility = View.GONE
        // Hidden again in handleVerifyOtp.
        progressBar?.visibility = View.VISIBLE
        if (isFraudReductionFlow) {
            ComposeContentLambda6(this, otp, 18).invoke(email ?: "", phoneNumber ?: "")
        } else {
            userViewModel?.accessProfileVerifyOtp(otp, phoneNumber, email)
        }
    }

    /** A verified OTP closes the sheet; a refusal shows the service's message under the field. */
    fun handleVerifyOtp(callback: DataCallback<*>?) {
        // A null result changes nothing, so the progress bar stays visible.
        if (callback == null) return
        progressBar?.visibility = View.GONE
        val response = callback.data as? AccessProfileOtpResponse
        // Success needs both the success status and a response of this type; a success carrying
        // other data takes the error branch.
        if (callback.status == DataCallback.SUCCESS && response != null) {
            val message = response.message
            if (!message.isNullOrEmpty()) showToast(message, message)
            // The verified OTP goes to the form that asked for it (a new mobile number's).
            parentFragmentManager.setFragmentResult(TAG, Bundle().apply { putString(RESULT_OTP, otpEditText.text?.toString()?.trim()) })
            // Allows state loss, so closing still works after the host has saved its state.
            dismissAllowingStateLoss()
        } else {
            // Falls back to the generic message when the error carries no text.
            errorTextView.text = callback.error?.errorMessage?.message ?: UiUtils.getString(R.string.something_wrong_msg)
            errorTextView.visibility = View.VISIBLE
        }
    }

    fun showToast(message: String?, accessibilityMessage: String?) {
        UiUtils.showToastMessage(message, 0, accessibilityMessage)
    }

    companion object {
        const val TAG = "UpdateProfileOtpBottomSheetFragment"
        const val INTENT_USER_PHONE_NUMBER = "INTENT_USER_PHONE_NUMBER"
        const val INTENT_USER_EMAIL_ID = "INTENT_USER_EMAIL_ID"
        const val INTENT_FRAUD_REDUCTION_FLOW = "INTENT_FRAUD_REDUCTION_FLOW"
        const val INTENT_UPDATE_MOBILE_NUMBER_WINDOW = "INTENT_UPDATE_MOBILE_NUMBER_WINDOW"
        const val INTENT_UPDATE_PENDING_REQUEST = "INTENT_UPDATE_PENDING_REQUEST"
        const val RESULT_OTP = "RESULT_OTP"
    }
}
