/*
 * Binds one stored search entry to a list row: setData fills the image, brand, name, prices and a
 * price-drop badge from a Product and the stored SearchRv, and puts the entry's product code on
 * the row and the delete button as view tags. onClick reads those tags back and reports them, with
 * the bound position, to the SearchRvListener, so setData must run before a click for the code and
 * position to mean anything. A null product hides the whole row.
 */
package com.vallelia.ajio.search.viewholders

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioAspectRatioImageView
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.data.database.entity.SearchRv
import com.vallelia.ajio.search.SearchRvListener
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.utility.glide.AjioImageLoader

class SearchRvViewHolders(view: View, private val searchRvListener: SearchRvListener?) : RecyclerView.ViewHolder(view), View.OnClickListener {

    /**
     * Raw image URL from the last setData call, kept before it is passed through UrlHelper.
     */
    var previousImageURL: String? = null
    private val mainLayout: View = view.findViewById(R.id.searchRvMainLayout)
    private val priceLayout: View = view.findViewById(R.id.searchRvPriceLayout)
    private val ivImage: ImageView = view.findViewById<View>(R.id.searchRvImage) as ImageView
    private val tvPriceDrop = view.findViewById<AjioTextView>(R.id.searchRvTvPriceDropValue)
    private val tvBrand: AjioTextView = view.findViewById<View>(R.id.searchRvTvBrand) as AjioTextView
    private val tvProdName: AjioTextView = view.findViewById<View>(R.id.searchRvTvProdName) as AjioTextView
    private val tvNewPrice: AjioTextView = view.findViewById<View>(R.id.searchRvTvNewPrice) as AjioTextView
    private val tvWasPrice: AjioTextView = view.findViewById<View>(R.id.searchRvTvWasPrice) as AjioTextView
    private val tvDiscount: AjioTextView = view.findViewById<View>(R.id.searchRvTvDiscount) as AjioTextView
    private val deleteEntryButton: AjioAspectRatioImageView = view.findViewById<View>(R.id.delete_rv_entry) as AjioAspectRatioImageView

    private var product: Product? = null
    /**
     * Stays -1 until setData binds a position, and onClick passes it on as is.
     */
    var itemPosition = -1

    // Returns the URL of the product's listing image, or "" when the product has no images.
    private fun getImageUrl(product: Product): String? {
        return if (product.images != null) {
            val listingImage = product.images!!
                    .firstOrNull { "mobileProductListingImage".equals(it.format, true) }
            val imageUrl = if (listingImage != null) listingImage.url else ""

            // get(0) is only reached when a listing-format image was found, so the list is
            // non-empty here; if that image's url is null, the result is null unless the first
            // image's url is also empty, which gives "".
            if (imageUrl == null && TextUtils.isEmpty(product.images?.get(0)?.url)) {
                ""
            } else {
                imageUrl
            }
        } else {
            ""
        }
    }

    init {
        // Both views share this holder as listener, and onClick tells them apart by view id.
        mainLayout.setOnClickListener(this)
        deleteEntryButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.searchRvMainLayout -> {
                searchRvListener?.navigateToPDP(v!!.tag.toString())
                // A row tap opens the product and then calls deleteRvEntry with false, while the
                // delete button passes true.
                searchRvListener?.deleteRvEntry(v!!.tag.toString(), itemPosition, false)
            }
            R.id.delete_rv_entry -> {
                searchRvListener?.deleteRvEntry(v!!.tag.toString(), itemPosition, true)
            }
        }
    }

    fun setData(searchRv: SearchRv?, position: Int, product: Product?) {
        if (product != null) {
            mainLayout.visibility = View.VISIBLE
            // onClick later reads these tags as the product code.
            deleteEntryButton.tag = searchRv?.productCode
            mainLayout.tag = searchRv?.productCode
            this.product = product
            this.itemPosition = position
            val productImageUrl = getImageUrl(product)
            AjioImageLoader.getInstance().loadSrcImageRecentlyViewed(UrlHelper.getInstance().getImageUrl(productImageUrl), ivImage)
            previousImageURL = productImageUrl
            tvBrand.text = product.fnlColorVariantData?.brandName
            tvProdName.text = product.name

            // Falls back to "0" when the product has no formatted price.
            val newPrice = product.price?.displayformattedValue ?: "0"
            tvNewPrice.visible()
            tvNewPrice.text = PriceFormattingUtils.getFormattedCorrectedNumber(newPrice)
            // The old price shows only when it is strictly greater than the current one, e.g. 2999
            // against 1499; a missing current value counts as 0.
            if (product.wasPriceData?.value != null &&
                    ((product.wasPriceData?.value)?.toFloat() ?: 0.0f) > ((product.price?.value?.toFloat()
                            ?: 0.0f))) {
                PriceFormattingUtils.displaySpannablePrice(product, tvWasPrice)
                tvWasPrice.visible()
            } else {
                tvWasPrice.gone()
                tvDiscount.gone()
            }

            if (product.price != null) {
                val currentPrice = if (product.price == null || product.price?.value == null) 0f else product.price?.value!!.toFloat()
                // A missing stored price becomes 0, so no drop is shown. Stored 1999 and current
                // 1499 give a drop of 500; an equal or higher current price hides the badge.
                val previousPrice = if (searchRv?.priceValue == null) 0f else searchRv.priceValue!!.toFloat()
                if (previousPrice > currentPrice) {
                    priceLayout.visible()
                    val priceDrop = previousPrice - currentPrice
                    tvPriceDrop.text = PriceFormattingUtils.getFormattedCorrectedNumber(priceDrop)
                } else {
                    priceLayout.gone()
                }
            }
        } else {
            // Rows without a product collapse instead of showing stale data.
            mainLayout.visibility = View.GONE
        }
    }

}
