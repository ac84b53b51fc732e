package com.vallelia.ajio.ratings.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Order.ResponseOption
import com.vallelia.ajio.utility.getResourceFromAttr
import unnamed.ActionClickListener3

/**
 * The answers of one rating question, one chip each; one answer can be selected. A tap on another
 * answer selects it and reports its id and text; a tap on the selected one clears the choice
 * (reported as nulls) unless an answer was preselected.
 */
class RatingResponseListAdapter(
    private val responseList: List<ResponseOption>?,
    val defaultSelectedPosition: Int = -1
) : RecyclerView.Adapter<RatingResponseListAdapter.ResponseItemViewHolder>() {

    /** Hears the chosen answer: its id and text, or nulls when the choice is cleared. */
    interface ResponseClickListener {
        fun onResponseClicked(id: Int?, text: String?)
    }

    var selectedPosition: Int = defaultSelectedPosition
    var responseClickListener: ResponseClickListener? = null

    override fun getItemCount(): Int = responseList?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResponseItemViewHolder {
        val textView = TextView(parent.context)
        val padding = (8 * parent.resources.displayMetrics.density).toInt()
        textView.setPadding(padding * 2, padding, padding * 2, padding)
        textView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ResponseItemViewHolder(textView)
    }

    override fun onBindViewHolder(holder: ResponseItemViewHolder, position: Int) {
        val model = responseList?.get(position)
        val context = holder.responseItemTV.context
        holder.responseItemTV.text = model?.text
        // The selected answer is drawn with the "select" theme colours, the others with "unselect".
        if (position == selectedPosition) {
            holder.responseItemTV.setTextColor(
                ContextCompat.getColor(context, context.getResourceFromAttr(R.attr.ratings_response_select_text_color)))
            holder.responseItemTV.setBackgroundResource(context.getResourceFromAttr(R.attr.ratings_response_select_bg))
        } else {
            holder.responseItemTV.setTextColor(
                ContextCompat.getColor(context, context.getResourceFromAttr(R.attr.ratings_response_unselect_text_color)))
            holder.responseItemTV.setBackgroundResource(context.getResourceFromAttr(R.attr.ratings_response_unselect_bg))
        }
        holder.itemView.setOnClickListener(ActionClickListener3(holder, this, 17, model))
    }

    class ResponseItemViewHolder(val responseItemTV: TextView) : RecyclerView.ViewHolder(responseItemTV)
}
