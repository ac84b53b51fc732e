/*
 * Fills a two-text row for one sub-rating: a shortened question title, and the text that
 * AppUtils.getHighestAttribute returns for its attribute ratings.
 */
package com.vallelia.ajio.ratings.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.services.data.ratings.SubRatings
import com.vallelia.ajio.utility.AppUtils

class CustomerWordHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
    val title: AjioTextView = itemView.findViewById(R.id.subrating_title)
    val value: AjioTextView = itemView.findViewById(R.id.subrating_value)

    fun bind(subRatings: SubRatings) {
        // A null productAttribute sets the title to null, which shows as empty, so a recycled row
        // does not keep an old title.
        title.text = subRatings.productAttribute?.let {
            AppUtils.instance.getShortHandQuestionText(
                it
            )
        }

        value.text = AppUtils.instance.getHighestAttribute(
            subRatings.attributeRatings
        )
    }
}
