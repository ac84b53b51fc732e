/*
 * Reads the signed-in user's phone number when the view is created and requests an OTP for it on
 * first creation. sendOtp and validateOtp each launch a coroutine on the view's lifecycle and
 * collect a PaymentApiRepo flow. Both take tenant data from the PESharedViewModel scoped to the
 * host activity. A successful validation sets a process-wide flag, reports to the target fragment
 * and closes the sheet, while a failure only shows a toast.
 */
package com.vallelia.ajio.payment.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.RequestState
import com.vallelia.ajio.payment.data.PaymentInstanceData
import com.vallelia.ajio.payment.repo.PaymentApiRepo
import com.vallelia.ajio.payment.viewmodel.PESharedViewModel
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.UiUtils
import kotlinx.coroutines.launch
import unnamed.BottomSheetShowListener3

/**
 * The sheet that verifies the user's mobile number with an OTP before an internal wallet is used
 * (the fraud engine asks for it). It sends an OTP to the number of the signed-in user, checks the
 * OTP typed, and on success marks the payment verified and answers its target screen with
 * RESULT_OK, which reloads the bag.
 */
class VerifyOtpBottomSheetFragment : BottomSheetDialogFragment() {

    private var isWalletClicked = false
    /**
     * Filled in onViewCreated; sendOtp and validateOtp both send it, so they must run after that
     * point.
     */
    private var mobileNumber: String = ""
    private var otpInput: EditText? = null
    private var headingText: TextView? = null

    /**
     * Lazy so that requireContext runs only at first use, by which time the sheet is attached.
     */
    private val paymentApiRepo by lazy { PaymentApiRepo(requireContext().applicationContext) }

    /** Whether the sheet was opened by a tap on a wallet (rather than by the payment page). */
    fun setIsWalletClicked(isWalletClicked: Boolean) {
        this.isWalletClicked = isWalletClicked
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MobileBottomSheetFragment)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetShowListener3(2))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.pesdk_view_enter_otp, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mobileNumber = UserInformation.getInstance(requireContext().applicationContext).userPhoneNumber ?: ""
        otpInput = view.findViewById(R.id.et_otp)
        headingText = view.findViewById(R.id.tv_heading_otp)
        view.findViewById<View>(R.id.otp_verify)?.setOnClickListener { validateOtp() }
        view.findViewById<View>(R.id.lbl_resend)?.setOnClickListener { sendOtp() }
        // Sends the OTP automatically only on first creation, so a recreated sheet does not
        // trigger another request; the resend label covers that case.
        if (savedInstanceState == null) sendOtp()
    }

    /**
     * Looks up the activity-scoped view model on every call, so it needs the sheet to be attached
     * to an activity.
     */
    private fun tenantResponse() =
        ViewModelProvider(requireActivity())[PESharedViewModel::class.java].tenantResponse

    private fun showMessage(message: String?) {
        // A null server message falls back to the generic error string.
        Toast.makeText(requireContext(), message ?: UiUtils.getString(R.string.res_something_went_wrong), Toast.LENGTH_SHORT).show()
    }

    private fun sendOtp() {
        val tenant = tenantResponse()?.tenant
        // Collection is tied to the view's lifecycle, so an answer that arrives after the view is
        // destroyed is dropped instead of touching views.
        viewLifecycleOwner.lifecycleScope.launch {
            paymentApiRepo.requestOTP(mobileNumber, tenant).collect { callback ->
                if (callback.state == RequestState.Type.SUCCESS) {
                    // Shows the number the server echoes back when it gives one, otherwise the
                    // locally stored number.
                    headingText?.text = callback.data?.mobileNumber ?: mobileNumber
                } else {
                    showMessage(callback.message)
                }
            }
        }
    }

    private fun validateOtp() {
        val otp = otpInput?.text?.toString().orEmpty()
        // A blank entry marks the field and sends no request.
        if (otp.isBlank()) {
            otpInput?.error = UiUtils.getString(R.string.res_something_went_wrong)
            return
        }
        val tenantResponse = tenantResponse()
        viewLifecycleOwner.lifecycleScope.launch {
            paymentApiRepo.validateOTP(otp, mobileNumber, tenantResponse).collect { callback ->
                if (callback.state == RequestState.Type.SUCCESS) {
                    // The flag is set before the target is told, so the target already sees the
                    // payment as verified when it handles the result.
                    PaymentInstanceData.isPaymentOtpVerified = true
                    // With no target fragment only the flag and the dismissal take effect; the
                    // result Intent carries no extras.
                    targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent())
                    // Allows state loss because the answer can arrive after the host has saved its
                    // state.
                    dismissAllowingStateLoss()
                } else {
                    showMessage(callback.message)
                }
            }
        }
    }

    companion object {
        const val TAG = "VerifyOtpBottomSheetFragment"
    }
}
