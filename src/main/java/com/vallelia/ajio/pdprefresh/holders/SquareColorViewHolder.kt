/*
 * Binds one product colour variant to a square swatch: setColorData loads the thumbnail, shows the
 * colour name, styles the card as selected or unselected and keeps the variant for clicks. Tapping
 * the image passes the variant code to the listener, but only when that variant is not already
 * selected.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.pdp.callbacks.OnColorClickListener
import com.vallelia.ajio.services.data.Product.ProductOptionVariant
import com.vallelia.ajio.utility.getColorFromAttr
import com.vallelia.ajio.utility.glide.AjioImageLoader

class SquareColorViewHolder(view: View, private val onColorClickListener: OnColorClickListener) : RecyclerView.ViewHolder(view), View.OnClickListener {
    /**
     * Set by setColorData and read by onClick, so a click before the first bind would throw for an
     * uninitialised lateinit property.
     */
    lateinit var productOptionVariant: ProductOptionVariant
    private val cardView = view.findViewById<View>(R.id.myCardView) as LinearLayout
    private val colorImageView = view.findViewById<View>(R.id.row_product_detail_imv_color) as AppCompatImageView
    private val colorTextView = view.findViewById<View>(R.id.color_tv) as AjioTextView

    init {
        // Only the image gets this listener, which is why onClick checks for its id.
        colorImageView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        v?.let {
            if (it.id == R.id.row_product_detail_imv_color) {
                // Tapping the current colour does nothing, and a null code is passed on as an
                // empty string.
                if (!productOptionVariant.isSelected)
                    onColorClickListener.onColorClick(productOptionVariant.code.orEmpty())
            }
        }
    }

    fun setColorData(productOptionVariant: ProductOptionVariant) {
        this.productOptionVariant = productOptionVariant
        AjioImageLoader.getInstance().loadDrawable(productOptionVariant.thumbnail, colorImageView)
        colorTextView.text = productOptionVariant.color
        if (productOptionVariant.isSelected) {
            // The selected swatch cannot be tapped or long-pressed, which backs up the isSelected
            // check in onClick.
            colorImageView.isClickable = false
            colorImageView.isLongClickable = false
            colorImageView.contentDescription = productOptionVariant.color + " color Product"
            cardView.setBackgroundResource(R.drawable.square_color_selected)
            // The card is tagged with the variant value only when that value is non-null and
            // non-empty.
            productOptionVariant.value?.let {
                if (it.isNotEmpty())
                    cardView.tag = productOptionVariant.value
            }

            colorTextView.setTextColor(colorTextView.context.getColorFromAttr(R.attr.tool_bar_title))

        } else {
            colorImageView.isClickable = true
            colorImageView.contentDescription = productOptionVariant.color
            cardView.setBackgroundResource(R.drawable.square_color_unselected)
            colorTextView.setTextColor(ContextCompat.getColor(colorTextView.context, R.color.color_6d6d6d))
        }
    }

}
