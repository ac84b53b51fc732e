/*
 * Lists sub-ratings, and each row shows a shortened question title above a nested vertical list of
 * that sub-rating's attribute ratings. On bind, the holder scans those ratings for the highest
 * percentage and passes it to a new CustomerExperienceAdapter, so each row whose percentage equals
 * that highest value is emphasized.
 */
package com.vallelia.ajio.ratings.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.services.data.ratings.SubRatings
import com.vallelia.ajio.utility.AppUtils
import java.util.ArrayList

class CustomerOpinionAdapter(var subRatings: ArrayList<SubRatings>) :
    RecyclerView.Adapter<CustomerOpinionAdapter.CustomerOpinionHolder>() {
    override fun onBindViewHolder(holder: CustomerOpinionAdapter.CustomerOpinionHolder, position: Int) {
        holder.bind(subRatings[position])
    }


    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): CustomerOpinionHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.customer_opinion_item, parent, false)
        return CustomerOpinionHolder(view)
    }


    override fun getItemCount(): Int {
        return subRatings.size
    }

    class CustomerOpinionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: AjioTextView = itemView.findViewById(R.id.exp_title)
        val experienceList: RecyclerView = itemView.findViewById(R.id.experience_rv)
        fun bind(rating: SubRatings) {
            title.text = rating.productAttribute?.let {
                AppUtils.instance.getShortHandQuestionText(
                    it
                )
            }
            // A new layout manager and adapter are set on every bind, so a recycled row never
            // keeps the previous sub-rating's nested list.
            experienceList.layoutManager = LinearLayoutManager(experienceList.context, RecyclerView.VERTICAL, false)
            var largestRating = 0
            // When attributeRatings is null the adapter is null, which leaves the nested list
            // empty; an empty list keeps largestRating at 0. Example: if getPercentage returns 20,
            // 55 and 25, largestRating ends at 55.
            val adapter = rating.attributeRatings?.let {
                for (ratings in it) {
                    if (largestRating < AppUtils.instance.getPercentage(ratings.percentageRating)) {
                        largestRating = AppUtils.instance.getPercentage(ratings.percentageRating)
                    }
                }
                CustomerExperienceAdapter(it, largestRating)
            }
            experienceList.adapter = adapter
        }
    }
}
