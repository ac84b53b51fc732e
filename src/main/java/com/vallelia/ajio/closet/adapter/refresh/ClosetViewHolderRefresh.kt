/*
 * Binds one wishlist product into a closet list row and sends the row's taps to an
 * OnClosetListProductClickListener. The constructor looks up every child view once. setProductData
 * must then run on each bind: it stores product and productPosition, fills texts, prices, image,
 * stock state, selection marks and sale block, and installs the click listeners that hand product
 * and position back to the listener. onClick reads the selection-mark visibilities that
 * setProductData left behind to decide between opening the product and toggling it for sharing.
 */
package com.vallelia.ajio.closet.adapter.refresh

import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.closet.callbacks.OnClosetListProductClickListener
import com.vallelia.ajio.plp.AjioProductRatingWidgetView
import com.vallelia.ajio.services.data.Price
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductImage
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.SaleUtil
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.vallelia.ajio.utility.gone
import kotlin.Lazy
import unnamed.ConfigLambda

@StabilityInferred(parameters = 0)
open class ClosetViewHolderRefresh(view: View, val clickListener: OnClosetListProductClickListener) : RecyclerView.ViewHolder(view), View.OnClickListener {

    private val addToBagContainer = itemView.findViewById<View>(R.id.closetAddBagContainer)
    private val oosContainer = itemView.findViewById<View>(R.id.closetOOSContainer)
    private val deleteWishlistImage = itemView.findViewById<ImageView>(R.id.deleteImg)
    private val productImage = itemView.findViewById<ImageView>(R.id.plp_row_product_iv)
    private val brandText = itemView.findViewById<TextView>(R.id.plp_row_brand_tv)
    private val productNameText = itemView.findViewById<TextView>(R.id.plp_row_prd_name_tv)
    private val offerPriceText = itemView.findViewById<TextView>(R.id.offerPrice)
    private val oosText = itemView.findViewById<TextView>(R.id.oosTv)
    private val originalPriceText = itemView.findViewById<TextView>(R.id.originalPrice)
    private val deleteOOSContainer = itemView.findViewById<View>(R.id.deleteOOSContainer)
    private val oosBackground = itemView.findViewById<View>(R.id.oosBg)
    private val exclusiveText = itemView.findViewById<TextView>(R.id.wishlist_row_exclusive_tv)
    val pllUnselectedView = itemView.findViewById<View>(R.id.pllVUnselected)
    val pllGreyBackground = itemView.findViewById<ImageView>(R.id.pllBgGrey)
    private val pllSelectedImage = itemView.findViewById<ImageView>(R.id.pllIvSelected)
    private val saleContainer = itemView.findViewById<View>(R.id.sale_container)

    /**
     * Both are overwritten on each bind. product stays null until the first setProductData call,
     * and onClick's product!! relies on that. The row's own click listener is only installed
     * inside setProductData, so it cannot fire before then.
     */
    var product: Product? = null
    var productPosition = -1
    /**
     * Evaluated on first use and then cached for this holder's lifetime. It decides which of the
     * two OOS containers the stock branch toggles.
     */
    private val similarProductsEnabled: Lazy<Boolean> = lazy { ConfigLambda.SIMILAR_FOR_WISHLIST_ENABLED_SECOND() as Boolean }

    private val freebieLayout = itemView.findViewById<ConstraintLayout>(R.id.freebie_lyt)
    private val freebiesText = itemView.findViewById<TextView>(R.id.freebies_text)

    /**
     * Starts with both actions visible. setProductData later hides them for isOOS rows or in
     * selection mode.
     */
    init {
        addToBagContainer?.visibility = VISIBLE
        deleteWishlistImage?.visibility = VISIBLE
    }

    // Outside selection mode a tap opens the product; otherwise it toggles the item for sharing.
    override fun onClick(v: View) {
        // These three values are exactly the non-selection state that setProductData sets last. In
        // selection mode either pllUnselectedView or pllGreyBackground is VISIBLE, so the tap goes
        // to selectedToShare instead.
        if (pllGreyBackground.visibility == INVISIBLE && pllUnselectedView.visibility == GONE && pllSelectedImage.visibility == GONE) {
            clickListener.onItemClicked(product!!)
        } else {
            clickListener.selectedToShare(productPosition)
        }
    }

