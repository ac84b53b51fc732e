package com.vallelia.ajio.myaccount.order.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.vallelia.ajio.myaccount.order.OnOrderDetailClickListener

/**
 * Confirms the invoice number entered on the mark-as-delivered sheet. Confirming hands the
 * shipment's position to the order details' listener (the nearest parent fragment, else the
 * activity, that is one) and closes the mark-as-delivered sheet; cancelling returns to it.
 */
class AddDeliveryInvoiceDetailsDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val shipmentPosition = arguments?.getInt(ARG_SHIPMENT_POSITION, -1) ?: -1
        val invoiceNumber = arguments?.getString(ARG_INVOICE_NUMBER).orEmpty()
        return AlertDialog.Builder(requireContext())
            .setMessage("Invoice number $invoiceNumber")
            .setPositiveButton(android.R.string.ok) { _, _ ->
                findListener()?.onMarkAsDeliveredClick(shipmentPosition)
                (parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    private fun findListener(): OnOrderDetailClickListener? {
        var fragment: Fragment? = parentFragment
        while (fragment != null) {
            if (fragment is OnOrderDetailClickListener) return fragment
            fragment = fragment.parentFragment
        }
        return activity as? OnOrderDetailClickListener
    }

    companion object {
        private const val ARG_SHIPMENT_POSITION = "shipmentPosition"
        private const val ARG_INVOICE_NUMBER = "invoiceNumber"

        @JvmStatic
        fun newInstance(shipmentPosition: Int, invoiceNumber: String): AddDeliveryInvoiceDetailsDialogFragment =
            AddDeliveryInvoiceDetailsDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SHIPMENT_POSITION, shipmentPosition)
                    putString(ARG_INVOICE_NUMBER, invoiceNumber)
                }
            }
    }
}
