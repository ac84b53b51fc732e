/*
 * Binds one closet product row in a RecyclerView: setClosetData copies the product's name, brand,
 * prices and image into the row's views, and styles the add-to-bag button by whether the product
 * is already in the cart. Clicks go through onClick to the ClosetItemClickListener. Tapping
 * add-to-bag sets the product's showSizeLayout flag, asks the listener to update rows and fetch
 * sizes, and the next bind swaps the product info panel for a two-column size grid. Size taps come
 * back through handleSizeClick from the ProductSizeListAdapter, which gets this holder as its
 * HalfClosetSizeClickListener. The held product is the state the handlers share, and it is null
 * until the first bind.
 */
package com.vallelia.ajio.cart.cartlist.adapter.refresh

import android.graphics.Paint
import android.graphics.PorterDuff
import android.text.Spannable
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.cart.cartlist.ClosetItemClickListener
import com.vallelia.ajio.cart.cartlist.adapter.ProductSizeListAdapter
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductOptionItem
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.vallelia.ajio.utility.preferences.AppPreferences

import unnamed.AppLogger
import unnamed.AnalyticsHelper

/**
 * A click on the whole row reaches handlePDPView only when the row view's id is
 * closetCartContainer, since onClick matches on view ids.
 */
class ClosetViewHolderRefresh(
    var rowView: View,
    private val appPreferences: AppPreferences,
    private val closetItemClickListener: ClosetItemClickListener) : RecyclerView.ViewHolder(rowView), View.OnClickListener, HalfClosetSizeClickListener {

    private lateinit var productImage: ImageView
    private lateinit var brandName: TextView
    private lateinit var name: TextView
    private lateinit var price: TextView
    private lateinit var oldPrice: TextView
    private lateinit var sizeList: RecyclerView
    /**
     * sizeLayout and productLayout are assigned once in init and toggled against each other by
     * checkAddToBagClick.
     */
    private val sizeLayout: View
    private val productLayout: View
    private lateinit var addToBag: View
    private lateinit var cancelSize: TextView
    private lateinit var closetAddBagTv: TextView
    private lateinit var closetAddBagImg: ImageView
    /**
     * Rebuilt on every bind that has variant options, and set to null otherwise.
     */
    private var productSizeListAdapterRefresh: ProductSizeListAdapter? = null
    /**
     * Set by setClosetData. Click handlers read it, so before the first bind they pass null to the
     * listener.
     */
    private var product: Product? = null

    init{

        productImage = rowView.findViewById(R.id.closetImg)
        brandName = rowView.findViewById(R.id.productTitle)
        name = rowView.findViewById(R.id.productName)
        price = rowView.findViewById(R.id.offerPrice)
        oldPrice = rowView.findViewById(R.id.originalPrice)
        sizeList = rowView.findViewById(R.id.closetSizeRv)
        sizeLayout = rowView.findViewById(R.id.productSizeContainer)
        productLayout = rowView.findViewById(R.id.productInfoContainer)
        addToBag = rowView.findViewById(R.id.closetAddBagContainer)
        cancelSize = rowView.findViewById(R.id.cancelSizeTv)
        closetAddBagTv = rowView.findViewById(R.id.closetAddBagTv)
        closetAddBagImg = rowView.findViewById(R.id.closetAddBagImg)
        // Size buttons are laid out in two columns.
        sizeList.layoutManager = GridLayoutManager(rowView.context, 2)

        if (LuxeUtil.isAfterCartLuxEnabled()) {
            // OR-ing in the flag keeps any paint flags already set on the text and adds only the
            // underline.
            cancelSize.paintFlags = cancelSize.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        addToBag.setOnClickListener(this)
        rowView.setOnClickListener(this)
        cancelSize.setOnClickListener(this)
    }

    /**
     * Visibility is derived only from the product's showSizeLayout flag. INVISIBLE keeps the info
     * panel's layout space while the size grid shows, whereas the hidden size grid uses GONE.
     */
    private fun checkAddToBagClick() {
        if (product != null && product!!.showSizeLayout) {
            sizeLayout.visibility = View.VISIBLE
            productLayout.visibility = View.INVISIBLE
        } else {
            sizeLayout.visibility = View.GONE
            productLayout.visibility = View.VISIBLE
        }
    }

    private fun handleAddToBag() {
        // The flag is set before the listener calls, so any rebind they trigger shows the size
        // grid.
        product?.showSizeLayout = true
        closetItemClickListener.notifyPrevItemChange(adapterPosition)
        closetItemClickListener.getSizesOfProduct(product)
        val bagCount = appPreferences.cartCount
        AppLogger.d("Bag Count%s", bagCount)
        // A stored cart count of zero selects the empty-cart event label; any other count selects
        // the plain one.
        if(bagCount == 0) {
            AnalyticsHelper.trackEvent(AnalyticsManager.Companion, "Closet Button/Empty Cart", "Add to Bag", "closet screen")
        } else {
            AnalyticsHelper.trackEvent(AnalyticsManager.Companion, "Closet Button", "Add to Bag", "closet screen")
        }
    }

    private fun handleCancelSizeLayoutClick() {
        // Clearing the flag and notifying this position lets the rebind restore the product info
        // panel.
        product?.showSizeLayout = false
        closetItemClickListener.notifyItemChange(adapterPosition)
    }

    private fun handlePDPView() {
        closetItemClickListener.onItemSelected(product)
    }

    override fun handleSizeClick(optionItem: ProductOptionItem) {
        // Forwards the held product together with the size option that was tapped.
        closetItemClickListener.addToBag(product, optionItem)
    }

    override fun onClick(v: View?) {
        // Views with other ids, and a null view, are ignored.
        when (v?.id) {
            R.id.closetAddBagContainer -> {
                handleAddToBag()
            }
            R.id.cancelSizeTv -> {
                handleCancelSizeLayoutClick()
            }
            R.id.closetCartContainer -> {
                handlePDPView()
            }
        }
    }

    /**
     * Rebinds this holder to a product. The size adapter is replaced when the product has
     * variant options, and cleared otherwise.
     */
    fun setClosetData(product: Product) {
        this.product = product
        // Needs a non-null, non-empty list; the !! on the next line relies on this check.
        if (!product.variantOptions.isNullOrEmpty()) {
            productSizeListAdapterRefresh = ProductSizeListAdapter(product.variantOptions!!, closetItemClickListener, this)
            sizeList.adapter = productSizeListAdapterRefresh
        } else {
            productSizeListAdapterRefresh = null
            sizeList.adapter = null
        }
        name.text = product.name
        // The brand line is hidden when the product has no colour variant data.
        if (product.fnlColorVariantData != null) {
            brandName.text = product.fnlColorVariantData?.brandName
            brandName.visibility = View.VISIBLE
        } else
            brandName.visibility = View.GONE


        // An item already in the cart gets a disabled button with grey styling. In Luxe mode plain
        // background colours are used; otherwise the icon is tinted and a drawable background is
        // set.
        if (product.isAddedToCart) {
            addToBag.isEnabled = false
            closetAddBagTv.text = UiUtils.getString(R.string.revamp_added_to_cart_successfully)
            if (LuxeUtil.isLuxeEnabled()) {
                addToBag.setBackgroundColor(UiUtils.getColor(R.color.luxe_color_F5F5F5))
                closetAddBagTv.setTextColor(UiUtils.getColor(R.color.luxe_color_989898))
            } else {
                closetAddBagImg.setColorFilter(UiUtils.getColor(R.color.accent_color_12), PorterDuff.Mode.SRC_IN)
                addToBag.background = UiUtils.getDrawable(R.drawable.rounded_grey_refresh_7dp)
                closetAddBagTv.setTextColor(UiUtils.getColor(R.color.accent_color_12))
            }
        } else {
            addToBag.isEnabled = true
            closetAddBagTv.text = UiUtils.getString(R.string.add_to_bag_refresh)
            if (LuxeUtil.isLuxeEnabled()) {
                addToBag.setBackgroundColor(UiUtils.getColor(R.color.luxe_color_202020))
                closetAddBagTv.setTextColor(UiUtils.getColor(R.color.luxe_color_E0E0E0))
            } else {
                closetAddBagImg.setColorFilter(UiUtils.getColor(R.color.accent_color_11), PorterDuff.Mode.SRC_IN)
                addToBag.background = UiUtils.getDrawable(R.drawable.revamp_secondary_button_bg)
                closetAddBagTv.setTextColor(UiUtils.getColor(R.color.accent_color_11))
            }
        }
        // With no price, both the current and the old price are hidden.
        if (product.price != null) {
            price.text = PriceFormattingUtils.getPriceWithCurrency(product.price)
            price.visibility = View.VISIBLE
            if (product.wasPriceData != null) {
                // Missing values count as 0. For example, was 1999 and price 999 shows the
                // struck-out old price, while equal values hide it.
                val wasVal = product.wasPriceData?.value?.toFloat() ?: 0f
                val regVal = product.price?.value?.toFloat() ?: 0f
                if (wasVal > regVal) {
                    oldPrice.visibility = View.VISIBLE
                    // The strikethrough spans the whole text set by displaySpannablePrice. The
                    // cast needs that text to be Spannable.
                    PriceFormattingUtils.displaySpannablePrice(product, oldPrice)
                    (oldPrice.text as Spannable).setSpan(StrikethroughSpan(), 0, oldPrice.text.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                } else {
                    oldPrice.visibility = View.GONE
                }

            } else {
                oldPrice.visibility = View.GONE
            }
        }
        else{
            price.visibility = View.GONE
            oldPrice.visibility = View.GONE
        }

        setProductImage(productImage, product)
        // Run last so the panel visibility matches the flag on the product just bound.
        checkAddToBagClick()
    }


    /**
     * Picks the first image whose format is "product", ignoring case. The chosen URL goes through
     * UrlHelper.getImageUrl before loading. A null image list leaves the view cleared.
     */
    private fun setProductImage(view: ImageView, product: Product) {
        var imageUrl: String? = null
        if (product.images != null) {
            for (image in product.images!!) {
                if ("product".equals(image.format, ignoreCase = true)) {
                    imageUrl = image.url
                    break
                }
            }
            // No "product" format image: fall back to the first one
            if (imageUrl == null) imageUrl = product.images?.firstOrNull()?.url
        }
        // With no usable URL, nothing is loaded and the view is cleared.
        if (!TextUtils.isEmpty(imageUrl)) AjioImageLoader.getInstance().loadPlpDrawable(UrlHelper.getInstance().getImageUrl(imageUrl), view)
        else view.setImageDrawable(null)
    }

}
