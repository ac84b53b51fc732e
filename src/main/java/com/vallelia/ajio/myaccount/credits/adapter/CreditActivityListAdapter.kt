/*
 * Array adapter that shows CreditActivityDetails rows. It inflates a row only when no recycled
 * view is given and keeps that row's CreditCardViewHolder in the view tag for reuse.
 */
package com.vallelia.ajio.myaccount.credits.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener
import com.vallelia.ajio.services.data.Credit.CreditActivityDetails

class CreditActivityListAdapter(context: Context, resource: Int, objects: List<CreditActivityDetails>, private val onFragmentInteractionListener: OnFragmentInteractionListener)  : ArrayAdapter<CreditActivityDetails>(context, resource, objects) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        val user = getItem(position)

        val holder: CreditCardViewHolder
        var view : View? = convertView

        if (view == null) {
            val inflater = LayoutInflater.from(context)
            view = inflater.inflate(R.layout.credit_activity_listitem_row, parent, false)
            holder = CreditCardViewHolder(view, onFragmentInteractionListener)
            view.tag = holder
        } else {
            val tag = view.tag
            // Assumes every recycled view came from this adapter, so its tag is a
            // CreditCardViewHolder.
            holder = tag as CreditCardViewHolder
        }

        // A null item leaves the row showing whatever the holder last set.
        user?.let { holder.setData(it) }
        return view
    }

}
