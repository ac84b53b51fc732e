/*
 * Binds one product into a recently-viewed card in a RecyclerView and sends taps on its image
 * either to a recently-viewed listener or to a component listener, then pushes a product-select
 * analytics event. setRecentlyViewed must run before any click, because it assigns the lateinit
 * product and the colour group that onClick reads. Binding fills the image, brand, name, price,
 * struck-through old price and discount, an optional price-drop badge checked against a map of
 * cached prices, sale pricing, rating and freebies. Outside the home widget, the offer line shows
 * an unexpired deal-of-the-day price, or else falls back to updateOfferPriceView, which may use
 * the bargain tag that getBargainInfo finds.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.customviews.widgets.AjioRoundedCornerImageView
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.home.landingpage.model.LandingItemInfo
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener
import com.vallelia.ajio.kmm.shared.model.home.transform.HomeRowData
import com.vallelia.ajio.pdp.callbacks.OnRecentlyViewedClickListener
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.plp.AjioProductRatingWidgetView
import com.vallelia.ajio.remoteconfig.app.ConfigManager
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
import java.util.Calendar
import java.util.TimeZone
import unnamed.UrgencyDriverFlag

/**
 * The constructor flags choose the layout variant. isFromHomeProductWidget and cardUi change
 * margins, padding, and whether hidden price views collapse or keep their space. isPriceDropReqd
 * turns on the price-drop badge, which uses recentlyViewedProdPrice (colour group to cached price
 * text) and the priceDropValue threshold.
 */
