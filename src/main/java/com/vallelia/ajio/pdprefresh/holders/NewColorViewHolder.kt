/*
 * Binds one colour swatch in a horizontal row of product colour choices and reports taps on
 * unselected swatches to the supplied OnColorClickListener by variant code. setColorData must run
 * before any click, because onClick reads the lateinit variant. Each bind sets margins by
 * position, loads the swatch image and applies a selected or unselected background. The selected
 * swatch is made non-clickable, and its value is stored as the layout tag.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioCircularImageView
import com.vallelia.ajio.pdp.callbacks.OnColorClickListener
import com.vallelia.ajio.services.data.Product.ProductOptionVariant
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.glide.AjioImageLoader

class NewColorViewHolder(
    view: View, private val onColorClickListener: OnColorClickListener) : RecyclerView.ViewHolder(view), View.OnClickListener {

    private val colorLayout: LinearLayout = view.findViewById(R.id.row_pdp_color)
    private val colorImageView: AjioCircularImageView = view.findViewById(R.id.row_product_detail_imv_color)
    lateinit var productOptionVariant: ProductOptionVariant

    init {
        colorImageView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // The isSelected check is a second guard beside the disabled click on the selected swatch.
        // A null code is sent as an empty string.
        if (v?.id == R.id.row_product_detail_imv_color && !productOptionVariant.isSelected) {
            onColorClickListener.onColorClick(productOptionVariant.code ?: "")
        }
    }

    fun setColorData(productOptionVariant: ProductOptionVariant) {
        this.productOptionVariant = productOptionVariant

        // The first swatch (position 0) sits flush with no margin or padding. Every later swatch
        // gets a 10 dp left margin as a gap. The cast holds only while colorLayout is the item's
        // root inside the RecyclerView.
        if (adapterPosition != 0) {
            (colorLayout.layoutParams as RecyclerView.LayoutParams)
                    .setMargins(Utility.dpToPx(10), 0, 0, 0)
        } else {
            (colorLayout.layoutParams as RecyclerView.LayoutParams)
                    .setMargins(0, 0, 0, 0)
            colorLayout.setPadding(0, 0, 0, 0)
        }
        AjioImageLoader.getInstance().loadDrawable(productOptionVariant.swatchImage?.url, colorImageView)

        // A selected swatch cannot be tapped or long-pressed again, and its accessibility text
        // gets a suffix marking it as the product's colour.
        if (productOptionVariant.isSelected) {
            colorImageView.isClickable = false
            colorImageView.isLongClickable = false
            colorImageView.contentDescription = productOptionVariant.color + " color Product"
            colorLayout.setBackgroundResource(R.drawable.pdp_luxe_main_color_selected)
            // The tag is written only for a non-empty value, so an empty value leaves any earlier
            // tag in place.
            if (!productOptionVariant.value.isNullOrEmpty()) {
                colorLayout.tag = productOptionVariant.value
            }
        } else {
            colorImageView.isClickable = true
            colorImageView.contentDescription = productOptionVariant.color
            colorLayout.setBackgroundResource(R.drawable.luxe_pdp_color_unselected)
        }
    }
}
