/*
 * Binds each time slot to a row inflated from the same call_me_lang_row_view layout used for
 * languages, which is why its holder looks up lang_tv.
 */
package com.vallelia.ajio.ondemand.customercare.callmeback

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.CustomerCare.TimeSlots

class CallMeTimeSlotAdapter(val data: ArrayList<TimeSlots>, private val listener: CallMeAdapterListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.call_me_lang_row_view, parent, false)
        return CallMeTimeSlotViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of another type makes the cast yield null and the row stays unbound; a matching
        // holder resets itself and then fills itself from the slot.
        val timeSlotViewHolder = holder as? CallMeTimeSlotViewHolder
        timeSlotViewHolder?.setData(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
