/*
 * Wires the luxe "back to top" text to a click dispatcher holding this holder, whose public
 * listener field may be null when none is passed.
 */
package com.vallelia.ajio.home.landingpage.viewholder.cms

import android.view.View
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickBackToTopListener

import unnamed.ClickDispatcher2

@StabilityInferred(parameters = 0)
class HomeCmsLuxeBackToTopVH(itemView: View,  val luxeFooterClickBackToTopListener: LuxeFooterClickBackToTopListener? = null) : RecyclerView.ViewHolder(itemView) {

    private val rootView = itemView
    private val backToTopTv: TextView = itemView.findViewById(R.id.lbttTvBack2top)

    /**
     * Sets a new dispatcher on each call.
     */
    fun setData(){
        backToTopTv.setOnClickListener(ClickDispatcher2(this, 12))
    }
}
