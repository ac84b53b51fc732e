/*
 * Binds one product inside a gift-with-purchase row. It shows the brand and name, loads the
 * product image with Glide over a placeholder, formats the quantity from a string resource and
 * shows a config-driven free tag. The return label is shown only for returnable products. In Luxe
 * mode it switches the placeholder and tints the free tag's parent.
 */
package com.vallelia.ajio.pdp.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.vallelia.ajio.R
import com.vallelia.ajio.generics.holder.RecyclerVH
import com.vallelia.ajio.generics.listener.IClickListener
import com.vallelia.ajio.services.data.freebies.FreebieProductDetail
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible

class FreebieProductHolder(viewLocal: View, private val listener: IClickListener? = null) :
    RecyclerVH(viewLocal) {

    private var productName: TextView? = null
    private var quantityLabel: TextView? = null
    private var productImage: ImageView? = null
    private var freeTagText: TextView? = null
    private var returnLabel: TextView? = null

    init {
        productName = viewLocal.findViewById(R.id.productName)
        quantityLabel = viewLocal.findViewById(R.id.quantityLabel)
        productImage = viewLocal.findViewById(R.id.productImage)
        freeTagText = viewLocal.findViewById(R.id.freeTagText)
        returnLabel = viewLocal.findViewById(R.id.returnLabel)
    }

    /**
     * Items other than FreebieProductDetail are ignored and the views keep their previous content.
     */
    override fun bind(position: Int, item: Any?) {
        if (item is FreebieProductDetail) {

            // A brand "X" and name "Y" display as "X - Y".
            productName?.text = "${item.brandName} - ${item.name}"
            productName?.contentDescription = "${item.brandName} - ${item.name}"

            var imagePlaceHolder = R.drawable.freebie_product_placeholder
            if (LuxeUtil.isLuxeEnabled())
                imagePlaceHolder = R.drawable.freebie_product_placeholder_luxe
            // The Glide request is bound to the holder view's context. The placeholder shows until
            // the URL loads.
            productImage?.let {
                Glide.with(view.context)
                        .load(item.imageUrl)
                        .placeholder(imagePlaceHolder)
                        .into(productImage!!)
            }

            val quantityValue = UiUtils.getString(R.string.cart_gwp_qty)

            // The quantity is formatted into the cart_gwp_qty resource. Position is appended only
            // to the content description.
            quantityLabel?.text = String.format(quantityValue, item.quantity)
            quantityLabel?.contentDescription = String.format(quantityValue, item.quantity) + position
            if (LuxeUtil.isLuxeEnabled()) {
                // Inside this block, view names the free tag's parent rather than the holder view.
                // It gets the Luxe background only when that parent is a ConstraintLayout.
                val view = freeTagText?.parent
                if (view != null && view is ConstraintLayout) {
                    view.background =
                        ContextCompat.getDrawable(view.context, R.color.luxe_color_121212)
                }
            }
            freeTagText?.text = ConfigUtils.GWPFreeTextOnProduct
            // GONE removes the label from layout so non-returnable items take no space for it.
            if (item.isReturnable) {
                returnLabel?.text = ConfigUtils.GWPReturnText
                returnLabel?.contentDescription = ConfigUtils.GWPReturnText + position
                returnLabel?.visible()
            } else
                returnLabel?.gone()


        }
    }
}
