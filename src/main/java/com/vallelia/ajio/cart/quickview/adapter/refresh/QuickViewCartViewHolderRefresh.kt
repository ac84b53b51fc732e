/*
 * Binds one cart product in the quick view: its images in a nested horizontal list, plus brand,
 * name, price, quantity, size and a view-details link. init runs once per holder to set the nested
 * list's layout and spacing and, in luxe mode, to underline the link. setData runs on every bind
 * and builds a fresh image adapter. It also computes one store value that both the image clicks
 * and the link click report, and it changes the size views only for a non-null product.
 */
package com.vallelia.ajio.cart.quickview.adapter.refresh

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.events.GAEcommerceEvents
import com.vallelia.ajio.cart.quickview.QuickViewItemClickListener
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.SizeUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility

@StabilityInferred(parameters = 0)
class QuickViewCartViewHolderRefresh(
    val view: View,
    val itemClickListener: QuickViewItemClickListener
) : RecyclerView.ViewHolder(view) {

    /**
     * The nested list of this product's images; its adapter is replaced on every setData call.
     */
    private val productRecycler: RecyclerView = view.findViewById(R.id.productRv)
    private val productTitle: TextView = view.findViewById(R.id.productTitleTv)
    private val productPrice: TextView = view.findViewById(R.id.productPrice)
    private val sizeInfo: TextView = view.findViewById(R.id.sizeInfo)
    private val brandSizeInfo:TextView = view.findViewById(R.id.brand_size_tv)
    private val quantityInfo: TextView = view.findViewById(R.id.qtyInfo)
    private val viewProductLink: TextView = view.findViewById(R.id.viewProduct)
    private val brandName: TextView = view.findViewById(R.id.productBrandTv)
    /**
     * Shown or hidden as a whole according to product.shouldShowSize.
     */
    private val sizeContainer: View = view.findViewById(R.id.sizeContainer)


    /**
     * addItemDecoration appends to a list, so doing it here instead of in setData keeps a single
     * decoration however often the holder is rebound.
     */
    init {
        productRecycler.layoutManager =
            LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        productRecycler.addItemDecoration(
            QuickViewItemDecoration(
                Utility.dpToPx(16),
                Utility.dpToPx(8)
            )
        )
        // The underline is added only if the flag is on when the holder is created, and no code
        // here removes it.
        if(LuxeUtil.isAfterCartLuxEnabled()){
            viewProductLink.paintFlags = viewProductLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }

    fun setData(product: Product?) {
        // Without a source store id, derive the store type from the product's catalog
        val sourceStore = if (product?.sourceStoreId.isNullOrEmpty())
            // catalogName is used first; for example, a null catalogName with catalog set falls
            // back to catalog.
            GAEcommerceEvents.getStoreTypeFromCatalog(product?.catalogName ?: product?.catalog)
        else product?.sourceStoreId ?: ""
        // A new adapter on each bind means a recycled holder shows only the current product's
        // images, and image clicks get the same store value as the link.
        val adapter =
            QuickViewItemAdapterRefresh(
                product?.images, product?.baseProduct, itemClickListener, sourceStoreId = sourceStore
            )
        productRecycler.adapter = adapter

        // Empty or null values are cleared so a recycled holder doesn't keep the previous
        // product's text.
        if (!TextUtils.isEmpty(product?.brandName)) {
            brandName.text = product?.brandName
        } else {
            brandName.text = ""
        }
        if (!TextUtils.isEmpty(product?.name)) {
            productTitle.text = product?.name
        } else {
            productTitle.text = ""
        }
        // netPrice takes precedence: with netPrice 799 and price 999, 799 is formatted, and price
        // is used only when netPrice or its value is null.
        val netPriceValue = product?.netPrice?.value
        val formattedPrice = if (netPriceValue != null) {
            PriceFormattingUtils.getFormattedCorrectedNumber(netPriceValue.toFloat())
        } else {
            PriceFormattingUtils.getFormattedCorrectedNumber(product?.price?.value)
        }
        // TextUtils.isEmpty treats null as empty, so a null or blank formatted price hides the
        // view.
        if (TextUtils.isEmpty(formattedPrice)) {
            productPrice.visibility = View.GONE
        } else {
            productPrice.visibility = View.VISIBLE
        }
        productPrice.text = formattedPrice
        // A missing product or quantity shows "0".
        quantityInfo.text = product?.quantity?.toString() ?: "0"
        if(product != null) {
            if(UiUtils.isStandardSizeGuideEnabled()){
                // When selectedSizeVariant is null, nothing in this branch changes sizeInfo or
                // brandSizeInfo.
                product.selectedSizeVariant?.let { selectedSizeVariant ->
                    sizeInfo.text = SizeUtil.getFullUniversalDisplayValue(selectedSizeVariant)
                    // Comparing with true makes a null result count as false, which hides the
                    // brand size line.
                    if(SizeUtil.shouldBrandSizeSubTextDisplay(selectedSizeVariant) == true){
                        brandSizeInfo.text = "Brand size ${SizeUtil.getFullBrandDisplayValue(selectedSizeVariant)}"
                        brandSizeInfo.visibility = View.VISIBLE
                    }else{
                        brandSizeInfo.visibility = View.GONE
                    }
                }
            }else{
                sizeInfo.text = product.selectedSize
            }
            // This visibility is set in both size-guide modes.
            if (!product.shouldShowSize) {
                sizeContainer.visibility = View.GONE
            } else {
                sizeContainer.visibility = View.VISIBLE
            }
        }

        // The accessibility description joins the localized view_details string with the brand and
        // name.
        viewProductLink.contentDescription = "${UiUtils.getString(R.string.view_details)} for ${product?.brandName} ${product?.name}"
        // The click sends baseProduct, the same code the image clicks report, together with the
        // store value computed above for this bind.
        viewProductLink.setOnClickListener {
            itemClickListener.openProductPDP(
                product?.baseProduct,
                sourceStore
            )
        }
    }
}
