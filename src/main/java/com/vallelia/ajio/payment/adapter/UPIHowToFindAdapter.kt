/*
 * Backs a RecyclerView with a fixed list of steps: every row inflates the same layout, and its
 * holder fills itself from the step at its position.
 */
package com.vallelia.ajio.payment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.payment.viewholder.UPIHowToFindViewHolder
import com.vallelia.ajio.services.data.Payment.HowToFindUpiSteps

/** The UPI apps' how-to-find-your-UPI-id steps, one row per app. */
class UPIHowToFindAdapter(private val steps: List<HowToFindUpiSteps>) : RecyclerView.Adapter<UPIHowToFindViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UPIHowToFindViewHolder =
        UPIHowToFindViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_upi_how_to_find, parent, false))

    override fun onBindViewHolder(holder: UPIHowToFindViewHolder, position: Int) = holder.setData(steps[position])

    /**
     * The count comes from the list given at construction; nothing here replaces that list.
     */
    override fun getItemCount(): Int = steps.size
}
