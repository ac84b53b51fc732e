/*
 * Shows one product option variant as a tappable size chip in a RecyclerView list and forwards
 * taps to the OnColorClickListener. setS1Data stores the variant that onClick reads, so binding
 * must happen before any click.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.callbacks.OnColorClickListener
import com.vallelia.ajio.services.data.Product.ProductOptionVariant
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility

class PDPS1ViewHolder(view: View, private val onColorClickListener: OnColorClickListener) : View.OnClickListener, RecyclerView.ViewHolder(view) {

    private val parentView: CardView = view.findViewById(R.id.s1ParentView)
    private val sizeTextView: TextView = view.findViewById(R.id.closet_size_item_tv)

    /**
     * Replaced on each bind, so a recycled holder always acts on its latest item.
     */
    lateinit var productOptionVariant: ProductOptionVariant

    init {
        sizeTextView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {

        if (v == null) {
            return
        }

        // Tapping an unselected variant sends its code, or an empty string when the code is null;
        // tapping the selected one sends nothing.
        if (v.id == R.id.closet_size_item_tv) {
            // Already selected sizes ignore clicks
            if (productOptionVariant.isSelected) {
                // Do nothing
            } else {
                onColorClickListener.onColorClick(productOptionVariant.code ?:"")
            }
        }

    }

    fun setS1Data(productOptionVariant: ProductOptionVariant) {

        this.productOptionVariant = productOptionVariant

        // The first item gets no margin or padding so it sits flush with the list start; later
        // items get a 10 dp left gap.
        if (adapterPosition != 0) {
            val layoutParams = parentView.layoutParams as RecyclerView.LayoutParams
            layoutParams.setMargins(Utility.dpToPx(10), 0, 0, 0)
        } else {
            val layoutParams = parentView.layoutParams as RecyclerView.LayoutParams
            layoutParams.setMargins(0, 0, 0, 0)
            parentView.setPadding(0, 0, 0, 0)
        }

        val title = productOptionVariant.value

        sizeTextView.text = title

        // The selected variant swaps background and text colours to stand out.
        if (productOptionVariant.isSelected) {
            sizeTextView.setBackgroundColor(UiUtils.getColor(R.color.accent_color_10))
            sizeTextView.setTextColor(UiUtils.getColor(R.color.luxe_color_FFFFFF))
        } else {
            sizeTextView.setBackgroundColor(UiUtils.getColor(R.color.luxe_color_FFFFFF))
            sizeTextView.setTextColor(UiUtils.getColor(R.color.accent_color_10))
        }

    }

}
