/*
 * Binds one group row of the return list, which shows a product image, name, colour, size,
 * quantity, a selection checkbox and an optional exchange link. setData is the only public entry
 * point. It writes the quantity and selection from one CartEntry and fills the product fields from
 * a second one. The colour and size come from scanning the product's baseOptions for a variant
 * type, then for a qualifier name, both taken from string resources. User actions are not handled
 * here: checkbox changes and exchange clicks are passed to mListener with the group position.
 */
package com.vallelia.ajio.myaccount.order.returns.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.myaccount.order.returns.ItemSelectedListener
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader

class ReturnListGroupViewHolder(view: View, private val mListener: ItemSelectedListener) {
    companion object {
        private const val EMPTY = ""
    }

    private val imageProduct: ImageView = view.findViewById(R.id.img_product)
    private val itemName: AjioTextView = view.findViewById(R.id.item_name)
    private val colorValue: TextView = view.findViewById(R.id.color)
    private val sizeValue: TextView = view.findViewById(R.id.size)
    private val quantityValue: TextView = view.findViewById(R.id.quantity)
    private val itemSelectionView: CheckBox = view.findViewById(R.id.cb_return_item)
    private val exchangeView: TextView = view.findViewById(R.id.exchange_items_list_exchange)

    private fun initOrderItems(cartEntry: CartEntry) {
        cartEntry.product?.let {
            // Product Image
            if (it.images == null) {
                imageProduct.setImageResource(R.drawable.item_dummy_noimg)
            } else {
                AjioImageLoader.getInstance().loadImage(UiUtils.getCartIcon(it), imageProduct)
            }
            itemName.text = cartEntry.product.name
            setColorValue(colorValue, cartEntry)
            setSizeValue(sizeValue, cartEntry)
        }
    }

    private fun setColorValue(colorValue: TextView, cartEntry: CartEntry) {
        // The loop does not stop at a match, so the last colour qualifier across all colour
        // options wins. If there is none, or its value is null, the text stays empty.
        var colorValueStr = EMPTY
        cartEntry.product.baseOptions?.let {
            for (option in it) {
                if (option.variantType == UiUtils.getString(R.string.color_variant_option)) {
                    option.selected?.let {
                        it.variantOptionQualifiers?.let {
                            for (variantOptionQualifier in it) {
                                if (variantOptionQualifier.name == UiUtils.getString(R.string.color_variant_name)) {
                                    colorValueStr = variantOptionQualifier.value ?: EMPTY
                                }
                            }
                        }
                    }
                }
            }
        }

        colorValue.text = colorValueStr
    }

    private fun setSizeValue(sizeValue: TextView, cartEntry: CartEntry) {
        var sizeValueStr: CharSequence = EMPTY
        cartEntry.product.baseOptions?.let {
            for (option in it) {
                // This is the same scan as setColorValue, but for the size option and qualifier.
                // The extra null checks do not change the result.
                if (option.variantType != null && option.variantType == UiUtils.getString(R.string.size_variant_option)) {
                    option.selected?.let {
                        it.variantOptionQualifiers?.let {
                            for (variantOptionQualifier in it) {
                                if (variantOptionQualifier.name != null && variantOptionQualifier.name == UiUtils.getString(R.string.size_variant_name)) {
                                    sizeValueStr = variantOptionQualifier.value ?: EMPTY
                                }
                            }
                        }
                    }
                }
            }
        }
        // Trims leading and trailing characters up to and including the space code. For example, "
        // M\n" becomes "M".
        sizeValue.text = sizeValueStr.trim { it <= ' ' }.toString()
    }

    fun setData(cartEntry: CartEntry, item: CartEntry, groupPosition: Int) {
        // A negative quantity is clamped and written back into the entry. For example, -2 becomes
        // 0 and shows "0".
        if (cartEntry.quantity < 0)
            cartEntry.quantity = 0
        quantityValue.text = cartEntry.quantity.toString()

        itemSelectionView.isChecked = cartEntry.isSelected
        // Checking the box marks the entry selected and asks the listener to expand this group,
        // which opens its return options child. Unchecking asks the listener to collapse it.
        itemSelectionView.setOnCheckedChangeListener { buttonView, isChecked ->
            cartEntry.isSelected = isChecked
            if (isChecked) {
                mListener.expandGroupView(groupPosition)
            } else {
                mListener.collapseGroupView(groupPosition)
            }
        }
        // Product details come from item, not from cartEntry. The adapter passes the group's
        // orderEntry here.
        initOrderItems(item)
        // Offered where the return's details allow an exchange; once chosen it shows the new size.
        exchangeView.visibility = if (item.isExchangeEligibleAtProdLevel) View.VISIBLE else View.GONE
        // Shows the exchange label alone, or the label plus ": " and selectedSize when
        // isExchangeItem() is true. For example, a selectedSize of L adds ": L".
        exchangeView.text = UiUtils.getString(R.string.exchange) + if (item.isExchangeItem()) ": " + item.product.selectedSize else EMPTY
        // The click passes only groupPosition, so the listener must map it back to an entry
        // itself.
        exchangeView.setOnClickListener { mListener.exchangeGroupItem(groupPosition) }
    }
}
