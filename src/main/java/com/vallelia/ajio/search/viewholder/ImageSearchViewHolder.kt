/*
 * Binds a row holding two photo options to a SearchImageDelegate. Tapping the click-photo layout
 * calls onImageClickListener, and tapping the select-photo layout calls onImageSelectListener.
 */
package com.vallelia.ajio.search.viewholder

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.search.SearchImageDelegate

class ImageSearchViewHolder(itemView: View, val searchImageDelegate: SearchImageDelegate) : RecyclerView.ViewHolder(itemView) {

    private val clickPhotoLayout: LinearLayout = itemView.findViewById(R.id.layout_click_photo)
    private val selectPhotoLayout: LinearLayout = itemView.findViewById(R.id.layout_select_photo)

    /**
     * Taps reach the delegate only after this has run; calling it again just replaces the same two
     * listeners.
     */
    fun setData() {
        clickPhotoLayout.setOnClickListener {
            searchImageDelegate.onImageClickListener()
        }
        selectPhotoLayout.setOnClickListener {
            searchImageDelegate.onImageSelectListener()
        }
    }
}
