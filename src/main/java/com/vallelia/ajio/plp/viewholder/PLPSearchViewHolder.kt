/*
 * Binds the search header row of a product list: setData sets the header's click listener and
 * fills its text, and any tap on the header calls the onSearchClick callback given at
 * construction.
 */
package com.vallelia.ajio.plp.viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.utility.UiUtils

class PLPSearchViewHolder(itemView: View, val onSearchClick: () -> Unit) :
    RecyclerView.ViewHolder(itemView), View.OnClickListener {

    private val headerLayout: LinearLayout? = itemView.findViewById(R.id.plpSearchHeader)
    private val searchTextView: TextView? = itemView.findViewById(R.id.llpsTvSearch)
    fun setData(brandName: String = "") {
        // The listener is set again on each bind. Both views come from findViewById as nullable,
        // so a layout without them does nothing.
        headerLayout?.setOnClickListener(this)
        // Without a brand the generic hint is shown, otherwise "search in <brand>"
        if (brandName.trim().isEmpty()) searchTextView?.text =
            UiUtils.getString(R.string.search_hint_home)
        else searchTextView?.text =
            String.format(UiUtils.getString(R.string.search_in), brandName)
    }

    override fun onClick(v: View?) {
        onSearchClick()
    }

}
