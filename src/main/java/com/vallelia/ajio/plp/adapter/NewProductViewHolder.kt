package com.vallelia.ajio.plp.adapter

import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.plp.PLPViewType
import com.vallelia.ajio.plp.PlpPeek
import com.vallelia.ajio.plp.callbacks.OnPLPProductClickListener
import com.vallelia.ajio.plp.popandpeek.PopAndPeekListener
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader

/**
 * One product card of a listing (grid, or a list row with its images side by side): image,
 * brand, name, price with the struck-through old price, and the deal-of-the-day timer, which the
 * adapter runs while the card is on screen. A tap opens the product; a long press on the image
 * opens its peek. [listType] names the list for analytics (e.g. a similar-products list).
 */
class NewProductViewHolder(
    itemView: View,
    private val plpProductClickListener: OnPLPProductClickListener?,
    private val popAndPeekListener: PopAndPeekListener?,
    private val isSalePLPWithoutDOD: Boolean = false,
    private val listType: String? = null,
    private val isSTLPopup: Boolean = false,
    private val isShowRating: Boolean? = null,
    val viewType: PLPViewType = PLPViewType.GRID
) : RecyclerView.ViewHolder(itemView) {

    val mainLayout: View = itemView.findViewById(R.id.main_layout) ?: itemView
    private val productIv: ImageView? = itemView.findViewById(R.id.plp_row_product_iv)
    private val brandTv: TextView? = itemView.findViewById(R.id.plp_row_brand_tv)
    private val nameTv: TextView? = itemView.findViewById(R.id.plp_row_prd_name_tv)
    private val priceTv: TextView? = itemView.findViewById(R.id.plp_row_offer_price_tv)
    private val discountTv: TextView? = itemView.findViewById(R.id.plp_row_discount_percent_tv)

    /** The images of a list row, side by side; absent in grid cards. */
    val recycler: RecyclerView? = itemView.findViewById(R.id.plp_product_rv)

    val dodTimerLayout: View = itemView.findViewById(R.id.dod_timer_glb_layout) ?: View(itemView.context)
    val dodTimerTv: TextView = itemView.findViewById(R.id.dod_timer_tv) ?: TextView(itemView.context)
    var isDodEnabled: Boolean = false
    var dodEndTime: Long = 0L
    var countDownTimer: CountDownTimer? = null

    /** The last image position of the row logged as seen (image interaction analytics). */
    var lastLoggedPosition: Int = RecyclerView.NO_POSITION

    private var product: Product? = null

    fun setProductData(position: Int, product: Product?) {
        this.product = product
        if (product == null) return
        brandTv?.text = product.fnlColorVariantData?.brandName
        nameTv?.text = product.name
        // A sale listing without deals shows the regular price even for a deal product.
        isDodEnabled = product.isDODEnabled && !isSalePLPWithoutDOD
        dodEndTime = if (isDodEnabled) product.dodEndTime ?: 0L else 0L
        val price = if (isDodEnabled && product.dodPriceData != null) product.dodPriceData else product.price
        priceTv?.text = PriceFormattingUtils.getFormattedCorrectedNumber(price?.value)
        val was = product.wasPriceData?.value?.toFloatOrNull() ?: 0f
        val now = price?.value?.toFloatOrNull() ?: 0f
        if (discountTv != null) {
            if (was > now && was > 0f) {
                discountTv.visibility = View.VISIBLE
                discountTv.text = "${((was - now) * 100 / was).toInt()}% off"
            } else {
                discountTv.visibility = View.GONE
            }
        }
        val imageUrl = product.images?.firstOrNull()?.url
        productIv?.let { imageView ->
            AjioImageLoader.getInstance().loadImage(imageUrl, imageView)
            imageView.setOnLongClickListener {
                popAndPeekListener?.onPeek(PlpPeek(product, imageUrl ?: "", bindingAdapterPosition))
                popAndPeekListener != null
            }
        }
        mainLayout.setOnClickListener {
            plpProductClickListener?.onItemClicked(
                product.fnlColorVariantData?.colorGroup, position, product, price?.value, if (was > now) was - now else 0f, null
            )
        }
    }
}
