/*
 * Binds one luxury product to a row of a product listing RecyclerView, showing either a single
 * image in grid mode or a horizontal strip of images for other view types. setProductData is the
 * entry point. It stores the product, fills in the name, brand, tag, wishlist, price, sale and ad
 * views, and wires click listeners that forward to OnPLPProductClickListener. Image taps from the
 * strip's adapter come back through onImageClick and onImageLongClick, which read the product and
 * imageUrls that the last bind stored. The holder is recycled, so every bind overwrites or removes
 * what the previous bind attached.
 */
package com.vallelia.ajio.plp.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.JsonParser
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.events.PlpListViewEvents
import com.vallelia.ajio.closet.WishlistSyncUtil
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.launch.utils.JioAdsUtil
import com.vallelia.ajio.plp.HorizontalSpaceItemDecoration
import com.vallelia.ajio.plp.PLPViewType
import com.vallelia.ajio.plp.PlpPeek
import com.vallelia.ajio.plp.callbacks.OnPLPProductClickListener
import com.vallelia.ajio.plp.listener.PLPImageClickListener
import com.vallelia.ajio.plp.popandpeek.PopAndPeekListener
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.SaleGAData
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.SaleUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.videoPlayer.util.findFirstCompletelyVisibleItemPosition

/**
 * Implements PLPImageClickListener so the per-image adapter can report taps back to this holder,
 * which then knows which product is bound. plpViewType is fixed at construction and decides, on
 * every bind, between the single-image and the multi-image layout.
 */
