/*
 * Fills a product cell with image, brand, name, price and old price, and switches the cell between
 * a normal mode and a selection mode. Normal mode shows the add-to-bag and delete icons; selection
 * mode shows overlay views. setData stores the position and sets the visibilities, and onClick
 * then reads those same visibilities to pick which adapter callback to fire, so the overlay views
 * double as mode state. Every callback gets the position from the last setData call rather than
 * adapterPosition.
 */
package com.vallelia.ajio.myaccount.sharedwithme.adapter.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.sharedwithme.callbacks.SharedWithMeAdapterListener
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible

@StabilityInferred(parameters = 0)
class SharedWithMeProductHolder(
        view: View,
        private val adapterListener: SharedWithMeAdapterListener
) : RecyclerView.ViewHolder(view), View.OnClickListener {
    private val productImageView: ImageView = view.findViewById(R.id.img_product)
    private val productBrandView: TextView = view.findViewById(R.id.item_brand)
    private val productNameView: TextView = view.findViewById(R.id.item_name)
    private val productPriceView: TextView = view.findViewById(R.id.item_price)
    private val productOldPriceView: TextView = view.findViewById(R.id.item_old_price)
    private val addToBag: ImageView = view.findViewById(R.id.add_to_bag)
    private val deleteItemView: ImageView = view.findViewById(R.id.delete_item)
    private val pllVUnselected: View = view.findViewById(R.id.pllVUnselected)
    private val pllBgGrey: ImageView = view.findViewById(R.id.pllBgGrey)
    private val pllIvSelected: ImageView = view.findViewById(R.id.pllIvSelected)
    /**
     * Stays -1 until setData runs, so a click before the first bind reports -1.
     */
    private var selectedPosition = -1

    init {
        // The root view only triggers a callback if its id is itemParentLayout, because onClick
        // ignores other ids.
        view.setOnClickListener(this)
        addToBag.setOnClickListener(this)
        deleteItemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.itemParentLayout) {
            // This exact combination is what handleSelectionInView sets outside selection mode, so
            // a tap there opens the product page; any selection-mode state toggles selection
            // instead.
            if (pllBgGrey.visibility == View.INVISIBLE && pllVUnselected.visibility == View.GONE && pllIvSelected.visibility == View.GONE) {
                adapterListener.openPdp(selectedPosition)
            } else {
                adapterListener.selectedToShare(selectedPosition)
            }
        } else if (v.id == R.id.add_to_bag) {
            // The bag and delete icons are hidden in selection mode, and this check also drops
            // their clicks unless the overlays show normal mode.
            if (pllVUnselected.visibility == View.GONE && pllIvSelected.visibility == View.GONE) {
                adapterListener.addToBag(selectedPosition)
            }
        } else if (v.id == R.id.delete_item) {
            if (pllVUnselected.visibility == View.GONE && pllIvSelected.visibility == View.GONE) {
                adapterListener.confirmDeletion(selectedPosition)
            }
        }
    }

    fun setData(originalProduct: Product, position: Int, selectionMode: Boolean, isPositionSelected: Boolean, isDbOperationAllowed: Boolean) {
        selectedPosition = position
        val fnlColorVariantData = originalProduct.fnlColorVariantData
        val images = originalProduct.images
        // Listing image first, outfit picture as fallback
        val imageUrl = images?.firstOrNull { it.format.equals("mobileProductListingImage", ignoreCase = true) }?.url
                ?: fnlColorVariantData?.outfitPictureURL
        AjioImageLoader.instance.loadClosetImage(UrlHelper.instance.getImageUrl(imageUrl), productImageView)
        productBrandView.text = fnlColorVariantData?.brandName
        productNameView.text = originalProduct.name
        val price = originalProduct.price
        val wasPriceData = originalProduct.wasPriceData
        if (price != null) {
            productPriceView.visibility = View.VISIBLE
            productPriceView.text = PriceFormattingUtils.getFormattedCorrectedNumber(price.formattedValue)
            // Missing values count as 0. Price 799 with was 1299 shows the old price; was 799 or
            // missing gives 0 or equal, which is not greater, so it is hidden.
            val discountprice = price.value?.toFloat() ?: 0.0f
            val wasPriceValue = wasPriceData?.value?.toFloat() ?: 0.0f
            if (wasPriceData != null && wasPriceValue > discountprice) {
                PriceFormattingUtils.displaySpannablePrice(originalProduct, productOldPriceView)
            } else {
                productOldPriceView.visibility = View.GONE
            }
        } else {
            // Without a current price, neither price line is shown, even if wasPriceData exists.
            productPriceView.visibility = View.GONE
            productOldPriceView.visibility = View.GONE
        }

        handleSelectionInView(addToBag, deleteItemView, pllIvSelected, pllBgGrey, pllVUnselected, selectionMode, isPositionSelected, isDbOperationAllowed)
    }

    /**
     * Sets the overlay views as a table. Normal: unselected GONE, grey INVISIBLE, tick GONE.
     * Selection, unchosen: VISIBLE, INVISIBLE, GONE. Selection, chosen: GONE, VISIBLE, VISIBLE.
     * onClick relies on the normal row being distinct from both.
     */
    private fun handleSelectionInView(
            addToBag: ImageView,
            deleteItemView: ImageView,
            pllIvSelected: ImageView,
            pllBgGrey: ImageView,
            pllVUnselected: View,
            selectionMode: Boolean,
            isPositionSelected: Boolean,
            isDbOperationAllowed: Boolean
    ) {
        if (selectionMode) {
            addToBag.gone()
            deleteItemView.gone()
            if (isPositionSelected) {
                pllVUnselected.visibility = View.GONE
                pllBgGrey.visibility = View.VISIBLE
                pllIvSelected.visibility = View.VISIBLE
            } else {
                pllVUnselected.visibility = View.VISIBLE
                pllBgGrey.visibility = View.INVISIBLE
                pllIvSelected.visibility = View.GONE
            }
        } else {
            pllVUnselected.visibility = View.GONE
            pllBgGrey.visibility = View.INVISIBLE
            pllIvSelected.visibility = View.GONE
            addToBag.visible()
            // In normal mode add-to-bag always shows, but delete only when database operations are
            // allowed.
            if (isDbOperationAllowed) {
                deleteItemView.visible()
            } else {
                deleteItemView.gone()
            }
        }
    }
}
