/*
 * Binds one product card in the quick view: a horizontal image strip plus the title, price, size
 * and quantity texts. Each setData builds a new QuickViewItemAdapter for the images. It passes the
 * product's baseProduct as the code that image taps report.
 */
package com.vallelia.ajio.cart.quickview.adapter

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.quickview.QuickViewItemClickListener
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.PriceFormattingUtils

class QuickViewCartViewHolder(view: View, private val itemClickListener: QuickViewItemClickListener) : RecyclerView.ViewHolder(view) {

    private val productListView: RecyclerView = view.findViewById(R.id.quickview_cart_item_list)
    private val descriptionText: AjioTextView = view.findViewById(R.id.prod_desc)
    private val priceText: AjioTextView = view.findViewById(R.id.prod_price)
    private val sizeText: AjioTextView = view.findViewById(R.id.prod_size)
    private val quantityText: AjioTextView = view.findViewById(R.id.prod_quant)
    private val rootView = view

    init {
        val context = view.context
        productListView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun setData(product: Product?) {
        //set product images
        val productImages = product?.images
        // A null product or a null image list gives an adapter with no items, which leaves the
        // strip empty.
        val adapter = QuickViewItemAdapter(itemClickListener, productImages, product?.baseProduct)
        productListView.adapter = adapter

        // set product title
        var title = ""
        if (!TextUtils.isEmpty(product?.brandName)) {
            title = product?.brandName + "-"
        }
        if (!TextUtils.isEmpty(product?.name)) {
            title = title + product?.name
        }
        descriptionText.text = title

        // set product price
        val value = product?.price?.value
        val price = PriceFormattingUtils.getFormattedCorrectedNumber(value)
        // An empty formatted price hides the view. The view becomes visible again when a later
        // product has a price.
        if (TextUtils.isEmpty(price)) {
            priceText.visibility = View.GONE
        } else {
            priceText.visibility = View.VISIBLE
        }
        priceText.text = price

        // set selected size
        val size = product?.selectedSize
        sizeText.text = size

        // set quantity
        val num = product?.quantity
        // A missing quantity is shown as 0.
        val quantity = num?.toString() ?: "0"
        quantityText.text = quantity;
    }

    fun getView(): View = rootView
}
