/*
 * Only sets the expand toggle's typeface once, at construction, from the shared FontsManager; it
 * binds no per-item data, so each row shows its layout's own content.
 */
package com.vallelia.ajio.payment.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioToggleButton
import com.vallelia.ajio.customviews.widgets.managers.FontsManager

class WhatHappensNextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    init {
        val whatHappensNextExpand: AjioToggleButton = itemView.findViewById(R.id.whathappens_next_expand)
        whatHappensNextExpand.typeface = FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.getContext(), 3)
    }
}
