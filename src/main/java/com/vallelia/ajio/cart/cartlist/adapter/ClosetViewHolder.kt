/*
 * Binds one closet product card: its image, brand, name, current and struck-out old price, a stock
 * overlay, and an add-to-bag button with an inline size grid. setClosetData must run before any
 * click, because it stores the product that the click handlers and isAvailable read. Add to bag
 * takes two taps. The first tap sets showSizeLayout, asks the listener to refresh the previous
 * item and fetch sizes, and logs analytics. The second tap sends the selected variant to the
 * listener, or shows a toast when no size is picked. A tap on the row itself opens the product
 * through onItemSelected.
 */
package com.vallelia.ajio.cart.cartlist.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.cart.cartlist.ClosetItemClickListener
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.DialogUtil
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.vallelia.ajio.utility.preferences.AppPreferences

import unnamed.AnalyticsHelper
import timber.log.Timber

class ClosetViewHolder(
    var rowView: View,
    private val appPreferences: AppPreferences,
    private val closetItemClickListener: ClosetItemClickListener?
) : RecyclerView.ViewHolder(rowView), View.OnClickListener {


    private var productImage: ImageView = rowView.findViewById(R.id.closet_product_img)
    private var brandName: TextView = rowView.findViewById(R.id.closet_item_brand_name)
    private var name: TextView = rowView.findViewById(R.id.closet_item_product_name)
    private var price: TextView = rowView.findViewById(R.id.closet_item_price)
    private var oldPrice: TextView = rowView.findViewById(R.id.closet_item_old_price)
    private var sizeList: RecyclerView = rowView.findViewById(R.id.closet_size_rv)
    private val sizeLayout: View = rowView.findViewById(R.id.size_layout)
    private var addToBag: View = rowView.findViewById(R.id.closet_add_to_bag_layout)
    private var addToBagImgId: ImageView = rowView.findViewById(R.id.closet_add_to_bag_img_id)
    private var addToBagTv: TextView = rowView.findViewById(R.id.closet_add_to_bag_text)
    private var outOfStock: View = rowView.findViewById(R.id.halfcard_closet_out_of_stock_parent)
    /**
     * Stays null until setClosetData runs; isAvailable dereferences it without a check.
     */
    private var product: Product? = null

    init {
        // Size options are laid out two per row.
        sizeList.layoutManager = GridLayoutManager(rowView.context, 2)
        addToBag.setOnClickListener (this)
        // onClick dispatches by view id, so a tap on the row is handled only when the root view's
        // id is closet_row_id.
        this.rowView.setOnClickListener(this)
    }

    private fun checkAddToBagClick() {
        // Shows the size grid only when the product's showSizeLayout flag is true.
        if (product?.showSizeLayout == true) {
            sizeLayout.visibility = View.VISIBLE
        } else {
            sizeLayout.visibility = View.GONE
        }
    }

    private fun handleAddToBag() {
        // This is the second tap, when the size grid is already open: it reads the selection from
        // the ProductSizeListAdapter that setClosetData installed.
        if (product != null && product!!.showSizeLayout) {
            if ((sizeList.adapter as ProductSizeListAdapter?)?.isSizeSelected!!) {
                if (closetItemClickListener != null) {
                    closetItemClickListener.addToBag(
                        product,
                        (sizeList.adapter as ProductSizeListAdapter?)!!.selectedOptionVariant
                    )
                }
            } else {
                DialogUtil.showLongToast("Please select any size")
            }
        } else {
            // This is the first tap. It marks the product as expanded so that checkAddToBagClick
            // shows the grid on the next bind. It then asks the listener to update the previous
            // item and load sizes.
            product?.showSizeLayout = true
            closetItemClickListener?.notifyPrevItemChange(adapterPosition)
            closetItemClickListener?.getSizesOfProduct(product)
            val cartCount = appPreferences.cartCount
            Timber.d("Bag Count%s", cartCount)
            // The analytics label depends on the stored cart count: a count of 0 logs "Closet
            // Button/Empty Cart", any other count logs "Closet Button".
            if (cartCount == 0) {
                AnalyticsHelper.pushEvent(AnalyticsManager.Companion, "Closet Button/Empty Cart", "Add to Bag", "closet screen")
            } else {
                AnalyticsHelper.pushEvent(AnalyticsManager.Companion, "Closet Button", "Add to Bag", "closet screen")
            }
        }
    }

    private fun handlePDPView() {
        closetItemClickListener?.onItemSelected(product)
    }

    // True when no variant has any stock left; drives the out-of-stock overlay
    private val isAvailable: Boolean
        get() {
            // Returns false at the first variant with a stockLevel above 0, and a null stock
            // counts as 0. For example, levels [0, null, 3] give false, while [0, null] or a null
            // variant list give true.
            val variantOptionDatas = product!!.variantOptions
            if (variantOptionDatas != null) {
                for (variantOptionData in variantOptionDatas) {
                    if ((variantOptionData.stock?.stockLevel ?: 0) > 0) {
                        return false
                    }
                }
            }
            return true
        }

    private fun setProductImage(imageView: ImageView, product: Product) {
        var searchImgUrl: String? = null
        if (product.images != null) {

            // Takes the first image whose format is "product", ignoring case, and otherwise falls
            // back to the first image's URL. An empty image list leaves the URL null.
            for (imageData in product.images!!) {
                if ("product".equals(imageData.format, ignoreCase = true)) {
                    searchImgUrl = imageData.url
                    break
                }
            }
            if (searchImgUrl == null) {
                searchImgUrl = product.images?.firstOrNull()?.url
            }
        }
        // With a null or empty URL nothing is loaded, and the view is cleared.
        if (!TextUtils.isEmpty(searchImgUrl)) {
            AjioImageLoader.getInstance().loadPlpDrawable(
                UrlHelper.getInstance().getImageUrl(searchImgUrl),
                imageView
            )
        } else {
            imageView.setImageDrawable(null)
        }
    }

    override fun onClick(v: View?) {
        // Only the add-to-bag layout and the row root are handled; clicks from any other id are
        // ignored.
        when(v?.id) {
            R.id.closet_add_to_bag_layout->handleAddToBag()
            R.id.closet_row_id->handlePDPView()
        }
    }

    fun setClosetData(product: Product, itemCount: Int) {
        this.product = product
        // Only the row at position itemCount - 1 gets 10dp left and right margins; itemCount comes
        // from the caller.
        if (adapterPosition == itemCount - 1) {
            val params = rowView.layoutParams as RecyclerView.LayoutParams
            params.setMargins(Utility.dpToPx(10), 0, Utility.dpToPx(10), 0)
            rowView.layoutParams = params
        }
        // A fresh size adapter is installed on every bind, so any size picked earlier in this
        // holder is dropped.
        sizeList.adapter = ProductSizeListAdapter(product.variantOptions, closetItemClickListener, null)
        name.text = product.name
        if (product.fnlColorVariantData != null) {
            brandName.text = product.fnlColorVariantData?.brandName
            brandName.visibility = View.VISIBLE
        } else {
            brandName.visibility = View.GONE
        }
        // An item already in the cart gets a disabled button styled as added, but the stock
        // overlay still follows isAvailable.
        if (product.isAddedToCart) {
            addToBag.isEnabled = false
            addToBag.setBackgroundColor(UiUtils.getColor(R.color.white))
            addToBagTv.text = UiUtils.getString(R.string.added_to_bag)
            addToBagTv.setTextColor(UiUtils.getColor(R.color.color_39b54a))
            addToBagImgId.setBackgroundResource(R.drawable.ic_addedtobag)
            if (isAvailable) {
                outOfStock.visibility = View.VISIBLE
            } else {
                outOfStock.visibility = View.GONE
            }
        } else {
            // When the item is not in the cart, the button is enabled only when isAvailable is
            // false, the same case that hides the overlay.
            if (isAvailable) {
                outOfStock.visibility = View.VISIBLE
                addToBag.isEnabled = false
            } else {
                outOfStock.visibility = View.GONE
                addToBag.isEnabled = true
            }
            addToBag.setBackgroundColor(UiUtils.getColor(R.color.golden))
            addToBagTv.text = UiUtils.getString(R.string.addtobag)
            addToBagTv.setTextColor(UiUtils.getColor(R.color.white))
            addToBagImgId.setBackgroundResource(R.drawable.ic_bag_white)
        }
        if (product.price != null) {
            price.text = PriceFormattingUtils.getPriceWithCurrency(product.price)
            price.visibility = View.VISIBLE
            val wasPriceData = product.wasPriceData
            // The old price appears only when the was-price value exceeds the current price, and a
            // missing value counts as 0. For example, 1999 against 999 shows it, while 999 against
            // 999 hides it.
            if (wasPriceData != null && (wasPriceData.value?.toFloat() ?: 0f) > (product.price?.value?.toFloat() ?: 0f)) {
                PriceFormattingUtils.displaySpannablePrice(product, oldPrice)
                oldPrice.visibility = View.VISIBLE
            } else {
                oldPrice.visibility = View.GONE
            }
        } else {
            price.visibility = View.GONE
            oldPrice.visibility = View.GONE
        }
        setProductImage(productImage, product)
        // Runs last, so a recycled holder shows the size grid only when the newly bound product
        // has showSizeLayout set.
        checkAddToBagClick()
    }

}
