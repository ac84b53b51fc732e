package com.vallelia.ajio.payment.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.utility.Utility

@StabilityInferred(parameters = 0)
class ConfirmedSpaceViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    private val spaceView = itemView.findViewById<View>(R.id.lsSpace)

    fun bindSpaceView() {
        // Sets the layout params on every bind: full width and a fixed 8dp height converted to
        // pixels.
        val params = spaceView.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = Utility.dpToPx(8)
        spaceView.layoutParams = params
    }
}
