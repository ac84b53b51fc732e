/*
 * Shows a bottom sheet that waits 15 seconds, then reports the stored payment type to a listener
 * and dismisses itself. The back press and outside taps cannot cancel the dialog. With
 * FLAG_NOT_TOUCH_MODAL, touches outside its window still reach the windows behind it. Callers set
 * the listener and payment type through the setters before the timer ends. Both live only in plain
 * fields, so a null listener means the finish reports nothing, and a null type is passed on as
 * null.
 */
package com.vallelia.ajio.payment.fragment

import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.payment.EnumPaymentAccessibility
import com.vallelia.ajio.payment.PaymentAccessibilityListener

class PaymentAccessibilityBottomFragment : BottomSheetDialogFragment() {
    /**
     * 15000 ms in 1000 ms steps gives 15 ticks, and onTick does nothing with them; only onFinish
     * has an effect.
     */
    private val millisInFuture: Long = 15000
    private val countDownInterval: Long = 1000
    private var countDownTimer: CountDownTimer? = null
    private var listener: PaymentAccessibilityListener? = null
    private var paymentType: EnumPaymentAccessibility? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.setOnShowListener { dialogInterface ->
            val shownDialog = dialogInterface as BottomSheetDialog
            shownDialog.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            )
            // The sheet view is looked up after the dialog is shown, so its BottomSheetBehavior
            // can skip the collapsed state when the sheet is dragged down.
            shownDialog.window?.findViewById<View>(com.vallelia.ajio.R.id.design_bottom_sheet)
                ?.takeIf { it.parent != null }
                ?.run {
                    val behavior = BottomSheetBehavior.from(this)
                    behavior.skipCollapsed = true
                }
        }
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        bottomSheetDialog.setCancelable(false)
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.payment_accessibility_bottom_sheet, container, false)
    }

    /**
     * Cancelling here stops onFinish from calling the listener and dismissing after the view is
     * gone.
     */
    override fun onDestroyView() {
        countDownTimer?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parentLayout = view.findViewById<View>(R.id.acc_payment_parent_layout)
        Handler(Looper.getMainLooper()).postDelayed({
            parentLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }, 200)
        // A new timer starts each time the view is created, and the field keeps the latest one so
        // onDestroyView can cancel it.
        countDownTimer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                listener?.onCountDownSuccess(paymentType)
                dismissAllowingStateLoss()
            }
        }
        (countDownTimer as CountDownTimer).start()
    }

    fun setListener(onCountDownSuccess: PaymentAccessibilityListener) {
        this.listener = onCountDownSuccess
    }

    fun setPaymentType(paymentType: EnumPaymentAccessibility) {
        this.paymentType = paymentType
    }
}
