/*
 * Shows a dialog that asks for a four-part invoice number before a shipment is marked delivered.
 * Each of the four edit fields has a watcher that stores its trimmed text in a matching string
 * field, moves focus to the next field and re-evaluates whether the confirm button is enabled. On
 * confirm, the joined value is checked for blank and length, then passed with the shipment
 * position from the arguments to the target fragment. A second panel shows a sample invoice image
 * and swaps visibility with the main panel. setErrorMessage touches a lateinit view, so it only
 * works after onCreateView has run.
 */
package com.vallelia.ajio.view.myaccount.order

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.glide.GlideAssist
import com.vallelia.ajio.customviews.widgets.AjioEditText
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.myaccount.order.fragment.OrderListItemDetailFragment
import com.vallelia.ajio.notifications.AspectFitImageView

class MarkDeliveredFragment : DialogFragment() {

    /**
     * Stays -1 when no arguments bundle was set, and is then passed unchanged to markAsDelivered.
     */
    private var shipmentPosition = -1
    /**
     * Each of these four holds the trimmed text of one field and is written only by the watcher.
     * They start empty, so the joined number is blank until the user types.
     */
    private var invoiceDigit1Val = ""
    private var invoiceDigit2Val = ""
    private var invoiceDigit3Val = ""
    private var invoiceDigit4Val = ""
    private lateinit var mEtInvDigit1: AjioEditText
    private lateinit var mEtInvDigit2: AjioEditText
    private lateinit var mEtInvDigit3: AjioEditText
    private lateinit var mEtInvDigit4: AjioEditText
    private lateinit var mTvErrorMessage: AjioTextView
    private lateinit var mTvFindInvoiceNumber: AjioTextView
    private lateinit var mTvCancel: AjioTextView
    private lateinit var mTvMarkDelivered: AjioTextView
    private lateinit var mLayout: View
    private lateinit var mInvoiceLayout:View
    private lateinit var mIvInvoiceImage: AspectFitImageView
    private lateinit var mTvBack: AjioTextView

