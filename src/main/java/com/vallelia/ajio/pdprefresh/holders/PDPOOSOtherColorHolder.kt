/*
 * Binds colorList to a horizontal RecyclerView on the first call, and on later calls hands the
 * list to the adapter already made. The RecyclerView is the row's root if the root is one, or else
 * the first one found by a depth-first search of the row.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyHolder
import com.vallelia.ajio.pdp.callbacks.OnColorClickListener
import com.vallelia.ajio.pdprefresh.adapter.NewProductDetailOOSOtherColorAdapter
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.services.data.Product.ProductOptionVariant
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible

/**
 * Other colours of an out-of-stock product, in a horizontal list; the list is the one the model
 * handed over when the holder was made.
 */
class PDPOOSOtherColorHolder(val onColorClickListener: OnColorClickListener,
                             val pdpInfoProvider: PDPInfoProvider,
                             val colorList: ArrayList<ProductOptionVariant>?) : EpoxyHolder() {

    lateinit var parentView: View
    private var colorRv: RecyclerView? = null
    private var adapter: NewProductDetailOOSOtherColorAdapter? = null

    override fun bindView(itemView: View) {
        parentView = itemView
        // colorRv stays null if the row holds no RecyclerView; setColourUi then shows the row
        // without setting a list.
        colorRv = itemView as? RecyclerView ?: findRecyclerView(itemView)
    }

    fun setColourUi() {
        // A null or empty list hides the whole row.
        if (colorList.isNullOrEmpty()) {
            parentView.gone()
            return
        }
        parentView.visible()
        val current = adapter
        // Only the first call sets the layout manager and adapter; later calls reuse both.
        if (current == null) {
            val newAdapter = NewProductDetailOOSOtherColorAdapter(onColorClickListener, colorList, pdpInfoProvider)
            adapter = newAdapter
            colorRv?.layoutManager = LinearLayoutManager(parentView.context, LinearLayoutManager.HORIZONTAL, false)
            colorRv?.adapter = newAdapter
        } else {
            // Passes the same constructor list again, since colorList is fixed for this holder.
            current.setColorOptionList(colorList)
        }
    }
}

/** The first RecyclerView in a holder's view tree (the PDP list rows hold one). */
internal fun findRecyclerView(view: View): RecyclerView? {
    // Searches depth first in child order, so a match inside an earlier child's subtree wins over
    // later siblings.
    if (view is RecyclerView) return view
    if (view is android.view.ViewGroup) {
        for (i in 0 until view.childCount) {
            findRecyclerView(view.getChildAt(i))?.let { return it }
        }
    }
    // Reached for a leaf view, or a group with no RecyclerView anywhere below it.
    return null
}
