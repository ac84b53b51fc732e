package com.vallelia.ajio.cart.shipping.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.utility.UiUtils

/**
 * The sheet shown when the delivery dates could not be fetched: retry the dates, or go back to the
 * bag. Both choices close the sheet and go to the listener.
 */
class EddErrorBottomSheetDialog : BottomSheetDialogFragment() {

    /** The screen that handles the two choices. */
    interface OnEddFailClickListener {
        fun onEddRetryClick()
        fun onEddGoToBagClick()
    }

    internal var onEddFailClickListener: OnEddFailClickListener? = null

    fun setOnEddFailClickListener(listener: OnEddFailClickListener?) {
        onEddFailClickListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_shipping_edd_fail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.dialog_shipping_edd_fail_tv_message)?.text =
            UiUtils.getString(R.string.shipping_edd_fail_two_btn_message)
        view.findViewById<View>(R.id.dialog_shipping_edd_fail_btn_retry)?.setOnClickListener {
            dismissAllowingStateLoss()
            onEddFailClickListener?.onEddRetryClick()
        }
        view.findViewById<View>(R.id.dialog_shipping_edd_fail_btn_goBack)?.setOnClickListener {
            dismissAllowingStateLoss()
            onEddFailClickListener?.onEddGoToBagClick()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): EddErrorBottomSheetDialog = EddErrorBottomSheetDialog()
    }
}
