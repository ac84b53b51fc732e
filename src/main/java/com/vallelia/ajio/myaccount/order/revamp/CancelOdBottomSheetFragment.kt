/*
 * Bottom sheet confirming cancellation of an order item, in one of two modes chosen by the
 * arguments newInstance stores. With cancel extras it asks a fixed confirmation question and, on
 * OK, reads the extras back and passes cart entry and quantity to cancelDialogListener. Otherwise
 * it shows an informational message built from the remote pickup-store flag and the optional
 * consignment status, and OK only dismisses. The listener is a plain field, not kept in the
 * arguments, so the caller must assign it after creating the sheet.
 */
package com.vallelia.ajio.myaccount.order.revamp

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.text.toLowerCase
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.data.CancelExtras
import com.vallelia.ajio.myaccount.order.dialogs.OrderCancelDialogListener
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.utility.UiUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CancelOdBottomSheetFragment : Hilt_CancelOdBottomSheetFragment(), View.OnClickListener {

    var cancelDialogListener: OrderCancelDialogListener? = null

    companion object {

        @JvmStatic
        fun newInstance(cancelExtras: CancelExtras? = null, consignmentStatus: String? = null): CancelOdBottomSheetFragment {
            val cancelOdBottomSheetFragment = CancelOdBottomSheetFragment()
            if (cancelExtras != null) {
                val bundle = Bundle()
                bundle.putSerializable("CANCEL_EXTRAS", cancelExtras)
                cancelOdBottomSheetFragment.arguments = bundle
            } else if (consignmentStatus.isNullOrEmpty().not()) {
                val bundle = Bundle()
                bundle.putString("consignment_status", consignmentStatus)
                cancelOdBottomSheetFragment.arguments = bundle
            }
            return cancelOdBottomSheetFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_od_cancel, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imvClose = view.findViewById<ImageView>(R.id.od_cancel_imv_close)
        val btnOk = view.findViewById<TextView>(R.id.od_cancel_btn_ok)
        val tvMeassge = view.findViewById<TextView>(R.id.od_cancel_tv_message)
        // Cancel-extras mode shows a fixed question and returns early, skipping the remote-config
        // message logic below.
        if (arguments?.containsKey("CANCEL_EXTRAS") == true) {
            tvMeassge.text = UiUtils.getString(R.string.are_you_sure_cancel_this_item)
            imvClose.setOnClickListener(this)
            btnOk.setOnClickListener(this)
            return
        }
        // Lower-cased status, for example "Packed" becomes "packed"; it is an empty string when no
        // status argument was passed.
        val conStrStatus = if (arguments?.containsKey("consignment_status") == true) {
            val conStr = arguments?.getString("consignment_status")
            conStr?.toLowerCase(androidx.compose.ui.text.intl.Locale.current)
        } else {
            ""
        }

        val config = ConfigManager.getInstance(requireActivity().application)
        // With the pickup-store flag on, a non-empty status is formatted into the status template,
        // otherwise the static pickup message is used; with the flag off, the plain cancel message
        // is shown.
        if (config.configProvider.getBoolean("masterFlagToEnablePickupstore")) {
            if (conStrStatus.isNullOrEmpty()) {
                tvMeassge.text = UiUtils.getString(R.string.cancel_item_with_pickup_static_msg)
            } else {
                tvMeassge.text = String.format(
                    UiUtils.getString(R.string.cancel_item_with_pickup_static_msg_with_status),
                    conStrStatus
                )
            }
        } else {
            tvMeassge.text = UiUtils.getString(R.string.cancel_item_static_msg)
        }
        imvClose.setOnClickListener(this)
        btnOk.setOnClickListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.PinCodeBottomSheetFragment)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Dismissing while allowing state loss avoids an exception if the host's state has
            // already been saved.
            R.id.od_cancel_imv_close -> dismissAllowingStateLoss()
            R.id.od_cancel_btn_ok -> {
                // Only in cancel-extras mode does OK notify the listener; in status mode it just
                // closes the sheet.
                if (arguments?.containsKey("CANCEL_EXTRAS") == true) {
                    arguments?.let {
                        // The typed getSerializable is only available from API 33
                        val cancelData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            it.getSerializable("CANCEL_EXTRAS", CancelExtras::class.java)
                        } else {
                            it.getSerializable("CANCEL_EXTRAS") as? CancelExtras
                        }
                        // A failed cast or a missing listener means no callback, but the sheet is
                        // still dismissed below.
                        cancelData?.let {
                            cancelDialogListener?.onSureClicked(it.cartEntry, it.lineItemQty)
                        }
                    }
                }
                dismissAllowingStateLoss()
            }
        }
    }
}
