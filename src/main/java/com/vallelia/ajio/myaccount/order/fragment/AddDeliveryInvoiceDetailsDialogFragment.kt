package com.vallelia.ajio.myaccount.order.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Confirms the invoice number entered on the mark-as-delivered sheet. Confirming hands the
 * shipment's position and the number to the order details that opened the sheet, which checks the
 * invoice; cancelling returns to the sheet.
 */
class AddDeliveryInvoiceDetailsDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val shipmentPosition = arguments?.getInt(ARG_SHIPMENT_POSITION, -1) ?: -1
        val invoiceNumber = arguments?.getString(ARG_INVOICE_NUMBER).orEmpty()
        return AlertDialog.Builder(requireContext())
            .setMessage("Invoice number $invoiceNumber")
            .setPositiveButton(android.R.string.ok) { _, _ ->
                (parentFragment?.targetFragment as? OrderListItemDetailFragment)?.markAsDelivered(shipmentPosition, invoiceNumber)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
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
