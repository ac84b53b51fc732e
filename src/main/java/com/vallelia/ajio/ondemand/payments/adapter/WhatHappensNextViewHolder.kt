/*
 * Holds the views of a "what happens next" row: an expandable panel and its toggle button. Both
 * are looked up once at construction.
 */
package com.vallelia.ajio.ondemand.payments.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioCustomExpandablePanel
import com.vallelia.ajio.customviews.widgets.AjioToggleButton
import com.vallelia.ajio.customviews.widgets.managers.FontsManager

class WhatHappensNextViewHolder  (itemView: View) : RecyclerView.ViewHolder(itemView) {

    val whatHappenNextExpandablePanel: AjioCustomExpandablePanel = itemView.findViewById(R.id.whathappens_next_expand_panel)
    val wHNToggleBtn: AjioToggleButton = itemView.findViewById(R.id.whathappens_next_expand)

    /**
     * The toggle's typeface is set once per holder here, through FontsManager with font index 3,
     * so binding never has to set it again.
     */
    init {
        wHNToggleBtn.setTypeface(
            FontsManager.getInstance().getTypefaceWithFont(
                AJIOApplication.getContext(),
                3
            )
        )
    }

}
