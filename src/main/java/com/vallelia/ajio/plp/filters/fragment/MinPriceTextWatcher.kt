/*
 * Mirrors the maximum-field watcher for the minimum field: on each edit it compares the new
 * minimum with the maximum field's text and sets the done button's background. The button looks
 * enabled only for two parsed integers with min at or below max. Empty, unparsable or inverted
 * input shows the disabled look.
 */
package com.vallelia.ajio.plp.filters.fragment

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.utility.UiUtils

/**
 * The arguments take the max field first and then the min field, the reverse of
 * MaxPriceTextWatcher, so callers must keep this order.
 */
class MinPriceTextWatcher(
    private val maxText: EditText?,
    private val minText: EditText?,
    private val doneView: TextView?,
    private val priceCls: PriceFacetValueFragment
) : TextWatcher {
    override fun afterTextChanged(editable: Editable) {}

    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(query: CharSequence, start: Int, before: Int, count: Int) {
        val minQuery = query.toString()
        // An empty minimum or an empty maximum field goes straight to the disabled state; after
        // this check maxText is smart-cast to non-null.
        if (minQuery.isNotEmpty() && maxText?.text?.isNotEmpty() == true) {
            val minQueryVal = minQuery.toIntOrNull()
            val maxQueryVal = maxText.text.toString().toIntOrNull()
            // An unparsable or overflowing number clears its own field. The cleared field's
            // watcher then runs on empty text and leaves done disabled.
            if (minQueryVal == null || maxQueryVal == null) {
                if (minQueryVal == null) minText?.setText("")
                if (maxQueryVal == null) maxText.setText("")
                doneView?.setBackgroundResource(R.drawable.facet_text_bg_disabled)
                doneView?.setTextColor(UiUtils.getColor(priceCls.doneTextColor))
                return
            }
            // For example, min 200 with max 1000 enables done, while min 1200 with max 1000
            // disables it.
            if (minQueryVal <= maxQueryVal) {
                doneView?.setBackgroundResource(R.drawable.facet_rounded_rect_black)
                doneView?.setTextColor(UiUtils.getColor(priceCls.doneTextColor))
            } else {
                doneView?.setBackgroundResource(R.drawable.facet_text_bg_disabled)
                doneView?.setTextColor(UiUtils.getColor(priceCls.doneTextColor))
            }
        }else {
            doneView?.setBackgroundResource(R.drawable.facet_text_bg_disabled)
            doneView?.setTextColor(UiUtils.getColor(priceCls.doneTextColor))
        }
    }
}
