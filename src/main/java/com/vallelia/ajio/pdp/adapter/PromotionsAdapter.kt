/*
 * Shows a product's promotions as RecyclerView rows, one PromotionViewHolder per ProductPromotion.
 * The adapter also implements ProductPromotionCallback and passes itself to every holder. Holders
 * read shared state from it: whether to show the best price, the product code, whether offers are
 * enabled and a price value. The owner sets that state through the setters and priceVal. Nothing
 * here rebinds rows when those values change.
 */
package com.vallelia.ajio.pdp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.callbacks.OnPromotionClickListener
import com.vallelia.ajio.pdp.callbacks.ProductPromotionCallback
import com.vallelia.ajio.pdp.viewholders.PromotionViewHolder
import com.vallelia.ajio.services.data.Product.ProductPromotion
import com.vallelia.ajio.utility.UiUtils
import kotlin.math.roundToInt

class PromotionsAdapter(private val onPromotionClickListener: OnPromotionClickListener,
                        private val mProductList: List<ProductPromotion>?) : RecyclerView.Adapter<PromotionViewHolder>(), ProductPromotionCallback {

    // Each row takes 90% of the screen width
    private val mRowWidth: Int = (UiUtils.getScreenWidth() * 0.9f).roundToInt()
    private var mDisplayBestPrice = false
    private var mProductCode: String? = null
    private var mIsOfferEnabled = false
    var priceVal = 0.0

    override fun getItemCount(): Int {
        return mProductList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_offers_items, parent, false)
        return PromotionViewHolder(itemView, mRowWidth, onPromotionClickListener, this)
    }

    override fun onBindViewHolder(viewHolder: PromotionViewHolder, position: Int) {
        // The null guard is a safety check, because a null list already yields zero rows.
        if (mProductList != null) viewHolder.setPromotionData(mProductList[position])
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun shouldDisplayBestPrice(): Boolean {
        return mDisplayBestPrice
    }

    /**
     * This returns the same field as shouldDisplayBestPrice, so the two are interchangeable.
     */
    fun isDisplayBestPrice(): Boolean {
        return mDisplayBestPrice
    }

    override fun setDisplayBestPrice(displayBestPrice: Boolean) {
        mDisplayBestPrice = displayBestPrice
    }

    override fun getProductCode(): String {
        // An unset or null code is reported as an empty string, so holders never receive null.
        return mProductCode ?: ""
    }

    fun setProductCode(mProductCode: String?) {
        this.mProductCode = mProductCode
    }

    override fun isOfferEnabled(): Boolean {
        return mIsOfferEnabled
    }

    fun setIsOfferEnabled(isOfferEnabled: Boolean) {
        mIsOfferEnabled = isOfferEnabled
    }

    /**
     * This stays 0.0 until the owner assigns priceVal.
     */
    override fun getPriceValue(): Double {
       return priceVal
    }
}
