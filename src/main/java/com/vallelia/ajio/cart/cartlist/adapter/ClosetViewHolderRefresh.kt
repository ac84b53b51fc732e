/*
 * Binds one saved closet product to a RecyclerView row and sends the row's taps to a
 * ClosetItemClickListener. setClosetData stores the product, and onClick and handleSizeClick later
 * read it, so a bind must come before any tap is handled. Tapping add-to-bag sets
 * product.showSizeLayout to true and asks the listener to refresh the row, and cancel sets it back
 * to false, so the next bind switches between the info panel and a two-column size grid. Size taps
 * come back through handleSizeClick and go on to addToBag. Three lazily read config flags, variant
 * stock levels and the Luxe mode decide which out-of-stock, added-to-bag or show-similar controls
 * appear.
 */
package com.vallelia.ajio.cart.cartlist.adapter

import android.graphics.Paint
import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.adapter.refresh.HalfClosetSizeClickListener
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.cart.cartlist.ClosetItemClickListener
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductImage
import com.vallelia.ajio.services.data.Product.ProductOptionItem
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.SaleUtil
import com.vallelia.ajio.utility.SizeUtil
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import timber.log.Timber
import unnamed.ConfigLambda
import unnamed.MiscUtils

/**
 * Row holder that acts as its own click listener for the row's controls and as the size-click
 * callback for the ProductSizeListAdapter it creates on each bind.
 */
