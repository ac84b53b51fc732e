/*
 * Holds the header row's text view and shows the header string the adapter binds.
 */
package com.vallelia.ajio.myaccount.feedback

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView

class FeedbackCategoriesHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val textView: AjioTextView = itemView.findViewById(R.id.tv_feedback_category_header)

    fun setData(headerData: String) {
        textView.text = headerData
    }

}
