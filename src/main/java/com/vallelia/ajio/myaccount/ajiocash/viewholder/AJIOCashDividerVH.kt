/*
 * Sets a divider row's height from the bound value and keeps the layout height when the value is
 * zero or negative.
 */
package com.vallelia.ajio.myaccount.ajiocash.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R

class AJIOCashDividerVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val divider: View =  itemView.findViewById(R.id.aw_divider)

    fun setData(height: Int) {
        if(height > 0) {
            divider.layoutParams.height = height
        }
    }
}
