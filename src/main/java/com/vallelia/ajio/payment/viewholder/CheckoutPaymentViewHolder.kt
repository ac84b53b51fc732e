package com.vallelia.ajio.payment.viewholder

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.payment.listener.OnCheckoutClickListener
import unnamed.CheckedChangeHandler
import unnamed.ViewClickDispatcher

/**
 * The "Payment" section of the checkout: a header (title and status) that opens and closes the
 * panel holding the payment options. Tapping the header flips the expand box
 * (ViewClickDispatcher kind 17); the box shows or hides the panel (CheckedChangeHandler kind 5).
 */
class CheckoutPaymentViewHolder(
    private val context: Context?,
    view: View,
    val checkoutClickListener: OnCheckoutClickListener?
) : BasePaymentViewHolder(view) {

    val containerLayout: RelativeLayout? = view.findViewById(R.id.checkout_expandable_layout)
    val checkBox: CheckBox = view.findViewById(R.id.checkout_expandable_checkbox_expand)
    val paymentPanel: LinearLayout = view.findViewById(R.id.checkout_expandable_layout_dynamic)
    private val titleText: TextView? = view.findViewById(R.id.checkout_expandable_tv_title)
    private val statusText: TextView? = view.findViewById(R.id.checkout_expandable_tv_status)

    init {
        checkBox.setOnCheckedChangeListener(CheckedChangeHandler(this, 5))
        containerLayout?.setOnClickListener(ViewClickDispatcher(this, 17))
    }

    /** [title] heads the section; [status] (e.g. the chosen mode) shows beside it when given. */
    fun setData(title: Any?, status: Any?) {
        (title as? String)?.let { titleText?.text = it }
        val statusValue = status as? String
        statusText?.visibility = if (statusValue.isNullOrEmpty()) View.GONE else View.VISIBLE
        statusText?.text = statusValue ?: ""
        paymentPanel.visibility = if (checkBox.isChecked) View.VISIBLE else View.GONE
    }
}
