/*
 * Shows each attribute rating of one sub-rating as a row inflated from experience_item and bound
 * by ExperienceHolder, which also receives the row's list index.
 */
package com.vallelia.ajio.ratings.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.ratings.AttributeRatings
import java.util.ArrayList

class CustomerExperienceAdapter(var experiences: ArrayList<AttributeRatings>, val largestRating: Int) :
    RecyclerView.Adapter<ExperienceHolder>() {
    override fun onBindViewHolder(holder: ExperienceHolder, position: Int) {
        holder.bind(experiences[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExperienceHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.experience_item, parent, false)
        // Every holder gets the same largestRating, which it compares against its own row's
        // percentage to decide whether to emphasize the text.
        return ExperienceHolder(view, largestRating)
    }

    override fun getItemCount(): Int {
        return experiences.size
    }
}
