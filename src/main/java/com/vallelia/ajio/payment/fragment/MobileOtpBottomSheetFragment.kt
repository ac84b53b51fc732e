/*
 * Checks a typed mobile number and asks the loyalty balance service about the card passed in the
 * arguments. newInstance puts the card in a Bundle and onCreate reads it back. The Proceed tap
 * runs checkMobileNumber, which rejects any number that is not 10 characters long. It then builds
 * a QueryLPBalance and subscribes to PaymentApiRepo.getLpBalance with the tenant response from the
 * activity-scoped PESharedViewModel. A success hands the result to checkLoyaltyInfo, while any
 * other state or a stream error shows a message in the error text. The subscription lives in a
 * CompositeDisposable that is cleared when the view goes.
 */
package com.vallelia.ajio.payment.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.RequestState
import com.vallelia.ajio.payment.listener.MobileOtpClickListener
import com.vallelia.ajio.payment.query.QueryLPBalance
import com.vallelia.ajio.payment.repo.PaymentApiRepo
import com.vallelia.ajio.payment.viewmodel.PESharedViewModel
import com.vallelia.ajio.services.data.Payment.LpStoredCardBalance
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.UiUtils
import io.reactivex.disposables.CompositeDisposable
import unnamed.AccessibilityActionRunnable

/**
 * The sheet that asks for the mobile number a card's loyalty points are kept under. The number is
 * checked against the loyalty balance of the card; the balance found and the number go to the
 * screen that opened the sheet (a MobileOtpClickListener), and the sheet closes.
 */
class MobileOtpBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Holds the pending balance request; cleared in onDestroyView so a late answer does not touch
     * views that are gone.
     */
    private val disposables = CompositeDisposable()
    /**
     * Both views are looked up in onViewCreated and stay null if the inflated layout lacks the id,
     * so every use goes through a safe call.
     */
    private var mobileInput: EditText? = null
    private var errorText: TextView? = null

    /** The card whose loyalty balance is asked for (its pay id and LR flag). */
    private var lpStoredCardBalance: LpStoredCardBalance? = null

    /**
     * Resolved on each use from the first non-null of parent fragment, target fragment and
     * activity; null when that one does not implement MobileOtpClickListener, and the result is
     * then dropped.
     */
    private val clickListener: MobileOtpClickListener?
        get() = (parentFragment ?: targetFragment ?: activity) as? MobileOtpClickListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MobileBottomSheetFragment)
        // Null when the sheet was made without newInstance or with a null card; the query then
        // carries a null pay id and flag.
        lpStoredCardBalance = arguments?.getSerializable(KEY_BALANCE) as? LpStoredCardBalance
    }

    /**
     * The layout is chosen by LuxeUtil.isAfterCartLuxEnabled when the view is made, and the ids
     * below are looked up in whichever layout was inflated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(
            if (LuxeUtil.isAfterCartLuxEnabled()) R.layout.pesdk_lux_mobile_otp_bottom_sheet else R.layout.pesdk_mobile_otp_bottom_sheet,
            container, false
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mobileInput = view.findViewById(R.id.et_mobile)
        errorText = view.findViewById(R.id.tv_error_msg)
        view.findViewById<View>(R.id.imv_dialog_close)?.setOnClickListener { dismissAllowingStateLoss() }
        view.findViewById<View>(R.id.tv_proceed)?.setOnClickListener { checkMobileNumber() }
        // The keyboard comes up on the number field once the sheet is shown.
        mobileInput?.let { Handler(Looper.getMainLooper()).postDelayed(AccessibilityActionRunnable(this, it, 14), 300) }
    }

    private fun checkMobileNumber() {
        // Surrounding whitespace is trimmed; a missing view gives an empty string, which fails the
        // length check below.
        val mobile = mobileInput?.text?.toString()?.trim().orEmpty()
        // Only the length is checked: "12345 67890" trims to 11 characters and is rejected, while
        // any 10 characters go on to the service.
        if (mobile.length != 10) {
            errorText?.visibility = View.VISIBLE
            errorText?.text = UiUtils.getString(R.string.login_mobile_number_error)
            return
        }
        errorText?.visibility = View.GONE
        val query = QueryLPBalance().apply {
            setMobile(mobile)
            setPayId(lpStoredCardBalance?.payId)
            setIsLRManaged(lpStoredCardBalance?.isLRManaged)
        }
        // Read from the activity-scoped view model, so this is the instance other fragments of the
        // same activity see.
        val tenantResponse = ViewModelProvider(requireActivity())[PESharedViewModel::class.java].tenantResponse
        disposables.add(
            PaymentApiRepo(requireContext().applicationContext).getLpBalance(query, tenantResponse)
                .subscribe({ callback ->
                    if (callback.state == RequestState.Type.SUCCESS) {
                        checkLoyaltyInfo(callback.data, mobile)
                    } else {
                        errorText?.visibility = View.VISIBLE
                        // The service's own message is shown when it has one, else the generic
                        // error.
                        errorText?.text = callback.message ?: UiUtils.getString(R.string.res_something_went_wrong)
                    }
                }, {
                    // A stream error, as opposed to a non-success state, always shows the generic
                    // message.
                    errorText?.visibility = View.VISIBLE
                    errorText?.text = UiUtils.getString(R.string.res_something_went_wrong)
                })
        )
    }

    /** The balance found for the number goes to the opening screen, and the sheet closes. */
    fun checkLoyaltyInfo(balance: LpStoredCardBalance?, mobile: String? = mobileInput?.text?.toString()?.trim()) {
        // When called from checkMobileNumber, the listener gets the number that was checked; the
        // default argument re-reads the field only for callers that omit it. The sheet closes even
        // when no listener is found.
        clickListener?.onMobileNumberVerified(balance, mobile)
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        // Clearing before super disposes a pending request, so its callback never runs against the
        // destroyed view.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        const val TAG = "MobileOtpBottomSheetFragment"
        private const val KEY_BALANCE = "LpStoredCardBalance"

        @JvmStatic
        fun newInstance(lpStoredCardBalance: LpStoredCardBalance?): MobileOtpBottomSheetFragment {
            val fragment = MobileOtpBottomSheetFragment()
            // The card travels as a Serializable in the arguments, which are kept when the
            // fragment is recreated.
            fragment.arguments = Bundle().apply { putSerializable(KEY_BALANCE, lpStoredCardBalance) }
            return fragment
        }
    }
}