    /**
     * Built once on first access. With Luxe enabled it is a detached, hidden View; otherwise it is
     * the view of a rating widget created over itemView.
     */
    val ratingView: View? by lazy {
        if (LuxeUtil.isLuxeEnabled()) {
            View(itemView.context).apply {
                visibility = GONE
            }
        } else {
            AjioProductRatingWidgetView(itemView.context, itemView).view
        }
    }

    open fun setProductData(
        product: Product,
        isSelectionMode: Boolean,
        isPositionSelected: Boolean,
        productPosition: Int
    ) {
        // Computed first because both the freebie layout and the stock branch further down depend
        // on it.
        val isOOS = AppUtils.getInstance().isProductOutOfStock(product)
        itemView.setOnClickListener(this)
        this.product = product
        Utility.setFreebieLayoutWishlist(product, isOOS, freebieLayout, freebiesText)
        this.productPosition = productPosition
        productNameText.text = product.name

        // The colour-variant brand wins over product.brandName, and the first non-null one is
        // shown and reused in the accessibility texts. With neither present, the brand line is
        // cleared and an empty string is used.
        val brandName: String = when {
            product.fnlColorVariantData?.brandName != null -> {
                val plpBrandName = product.fnlColorVariantData?.brandName ?: ""
                brandText.text = product.fnlColorVariantData?.brandName
                plpBrandName
            }
            product.brandName != null -> {
                val plpBrandName = product.brandName ?: ""
                brandText.text = product.brandName
                plpBrandName
            }
            else -> {
                brandText.text = ""
                ""
            }
        }

        // Each description appends " index N" with the list position so otherwise identical rows
        // read differently; for example, position 3 ends in "index 3".
        val removedFromWishlistDesc =
            UiUtils.getString(R.string.removed_wishlist_txt, brandName, product.name ?: "") + " index $productPosition"
        deleteWishlistImage.contentDescription = removedFromWishlistDesc
        val addToBagDesc =
            UiUtils.getString(R.string.add_to_bag_txt, brandName, product.name ?: "") + " index $productPosition"
        addToBagContainer.contentDescription = addToBagDesc
        val showSimilarDesc =
            "${UiUtils.getString(R.string.acc_wishlist_show_similar_products)} of $brandName${product.name ?: ""} index $productPosition"
        oosContainer?.contentDescription = showSimilarDesc

        val exclusiveTag = UiUtils.getExclusiveTag(product.exclusiveTill)
        if (exclusiveTag != null) {
            exclusiveText?.text = exclusiveTag
            exclusiveText?.visibility = VISIBLE
        } else {
            exclusiveText?.visibility = GONE
        }
        if (product.price != null) {
            // A price object whose value is null is shown as a formatted 0.
            val price = product.price?.takeIf { it.value != null }?.let { it.value!!.toFloat() } ?: 0f
            offerPriceText.text = PriceFormattingUtils.getRsSymbolFormattedString(price)
            offerPriceText.visibility = VISIBLE
            offerPriceText.contentDescription =
                PriceFormattingUtils.getContentDescForPriceView(offerPriceText.resources, product)
            val offerPrice: Price? = product.price
            val wasPrice: Price? = product.wasPriceData
            when {
                wasPrice != null -> {
                    val wasPriceValue = wasPrice.value?.let { it.toFloat() } ?: 0f
                    val offerPriceValue = offerPrice?.value?.let { it.toFloat() } ?: 0f
                    // The struck-out original price shows only when it is strictly above the
                    // offer. For example, was 1999 with offer 1299 shows it, while equal values or
                    // a null was-value (read as 0) hide it. Street catalogs hide it in every case.
                    if (wasPriceValue.compareTo(offerPriceValue) > 0) {
                        if (!StoreUtils.isStreetCatalog(product.catalog ?: product.catalogName)) {
                            PriceFormattingUtils.displayRevampSpannablePrice(product, originalPriceText)
                        } else {
                            originalPriceText.visibility = GONE
                        }
                    } else {
                        originalPriceText.visibility = GONE
                    }
                }
                else -> {
                    originalPriceText.visibility = GONE
                }
            }
        } else {
            offerPriceText.visibility = GONE
        }
        // Both delete targets report the same product and position. They are re-set on each bind
        // so the lambdas capture the current product rather than a recycled one.
        deleteWishlistImage.setOnClickListener {
            clickListener.removedItemPosition(
                product, productPosition
            )
        }
        deleteOOSContainer.setOnClickListener {
            clickListener.removedItemPosition(
                product, productPosition
            )
        }

        // Loads the first image whose format is exactly "product" and stops there. If the list is
        // null or has no such entry, the placeholder drawable is set, so a recycled row does not
        // keep the previous picture.
        product.images?.let {
            var isImageSet = false
            for (productImage: ProductImage in it) {
                if (!TextUtils.isEmpty(productImage.format) && productImage.format == "product") {
                    AjioImageLoader.getInstance().loadClosetImage(
                        UrlHelper.getInstance().getImageUrl(productImage.url),
                        this.productImage
                    )
                    isImageSet = true
                    break
                }
            }
            if (!isImageSet) {
                this.productImage.setImageResource(R.drawable.product_cell_placeholder)
            }
        } ?: this.productImage.setImageResource(R.drawable.product_cell_placeholder)

        // With Luxe on, the lazily built ratingView is hidden. Otherwise a new rating widget is
        // created over itemView on each bind and given ConfigUtils.isRatingsReviewEnabledWishlist
        // together with the product.
        if (LuxeUtil.isLuxeEnabled()) {
            ratingView?.visibility = GONE
        } else {
            AjioProductRatingWidgetView(
                itemView.context,
                itemView
            ).setRatingData(ConfigUtils.isRatingsReviewEnabledWishlist, product)
        }

        // Out-of-stock rows swap the bag and delete actions for the OOS text plus either the
        // show-similar container or the OOS delete container, chosen by similarProductsEnabled.
        // The OOS background overlay is skipped while TalkBack is on.
        if (isOOS) {
            oosText.visibility = VISIBLE
            addToBagContainer.visibility = GONE
            deleteWishlistImage.visibility = GONE
            if (!AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
                oosBackground.visibility = VISIBLE
            }
            // Clearing the listener means a recycled row's earlier add-to-bag action cannot fire
            // for an out-of-stock product.
            addToBagContainer.setOnClickListener(null)
            if (similarProductsEnabled.value) {
                oosContainer.visibility = VISIBLE
                oosContainer.setOnClickListener {
                    clickListener.showSimilarProducts(product, productPosition)
                }
            } else {
                deleteOOSContainer.visibility = VISIBLE
            }
        } else {
            oosText.visibility = GONE
            addToBagContainer.visibility = VISIBLE
            deleteWishlistImage.visibility = VISIBLE
            oosBackground.visibility = GONE
            if (similarProductsEnabled.value) {
                oosContainer.visibility = GONE
                oosContainer.setOnClickListener(null)
            } else {
                deleteOOSContainer.visibility = GONE
            }
            addToBagContainer.setOnClickListener {
                clickListener.addToBag(
                    product
                )
            }
        }
        // Runs after the stock branch, so selection mode overrides what that branch set on the bag
        // and delete views. The three pll views encode the state that onClick reads back.
        if (isSelectionMode) {
            addToBagContainer.gone()
            deleteWishlistImage.gone()
            if (isPositionSelected) {
                pllUnselectedView.visibility = GONE
                pllGreyBackground.visibility = VISIBLE
                pllSelectedImage.visibility = VISIBLE
            } else {
                pllUnselectedView.visibility = VISIBLE
                pllGreyBackground.visibility = INVISIBLE
                pllSelectedImage.visibility = GONE
            }
        } else {
            pllUnselectedView.visibility = GONE
            pllGreyBackground.visibility = INVISIBLE
            pllSelectedImage.visibility = GONE
        }

        // The sale block shows when the product's store is a sale store or when early-access sale
        // is enabled for the closet. The price fields may be null and are passed through as they
        // are.
        if (SaleUtil.isSaleWishlistProduct(product.sourceStoreId) || SaleUtil.isEarlyAccessSaleClosetEnabled()
        ) {
            SaleUtil.setProductPriceUIPLPWishlist(
                saleContainer,
                product.price?.value,
                product.price?.futureBestPrice,
                product.price?.futureDiscountPercent,
                product.offerPrice?.value
            )
        } else {
            saleContainer?.visibility = GONE
        }
    }
}
