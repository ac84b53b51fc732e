package com.vallelia.ajio.myaccount.order.util

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.vallelia.ajio.services.data.Order.ReturnRequest

/**
 * Fills a refund breakup container with the rows of a return's refund: each part's mode and
 * amount (a RefundAmount's value and key, as the return's row reads them), then the total. With
 * [showInfoMessage] the refund's info message follows.
 */
class RefundDetailUIDelegate(
    private val container: View,
    private val returnRequest: ReturnRequest?,
    private val showInfoMessage: Boolean
) {
    init {
        bind()
    }

    fun bind() {
        val group = container as? ViewGroup ?: return
        group.removeAllViews()
        val request = returnRequest ?: return
        request.refundAmounts?.forEach { addRow(group, it.value, it.key) }
        request.amount?.let { addRow(group, request.refundAmountSection?.headerMessage ?: "", it) }
        if (showInfoMessage && !request.refundInfoMesage.isNullOrEmpty()) {
            group.addView(TextView(group.context).apply { text = request.refundInfoMesage })
        }
    }

    private fun addRow(group: ViewGroup, label: String?, value: String?) {
        val context = group.context
        val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        row.addView(TextView(context).apply { text = label }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        row.addView(TextView(context).apply { text = value })
        group.addView(row)
    }
}
