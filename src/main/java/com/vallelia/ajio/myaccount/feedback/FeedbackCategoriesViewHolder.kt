package com.vallelia.ajio.myaccount.feedback

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView

class FeedbackCategoriesViewHolder(itemView: View, val mListener: FeedbackCategoryOnClickListener?) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    private val textView: AjioTextView = itemView.findViewById(R.id.feedback_category_name)
    /**
     * Kept so onClick reports the category bound most recently, since a holder is reused across
     * positions.
     */
    private var feedbackCategory: String? = null

    init {
        // The whole row is the click target, not just the text.
        itemView.setOnClickListener(this)
    }

    fun setData(feedbackCategory: String) {
        this.feedbackCategory = feedbackCategory
        textView.text = feedbackCategory
    }

    override fun onClick(v: View?) {
        // A tap before any setData reports an empty string.
        mListener?.onCategoryClick(feedbackCategory?: "")
    }
}
