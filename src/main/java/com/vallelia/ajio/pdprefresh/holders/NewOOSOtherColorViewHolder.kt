/*
 * Shows one other colour of an out-of-stock product as a recycled cell. setColorData stores the
 * variant, sets the start gap, the name, the image and the content description. The holder is its
 * own click listener and reads the stored variant on each tap.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.callbacks.OnColorClickListener
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.services.data.Product.ProductOptionVariant
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.glide.AjioImageLoader

/**
 * One other colour of an out-of-stock product: its image and colour name; a tap opens that colour.
 */
class NewOOSOtherColorViewHolder(view: View,
                                 private val onColorClickListener: OnColorClickListener,
                                 val pdpInfoProvider: PDPInfoProvider) : RecyclerView.ViewHolder(view), View.OnClickListener {

    private val colorImage: ImageView? = view.findViewById(R.id.product_img)
    private val colorName: TextView? = view.findViewById(R.id.product_name)
    /**
     * Replaced on every bind, so a tap always acts on the variant now shown. It is null only
     * before the first bind.
     */
    private var productOptionVariant: ProductOptionVariant? = null

    init {
        // Set once on creation. It stays valid across recycling because onClick reads the current
        // variant.
        view.setOnClickListener(this)
    }

    fun setColorData(productOptionVariant: ProductOptionVariant, position: Int) {
        this.productOptionVariant = productOptionVariant
        // The first cell sits flush at the start; later cells get a gap before them.
        itemView.setPadding(if (position == 0) 0 else Utility.dpToPx(8), 0, 0, 0)
        colorName?.text = productOptionVariant.color
        colorImage?.let {
            // Prefers the product image and falls back to the swatch. The colour is passed as the
            // third argument.
            val image = productOptionVariant.image ?: productOptionVariant.swatchImage
            AjioImageLoader.getInstance().loadSrcImage(image?.url, it, productOptionVariant.color)
        }
        // The colour name is set as the content description.
        itemView.contentDescription = productOptionVariant.color
    }

    override fun onClick(v: View?) {
        val variant = productOptionVariant ?: return
        // Tapping the colour already selected does nothing.
        if (!variant.isSelected) {
            // A variant with no code is passed on as "".
            onColorClickListener.onColorClick(variant.code ?: "")
        }
    }
}
