/*
 * Shows a full-screen dialog for one cart entry that offers to delete it or move it to the closet.
 * onCreate sets the layout, then configureDialog looks up the views, loads a thumbnail and wires
 * the buttons. Each action button dismisses the dialog, pushes a GTM event and a custom analytics
 * map, then hands the entry to the OnCartClickListener. getAnalyticsMap builds that map from the
 * product, the entry's quantity and the size passed to the constructor.
 */
package com.vallelia.ajio.cart.cartlist.util

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.customviews.widgets.AjioButton
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.glide.AjioImageLoader

import unnamed.AnalyticsHelper
import unnamed.StringHelper

/**
 * size is not read from the entry. It is only copied into the analytics map, and it may be null.
 */
class CartDeleteEntryDialog(context: Context, val cartEntry: CartEntry, val size: String?, val cartClickListener: OnCartClickListener) : Dialog(context) {
    fun configureDialog() {
        val deleteEntry = findViewById<AjioButton>(R.id.cart_item_delete)
        val addToCloset = findViewById<LinearLayout>(R.id.cart_item_movetocloset)
        val cartImageView = findViewById<ImageView>(R.id.cartentry_thumbnail)
        val dialogCloseIV = findViewById<ImageView>(R.id.iv_cartitem_delete_close)

        val product = cartEntry.product
        val images = product?.images
        var url: String? = null
        var inValidImageUrls = true

        // inValidImageUrls stays true when the product is null or has no images, so url stays
        // null.
        if (!images.isNullOrEmpty()) {
            inValidImageUrls = false
        }

        if (!inValidImageUrls) {
            // prefer the listing image, else fall back to the first one
            for ((format, url1) in product?.images!!) {
                // Each image needs a non-null format, because the !! throws on a null one. The
                // match ignores case.
                if ("mobileProductListingImage".equals(format!!, ignoreCase = true)) {
                    url = url1
                    break
                }
            }
            // If no image matches the listing format, the first image's url is used, and that url
            // may itself be null.
            if (url == null) {
                url = product.images!![0].url
            }
        }

        // An empty url (no images) shows the placeholder.
        if (!TextUtils.isEmpty(url)) {
            AjioImageLoader.getInstance().loadSrcImage(UrlHelper.getInstance().getImageUrl(url), cartImageView)
        } else {
            cartImageView.setImageResource(R.drawable.item_dummy_noimg)
        }
        dialogCloseIV.setOnClickListener {
            dismiss()
        }
        // The dialog is dismissed and analytics are sent before the listener runs. Product
        // analytics are skipped when the entry has no product, but the delete still goes ahead.
        deleteEntry.setOnClickListener {
            dismiss()
            val gtmEvents = AnalyticsManager.getInstance().gtmEvents
            AnalyticsHelper.pushGtmEvent(AnalyticsManager.Companion, gtmEvents, "Remove From Cart", "Remove Button")
            if (product != null) {
                AnalyticsManager.getInstance().dg.pushCustomEvent(getAnalyticsMap(product, "ItemRemoved"))
            }
            cartClickListener.deleteCartEntry(cartEntry)
        }
        addToCloset.setOnClickListener {
            dismiss()
            val gtmEvents = AnalyticsManager.getInstance().gtmEvents
            AnalyticsHelper.pushGtmEvent(AnalyticsManager.Companion, gtmEvents, "Remove From Cart", "Add To Closet")
            if (product != null) {
                AnalyticsManager.getInstance().dg.pushCustomEvent(getAnalyticsMap(product, "MoveToCloset"))
            }
            cartClickListener.addToCloset(cartEntry)
        }
    }

    /**
     * PageId is always an empty string. The keys Event, PageId, ProductId, PageType, Price,
     * Quantity and Size are all set.
     */
    private fun getAnalyticsMap(
        product: Product,
        event: String
    ): MutableMap<String, String?> {
        //sending empty
        val map = StringHelper.createEventMap(
            "Event",
            event,
            "PageId",
            ""
        )
        // Example: code "ABC_12" becomes the ProductId, while code "ABC" or a null code falls back
        // to baseProduct, which may be null.
        if (product.code != null && !product.code!!.isEmpty() && product.code!!
                .contains("_")
        ) {
            map["ProductId"] = product.code
        } else {
            map["ProductId"] = product.baseProduct
        }
        map["PageType"] = "Cart"
        //getting from product entry
        map["Price"] = if (product.price?.value != null && !product.price?.value!!.isEmpty()) product.price?.value else ""
        //getting from entry
        map["Quantity"] = cartEntry.quantity?.toInt()?.toString() ?: "0"
        map["Size"] = size
        return map
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        // The window is stretched to fill the screen in both directions.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setContentView(R.layout.dialog_remove_cartitem)
        // This must come after setContentView, because every findViewById in configureDialog needs
        // the inflated layout.
        configureDialog()
    }
}
