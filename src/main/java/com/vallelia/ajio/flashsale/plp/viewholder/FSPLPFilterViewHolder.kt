/*
 * Binds one filter value row: it shows the value text, picks the on or off radio icon and text
 * colour from the selected flag, and sends taps on the whole row to the listener with the position
 * given at bind time.
 */
package com.vallelia.ajio.flashsale.plp.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.flashsale.model.transform.FSPLPFilterDataValues
import com.vallelia.ajio.flashsale.plp.listener.FSPLPFilterListener
import com.vallelia.ajio.utility.UiUtils

class FSPLPFilterViewHolder(view: View, val fsPLPFilterListener: FSPLPFilterListener) : RecyclerView.ViewHolder(view) {

    private val filterName: TextView = view.findViewById(R.id.fsFilterName)
    private val filterImage: ImageView = view.findViewById(R.id.fsFilterImg)
    private val filterContainer: LinearLayout = view.findViewById(R.id.fsFilterContainer)

    /**
     * A null filter leaves the name empty and gets the unselected icon and black text.
     */
    fun setData(filter: FSPLPFilterDataValues?, position: Int) {
        filterName.text = filter?.value

        if (filter?.isSelected == true) {
            filterImage.setImageResource(R.drawable.ic_radio_buton_on)
            filterName.setTextColor(UiUtils.getColor(R.color.color_b09975))
        } else {
            filterImage.setImageResource(R.drawable.ic_radio_buton_off)
            filterName.setTextColor(UiUtils.getColor(R.color.black))
        }

        // A new listener is set on every bind, so a tap always reports the position from the
        // latest bind.
        filterContainer.setOnClickListener { fsPLPFilterListener.onFilterClick(position) }
    }
}