class LuxeProductViewHolder(
    itemView: View,
    private val context: Context,
    private val onPLPProductClickListener: OnPLPProductClickListener,
    val popAndPeekListener: PopAndPeekListener?,
    private val isSaleEnabled: Boolean,
    private val plpViewType: PLPViewType = PLPViewType.GRID
) :
    RecyclerView.ViewHolder(itemView),
    PLPImageClickListener {
    /**
     * Written by setProductData on every bind, including the early-return branch. The image
     * callbacks read it, so after a rebind they act on the new product.
     */
    private var product: Product? = null
    private val productNameTv: AjioTextView = itemView.findViewById(R.id.luxe_plp_row_prd_name_tv)
    private val brandTv: AjioTextView = itemView.findViewById(R.id.luxe_plp_row_brand_tv)
    /**
     * The nullable views may be missing from the inflated layout; every use goes through ?. so
     * binding simply skips them.
     */
    private val productImageView: ImageView? = itemView.findViewById(R.id.luxe_plp_row_product_rv)
    private val closetWishlistCountTv: AjioTextView? =
        itemView.findViewById(R.id.luxe_plp_row_add_to_closet_wishlistcount_iv)
    private val addToClosetIv: View = itemView.findViewById(R.id.luxe_plp_row_add_to_closet_iv)
    private val sellingFastTv: TextView? = itemView.findViewById(R.id.selling_fast_tag)
    private val addedToClosetIv: View = itemView.findViewById(R.id.luxe_plp_row_added_to_closet_iv)
    private val addedToClosetWishCountTv: TextView? =
        itemView.findViewById(R.id.luxe_plp_row_added_to_closet_wishcount_iv)
    private val priceRecycler = itemView.findViewById<RecyclerView>(R.id.luxe_plp_row_price_rv)
    private val exclusiveTv: AjioTextView? = itemView.findViewById(R.id.luxe_plp_row_exclusive_tv)
    private val adTv: AjioTextView = itemView.findViewById(R.id.luxe_plp_ad_tv)
    val recycler: RecyclerView? = itemView.findViewById(R.id.luxe_plp_row_product_recycler)
    private val saleContainer = itemView.findViewById<View>(R.id.sale_container)
    private val freebieLayout = itemView.findViewById<ConstraintLayout>(R.id.freebie_lyt)
    private val freebiesText = itemView.findViewById<TextView>(R.id.freebies_text)
    private val freebieIcon = itemView.findViewById<ImageView>(R.id.freebieIcon)
    /**
     * The lazy value reads the config only once per holder, on the first getSellingPointTag call,
     * and treats a null config value as disabled.
     */
    private val sellingPointEnabled = lazy { (ConfigUtils.isUrgencyDriverEnabled()?:false) }
    /**
     * Shared with the scroll listener added in setProductData. It is never reset on rebind, so the
     * first scroll after a rebind is compared against the previous product's last position.
     */
    private var lastVisiblePosition: Int = 0
    /**
     * Holds the listener attached by the previous bind so the next bind can detach it before
     * adding a new one.
     */
    private var imageScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Read once, when the holder is created, so a later config change affects only newly created
     * holders.
     */
    private val jioAdsPlpEnabled: Boolean =
        JioAdsUtil.isJioAdsPlpEnabled()
    /**
     * Replaced only in the non-grid branch of setProductData. onImageLongClick indexes into it
     * with the strip's image position, so in grid mode it keeps whatever a previous non-grid bind
     * left, or stays empty.
     */
    private var imageUrls = ArrayList<String>()

    // Returns whether the product carries a SELLING_POINT tag and, if so, that tag's value.
    fun getSellingPointTag(product: Product?): Pair<Boolean, String?> {
        // Returns the first SELLING_POINT tag, matched case-insensitively, with its primary value.
        // For example, tags [URGENCY, SELLING_POINT(value "Top pick")] give (true, "Top pick"). A
        // disabled feature or a null product gives (false, null).
        if (sellingPointEnabled.value && product != null) {
            product.tags?.categoryTags?.forEach {
                if (it?.category?.equals("SELLING_POINT", ignoreCase = true) == true) {
                    return Pair(true, it.primary?.value)
                }
            }
        }
        return Pair(false, null)
    }

    /**
     * Builds the analytics-bearing click for a product and hands it to the listener together with
     * its color group and adapter position.
     */
    fun notifyProductClicked(product: Product) {
        // A null or empty price string becomes 0f, while a non-numeric string makes toFloat throw.
        val mrp: Float = product.wasPriceData?.value?.takeIf { it.isNotEmpty() }?.toFloat() ?: 0f
        val selingPrice: Float = product.price?.value?.takeIf { it.isNotEmpty() }?.toFloat() ?: 0f

        // SaleGAData is built only on pre-sale listings. Its first flag is true only when a
        // positive best price exists, so a missing or zero best price yields false.
        val saleGAData: SaleGAData? = if (SaleUtil.isPreSalePLP(true)) {
            SaleGAData(
                (product.offerPrice?.priceReveal?.bestPrice ?: 0f) > 0f,
                product.offerPrice?.priceReveal?.bestPrice?.toString(),
                product.offerPrice?.priceReveal?.discountPercent
            )
        } else {
            null
        }

        // The fifth argument is the discount amount. For example, an MRP of "2000" and a price of
        // "1500" pass "1500.0" as the price and 500f as the difference.
        onPLPProductClickListener.onItemClicked(
            product.fnlColorVariantData?.colorGroup, adapterPosition, product, selingPrice.toString(), mrp - selingPrice, saleGAData
        )
    }

    override fun onImageClick() {
        product?.let { notifyProductClicked(it) }
    }

    /**
     * Uses layoutPosition, the current layout position, for the peek, and looks the URL up in
     * imageUrls built by the last non-grid bind.
     */
    override fun onImageLongClick(imagePos: Int) {
        if (popAndPeekListener != null && product != null) {
            if (imageUrls.size > 0) {
                val imageUrl = imageUrls[imagePos]
                popAndPeekListener.onPeek(PlpPeek(product!!, imageUrl, layoutPosition))
            }
        }
    }

    /**
     * A product without fnlColorVariantData returns early, after clearing what the previous bind
     * set, so a recycled row neither shows nor opens the earlier product.
     */
    fun setProductData(product: Product?) {
        // A null product also takes this branch; its name is then null, and the row is blanked
        // with all click listeners removed.
        if (product?.fnlColorVariantData == null) {
            this.product = product
            productNameTv.text = product?.name
            brandTv.text = null
            priceRecycler.adapter = null
            productImageView?.setImageDrawable(null)
            recycler?.adapter = null
            listOf(itemView, productImageView, addToClosetIv, addedToClosetIv, closetWishlistCountTv, addedToClosetWishCountTv).forEach { it?.setOnClickListener(null) }
            return
        }
        this.product = product
        // The freebie row is filled by Utility from the product; this class does not decide its
        // visibility itself.
        freebiesText.let {
            Utility.setFreebieLayoutProducts(
                product,
                freebieLayout,
                it,
                freebieIcon
            )
        }

        // The adapter position is appended to both wishlist descriptions so screen readers can
        // tell otherwise identical rows apart.
        addToClosetIv.contentDescription = UiUtils.getString(
            R.string.added_wishlist_txt,
            product.fnlColorVariantData?.brandName ?: "",
            product.name ?: ""
        ) + " index " + position
        addedToClosetIv.contentDescription = UiUtils.getString(
            R.string.removed_wishlist_txt,
            product.fnlColorVariantData?.brandName ?: "",
            product.name ?: ""
        ) + " index " + position
        // Closet membership is checked by the color group, so every variant sharing that group
        // shows as saved.
        val isInCloset = WishlistSyncUtil.getClosetProducts()
            .contains(product.fnlColorVariantData?.colorGroup)
        // When the product is saved, the filled icon is shown by default, and the loop below may
        // swap it for a social-proof count.
        if (isInCloset) {
            closetWishlistCountTv?.visibility = View.GONE
            addToClosetIv.visibility = View.GONE
            addedToClosetIv.visibility = View.VISIBLE
            addedToClosetWishCountTv?.visibility = View.GONE
            addedToClosetIv.visibility = View.VISIBLE
            // Walks the tags in order. A SOCIAL_PROOFING tag whose value parses to JSON with
            // "shortText", such as {"shortText":"1.2k","longText":"1,200 saves"}, replaces the
            // icon with that count. Once the flag is set, later tags no longer restore the icon.
            // With no tags the loop does nothing, and the defaults above stand.
            if (ConfigUtils.isPLPWishlistCountEnable()) {
                var isCountEnableFlag = false
                product.tags?.categoryTags?.forEach {
                    if (it?.category?.equals("SOCIAL_PROOFING", ignoreCase = true) == true) {
                        val value = it.primary?.value.toString()
                        try {
                            // Social-proofing tags that AppUtils classifies as product-quality
                            // tags never produce a count.
                            if (!AppUtils.isProductQualityTagWithSocialProofing(it.primary?.name)) {
                                val jsonobj = JsonParser.parseString(value).asJsonObject
                                if (jsonobj != null && jsonobj.has("shortText")) {
                                    addedToClosetWishCountTv?.text = jsonobj["shortText"].asString
                                    addedToClosetWishCountTv?.contentDescription =
                                        jsonobj["longText"].asString
                                    isCountEnableFlag = true
                                    addedToClosetWishCountTv?.visibility = View.VISIBLE
                                    addedToClosetIv.visibility = View.GONE
                                }
                            }
                        } catch (exc: Exception) {
                            // tags whose value is not valid JSON are skipped
                        }
                        // Acts as a continue, so the reset below runs only for tags that are not
                        // SOCIAL_PROOFING.
                        return@forEach
                    }
                    // Until a count has been shown, each other tag puts the icon back, undoing
                    // nothing but the defaults.
                    if (!isCountEnableFlag) {
                        addedToClosetWishCountTv?.visibility = View.GONE
                        addedToClosetIv.visibility = View.VISIBLE
                    }
                }
            } else {
                addedToClosetWishCountTv?.visibility = View.GONE
                addedToClosetIv.visibility = View.VISIBLE
            }
        } else {
            addedToClosetIv.visibility = View.GONE
            addToClosetIv.visibility = View.VISIBLE
            closetWishlistCountTv?.visibility = View.GONE
            addToClosetIv.visibility = View.VISIBLE
            if (ConfigUtils.isPLPWishlistCountEnable()) {
                var isCountEnableFlag = false
                product.tags?.categoryTags?.forEach {
                    if (it?.category?.equals("SOCIAL_PROOFING", ignoreCase = true) == true) {
                        val value = it.primary?.value.toString()
                        try {
                            if (!AppUtils.isProductQualityTagWithSocialProofing(it.primary?.name)) {
                                val jsonobj = JsonParser.parseString(value).asJsonObject
                                if (jsonobj != null && jsonobj.has("shortText")) {
                                    closetWishlistCountTv?.text = jsonobj["shortText"].asString
                                    closetWishlistCountTv?.contentDescription =
                                        jsonobj["longText"].asString
                                    isCountEnableFlag = true
                                    closetWishlistCountTv?.visibility = View.VISIBLE
                                    addToClosetIv.visibility = View.GONE
                                }
                            }
                        } catch (exc: Exception) {
                            // tags whose value is not valid JSON are skipped
                        }
                        return@forEach
                    }
                    if (!isCountEnableFlag) {
                        closetWishlistCountTv?.visibility = View.GONE
                        addToClosetIv.visibility = View.VISIBLE
                    }
                }
            } else {
                closetWishlistCountTv?.visibility = View.GONE
                addToClosetIv.visibility = View.VISIBLE
            }
        }
        productNameTv.text = product.name
        // The price is read into the name's description only while TalkBack is on. Otherwise the
        // description is left unchanged, so a recycled row keeps its earlier value.
        if (AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
            productNameTv.contentDescription =
                product.name + ", " + PriceFormattingUtils.getContentDescForPriceView(
                    productNameTv.resources,
                    product
                ) + " index " + position
        }

        brandTv.text = product.fnlColorVariantData?.brandName
        UiUtils.getProductTag(product.fnlColorVariantData)
        // A SELLING_POINT tag takes precedence over the product tag from UiUtils. The label is
        // hidden only when neither exists.
        if (UiUtils.getProductTag(product.fnlColorVariantData) != null
            || getSellingPointTag(product).first
        ) {
            exclusiveTv?.text =
                if (getSellingPointTag(product).first)
                    getSellingPointTag(product).second
                else
                    UiUtils.getProductTag(product.fnlColorVariantData)
            exclusiveTv?.visibility = View.VISIBLE
        } else {
            exclusiveTv?.visibility = View.GONE
        }
        sellingFastTv?.visibility = View.GONE
        sellingFastTv?.visibility = View.GONE
        // Every URGENCY tag overwrites the label text, so the last one wins. After a match, the
        // flag stops later non-URGENCY tags from hiding it.
        if (ConfigUtils.isPLPSellingFastEnable()) {
            var isTagFlag = false
            product.tags?.categoryTags?.forEach {
                if (it?.category?.equals("URGENCY", ignoreCase = true) == true) {
                    sellingFastTv?.visibility = View.VISIBLE
                    sellingFastTv?.text = it.primary?.value.toString()
                    isTagFlag = true
                }
                if (!isTagFlag) {
                    sellingFastTv?.visibility = View.GONE
                }
            }
        } else {
            sellingFastTv?.visibility = View.GONE
        }
        // The local copy of the nullable property lets the compiler smart-cast it inside the
        // branch below.
        val recycler = recycler
        when {
            plpViewType == PLPViewType.GRID -> {
                productImageView?.apply {
                    // Prefers the image whose format is "mobileProductListingImage",
                    // case-insensitively, then falls back to the first image. With no images, null
                    // is passed to getImageUrl.
                    val imageUrl = (if ((product.images?.size ?: 0) > 0)
                        product.fetchImages().firstOrNull { image ->
                            "mobileProductListingImage".equals(
                                image.format,
                                ignoreCase = true
                            )
                        }?.url
                            ?: product.images?.get(0)?.url
                        else null).let {
                        UrlHelper.getInstance().getImageUrl(it)
                    }
                    contentDescription = UiUtils.getString(R.string.product_image).plus(" of ")
                        .plus(product?.brandName).plus("-").plus(product?.name)
                    AjioImageLoader.getInstance()
                        .loadPlpOnlyDrawable(imageUrl, this)

                    // Returning true consumes the long press, so the click listener below does not
                    // also fire. The peek uses the same resolved URL that was loaded.
                    setOnLongClickListener(View.OnLongClickListener {
                        if (popAndPeekListener != null && product != null) {
                            popAndPeekListener.onPeek(PlpPeek(product, imageUrl, layoutPosition))
                        }
                        return@OnLongClickListener true
                    })
                    setOnClickListener {
                        onPLPProductClickListener.onItemClicked(position, product)
                    }
                }
            }
            else -> if (recycler != null) {
                // The strip's RecyclerView survives rebinds, so the spacing decoration is added
                // only on the first bind to avoid stacking margins.
                if (recycler.itemDecorationCount < 1) {
                    recycler.addItemDecoration(
                        HorizontalSpaceItemDecoration(
                            UiUtils.getDimensionPixelSize(
                                R.dimen.margin_8
                            )
                        )
                    )
                }
                val highlightedImageUrl = if ((product.images?.size ?: 0) > 0)
                    product.fetchImages().firstOrNull { image ->
                        "mobileProductListingImage".equals(
                            image.format,
                            ignoreCase = true
                        )
                    }?.url ?: product.images?.get(0)?.url
                else null
                val highlightedImageUrlFinal =
                    UrlHelper.getInstance().getImageUrl(highlightedImageUrl)
                // A fresh list is created on each bind, so the adapter below and onImageLongClick
                // see only this product's images.
                imageUrls = mutableListOf<String>() as ArrayList<String>
                // Flattens every extra-image group in order, skipping empty groups and resolving
                // each URL through UrlHelper. The strip therefore shows extraImages, not the
                // images used in grid mode.
                if (product.extraImages != null) {
                    for (temp in product.extraImages!!) {
                        if ((temp.images?.size ?: 0) > 0) {
                            for (temp1 in temp.images!!) {
                                imageUrls.add(
                                    UrlHelper.getInstance().getImageUrl(temp1.url)
                                )
                            }
                        }
                    }
                }
                // This holder is passed in as the click listener, which is how taps on individual
                // images reach onImageClick and onImageLongClick.
                val multiImageProductAdapter: MultiImageProductAdapter =
                    MultiImageProductAdapter(imageUrls, product, this)
                val layoutManager =
                    LinearLayoutManager(recycler.context, LinearLayoutManager.HORIZONTAL, false)
                recycler.layoutManager = layoutManager
                recycler.adapter = multiImageProductAdapter

            }
        }


        // A wrapping flexbox is created on each bind so the price pieces flow onto new lines when
        // the row is too narrow.
        val flexboxLayoutManager = FlexboxLayoutManager(context)
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START

        priceRecycler.layoutManager = flexboxLayoutManager
        priceRecycler.adapter = LuxePriceDataAdapter(product)

        // The four wishlist views report fixed codes 0 to 3 through onItemClicked(Int, Product)
        // instead of a position, so the listener can tell which control was tapped.
        addToClosetIv.setOnClickListener {
            onPLPProductClickListener.onItemClicked(0, product)
        }
        addedToClosetIv.setOnClickListener {
            onPLPProductClickListener.onItemClicked(1, product)
        }
        closetWishlistCountTv?.setOnClickListener {
            onPLPProductClickListener.onItemClicked(2, product)
        }
        addedToClosetWishCountTv?.setOnClickListener {
            onPLPProductClickListener.onItemClicked(3, product)
        }
        itemView.setOnClickListener {
            onPLPProductClickListener.onItemClicked(position, product)
        }
        // When sales are off, the sale container is hidden so a recycled row does not keep sale
        // pricing from an earlier bind.
        if (isSaleEnabled) {
            SaleUtil.setProductPriceUIPLPWishlist(
                saleContainer,
                product?.price?.value,
                product?.offerPrice?.priceReveal?.bestPrice,
                product?.offerPrice?.priceReveal?.discountPercent,
                product?.offerPrice?.value,
                true
            )
        } else {
            saleContainer?.visibility = View.GONE
        }
        // Runs after the tag logic so that the ad label always hides the exclusive/selling-point
        // label on sponsored products.
        if (jioAdsPlpEnabled && product.adsData != null) {
            adTv.visible()
            exclusiveTv?.gone()
        } else {
            adTv.gone()
        }
        // Detaches the previous bind's listener first; otherwise each rebind would add another and
        // log every scroll several times. With no strip view, both calls are skipped.
        imageScrollListener?.let { recycler?.removeOnScrollListener(it) }
        recycler?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisibleItemPosition =
                    recyclerView.findFirstCompletelyVisibleItemPosition()
                // Logs only when the first fully visible image changes. For example, scrolling
                // from image 0 to image 1 logs (1, 0) and then stores 1, while further scrolling
                // within image 1 logs nothing.
                if (firstVisibleItemPosition != RecyclerView.NO_POSITION && lastVisiblePosition != firstVisibleItemPosition) {
                    PlpListViewEvents.getInstance().logImageInteractEvents(
                        firstVisibleItemPosition,
                        lastVisiblePosition, product
                    )
                    lastVisiblePosition = firstVisibleItemPosition
                }

            }
        }.also { imageScrollListener = it })
    }

    companion object
}
