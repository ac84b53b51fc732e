/*
 * Lists image-search product types as selectable rows. Each row shows the type in title case and
 * is marked selected from the model's flag. It also gets a click listener built from the adapter
 * and the row position.
 */
package com.vallelia.ajio.plp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.OnImageSearchCategoryClickListener
import com.vallelia.ajio.plp.StringHelper
import com.vallelia.ajio.services.data.ProductType
import unnamed.AdapterClickListener

class ImageSearchCategoryAdapter(
    private var categories: List<ProductType>,
    private val onCategoryClickListener: OnImageSearchCategoryClickListener,
) : RecyclerView.Adapter<ImageSearchCategoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageSearchCategoryViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_image_search_category, parent, false)
        return ImageSearchCategoryViewHolder(itemView)
    }

    /**
     * Replaces the whole list and redraws every row, without any per-item diff.
     */
    fun setCategory(categories: List<ProductType>) {
        this.categories = categories
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ImageSearchCategoryViewHolder, position: Int) {
        with(holder) {
            tvTitle.text = StringHelper.toTitleCase(categories[position].type)
            tvTitle.isSelected = categories[position].selected
            // The position is fixed at bind time, so rows must be rebound after the list changes,
            // as setCategory does.
            itemView.setOnClickListener(AdapterClickListener(this@ImageSearchCategoryAdapter, position)
            )
        }
    }

    override fun getItemCount(): Int {
        return categories.size
    }
}
