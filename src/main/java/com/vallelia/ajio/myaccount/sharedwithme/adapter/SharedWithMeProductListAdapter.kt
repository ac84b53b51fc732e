/*
 * Lists products and supports a selection mode in which up to 10 row positions can be picked. The
 * chosen positions live in a set that start and stop clear, and every selection change rebinds all
 * rows so each holder redraws its selected state. deleteSelected removes the chosen items from the
 * MutableList passed in, so the caller's list changes too. The getters read the selected products
 * in ascending position order.
 */
package com.vallelia.ajio.myaccount.sharedwithme.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.sharedwithme.adapter.viewholders.SharedWithMeProductHolder
import com.vallelia.ajio.myaccount.sharedwithme.callbacks.SharedWithMeAdapterListener
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.helper.UrlHelper

class SharedWithMeProductListAdapter(
        private val products: MutableList<Product>?,
        private val sharedWithMeAdapterListener: SharedWithMeAdapterListener,
        private val isDbOperationAllowed: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var selectionMode = false
    private val selectedPositions: MutableSet<Int> = mutableSetOf()

    /**
     * Returning the position makes every row its own view type, so a holder is never recycled from
     * one position into another.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return products?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SharedWithMeProductHolder) {
            holder.setData(products!![position], position, selectionMode, selectedPositions.contains(position), isDbOperationAllowed)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_shared_with_me_product_list_item, parent, false)


        return SharedWithMeProductHolder(view, sharedWithMeAdapterListener)
    }

    fun isInSelectionMode(): Boolean {
        return selectionMode
    }

    fun startSelection() {
        selectionMode = true
        selectedPositions.clear()
        notifyDataSetChanged()
    }

    fun stopSelection() {
        selectionMode = false
        selectedPositions.clear()
        notifyDataSetChanged()
    }

    /**
     * Toggles a position and returns the new selection count, or -1 without rebinding when 10 are
     * already selected and the position is new. For example, with 10 selected, tapping a selected
     * row returns 9.
     */
    fun addForSelection(position: Int): Int {
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position)
        } else {
            if (selectedPositions.size < 10) {
                selectedPositions.add(position)
            } else {
                return -1
            }
        }
        notifyDataSetChanged()
        return selectedPositions.size
    }

    fun deleteSelected(): Int {
        // Removing from the highest index down keeps the lower indices valid. For example, with
        // {1, 3} selected, removing 1 first would shift the item at 3 to index 2.
        val items = selectedPositions.toSortedSet().reversed()
        for (pos in items) {
            products?.removeAt(pos)
        }
        selectedPositions.clear()
        notifyDataSetChanged()
        // Returns the remaining item count, or 0 when the list is null.
        return products?.size ?: 0
    }

    val allSelectedItemsInOrder: ArrayList<String>
        get() {
        val colors = ArrayList<String>()
        for (pos in selectedPositions.toSortedSet()) {
            val p = getItem(pos)

            // Products lacking colour variant data or a colour group are skipped, so the result
            // can be shorter than the selection.
            val color = p.fnlColorVariantData?.colorGroup ?: continue
            colors.add(color)
        }
        return colors
    }

    val allSelectedProductsInOrder: ArrayList<Product>
        get() {
        val colors = ArrayList<Product>()
        for (pos in selectedPositions.toSortedSet()) {
            colors.add(getItem(pos))
        }
        return colors
    }


    fun getFirstImageOfSelected(): String {
        // first() throws NoSuchElementException when nothing is selected.
        val p = getItem(selectedPositions.toSortedSet().first())

        p.images?.apply {
            for (image in this) {
                // Returns the URL of the first image whose format is "product", in list order, and
                // returns an empty string when there is none or images is null.
                if (!TextUtils.isEmpty(image.format) && image.format == "product") {
                    return UrlHelper.getInstance().getImageUrl(image.url)
                }
            }
        }
        return ""
    }

    fun getItem(position: Int): Product {
        // A position equal to the list size is clamped to the last item; for example, size 5 and
        // position 5 reads index 4. Other out-of-range positions still throw, and a null list
        // throws at the !! below.
        val i = if (products != null && position == products.size) {
            position - 1
        } else {
            position
        }
        return products!![i]
    }
}
