/*
 * Sizes a full-width spacer row in the confirmation list to 8 dp in the revamp flow and to zero
 * otherwise.
 */
package com.vallelia.ajio.ondemand.payments.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.utility.Utility

class ConfirmedSpaceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val spaceView: View = itemView.findViewById(R.id.lsSpace)

    fun bindSpaceView(isOdpFlowRevamp: Boolean) {
        val height = if (isOdpFlowRevamp) 8 else 0
        // Creates new params when the view has none, so width and height can then be set directly.
        val params = spaceView.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = Utility.dpToPx(height)
        spaceView.layoutParams = params

    }

}
