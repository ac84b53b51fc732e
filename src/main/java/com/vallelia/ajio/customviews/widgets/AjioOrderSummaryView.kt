package com.vallelia.ajio.customviews.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.vallelia.ajio.services.data.Cart.Cart
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Price

/**
 * The bill of a bag or of a placed order: one row per amount (subtotal, delivery, coupon, credits,
 * gift wrap) that is above zero, then the total, and for an order the amount paid. A zero
 * delivery cost reads "FREE".
 */
class AjioOrderSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val label = TextView(context).apply { text = "Order Summary" }
    private val rows = LinearLayout(context).apply { orientation = VERTICAL }
    private var amountPaidRow: LinearLayout? = null
    private var orderAmtPaidVisible = true

    init {
        orientation = VERTICAL
        addView(label)
        addView(rows)
    }

    fun configure(cart: Cart?) {
        cart ?: return
        show(cart.subTotal, cart.deliveryCost, cart.voucherAmount, cart.creditsUsedAmount, cart.giftWrapCharges, cart.totalPrice, null)
    }

    fun configureOrder(order: CartOrder?) {
        order ?: return
        show(order.subTotal, order.deliveryCost, order.voucherAmount, order.creditsUsedAmount, order.giftWrapCharges, order.totalPrice, order.totalPrice)
    }

    fun setOrderAmtPaidViewVisible(visible: Boolean) {
        orderAmtPaidVisible = visible
        amountPaidRow?.visibility = if (visible) VISIBLE else GONE
    }

    fun hideOrderSummaryLabel() {
        label.visibility = GONE
    }

    private fun show(subTotal: Price?, delivery: Price?, voucher: Price?, credits: Price?, giftWrap: Price?, total: Price?, paid: Price?) {
        rows.removeAllViews()
        if (amount(subTotal) > 0) addRow("Bag Total", subTotal?.formattedValue)
        if (delivery != null) addRow("Delivery", if (amount(delivery) == 0.0) "FREE" else delivery.formattedValue)
        if (amount(voucher) > 0) addRow("Coupon Savings", "- " + voucher?.formattedValue)
        if (amount(credits) > 0) addRow("Credits Used", "- " + credits?.formattedValue)
        if (amount(giftWrap) > 0) addRow("Gift Wrap", giftWrap?.formattedValue)
        addRow("Total", if (amount(total) > 0) total?.formattedValue else "Rs.0.0")
        amountPaidRow = paid?.let { addRow("Amount Paid", it.formattedValue) }
        amountPaidRow?.visibility = if (orderAmtPaidVisible) VISIBLE else GONE
    }

    private fun amount(price: Price?): Double = price?.value?.toDoubleOrNull() ?: 0.0

    private fun addRow(name: String, value: String?): LinearLayout {
        val row = LinearLayout(context).apply { orientation = HORIZONTAL }
        row.addView(TextView(context).apply { text = name }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        row.addView(TextView(context).apply { text = value ?: ""; gravity = Gravity.END })
        rows.addView(row)
        return row
    }
}
