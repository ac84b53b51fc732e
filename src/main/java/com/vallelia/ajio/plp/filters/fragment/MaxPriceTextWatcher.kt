/*
 * Enables or disables the price sheet's done button as the maximum field is edited, by comparing
 * its text with the minimum field. Done gets the black rounded background only when both fields
 * parse as integers and min is not above max. Every other case gets the disabled background, and
 * the text colour always comes from the fragment's doneTextColor.
 */
package com.vallelia.ajio.plp.filters.fragment

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.utility.UiUtils

class MaxPriceTextWatcher(
    private val minText: EditText?,
    private val maxText: EditText?,
    private val doneView: TextView?,
    private val priceCls: PriceFacetValueFragment
) : TextWatcher {

    override fun afterTextChanged(editable: Editable) {}

    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(query: CharSequence, start: Int, before: Int, count: Int) {
        val maxQuery = query.toString()
        // Both fields must hold text, or control falls to the disabled branch at the bottom;
        // minText is smart-cast to non-null after this check.
        if (maxQuery.isNotEmpty() && minText?.text?.isNotEmpty() == true) {
            val minQueryVal = minText.text.toString().toIntOrNull()
            val maxQueryVal = maxQuery.toIntOrNull()
            // toIntOrNull gives null for non-numeric text or a value outside Int range such as
            // 99999999999. That field is cleared, which runs its watcher again on empty text and
            // keeps done disabled.
            if (minQueryVal == null || maxQueryVal == null) {
                if (minQueryVal == null) minText.setText("")
                if (maxQueryVal == null) maxText?.setText("")
                doneView?.setBackgroundResource(R.drawable.facet_text_bg_disabled)
                doneView?.setTextColor(UiUtils.getColor(priceCls.doneTextColor))
                return
            }
            // Equal bounds count as valid: min 500 and max 500 enables done, while min 800 and max
            // 500 disables it.
            if (minQueryVal <= maxQueryVal) {
                doneView?.setBackgroundResource(R.drawable.facet_rounded_rect_black)
                doneView?.setTextColor(UiUtils.getColor(priceCls.doneTextColor))
            } else {
                doneView?.setBackgroundResource(R.drawable.facet_text_bg_disabled)
                doneView?.setTextColor(UiUtils.getColor(priceCls.doneTextColor))
            }
        } else {
            doneView?.setBackgroundResource(R.drawable.facet_text_bg_disabled)
            doneView?.setTextColor(UiUtils.getColor(priceCls.doneTextColor))
        }
    }
}
