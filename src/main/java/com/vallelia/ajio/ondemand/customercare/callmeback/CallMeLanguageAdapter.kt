/*
 * Supplies spinner rows for the call-me language list, drawing the closed spinner and its dropdown
 * from the same row layout. The layout is chosen on each call from the revamp flag. Every call
 * inflates a fresh row and sets its text from data at the given position.
 */
package com.vallelia.ajio.ondemand.customercare.callmeback

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.vallelia.ajio.R
import com.vallelia.ajio.utility.RevampUtils

/**
 * textViewResourceId goes only to ArrayAdapter. The rows drawn here come from the two row layouts,
 * and each of those must contain a TextView with id tv_text.
 */
class CallMeLanguageAdapter(context: Context, textViewResourceId: Int,
                            val data: ArrayList<String>) : ArrayAdapter<String>(context,
        textViewResourceId, data) {

    private fun getCustomView(position: Int, parent: ViewGroup): View {
        val rowView = LayoutInflater.from(parent.context).inflate(R.layout.row_callme_spinner, parent, false)
        val textViewSpinnerItem = rowView.findViewById<TextView>(R.id.tv_text)
        textViewSpinnerItem.text = data[position]
        return rowView
    }

    private fun getCustomViewRefresh(position: Int, parent: ViewGroup): View {
        val rowView = LayoutInflater.from(parent.context).inflate(R.layout.row_callme_spinner_refresh, parent, false)
        val textViewSpinnerItem = rowView.findViewById<TextView>(R.id.tv_text)
        textViewSpinnerItem.text = data[position]
        return rowView
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        if (RevampUtils.isRevampEnabled())
            return getCustomViewRefresh(position, parent)
        else
            return getCustomView(position, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        if (RevampUtils.isRevampEnabled())
            return getCustomViewRefresh(position, parent)
        else
            return getCustomView(position, parent)
    }
}
