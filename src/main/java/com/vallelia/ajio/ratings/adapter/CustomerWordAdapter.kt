/*
 * Lists sub-ratings one per row from customer_word_item, and CustomerWordHolder binds each row to
 * show a short title and the attribute text that AppUtils picks as highest.
 */
package com.vallelia.ajio.ratings.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.ratings.SubRatings
import java.util.ArrayList

/**
 * The list is read on every count and bind, so after it is replaced the adapter must be notified
 * before rows change.
 */
class CustomerWordAdapter(var subRatings: ArrayList<SubRatings>) : RecyclerView.Adapter<CustomerWordHolder>() {
    override fun onBindViewHolder(holder: CustomerWordHolder, position: Int) {
        holder.bind(subRatings[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): CustomerWordHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.customer_word_item, parent, false)
        return CustomerWordHolder(view)
    }


    override fun getItemCount(): Int {
        return subRatings.size
    }
}
