/*
 * Shows a user's sub-ratings for an order as a list, one row per UserSubRating, each with a short
 * question label and the answer given. The adapter inflates od_review_item for every row, and the
 * inner holder fills its two TextViews, writing "-" wherever a value is missing. A null list is
 * treated as an empty one.
 */
package com.vallelia.ajio.myaccount.order.revamp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Order.UserSubRating
import com.vallelia.ajio.utility.AppUtils

/**
 * ratingsList is kept by reference and read again on every bind, so changes to it only appear
 * after the adapter is notified.
 */
internal class OrderDetailReviewAdapter(val ratingsList: ArrayList<UserSubRating>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view: View = LayoutInflater.from(viewGroup.context).inflate(R.layout.od_review_item, viewGroup, false)
        return OrderDetailReviewViewHolder(view)
    }

    override fun getItemCount(): Int {
        return  ratingsList?.size ?: 0 // If ratingsList is null, assume 0

    }


    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever builds OrderDetailReviewViewHolder, so this branch matches
        // every row.
        when (viewHolder) {
            is OrderDetailReviewViewHolder -> {
                val ratings = ratingsList?.get(position)
                viewHolder.setData(ratings)
            }
        }
    }





    inner class OrderDetailReviewViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val ratingTypeView: TextView = view.findViewById(R.id.rating_type)
        private val ratingResponseView: TextView = view.findViewById(R.id.rating_response)

        fun setData(userSubRating: UserSubRating?) {
            // A null title and a title whose short-hand text comes back empty both end up as "-".
            // Only a non-empty short-hand string is shown.
            userSubRating?.title?.let {
                val string: String = AppUtils.getInstance().getShortHandQuestionText(it)
                if (string.isEmpty()) {
                    ratingTypeView.text = "-"
                } else {
                    ratingTypeView.text = string
                }
            } ?: run {
                ratingTypeView.text = "-"
            }

            // subQuestionText is shown unchanged, so an empty string gives a blank field. Only
            // null gives "-".
            userSubRating?.subQuestionText?.let {
                ratingResponseView.text = it
            } ?: run {
                ratingResponseView.text = "-"
            }
        }
    }


}