class ClosetViewHolderRefresh(
    var rowView: View,
    private val appPreferences: AppPreferences,
    private val clickListener: ClosetItemClickListener?,
    isCartWishList: Boolean,
    isEmptyCartCaseAndFlagEnabled: Boolean = false
) :
    RecyclerView.ViewHolder(rowView), View.OnClickListener, HalfClosetSizeClickListener {

    private var closetImg: ImageView = rowView.findViewById(R.id.closetImg)
    private var productTitle: TextView = rowView.findViewById(R.id.productTitle)
    private var productName: TextView = rowView.findViewById(R.id.productName)
    private var offerPrice: TextView = rowView.findViewById(R.id.offerPrice)
    private var originalPrice: TextView = rowView.findViewById(R.id.originalPrice)
    private var sizeUnitTv: TextView = rowView.findViewById(R.id.size_unit_tv)
    private var sizeRecyclerView: RecyclerView = rowView.findViewById(R.id.closetSizeRv)
    var productSizeContainer: View = rowView.findViewById(R.id.productSizeContainer)
    private var productInfoContainer: View = rowView.findViewById(R.id.productInfoContainer)
    private var addBagContainer: View = rowView.findViewById(R.id.closetAddBagContainer)
    private var oosTv: View = rowView.findViewById(R.id.oosTv)
    private var addBagTv: TextView = rowView.findViewById(R.id.closetAddBagTv)
    private var addBagImg: ImageView = rowView.findViewById(R.id.closetAddBagImg)
    /**
     * These lookups are nullable and used only through safe calls, so a row layout without these
     * views skips their updates.
     */
    private var exclusiveTv: TextView? = itemView.findViewById(R.id.wishlist_row_exclusive_tv)
    private var closetAddedToBag: AjioTextView = itemView.findViewById(R.id.closetAddedToBag)
    private var oosSimilarContainer: View? = itemView.findViewById(R.id.oosSimilarContainer)
    private var oosSimilarContainerText: View? = itemView.findViewById(R.id.oosSimilarContainerText)

    /**
     * Null until the first setClosetData call, so taps before a bind pass null to the listener.
     */
    private var product: Product? = null

    /**
     * Each flag is read from config once, on first access, and then cached for the life of this
     * holder. The cast throws if the config value is not a Boolean.
     */
    private var isCartWishListFlag : Lazy<Boolean> = lazy { ConfigLambda.SIMILAR_FOR_WISHLIST_ENABLED() as Boolean }
    private var isLuxeShowSimilarFlag : Lazy<Boolean> = lazy { ConfigLambda.SIMILAR_FOR_LUXE_WISHLIST_ENABLED() as Boolean }
    private var isEmptyCartFlag : Lazy<Boolean> = lazy { ConfigLambda.SIMILAR_FOR_BAG_ENABLED() as Boolean }

    private var sizeSelectTv: TextView

    /**
     * Replaced on every bind that has variants and cleared when there are none, so it always
     * matches the current product.
     */
    private var sizeListAdapter: ProductSizeListAdapter? = null
    private var saleContainer: View? = itemView.findViewById(R.id.sale_container)

    // Freebie
    private var freebieLayout: ConstraintLayout? = itemView.findViewById(R.id.freebie_lyt)
    private var freebiesText: TextView? = itemView.findViewById(R.id.freebies_text)
    private var freebieIcon: ImageView? = itemView.findViewById(R.id.freebieIcon)

    /**
     * Assigned in init only when after-cart Luxe is off. setClosetData reads them only when Luxe
     * is off and both ratings flags are on, and these views must be assigned before that happens,
     * because Kotlin throws when a lateinit property is read before it is set.
     */
    private lateinit var ratingsLayout: LinearLayout
    private lateinit var tvAverageRating: AjioTextView
    private lateinit var tvAggregateRating: AjioTextView

    private val isEmptyCartCaseEnabled: Boolean
        get() = isEmptyCartFlag.value

    private val isCartWishListEnabled : Boolean
        get() = isCartWishListFlag.value


    /**
     * A product with null or empty variants counts as in stock. It is out of stock only when no
     * variant has a stock level above zero, and a null level counts as 0. For example, levels [0,
     * null, 3] return false at the third variant, while [0, null] return true.
     */
    private val isOutOfStock : Boolean
        get(){
            if(product?.variantOptions.isNullOrEmpty()){
                return false
            }

            product?.variantOptions?.forEach {
                if((it.stock?.stockLevel?:0) > 0) {
                    return false
                }
            }

            return true
        }

    /**
     * Sets up the size grid with two columns and registers this holder for the add-to-bag control,
     * the whole row, the cancel button and the similar-items container. closetAddedToBag gets its
     * listener only in setClosetData.
     */
    init {
        sizeSelectTv = rowView.findViewById(R.id.sizeSelectTv)
        sizeRecyclerView.layoutManager = GridLayoutManager(rowView.context, 2)

        val btnCancelSize: TextView = rowView.findViewById(R.id.cancelSizeTv)
        AnalyticsManager.getInstance().newEEcommerceEventsRevamp

        // In after-cart Luxe mode the cancel text is only underlined. In any other mode the
        // ratings views are looked up instead.
        if (LuxeUtil.isAfterCartLuxEnabled()) {
            btnCancelSize.paintFlags = btnCancelSize.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        } else {
            val infoLayout: ConstraintLayout = itemView.findViewById(R.id.cl_info)
            ratingsLayout = itemView.findViewById(R.id.cl_ratings)
            tvAverageRating = itemView.findViewById(R.id.tv_average_rating)
            tvAggregateRating = itemView.findViewById(R.id.tv_aggregate_rating)
        }

        addBagContainer.setOnClickListener(this)
        rowView.setOnClickListener(this)
        btnCancelSize.setOnClickListener(this)
        oosSimilarContainer?.setOnClickListener(this)
    }

    /**
     * Forwards the chosen size together with the product from the last bind. That product is null
     * if no bind has happened yet.
     */
    override fun handleSizeClick(optionItem: ProductOptionItem) {
        clickListener?.addToBag(product, optionItem)
    }

    /**
     * Dispatches by view id. A null view or an id not listed here does nothing.
     */
    override fun onClick(v: View?) {
        val closetItemClickListener = clickListener
        when (v?.id) {
            R.id.closetAddBagContainer -> {
                // The flag is stored on the product model rather than on the holder, so it
                // survives recycling and decides which panel the next bind shows.
                product?.showSizeLayout = true
                closetItemClickListener?.notifyPrevItemChange(adapterPosition)
                closetItemClickListener?.getSizesOfProduct(product)
                val bagCount = appPreferences.cartCount
                Timber.d("Bag Count%s", bagCount)
                // A cart count of exactly 0 selects the empty-cart analytics label. Any other
                // count uses the plain closet label.
                if (bagCount == 0) {
                    MiscUtils.pushButtonTap(
                        AnalyticsManager.Companion,
                        "Closet Button/Empty Cart",
                        "Add to Bag",
                        "closet screen"
                    )
                } else {
                    MiscUtils.pushButtonTap(
                        AnalyticsManager.Companion,
                        "Closet Button",
                        "Add to Bag",
                        "closet screen"
                    )
                }
            }
            R.id.closetAddedToBag -> {
                // The similar-items action fires only when both the Luxe similar flag and the
                // empty-cart flag are on. Otherwise the tap does nothing.
                if(isLuxeShowSimilarFlag.value && isEmptyCartCaseEnabled){
                    closetItemClickListener?.onOOsItemClick(product) }
            }
            // Opens the product with a fixed screen label.
            R.id.closetCartContainer -> closetItemClickListener?.onItemSelected(
                product,
                "bag screen - wishlist screen"
            )
            // Clears the flag and asks the listener to refresh this position, so the rebind hides
            // the size grid and shows the info panel again.
            R.id.cancelSizeTv -> {
                product?.showSizeLayout = false
                closetItemClickListener?.notifyItemChange(adapterPosition)
            }
            // Needs both the wishlist-similar flag and the bag-similar flag. If either is off, the
            // tap is ignored.
            R.id.oosSimilarContainer -> {
                if(isCartWishListEnabled && isEmptyCartCaseEnabled)
                    closetItemClickListener?.onOOsItemClick(product)
            }
        }
    }

    /**
     * Fully redraws the row for one product. Each branch sets visibility both ways because holders
     * are reused for other products.
     */
    fun setClosetData(product: Product) {
        this.product = product

        // isOutOfStock reads this.product, so the assignment above must happen before this call.
        Utility.setFreebieLayoutWishlist(
            product,
            isOutOfStock,
            freebieLayout,
            freebiesText,
            freebieIcon
        )

        // Hidden first on every bind. Only the out-of-stock branches below show it again.
        oosSimilarContainer?.visibility = View.GONE

        if (!LuxeUtil.isLuxeEnabled()) {
            // A null or 0.0 rating hides the ratings block. Otherwise, for example, 4.3 is shown
            // as "4.3" next to the user-rating count.
            if (ConfigUtils.isRatingsReviewEnabled() && ConfigUtils.isCartRatingsEnabled) {
                val averageRating = product.averageRating?.toDouble()
                if (averageRating != null) {
                    if (averageRating == 0.0) {
                        ratingsLayout.gone()
                    } else {
                        ratingsLayout.visible()
                        AppUtils.getInstance().handleAggregateRatingsBackground(
                            averageRating, ratingsLayout, itemView.context, product.numUserRatings
                        )
                        tvAverageRating.text = averageRating.toString()
                        tvAggregateRating.text = product.numUserRatings?.toString()
                    }
                } else {
                    ratingsLayout.gone()
                }
            }
        }

        // Only the first base option's first item and the first variant's qualifiers are examined.
        // Among several matching attributes or qualifiers, the last match wins.
        if (!product.variantOptions.isNullOrEmpty()) {

            // Label comes from the variant qualifier that matches the base option's "selection2" attribute
            var sizeVariantLabel = ""
            if (!product.baseOptions.isNullOrEmpty()) {
                if (!product.baseOptions?.get(0)?.options.isNullOrEmpty()) {
                    val baseOptionItem = product.baseOptions?.get(0)?.options?.get(0)
                    val variantQualifiers = product.variantOptions?.get(0)?.variantOptionQualifiers
                    if (baseOptionItem != null && baseOptionItem.attributes != null
                        && !variantQualifiers.isNullOrEmpty()
                    ) {
                        var selection: String? = null
                        for (attribute in baseOptionItem.attributes!!) {
                            if ("selection2".equals(attribute.attributeName, ignoreCase = true)) {
                                // The values "null" and "size" are treated as absent, so such
                                // products fall back to the generic select-size string.
                                if (!attribute.attributeValue.isNullOrEmpty()
                                    && !attribute.attributeValue.equals("null", ignoreCase = true)
                                    && !attribute.attributeValue.equals("size", ignoreCase = true)
                                ) {
                                    selection = attribute.attributeValue
                                }
                            }
                        }
                        // Example: selection2 "Waist" matches a qualifier "waist" whose name is
                        // "Waist Size", which gives "Select Waist Size". With no match the label
                        // stays empty.
                        for (qualifier in variantQualifiers) {
                            if (!selection.isNullOrBlank()
                                && selection.equals(qualifier.qualifier, ignoreCase = true)
                                && !"size".equals(selection, ignoreCase = true)
                                && qualifier.name != null
                            ) {
                                sizeVariantLabel = qualifier.name!!
                            }
                        }
                    }
                }
            }

            if (sizeVariantLabel.isNotEmpty()) {
                sizeSelectTv.text = "Select $sizeVariantLabel"
            } else {
                sizeSelectTv.setText(R.string.select_size_refresh)
            }

            // A new adapter is built on every bind, with this holder as its size-click callback,
            // so size taps come back through handleSizeClick.
            val sizeListAdapter =
                ProductSizeListAdapter(
                    product.variantOptions,
                    clickListener,
                    this,
                    product
                )
            this.sizeListAdapter = sizeListAdapter

            // The adapter is built from variantOptions, but its variantOptions property is then
            // set to productOptionVariants.
            sizeListAdapter.variantOptions = product.productOptionVariants

            sizeRecyclerView.adapter = sizeListAdapter

            // The brand and standard size formats come from the first base option item's
            // sizeFormat and standardSizeFormat attributes. A missing attribute leaves an empty
            // string, and a null value reaches getSizeFormat as the text "null".
            if (!product.productOptionVariants.isNullOrEmpty() && product.productOptionVariants.size > 0) {
                var brandSize = ""
                var universalSize = ""
                val firstBaseOptionItem = product.baseOptions?.firstOrNull()?.options?.firstOrNull()
                if (firstBaseOptionItem != null && !firstBaseOptionItem.attributes.isNullOrEmpty()) {
                    for (attribute in firstBaseOptionItem.attributes!!) {
                        if ("sizeFormat".equals(attribute.attributeName, ignoreCase = true)) {
                            brandSize = SizeUtil.getSizeFormat(attribute.attributeValue.toString())
                        }
                        if ("standardSizeFormat".equals(attribute.attributeName, ignoreCase = true)) {
                            universalSize = SizeUtil.getSizeFormat(attribute.attributeValue.toString())
                        }
                    }
                }

                // The same two formats are copied onto every non-null option variant, overwriting
                // any earlier values.
                for (option in product.productOptionVariants) {
                    option?.apply {
                        brandSizeFormat = brandSize
                        universalSizeFormat = universalSize
                    }
                }

                // The unit label next to the select-size text is derived from the first option
                // variant only.
                SizeUtil.populateSizeUnitBesideSelectSizeLabel(
                    product.productOptionVariants[0], sizeUnitTv
                )
            }
        } else {
            // With no variants the grid adapter is removed, so a reused row does not keep another
            // product's sizes.
            sizeListAdapter = null
            sizeRecyclerView.adapter = null
        }

        productName.text = product.name

        val exclusiveTill = product.exclusiveTill
        // A null tag hides the exclusive label, and any other tag is shown.
        val tag = UiUtils.getExclusiveTag(exclusiveTill)
        if (null != tag) {
            exclusiveTv?.text = tag
            exclusiveTv?.visibility = View.VISIBLE
        } else {
            exclusiveTv?.visibility = View.GONE
        }

        // The brand line depends only on fnlColorVariantData being present. A null brand name
        // inside it still leaves the line visible.
        if (product.fnlColorVariantData != null) {
            productTitle.text = product.fnlColorVariantData?.brandName
            productTitle.visibility = View.VISIBLE
        } else {
            productTitle.visibility = View.GONE
        }

        // Products already in the bag get a disabled add control, so its tap no longer opens the
        // size grid. Missing brand or name become empty strings in the accessibility text.
        if (product.isAddedToCart) {
            addBagContainer.isEnabled = false
            addBagTv.text = UiUtils.getString(R.string.added_to_bag_closet)
            addBagContainer.contentDescription =
                UiUtils.getString(R.string.added_to_bag_txt, product.fnlColorVariantData?.brandName
                    ?: "", product.name ?: "")
            if (LuxeUtil.isLuxeEnabled()) {
                addBagContainer.setBackgroundColor(UiUtils.getColor(R.color.luxe_color_F5F5F5))
                addBagTv.setTextColor(UiUtils.getColor(R.color.luxe_color_989898))
                productInfoContainer.alpha = 1.0f
                addBagContainer.visibility = View.VISIBLE
                closetAddedToBag.visibility = View.GONE
            } else {
                productInfoContainer.alpha = 1.0f
                addBagContainer.visibility = View.VISIBLE
                closetAddedToBag.visibility = View.GONE
                addBagImg.setColorFilter(
                    UiUtils.getColor(R.color.accent_color_12),
                    PorterDuff.Mode.SRC_IN
                )

                addBagContainer.background =
                    UiUtils.getDrawable(R.drawable.round_rect_4_cr_grey)
                addBagTv.setTextColor(UiUtils.getColor(R.color.accent_color_12))

            }
        } else {
            // Re-enables the control, because a reused holder may have been disabled by an earlier
            // added-to-bag product.
            addBagContainer.isEnabled = true
            addBagTv.text = UiUtils.getString(R.string.add_to_bag_refresh)
            addBagContainer.contentDescription =
                UiUtils.getString(R.string.add_to_bag_txt,
                    product.fnlColorVariantData?.brandName ?: "", product.name
                        ?: "")
            if (LuxeUtil.isLuxeEnabled()) {
                addBagContainer.setBackgroundColor(UiUtils.getColor(R.color.luxe_color_202020))
                addBagTv.setTextColor(UiUtils.getColor(R.color.luxe_color_E0E0E0))
                addBagContainer.visibility = View.VISIBLE
                productInfoContainer.alpha = 1.0f
                closetAddedToBag.visibility = View.GONE
            } else {
                // Non-Luxe out of stock: with both similar flags on, the out-of-stock text and the
                // similar container appear. Otherwise closetAddedToBag becomes an out-of-stock
                // label and the info panel is dimmed to half opacity. In both cases the add
                // control is hidden.
                if(isOutOfStock) {
                    if (isCartWishListEnabled && isEmptyCartCaseEnabled) {
                        oosTv.visibility = View.VISIBLE
                        oosSimilarContainer?.visibility = View.VISIBLE
                        oosSimilarContainer?.setOnClickListener(this)
                        closetAddedToBag.visibility = View.GONE

                    }else{
                        closetAddedToBag.text = UiUtils.getString(R.string.oos_cart_label)
                        closetAddedToBag.setTextColor(UiUtils.getColor(R.color.accent_color_32))
                        productInfoContainer.alpha = 0.5f
                        closetAddedToBag.background =
                            UiUtils.getDrawable(R.drawable.round_rect_4_cr_grey)
                        closetAddedToBag.visibility = View.VISIBLE
                    }
                    addBagContainer.visibility = View.GONE
                }else {
                    // Clears listeners that an earlier out-of-stock bind may have set on this
                    // reused holder, including the one set on closetAddedToBag in Luxe mode.
                    if(isCartWishListEnabled && isEmptyCartCaseEnabled) {
                        oosTv.visibility = View.GONE
                        oosSimilarContainer?.visibility = View.GONE
                        oosSimilarContainer?.setOnClickListener(null)
                        closetAddedToBag.setOnClickListener(null)
                    }
                    productInfoContainer.alpha = 1.0f
                    addBagContainer.visibility = View.VISIBLE
                    closetAddedToBag.visibility = View.GONE

                    addBagImg.setColorFilter(
                        UiUtils.getColor(R.color.accent_color_12),
                        PorterDuff.Mode.SRC_IN
                    )

                    addBagContainer.background =
                        UiUtils.getDrawable(R.drawable.rounded_rect_4_black_stroke)
                    addBagTv.setTextColor(UiUtils.getColor(R.color.accent_color_17))
                }
            }
        }


        // Runs after the added-to-bag branch, so an out-of-stock product hides the add control
        // even when isAddedToCart is true.
        if(isOutOfStock) {
            addBagContainer.visibility = View.GONE
            if (LuxeUtil.isLuxeEnabled()) {
                // closetAddedToBag becomes a show-similar button only when both the Luxe similar
                // flag and the bag flag are on. Its tap is then handled by the closetAddedToBag
                // case in onClick.
                if(isLuxeShowSimilarFlag.value && isEmptyCartCaseEnabled){
                    closetAddedToBag.text =  UiUtils.getString(R.string.show_similar_luxe)
                    closetAddedToBag.setTextColor(UiUtils.getColor(R.color.accent_color_10))
                    closetAddedToBag.setOnClickListener(this)
                }else{
                    closetAddedToBag.text = UiUtils.getString(R.string.oos_cart_label)
                    closetAddedToBag.setTextColor(UiUtils.getColor(R.color.accent_color_20))
                    productInfoContainer.alpha = 0.5f
                }

                closetAddedToBag.visibility = View.VISIBLE
                closetAddedToBag.background =
                    UiUtils.getDrawable(R.drawable.round_rect_4_cr_grey)

            } else {
                // With both flags on, this shows the similar container again and re-registers it,
                // whatever the added-to-cart state.
                if (isCartWishListEnabled && isEmptyCartCaseEnabled) {
                    oosSimilarContainer?.visibility = View.VISIBLE
                    oosSimilarContainer?.setOnClickListener(this)

                }
            }
        }

        if (null != product.price) {
            offerPrice.text = PriceFormattingUtils.getPriceWithCurrency(product.price)
            offerPrice.visibility = View.VISIBLE
            offerPrice.contentDescription = PriceFormattingUtils.getContentDescForPriceView(
                offerPrice.resources,
                product
            )

            // A null was-price or a null price counts as 0 in this comparison. For example, was
            // 1999 and price 999 shows the struck original price, while equal prices hide it.
            // Street catalogs always hide it, and catalog falls back to catalogName.
            if (null != product.wasPriceData && (product.wasPriceData?.value?.toFloat()
                    ?: 0f) > (product.price?.value?.toFloat() ?: 0f)
            ) {
                if (StoreUtils.isStreetCatalog(product.catalog
                        ?: product.catalogName)
                ) {
                    originalPrice.visibility = View.GONE
                } else {
                    PriceFormattingUtils.displayRevampSpannablePrice(product, originalPrice)
                    originalPrice.visibility = View.VISIBLE
                }
            } else {
                originalPrice.visibility = View.GONE
            }
        } else {
            offerPrice.visibility = View.GONE
        }

        // Kotlin string concatenation turns a null brand or name into the text "null" in this
        // description.
        closetImg.contentDescription =
            (UiUtils.getString(R.string.product_image) + " of " + product.fnlColorVariantData?.brandName + "-" + product.name)

        oosSimilarContainerText?.let {
            it.contentDescription =
                (UiUtils.getString(R.string.show_similar_refresh) + " of " + product.fnlColorVariantData?.brandName + "-" + product.name)
        }

        // The first image whose format is "product", ignoring case, is preferred. If there is
        // none, the first image of any format is used.
        var productImage: String? = null
        if (product.images != null) {
            val iterator = product.images!!.iterator()
            while (iterator.hasNext()) {
                val productImageItem = iterator.next() as ProductImage?
                if ("product".equals(productImageItem?.format, ignoreCase = true)) {
                    productImage = productImageItem?.url
                    break
                }
            }
            if (productImage == null) {
                productImage = product.images?.firstOrNull()?.url
            }
        }
        // A null or empty URL clears the image, so a reused row does not keep the previous
        // product's picture.
        if (!productImage.isNullOrEmpty()) {
            AjioImageLoader.getInstance()
                .loadPlpDrawable(UrlHelper.getInstance().getImageUrl(productImage), closetImg)
        } else {
            closetImg.setImageDrawable(null)
        }
        // INVISIBLE keeps the info panel's layout space while the size grid is shown over it.
        // Focus is requested 100 ms later on the main looper, after the new visibility has been
        // laid out.
        if (product.showSizeLayout) {
            Handler(Looper.getMainLooper()).postDelayed(
                { sizeRecyclerView.requestFocus() },
                100
            )
            productSizeContainer.visibility = View.VISIBLE
            productInfoContainer.visibility = View.INVISIBLE
        } else {
            productSizeContainer.visibility = View.GONE
            productInfoContainer.visibility = View.VISIBLE
        }

        // The sale block is hidden only when the product is not in a wishlist sale and
        // early-access closet sale is off. Otherwise SaleUtil fills it from the current,
        // future-best and offer prices.
        if (!SaleUtil.isDuringSaleWishlistProduct(product.sourceStoreId,
                LuxeUtil.isAfterCartLuxEnabled()
            ) && !SaleUtil.isEarlyAccessSaleClosetEnabled()
        ) {
            saleContainer?.visibility = View.GONE
        } else {
            SaleUtil.setProductPriceUIPLPWishlist(
                saleContainer,
                product.price?.value,
                product.price?.futureBestPrice,
                product.price?.futureDiscountPercent,
                product.offerPrice?.value,
                LuxeUtil.isAfterCartLuxEnabled(),
                true
            )
        }
    }
}
