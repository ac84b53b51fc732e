/*
 * Shows a bottom sheet that asks the user to confirm deleting a saved payment card. newInstance
 * puts the card in the arguments bundle, and onCreate reads it back. onViewCreated wires the
 * close, no and yes controls. Only yes calls the listener given to setOnDeleteCardClickListener,
 * passing the stored card. That listener is a plain field, not part of the arguments, so each
 * instance needs it set after creation.
 */
package com.vallelia.ajio.payment.fragment

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo
import com.vallelia.ajio.utility.LuxeUtil

class DeleteSavedCardDialog : BottomSheetDialogFragment() {

    /**
     * If no listener was set, tapping yes still dismisses the sheet but reports the deletion to no
     * one.
     */
    private var deleteCardClickListener: OnDeleteCardClickListener? = null
    private var paymentInstrumentInfo: PaymentInstrumentInfo? = null

    interface OnDeleteCardClickListener {
        fun onDeleteCardClick(paymentInstrumentInfo: PaymentInstrumentInfo?)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MobileBottomSheetFragment)
        if (arguments != null) {
            // On older API levels, the safe cast yields null instead of throwing when the stored
            // value is another type, so the card can end up null.
            paymentInstrumentInfo = arguments?.let { args ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getSerializable("PaymentInstrumentInfo", PaymentInstrumentInfo::class.java)
                } else {
                    args.getSerializable("PaymentInstrumentInfo") as? PaymentInstrumentInfo
                }
            }
        }
    }

    /**
     * The Luxe flag is checked again each time the view is created, so the layout can change if
     * the flag changes between creations.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        if (LuxeUtil.isAfterCartLuxEnabled()) {
            inflater.inflate(R.layout.pesdk_lux_dialog_delete_card, container, false)
        } else {
            inflater.inflate(R.layout.pesdk_dialog_delete_card, container, false)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layout: LinearLayout = view.findViewById(R.id.parent_layout)
        // Expand the bottom sheet once the layout has been attached
        Handler(Looper.getMainLooper()).postDelayed({
            // BottomSheetBehavior.from throws if the parent view's layout params hold no
            // BottomSheetBehavior.
            BottomSheetBehavior.from(layout.parent as View).state = BottomSheetBehavior.STATE_EXPANDED
        }, 100)
        view.findViewById<ImageView>(R.id.imv_dialog_close).setOnClickListener { dismiss() }
        view.findViewById<TextView>(R.id.tv_no).setOnClickListener { dismiss() }
        view.findViewById<TextView>(R.id.tv_yes).setOnClickListener {
            // The listener runs before dismiss, so it gets the card while the dialog is still
            // showing.
            deleteCardClickListener?.onDeleteCardClick(paymentInstrumentInfo)
            dismiss()
        }
    }

    fun setOnDeleteCardClickListener(onDeleteCardClickListener: OnDeleteCardClickListener) {
        deleteCardClickListener = onDeleteCardClickListener
    }

    companion object {

        @JvmStatic
        fun newInstance(data: PaymentInstrumentInfo): DeleteSavedCardDialog =
            DeleteSavedCardDialog().apply {
                val args = Bundle().apply {
                    // This key must match the one onCreate reads, or the card comes back null.
                    putSerializable("PaymentInstrumentInfo", data)
                }
                arguments = args
            }
    }
}
