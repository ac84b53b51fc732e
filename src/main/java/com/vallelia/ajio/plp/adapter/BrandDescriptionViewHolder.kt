/*
 * Shows a brand description in an ellipsizing text view. A read-more link is toggled from the
 * view's ellipsis callbacks, and its clicks go to the listener.
 */
package com.vallelia.ajio.plp.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioEllipsisTextView
import com.vallelia.ajio.plp.callbacks.BrandDescriptionClickListener

class BrandDescriptionViewHolder(
    itemView: View,
    val clickListener: BrandDescriptionClickListener
) : RecyclerView.ViewHolder(itemView), AjioEllipsisTextView.EllipsisListener {

    private val brandDescTextView: AjioEllipsisTextView = itemView.findViewById(R.id.plp_brand_desc_row_tv)
    private val readMoreTextView: TextView = itemView.findViewById(R.id.plp_desc_read_more_tv)

    fun setBrandDescData(desc: String) {
        // Registered before the text is set, so an ellipsis change caused by the new text reaches
        // this holder.
        brandDescTextView.setEllipsesListener(this)
        brandDescTextView.text = desc
        readMoreTextView.setOnClickListener { clickListener.onReadMoreClick() }
    }

    override fun ellipsisStateChanged(ellipses: Boolean) {
        // Read-more stays visible only while the text is cut off.
        readMoreTextView.visibility = if (ellipses) View.VISIBLE else View.GONE
    }
}
