/*
 * Binds each language string to a row inflated from call_me_lang_row_view. Every holder gets the
 * same listener, which decides the highlighting and receives the clicks.
 */
package com.vallelia.ajio.ondemand.customercare.callmeback

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R

class CallMeLangAdapter(val data: ArrayList<String>, private val listener: CallMeAdapterListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.call_me_lang_row_view, parent, false)
        return CallMeLangViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of any other type makes the cast yield null, so that position is left unbound.
        val langViewHolder = holder as? CallMeLangViewHolder
        langViewHolder?.setData(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
