/*
 * Binds a list of products to rows, each showing one product image inflated from
 * row_orderlist_closet. The adapter passes each product and its position to the view holder. The
 * holder sets the row's left padding from the position, picks one image URL from the product's
 * images and passes it to the shared image loader.
 */
package com.vallelia.ajio.myaccount.order.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.glide.AjioImageLoader

class OrderClosetAdapter(private val products: List<Product>?) : RecyclerView.Adapter<OrderClosetAdapter.OrderClosetViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderClosetViewHolder {
        val rowView = LayoutInflater.from(parent.context).inflate(R.layout.row_orderlist_closet, parent, false)
        return OrderClosetViewHolder(rowView)
    }

    override fun onBindViewHolder(holder: OrderClosetViewHolder, position: Int) {
        // A null list binds nothing, but getItemCount returns 0 in that case, so this call is
        // never reached.
        products?.let { holder.setProductImage(it[position], position) }
    }

    override fun getItemCount(): Int {
        return products?.size ?: 0
    }


    class OrderClosetViewHolder(var rowView: View) : RecyclerView.ViewHolder(rowView) {
        private val productImageView: ImageView = rowView.findViewById(R.id.row_orderlist_closet_imv)
        private val rowContainer: RelativeLayout = rowView.findViewById(R.id.row_orderlist_closet)

        fun setProductImage(product: Product, position: Int) {
            // The first row has no left padding and every later row gets 10 dp, so space appears
            // only between rows.
            if (position == 0)
                rowContainer.setPadding(0, 0, 0, 0)
            else
                rowContainer.setPadding(Utility.dpToPx(10), 0, 0, 0)

            var productImageURL: String? = null
            if (product.images != null) {
                // Prefer the first image in "product" format
                for (image in product.images!!) {
                    // Case is ignored, so "Product" also matches; for image formats [other,
                    // product, product] the second image's URL is used.
                    if ("product".equals(image.format, true)) {
                        productImageURL = image.url
                        break
                    }
                }
                // With no "product" match, the first image's URL is used; an empty image list
                // leaves the URL null.
                if (productImageURL == null && product.images != null)
                    product.images?.getOrNull(0)?.url?.let {
                        productImageURL = it
                    }
            }

            productImageURL?.let {
                // A null or empty URL makes no load call, so the image view keeps whatever it
                // showed before.
                if (!TextUtils.isEmpty(it)) {
                    AjioImageLoader.getInstance().loadPlpDrawable(UrlHelper.getInstance().getImageUrl(it), this.productImageView)
                }
            }
        }
    }
}
