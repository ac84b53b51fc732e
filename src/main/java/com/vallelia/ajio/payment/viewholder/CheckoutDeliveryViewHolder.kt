package com.vallelia.ajio.payment.viewholder

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.payment.listener.OnCheckoutClickListener
import unnamed.CheckedChangeHandler
import unnamed.ViewClickDispatcher

/**
 * The "Expected Delivery" section of the checkout, on the same expandable layout as the payment
 * section: tapping the header flips the expand box (ViewClickDispatcher kind 15); the box opens
 * or closes the delivery panel and reports it (CheckedChangeHandler kind 4).
 */
class CheckoutDeliveryViewHolder(
    private val context: Context?,
    view: View,
    val checkoutClickListener: OnCheckoutClickListener?
) : BasePaymentViewHolder(view) {

    val containerLayout: RelativeLayout? = view.findViewById(R.id.checkout_expandable_layout)
    val checkBox: CheckBox = view.findViewById(R.id.checkout_expandable_checkbox_expand)
    val eddPanel: LinearLayout = view.findViewById(R.id.checkout_expandable_layout_dynamic)
    /** The assured-gift strip, in layouts that carry one. */
    val assuredGiftLayout: View? = view.findViewById(R.id.id_cart_assured_gift_item)
    val newCustomEvents: NewCustomEventsRevamp = AnalyticsManager.getInstance().newCustomEventsRevamp
    private val titleText: TextView? = view.findViewById(R.id.checkout_expandable_tv_title)
    private val statusText: TextView? = view.findViewById(R.id.checkout_expandable_tv_status)

    init {
        checkBox.setOnCheckedChangeListener(CheckedChangeHandler(this, 4))
        containerLayout?.setOnClickListener(ViewClickDispatcher(this, 15))
    }

    /** [title] heads the section; [status] (e.g. the delivery date) shows beside it when given. */
    fun setData(title: Any?, status: Any?) {
        (title as? String)?.let { titleText?.text = it }
        val statusValue = status as? String
        statusText?.visibility = if (statusValue.isNullOrEmpty()) View.GONE else View.VISIBLE
        statusText?.text = statusValue ?: ""
        eddPanel.visibility = if (checkBox.isChecked) View.VISIBLE else View.GONE
    }
}