    companion object {
        private const val ARG_PARAM1 = "param1"

        /**
         * Storing the position in the arguments bundle lets the framework restore it when the
         * fragment is recreated; onCreate reads it back.
         */
        @JvmStatic
        fun newInstance(shipmentPosition: Int): MarkDeliveredFragment {
            val fragment = MarkDeliveredFragment()
            val args = Bundle()
            args.putInt(ARG_PARAM1, shipmentPosition)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt yields 0 if a bundle exists without this key.
            shipmentPosition = it.getInt(ARG_PARAM1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_mark_delivered, container, false)
        mEtInvDigit1 = view.findViewById(R.id.fmd_et_inv_digit_1)
        mEtInvDigit2 = view.findViewById(R.id.fmd_et_inv_digit_2)
        mEtInvDigit3 = view.findViewById(R.id.fmd_et_inv_digit_3)
        mEtInvDigit4 = view.findViewById(R.id.fmd_et_inv_digit_4)
        mTvErrorMessage = view.findViewById(R.id.fmd_tv_invoice_error_message)
        mTvFindInvoiceNumber = view.findViewById(R.id.fmd_tv_find_invoice_number)
        mTvFindInvoiceNumber.setOnClickListener(onClickListener)
        mTvCancel = view.findViewById(R.id.fmd_tv_cancel)
        mTvCancel.setOnClickListener(onClickListener)
        mTvMarkDelivered = view.findViewById(R.id.fmd_tv_mark_as_delivered)
        mTvMarkDelivered.setOnClickListener(onClickListener)
        // Each watcher keeps its own field, so afterTextChanged can tell by view id which value to
        // update.
        mEtInvDigit1.addTextChangedListener(InvoiceNumberFieldTextWatcher(mEtInvDigit1))
        mEtInvDigit2.addTextChangedListener(InvoiceNumberFieldTextWatcher(mEtInvDigit2))
        mEtInvDigit3.addTextChangedListener(InvoiceNumberFieldTextWatcher(mEtInvDigit3))
        mEtInvDigit4.addTextChangedListener(InvoiceNumberFieldTextWatcher(mEtInvDigit4))
        mLayout = view.findViewById(R.id.fmd_layout)
        mInvoiceLayout = view.findViewById(R.id.fmd_layout_invoice)
        mIvInvoiceImage = view.findViewById(R.id.fmd_iv_invoice)
        mTvBack = view.findViewById(R.id.fmd_tv_back)
        mTvBack.setOnClickListener(onClickListener)
        return view
    }

    private var listener: onMarkAsDeliveredListener? = null

    interface onMarkAsDeliveredListener {
        fun onFragmentInteraction(uri: Uri)
    }

    private val onClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.fmd_tv_mark_as_delivered -> {
                // Length is counted on the joined string, not per field. For example "1", "2", ""
                // and "4" give "124", which has length 3 and is rejected. "12", "3", "4" and "5"
                // give length 5 and are also rejected.
                val invoiceNumber = invoiceDigit1Val + invoiceDigit2Val + invoiceDigit3Val + invoiceDigit4Val
                if (TextUtils.isEmpty(invoiceNumber)) {
                    Toast.makeText(context, "Invoice Number should not be blank.", Toast.LENGTH_SHORT).show()
                    return@OnClickListener
                }
                if (invoiceNumber.length != 4) {
                    Toast.makeText(context, "Invoice Number should be 4 digits.", Toast.LENGTH_SHORT).show()
                    return@OnClickListener
                }
                // The local copy allows the smart cast. If the target is missing or of another
                // type, nothing happens and the dialog stays open.
                val targetFragment = targetFragment
                if (targetFragment is OrderListItemDetailFragment) {
                    targetFragment.markAsDelivered(shipmentPosition, invoiceDigit1Val + invoiceDigit2Val + invoiceDigit3Val + invoiceDigit4Val)
                }
            }

            // This variant does not throw when the host state has already been saved.
            R.id.fmd_tv_cancel ->
                dismissAllowingStateLoss()

            R.id.fmd_tv_find_invoice_number -> {
                // Reloads the sample image on every tap, then hides the form panel. The back link
                // reverses only the visibility swap.
                GlideAssist.getInstance().loadResImage(context, R.drawable.img_new_invoice_format, mIvInvoiceImage)
                mLayout.visibility = View.GONE
                mInvoiceLayout.visibility = View.VISIBLE
            }
            R.id.fmd_tv_back -> {
                mLayout.visibility = View.VISIBLE
                mInvoiceLayout.visibility = View.GONE
            }
        }

    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onStart() {
        super.onStart()
        // The local copy allows the null check to smart-cast. window!! throws if the dialog has no
        // window yet.
        val dialog = dialog
        if (dialog != null) {
            val width = android.view.ViewGroup.LayoutParams.MATCH_PARENT
            val height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            // Full width with height wrapping the content. Touches outside the dialog do not
            // dismiss it, so the typed digits are not lost by accident.
            dialog.window!!.setLayout(width, height)
            dialog.setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Null clears the text and uses INVISIBLE rather than GONE, so the space stays reserved and
     * the layout does not jump.
     */
    fun setErrorMessage(message: String?) {
        if (message == null) {
            mTvErrorMessage.text = ""
            mTvErrorMessage.visibility = View.INVISIBLE
        } else {
            mTvErrorMessage.text = message
            mTvErrorMessage.visibility = View.VISIBLE
        }
    }

    // Stores the trimmed digit and moves focus to the next field once it is filled.
    inner class InvoiceNumberFieldTextWatcher(var currentView: AjioEditText) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }

        override fun afterTextChanged(editable: Editable) {
            when (currentView.id) {
                R.id.fmd_et_inv_digit_1 -> {
                    // The predicate trims every char up to and including a space, which also
                    // strips control characters. Focus only moves forward, and clearing a field
                    // does not move focus back.
                    invoiceDigit1Val = editable.toString().trim { it <= ' ' }
                    if (!TextUtils.isEmpty(invoiceDigit1Val)) {
                        mEtInvDigit2.requestFocus()
                    }
                }

                R.id.fmd_et_inv_digit_2 -> {
                    invoiceDigit2Val = editable.toString().trim { it <= ' ' }
                    if (!TextUtils.isEmpty(invoiceDigit2Val)) {
                        mEtInvDigit3.requestFocus()
                    }
                }
                R.id.fmd_et_inv_digit_3 -> {
                    invoiceDigit3Val = editable.toString().trim { it <= ' ' }
                    if (!TextUtils.isEmpty(invoiceDigit3Val)) {
                        mEtInvDigit4.requestFocus()
                    }
                }

                // As the last field, it stores its value without moving focus.
                R.id.fmd_et_inv_digit_4 -> invoiceDigit4Val = editable.toString().trim { it <= ' ' }

            }
            // Recomputed after a change in any field. The button is enabled only while all four
            // values are non-empty, whatever their length.
            mTvMarkDelivered.isEnabled = !(TextUtils.isEmpty(invoiceDigit1Val)
                    || TextUtils.isEmpty(invoiceDigit2Val)
                    || TextUtils.isEmpty(invoiceDigit3Val)
                    || TextUtils.isEmpty(invoiceDigit4Val))
        }
    }
}
