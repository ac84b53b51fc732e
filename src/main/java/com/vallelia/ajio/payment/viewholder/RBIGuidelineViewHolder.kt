package com.vallelia.ajio.payment.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R

/** One row of the RBI card guidelines list (RBIGuidelinesAdapter): the guideline's text. */
class RBIGuidelineViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val guidelineText: TextView = view.findViewById(R.id.tv_guideline_message)

    fun setData(guideline: String) {
        guidelineText.text = guideline
    }
}
