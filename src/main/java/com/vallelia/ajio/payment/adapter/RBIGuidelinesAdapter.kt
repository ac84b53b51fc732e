/*
 * Shows a list of guideline strings, one row per string, with the same layout and holder for every
 * row.
 */
package com.vallelia.ajio.payment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.payment.viewholder.RBIGuidelineViewHolder

class RBIGuidelinesAdapter(private val listOfGuidelines: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RBIGuidelineViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_rbi_guideline_row, parent, false))
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other class are left unbound.
        if (holder is RBIGuidelineViewHolder)
            listOfGuidelines[position]?.let { holder.setData(it) }
    }
    override fun getItemCount() = listOfGuidelines.size
}