class NewRecentlyViewedHolder(
    view: View,
    private val onRecentlyViewedClickListener: OnRecentlyViewedClickListener? = null,
    var onComponentClickListener: OnComponentClickListener? = null,
    var title: String? = null,
    private val recentlyViewedProdPrice: HashMap<String, String>? = null,
    private val priceDropValue: Long? = null,
    private val cardUi: Boolean? = false,
    private val isPriceDropReqd: Boolean? = false,
    val pdpInfoProvider: PDPInfoProvider? = null,
    val isFromHomeProductWidget: Boolean? = false,
    val homeRowData: HomeRowData? = null,
    private val isSalePDPWithoutDOD: Boolean = false
) : RecyclerView.ViewHolder(view), View.OnClickListener {

    /**
     * Assigned only by setRecentlyViewed with a non-null product. onClick and getBargainInfo read
     * it without a check, so a tap before the first binding throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var product: Product
    /**
     * Reset to null at each binding and set only when the colour variant has a non-empty colour
     * group. While it is null, onClick skips the recently-viewed callback.
     */
    private var selectedColorGroup: String? = null

    private val rootView: View
    private val promoImage: AjioRoundedCornerImageView
    private val capsuleImage: AppCompatImageView
    private val brandNameView: TextView
    private val productNameView: TextView
    private val priceLayout: RelativeLayout
    private val priceView: TextView
    private val oldPriceView: TextView
    private val discountPercentView: TextView
    /**
     * These are public and written only during binding for rows outside the home widget.
     * dodEndTime holds the product's deal end time in epoch milliseconds.
     */
    var isDodEnabled = false
    var dodEndTime: Long = 0
    /**
     * Computed once per holder on its first read. When it is false, getBargainInfo returns (false,
     * null) without looking at any tags.
     */
    private val bargainEnabled by lazy(UrgencyDriverFlag)
    /**
     * These views may be missing from the inflated layout, so every access to them goes through a
     * safe call.
     */
    private val priceDropLayout: View?
    private val priceDropValueView: AjioTextView?
    private val exclusiveTagView: AjioTextView?
    val saleContainer: View?
    private val offerPriceView: TextView?
    private val freebieLayout: ConstraintLayout?
    private val freebiesTextView: TextView?
    private val freebieIconView: ImageView?
    private val recentlyViewedOfferEnabled =
        ConfigManager.getInstance(AJIOApplication.context).configProvider.getBoolean("pdp_recently_viewed_offer")

    /**
     * Looks up every child view once per holder, so rebinding reuses them. Only the product image
     * is wired to this holder's onClick here.
     */
    init {
        priceDropLayout = itemView.findViewById(R.id.lrv_layout_price_drop)
        rootView = itemView.findViewById(R.id.row_shop_the_look)
        promoImage = itemView.findViewById(R.id.row_stl_imv_promo)
        capsuleImage = itemView.findViewById(R.id.capsule_image)
        brandNameView = itemView.findViewById(R.id.capsule_item_brand_name)
        productNameView = itemView.findViewById(R.id.capsule_item_product_name)
        priceLayout = itemView.findViewById(R.id.pricelayout)
        priceView = itemView.findViewById(R.id.capsule_item_price)
        oldPriceView = itemView.findViewById(R.id.capsule_item_old_price)
        discountPercentView = itemView.findViewById(R.id.plp_row_discount_percent_tv)
        priceDropValueView = itemView.findViewById(R.id.lrv_tv_price_drop_value)
        exclusiveTagView = itemView.findViewById(R.id.lrv_tv_exclusive)
        saleContainer = itemView.findViewById(R.id.sale_container)
        offerPriceView = itemView.findViewById(R.id.plp_row_offer_price_tv)

        freebieLayout = itemView.findViewById(R.id.freebie_lyt)
        freebiesTextView = itemView.findViewById(R.id.freebies_text)
        freebieIconView = itemView.findViewById(R.id.freebieIcon)

        capsuleImage.setOnClickListener(this)
    }

    /**
     * Returns pair .first is bargain stock flag,
     * .second is offer price message
     */
    private fun getBargainInfo(): Pair<Boolean, String?> {
        // Returns the primary value of the first category tag whose category equals BARGAIN,
        // ignoring case. For example, a tag with category "bargain" and primary value "Deal" gives
        // (true, "Deal"). A matching tag with no primary value gives (true, null).
        if (bargainEnabled) {
            product.tags?.categoryTags?.forEach {
                if (it?.category?.equals("BARGAIN", ignoreCase = true) == true) {
                    return Pair(true, it.primary?.value)
                }
            }
        }
        return Pair(false, null)
    }

    /**
     * Shows or hides the offer-price line. It is called only from the deal-of-the-day block of
     * setRecentlyViewed, when no live deal applies.
     */
    private fun updateOfferPriceView() {
        // The offer line is always suppressed when isSalePDPWithoutDOD is set.
        val isNotLuxeRevamp = !isSalePDPWithoutDOD
        // All three conditions must hold: an offer price exists, the pdp_recently_viewed_offer
        // config flag is on, and the formatted offer price differs from the formatted list price.
        // If both format to "1,299", there is no saving to show and the line is hidden.
        if (isNotLuxeRevamp && product.offerPrice != null && recentlyViewedOfferEnabled &&
            PriceFormattingUtils.getFormattedCorrectedNumber(product.offerPrice?.formattedValue) !=
            PriceFormattingUtils.getFormattedCorrectedNumber(product.price?.formattedValue)
        ) {
            val offerPrice = PriceFormattingUtils.getFormattedCorrectedNumber(product.offerPrice?.formattedValue)
            // With a bargain tag that has a message, the text is "message :price". With a bargain
            // tag but no message, or with no bargain tag, the plp_offer_price format string is
            // used.
            var offerPriceText = if (getBargainInfo().first) {
                getBargainInfo().second?.let { it + " :" + offerPrice }
                    ?: AJIOApplication.context.getString(R.string.plp_offer_price).format(offerPrice)
            } else {
                AJIOApplication.context.getString(R.string.plp_offer_price).format(offerPrice)
            }

            // The coupon redesign replaces the text with a message, a space and the
            // rupee-formatted offer value, and adds a leading offer icon with dimen_4 padding.
            if (AppUtils.isCouponRedesign()) {
                offerPriceText = (if (getBargainInfo().first) {
                    getBargainInfo().second ?: UiUtils.getString(R.string.offer_price_message)
                } else {
                    UiUtils.getString(R.string.offer_price_message)
                }) + " " + PriceFormattingUtils.getRsSymbolFormattedString2(
                    Utility.getCorrectedNumber(product.offerPrice?.formattedValue).toFloat()
                )
                offerPriceView?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_offer_symbol_14dp, 0, 0, 0)
                offerPriceView?.compoundDrawablePadding = UiUtils.getDimensionPixelSize(R.dimen.dimen_4)
            }

            // The content description mirrors the visible text so screen readers announce the same
            // offer.
            offerPriceView?.apply {
                text = offerPriceText
                visibility = View.VISIBLE
                contentDescription = offerPriceText
            }
        } else
            offerPriceView?.visibility = View.GONE
    }


    /**
     * The product comes from the most recent binding.
     */
    override fun onClick(v: View) {
        when (v.id) {

        }
        // productPlp refers to the same object as product, so assigning code below changes the
        // bound product itself.
        val productPlp = product
        if (onRecentlyViewedClickListener != null) {
            val colorGroup = selectedColorGroup
            if (colorGroup != null) {
                // The product code is overwritten with the colour group before the callback
                // receives the product.
                productPlp.code = colorGroup
                onRecentlyViewedClickListener.onRecentlyViewedItemClick(colorGroup, productPlp, adapterPosition, homeRowData)
            }
        } else if (onComponentClickListener != null) {
            // The tap label embeds the adapter position, for example "Recently
            // Viewed/Product_click/3".
            AnalyticsManager.instance.gtmEvents.pushButtonTapEvent(
                "Recently Viewed/Product_click/" + adapterPosition,
                product.name,
                "pdp screen")
            // The navigation item targets productdetailspage with the product's colour group and
            // position, tagged recently_viewed.
            val url = LandingItemInfo("productdetailspage", product.fnlColorVariantData?.colorGroup, adapterPosition, null, title,false,-1,null,"recently_viewed")
            onComponentClickListener?.onComponentClick(url)
        }

        // This select-item ecommerce event is pushed on every tap, whichever listener branch ran
        // or was skipped. Its list name is lastPDPVisited followed by " - recently viewed widget".
        AnalyticsManager.instance.let{
            val newEcommerce = AnalyticsManager.instance.newEEcommerceEventsRevamp
            newEcommerce.pushEEProductSelect(
                product,
                product.position,
                newEcommerce.EE_SELECT_ITEM,
                (it.lastPDPVisited+ " - recently viewed widget"),
                null,
                it.lastPDPVisited+ " - recently viewed widget",
                false,
                newEcommerce.prevScreen,
                "bag screen",
                null,
                newEcommerce.prevScreenType,
                null,
                null,
                false,
                null,
                null,
                0L, null,null)
        }

    }

    /**
     * A null product skips all content binding. The later blocks still run behind
     * ::product.isInitialized, so a holder bound earlier applies the deal, offer and freebie logic
     * to its previous product.
     */
    fun setRecentlyViewed(originalProduct: Product?) {
        if (originalProduct != null) {
            product = originalProduct
            selectedColorGroup = null
            // The position can be RecyclerView.NO_POSITION (-1). In that case the home widget gets
            // zero margins, because -1 is not greater than 0, and the card UI gets 2dp padding,
            // because -1 is not 0.
            val position = adapterPosition

            if (true == isFromHomeProductWidget) {
                if (!LuxeUtil.isLuxeEnabled()){
                    AjioRoundedCornerImageView.setRadius(40f)
                }
                // The first item gets no leading margin and later items get 12 pixels. The value
                // is passed to setMargins as is, with no dp conversion.
                if (position > 0) {
                    val params = rootView.layoutParams as RecyclerView.LayoutParams
                    params.setMargins(12, 0, 0, 0)
                } else {
                    (rootView.layoutParams as RecyclerView.LayoutParams).setMargins(0, 0, 0, 0)
                }
            } else if (true == cardUi) {
                // The first card gets 8dp of start padding and the rest get 2dp.
                if (position != 0) {
                    rootView.setPadding(Utility.dpToPx(2), 0, 0, 0)
                } else {
                    rootView.setPadding(Utility.dpToPx(8), 0, 0, 0)
                }
            }

            val colorVariant = product.fnlColorVariantData
            // The promo overlay appears only when the colour variant marks all promotions. Its
            // image URL comes from the misc/plp_offer_imv API entry.
            val showPromo = colorVariant?.isAllPromotions == true
            if (showPromo) {
                promoImage.visibility = View.VISIBLE
                promoImage.contentDescription =
                    UiUtils.getString(R.string.product_image) + " of " + product.brandName + "-" + product.name
                val promotionImageUrl = UrlHelper.instance.getApiUrl("misc", "plp_offer_imv")
                AjioImageLoader.instance.loadSrcImage(promotionImageUrl, promoImage)
            } else
                promoImage.visibility = View.GONE
            // The tag text comes from UiUtils.getProductTag. A null result hides the tag view.
            if (exclusiveTagView != null) {
                val exclusiveType = UiUtils.getProductTag(colorVariant)
                if (exclusiveType != null) {
                    exclusiveTagView.text = exclusiveType
                    exclusiveTagView.visibility = View.VISIBLE
                } else {
                    exclusiveTagView.visibility = View.GONE
                }
            }
            // With an empty or missing colour group the whole method returns here. Image, price,
            // sale, rating, name, deal and freebie updates are skipped, so a recycled holder keeps
            // what its earlier binding showed.
            if (TextUtils.isEmpty(colorVariant?.colorGroup))
                return
            val colorGroup = colorVariant?.colorGroup
            selectedColorGroup = colorGroup
            // Listing image if present, otherwise the outfit picture
            val productImage = product.images?.firstOrNull {
                it.format != null && it.format.equals("mobileProductListingImage", ignoreCase = true)
            } ?: ProductImage(url = colorVariant?.outfitPictureURL)
            val contentDesc =
                UiUtils.getString(R.string.product_image) + " of " + product.brandName + "-" + product.name
            capsuleImage.contentDescription = contentDesc
            AjioImageLoader.instance.loadSrcImageRecentlyViewed(UrlHelper.instance.getImageUrl(productImage.url), capsuleImage)
            brandNameView.text = colorVariant?.brandName
            // Replaces the description set just above with "<brand> <product_image string> at
            // <position>".
            capsuleImage.contentDescription =
                colorVariant?.brandName + " " + UiUtils.getString(R.string.product_image) + " at " + position
            if (product.name != null) {
                productNameView.text = product.name
            }
            val price = product.price
            val pricingView = priceView
            val oldPricingView = oldPriceView
            val discountPercentView = this.discountPercentView
            if (price != null) {
                // Holds the numeric current price, or 0 when missing. It is the reference for both
                // the strike-through check and the price-drop check.
                var priceValueToCompare = 0f
                val currentPrice = product.price
                priceView.visibility = View.VISIBLE
                pricingView.text = PriceFormattingUtils.getFormattedCorrectedNumber(currentPrice?.formattedValue)
                val wasPriceData = product.wasPriceData
                priceValueToCompare = currentPrice?.value?.toFloat() ?: 0f
                discountPercentView.setTextColor(UiUtils.getColor(R.color.accent_color_2))
                // The old price and discount show only when the was-price exceeds the current
                // price and the catalog is not a street catalog. For example, was 1999 and now
                // 1499 shows both.
                if (wasPriceData != null && (wasPriceData.value?.toFloat() ?: 0f) > priceValueToCompare && !StoreUtils.isStreetCatalog(
                        product.catalogName ?: product.catalog
                    )) {
                    // displaySpannablePrice supplies the original cost and a fallback discount
                    // percentage. The strike-through spans the whole old-price string.
                    val displayPriceData = PriceFormattingUtils.displaySpannablePrice(product, oldPricingView)
                    val spannable =
                        SpannableString(displayPriceData.originalCost)
                    spannable.setSpan(
                        StrikethroughSpan(),
                        0,
                        spannable.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    oldPricingView.text = spannable
                    oldPricingView.visibility = View.VISIBLE
                    discountPercentView.visibility = View.VISIBLE
                    // The discount text prefers the product's own discountPercent, then the
                    // computed percentage. If both are empty, the discount view is hidden.
                    if (!TextUtils.isEmpty(product.discountPercent))
                        discountPercentView.text = product.discountPercent
                    else if (!TextUtils.isEmpty(displayPriceData.discountPercentage)) {
                        discountPercentView.text = displayPriceData.discountPercentage
                    } else {
                        discountPercentView.visibility = View.GONE
                    }
                    // Long price texts on the home widget push the discount below the price
                    val priceText = "" + pricingView.text + oldPricingView.text
                    // The combined text length decides placement. "1,499" plus "1,999" is 10
                    // characters, so the discount stays to the right. "12,499" plus "15,999" is 12
                    // characters, so on the home widget it moves below the price with a dp3 top
                    // margin.
                    if (discountPercentView.visibility == View.VISIBLE && priceText.length > 11 &&
                        isFromHomeProductWidget == true
                    ) {
                        val params = discountPercentView.layoutParams as RelativeLayout.LayoutParams
                        params.removeRule(RelativeLayout.RIGHT_OF)
                        params.addRule(RelativeLayout.BELOW, R.id.capsule_item_price)
                        params.setMargins(
                            0,
                            discountPercentView.context.resources.getDimension(R.dimen.dp3).toInt(),
                            0,
                            0
                        )
                        params.marginStart = 0
                        discountPercentView.layoutParams = params
                    }
                } else if (cardUi == true) {
                    // INVISIBLE keeps the views' space in the card layout, while the GONE branch
                    // collapses it.
                    oldPricingView.visibility = View.INVISIBLE
                    discountPercentView.visibility = View.INVISIBLE
                } else {
                    oldPricingView.visibility = View.GONE
                    discountPercentView.visibility = View.GONE
                }

                // The price content description is built only while TalkBack is running.
                if (AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
                    pricingView.contentDescription =
                        PriceFormattingUtils.getContentDescForPriceView(priceLayout.resources, product)
                }
                // The cached price text for the colour group is parsed to a float, and text that
                // is not a number makes toFloat throw. The badge shows when the cached price is
                // higher and the gap is at least the threshold, where a null threshold means 0.
                // For example, cached 1999, current 1499 and threshold 300 show 500.
                if (isPriceDropReqd == true) {
                    if (recentlyViewedProdPrice?.containsKey(colorGroup) == true) {
                        val cachedPrice = recentlyViewedProdPrice?.get(colorGroup)?.toFloat()!!
                        if (cachedPrice > priceValueToCompare && cachedPrice - priceValueToCompare >= (priceDropValue
                                ?: 0L)
                        ) {
                            priceDropLayout?.visibility = View.VISIBLE
                            val diffPrice =
                                PriceFormattingUtils.getFormattedCorrectedNumber((cachedPrice - priceValueToCompare))
                            priceDropValueView?.text = diffPrice
                        } else
                            priceDropLayout?.visibility = View.GONE
                    } else
                        priceDropLayout?.visibility = View.GONE
                }
            } else {
                // Without a price, the price, the price-drop badge and the discount views are
                // hidden. Card UI keeps their space by using INVISIBLE.
                priceView.visibility = View.GONE
                if (isPriceDropReqd == true) priceDropLayout?.visibility = View.GONE
                if (cardUi == true) {
                    oldPriceView.visibility = View.INVISIBLE
                    discountPercentView.visibility = View.INVISIBLE
                } else {
                    oldPriceView.visibility = View.GONE
                    discountPercentView.visibility = View.GONE
                }
            }
            // Sale pricing fills the sale container on the home widget during a sale home, or on a
            // sale or early-access PDP. Both calls pass the same price fields; only the luxe flag
            // differs by source.
            if (isFromHomeProductWidget == true && SaleUtil.isSaleHome(LuxeUtil.isLuxeEnabled())) {
                SaleUtil.setProductPriceUIPLPWishlist(
                    saleContainer,
                    product.price?.value,
                    product.offerPrice?.priceReveal?.bestPrice,
                    product.offerPrice?.priceReveal?.discountPercent,
                    product.offerPrice?.value,
                    pdpInfoProvider?.isLuxe == true
                )
            } else if (SaleUtil.isSalePDP(pdpInfoProvider?.isLuxe == true) || SaleUtil.isEarlyAccessSalePDPConfigEnable()) {
                SaleUtil.setProductPriceUIPLPWishlist(
                    saleContainer,
                    product.price?.value,
                    product.offerPrice?.priceReveal?.bestPrice,
                    product.offerPrice?.priceReveal?.discountPercent,
                    product.offerPrice?.value, pdpInfoProvider?.isLuxe == true
                )
            } else {
                saleContainer?.visibility = View.GONE
            }

            // The home widget and the PDP read separate rating config flags.
            val isRatingEnabled = if (true == isFromHomeProductWidget){
                ConfigUtils.isRatingEnabledHome
            }else{
                ConfigUtils.isRatingsReviewEnabledPDP
            }

            // A new rating widget is created over itemView on every binding to apply the rating
            // data.
            AjioProductRatingWidgetView(
                itemView.context,
                itemView
            ).setRatingData(isRatingEnabled, originalProduct)
            // The product name is hidden only on a sale home whose first banner is of type
            // DYNAMIC_WIDGET.
            val showProductName =
                !(SaleUtil.isSaleHome(LuxeUtil.isLuxeEnabled()) && homeRowData?.banners?.getOrNull(
                    0
                )?.bannerType?.equals("DYNAMIC_WIDGET") == true)
            if (showProductName)
                productNameView.visibility = View.VISIBLE
            else
                productNameView.visibility = View.GONE
        }
        // This runs even when the product is null, making the card background transparent on the
        // luxe home widget.
        if(true == isFromHomeProductWidget &&  LuxeUtil.isLuxeEnabled()) {
            rootView.setBackgroundColor(ContextCompat.getColor(AJIOApplication.context,R.color.transparent))
        }

        // Deal handling applies only outside the home widget and only once some product has been
        // bound.
        if (isFromHomeProductWidget == false && ::product.isInitialized) {
            if (product.isDODEnabled) {
                dodEndTime = product.dodEndTime
                isDodEnabled = true
                // timeInMillis is epoch time whatever the time zone, so the zone does not affect
                // the comparison with dodEndTime.
                val today = Calendar.getInstance(TimeZone.getTimeZone("IST"))

                // A live deal shows the deal_price_plp text. An expired deal clears isDodEnabled
                // and falls back to the regular offer line.
                if (today.timeInMillis < dodEndTime) {
                    val dodPriceFormatted =
                        PriceFormattingUtils.getPriceWithCurrency(product.dodPriceData)
                    offerPriceView?.text =
                        AJIOApplication.context.getString(R.string.deal_price_plp).format(
                            dodPriceFormatted)
                    offerPriceView?.visibility = View.VISIBLE
                    offerPriceView?.contentDescription =
                        AJIOApplication.context.getString(R.string.deal_price_plp).format(
                            dodPriceFormatted)
                } else {
                    isDodEnabled = false
                    updateOfferPriceView()
                }
            } else {
                isDodEnabled = false
                updateOfferPriceView()
            }
        }

        // The freebie row is refreshed from the bound product, including a product kept from an
        // earlier binding when the argument is null.
        if (::product.isInitialized)
            Utility.setFreebieLayoutProducts(product, freebieLayout, freebiesTextView, freebieIconView)

    }

}
