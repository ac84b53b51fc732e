/*
 * Collects a four-part invoice code for one shipment position and passes both to an
 * AddDeliveryInvoiceDetailsDialogFragment. Each digit field has its own watcher. The watcher
 * stores the trimmed text, moves focus on once the field is non-empty, and enables the
 * mark-as-delivered view only when all four parts hold text. One shared click listener handles the
 * other actions: it toggles an invoice help panel, cancels the dialog, or joins the parts and
 * opens the follow-up dialog. The position must come through newInstance's arguments before
 * onCreate. Views are bound in onCreateView, so setErrorMessage and the view getters need that to
 * have run first.
 */
package com.vallelia.ajio.myaccount.order.fragment

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.internal.StabilityInferred
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioEditText
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.notifications.AspectFitImageView
import dagger.hilt.android.AndroidEntryPoint

/**
 * A simple [Fragment] subclass.
 * Use the [MarkDeliveredFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class MarkDeliveredFragment : Hilt_MarkDeliveredFragment() {
    /**
     * Stays -1 only when no arguments bundle was set; see onCreate for the missing-key case.
     */
    private var shipmentPosition = -1


    private lateinit var layout: View
    private lateinit var invoiceDigit1: AjioEditText
    private lateinit var invoiceDigit2: AjioEditText
    private lateinit var invoiceDigit3: AjioEditText
    private lateinit var invoiceDigit4: AjioEditText
    private lateinit var errorMessageView: AjioTextView
    private lateinit var markDeliveredView: AjioTextView
    private lateinit var invoiceLayout: View
    private lateinit var invoiceImage: AspectFitImageView

    /**
     * All four start empty, so the watcher cannot enable mark-as-delivered until every field has
     * been edited at least once.
     */
    private var digit1Text = ""
    private var digit2Text = ""
    private var digit3Text = ""
    private var digit4Text = ""
    private val clickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.fmd_tv_find_invoice_number -> {
                // Toggles the help panel. The drawable is reloaded on each opening, and if the
                // fragment has no context the image is set to null.
                if (invoiceLayout.visibility == View.VISIBLE) {
                    invoiceLayout.visibility = View.GONE
                } else {
                    invoiceLayout.visibility = View.VISIBLE
                    invoiceImage.let { image ->
                        image.setImageDrawable(context?.let {
                            AppCompatResources.getDrawable(
                                it,
                                R.drawable.invoice
                            )
                        })
                    }
                }
            }
            R.id.fmd_tv_cancel -> {
                // Does nothing when the fragment is not shown as a dialog.
                dialog?.cancel()
            }
            R.id.fmd_tv_back -> {
                // Hides the panel without clearing its image, so the next opening simply reloads
                // it.
                invoiceLayout.visibility = View.GONE
            }
            R.id.fmd_tv_mark_as_delivered -> {
                // Joined in field order without separators, e.g. "1","2","3","4" gives "1234". A
                // field holding several characters contributes all of them.
                val digitBarcode =
                    digit1Text + digit2Text + digit3Text + digit4Text
                AddDeliveryInvoiceDetailsDialogFragment.newInstance(
                    shipmentPosition,
                    digitBarcode
                )
                    .show(childFragmentManager.beginTransaction(), "AddInvoiceDetailsDialog")
            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0, not -1, if the bundle exists but lacks the key.
            shipmentPosition = it.getInt(ARG_PARAM1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? {
        val view: View? =
            inflater.inflate(R.layout.fragment_mark_delivered, container, false)
        // The !! throws if inflation yielded null. Every later findViewById assumes the ids exist
        // in fragment_mark_delivered.
        invoiceDigit1 = view!!.findViewById(R.id.fmd_et_inv_digit_1)
        invoiceDigit2 = view.findViewById(R.id.fmd_et_inv_digit_2)
        invoiceDigit3 = view.findViewById(R.id.fmd_et_inv_digit_3)
        invoiceDigit4 = view.findViewById(R.id.fmd_et_inv_digit_4)
        errorMessageView = view.findViewById(R.id.fmd_tv_invoice_error_message)
        view.findViewById<AjioTextView>(R.id.fmd_tv_find_invoice_number)
            .setOnClickListener(clickListener)
        view.findViewById<AjioTextView>(R.id.fmd_tv_cancel).setOnClickListener(clickListener)
        markDeliveredView = view.findViewById(R.id.fmd_tv_mark_as_delivered)
        markDeliveredView.setOnClickListener(clickListener)
        // Each watcher is handed its own field, which it uses to decide which digit variable to
        // update.
        invoiceDigit1.addTextChangedListener(InvoiceNumberFieldTextWatcher(invoiceDigit1))
        invoiceDigit2.addTextChangedListener(InvoiceNumberFieldTextWatcher(invoiceDigit2))
        invoiceDigit3.addTextChangedListener(InvoiceNumberFieldTextWatcher(invoiceDigit3))
        invoiceDigit4.addTextChangedListener(InvoiceNumberFieldTextWatcher(invoiceDigit4))
        layout = view.findViewById(R.id.fmd_layout)
        invoiceLayout = view.findViewById(R.id.fmd_layout_invoice)
        invoiceImage = view.findViewById(R.id.fmd_iv_invoice)
        view.findViewById<AjioTextView>(R.id.fmd_tv_back).setOnClickListener(clickListener)
        return view
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // Forces full width. The !! throws if the dialog has no window.
            dialog?.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Taps outside no longer dismiss it, so closing goes through the cancel view.
            dialog?.setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Null uses INVISIBLE rather than GONE, so the message area keeps its space. An empty string
     * leaves the view visible but blank.
     */
    fun setErrorMessage(errorMessage: String?) {
        if (errorMessage == null) {
            errorMessageView.text = ""
            errorMessageView.visibility = View.INVISIBLE
        } else {
            errorMessageView.text = errorMessage
            errorMessageView.visibility = View.VISIBLE
        }
    }

    interface onMarkAsDeliveredListener {

        fun onFragmentInteraction(uri: Uri)
    }

    override fun onDetach() {
        super.onDetach()
    }

    inner class InvoiceNumberFieldTextWatcher(var currentView: AjioEditText) :
        TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        /**
         * The branch is chosen by view id. Clearing a field updates its stored text but does not
         * move focus back, and the fourth field has no next target.
         */
        override fun afterTextChanged(editable: Editable) {
            if (currentView.id == R.id.fmd_et_inv_digit_1) {
                // Strips leading and trailing characters up to space, including control
                // characters, e.g. " 7 " becomes "7".
                digit1Text = editable.toString().trim { it <= ' ' }
                if (!TextUtils.isEmpty(digit1Text)) {
                    invoiceDigit2.requestFocus()
                }
            } else if (currentView.id == R.id.fmd_et_inv_digit_2) {
                digit2Text = editable.toString().trim { it <= ' ' }
                if (!TextUtils.isEmpty(digit2Text)) {
                    invoiceDigit3.requestFocus()
                }
            } else if (currentView.id == R.id.fmd_et_inv_digit_3) {
                digit3Text = editable.toString().trim { it <= ' ' }
                if (!TextUtils.isEmpty(digit3Text)) {
                    invoiceDigit4.requestFocus()
                }
            } else if (currentView.id == R.id.fmd_et_inv_digit_4) {
                digit4Text = editable.toString().trim { it <= ' ' }
            }
            // Recomputed after every edit, so emptying any one field disables the action again.
            markDeliveredView.isEnabled = !TextUtils.isEmpty(digit1Text) &&
                    !TextUtils.isEmpty(digit2Text) &&
                    !TextUtils.isEmpty(digit3Text) &&
                    !TextUtils.isEmpty(digit4Text)
        }

    }

    // The form's state under the names the click dispatcher (unnamed/ClickDispatcher3, kind 17) reads.
    val firstDigit: String get() = digit1Text
    val secondDigit: String get() = digit2Text
    val thirdDigit: String get() = digit3Text
    val fourthDigit: String get() = digit4Text

    /** The shipment position the fragment was opened for (OrderListItemDetailFragment.markAsDelivered's index). */
    val consignmentCode: Int get() = shipmentPosition
    /**
     * Reading this or the two getters below before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    val mLayout: View get() = layout
    val mInvoiceLayout: View get() = invoiceLayout
    val mIvInvoiceImage: AspectFitImageView get() = invoiceImage

    companion object {
        @JvmStatic
        fun newInstance(shipmentPos: Int): MarkDeliveredFragment {
            val fragment = MarkDeliveredFragment()
            val args = Bundle()
            // Stored under the same key onCreate reads back into shipmentPosition.
            args.putInt(ARG_PARAM1, shipmentPos)
            fragment.arguments = args
            return fragment
        }
    }
}
