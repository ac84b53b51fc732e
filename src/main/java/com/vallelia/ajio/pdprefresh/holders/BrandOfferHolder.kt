/*
 * Fills one product-detail header section: brand and product names, the current price with an
 * optional struck-through old price and discount, a tax note, a discount badge, luxe-only colour
 * swatches and size selector, and a horizontal promotions carousel. bindView must run first
 * because it stores the root view; setPriceUi and setPromotionUi look up their child views under
 * that root and do nothing while it is null. All product state is read from the PDPInfoProvider.
 * Taps on the more-offers link, the size container and the colour views come back through onClick
 * and go to MoreProductOfferCallback or the PDPInfoSetter. The provider's luxe flag picks the
 * branches: colour and size work runs only for luxe products, and setPromotionUi returns at once
 * for them.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsData
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.customviews.widgets.AjioCustomTypefaceSpan
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.customviews.widgets.managers.FontsManager
import com.vallelia.ajio.pdp.callbacks.OnPromotionClickListener
import com.vallelia.ajio.pdprefresh.adapter.NewPromotionsAdapter
import com.vallelia.ajio.pdprefresh.callbacks.MoreProductOfferCallback
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Price
import com.vallelia.ajio.services.data.Product.ProductPromotion
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.glide.AjioImageLoader

import java.util.ArrayList

import com.airbnb.epoxy.EpoxyHolder

/**
 * Holds the provider of product state, the listener handed to the promotions adapter and the
 * callback for the more-offers link; the holder registers itself as the click listener on each
 * view it wires.
 */
class BrandOfferHolder(val pdpInfoProvider: PDPInfoProvider, val onPromotionClickListener: OnPromotionClickListener,
                       val moreProductOfferCallback: MoreProductOfferCallback) : EpoxyHolder(), View.OnClickListener {

    /**
     * Null until bindView runs; both set methods are wrapped in parentView?.run, so before binding
     * they leave the screen untouched.
     */
    private var parentView: View? = null
    /**
     * Fetched once from the provider when the holder is built; onClick uses it to open the size
     * slider and the colour pop-up.
     */
    val pdpInfoSetter: PDPInfoSetter = pdpInfoProvider.getInfoSetter()

    /**
     * Only keeps the root; no child view is cached, so every set call looks its views up again
     * under this root.
     */
    override fun bindView(itemView: View) {
        parentView = itemView
    }

    /**
     * Dispatches on the tapped view's id; a null view or an id not listed here does nothing, and
     * the colour row and its count text open the same pop-up.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        when {
            id == null -> {
            }
            // Passes the provider's full offer list, which is read from the provider and not from
            // the list given to setPromotionUi.
            id == R.id.pdp_more_offers -> moreProductOfferCallback.onMoreProductClick(pdpInfoProvider.getPromotionOffers())
            id == R.id.size_view_click_container -> pdpInfoSetter.showSliderFromDelegateLuxe()
            id == R.id.color_layout || id == R.id.number_of_colors -> pdpInfoSetter.showLuxeColorPopUp()
        }
    }

    /**
     * When title or info is null or empty its view is hidden; when non-empty only the text is set
     * and the view's visibility is left as it was.
     */
    fun setPriceUi(isExclusive: Boolean, title: CharSequence?, info: String?,
                   currentPrice: Price?, oldPrice: Price?) {
        parentView?.run {
            // The out-of-stock label is handled only for non-luxe products, shown when the
            // provider reports no stock and hidden otherwise.
            if (!pdpInfoProvider.isLuxe()) {
                val tvOos: AjioTextView? = findViewById(R.id.oos_tv)
                if (!pdpInfoProvider.isStockAvailable()) {
                    tvOos?.visibility = View.VISIBLE
                } else {
                    tvOos?.visibility = View.GONE
                }
            }
            val tvExclusive: AjioTextView? = findViewById(R.id.row_pdp_tv_exclusive)
            val llColor: LinearLayout? = findViewById(R.id.color_layout)
            val tvColorNum: AjioTextView? = findViewById(R.id.number_of_colors)
            val tvDisc: TextView? = findViewById(R.id.row_pdp_discount)
            val llDisc: LinearLayout? = findViewById(R.id.row_pdp_discount_container)
            val tvBrandName: AjioTextView? = findViewById(R.id.brand_name)
            val productName: AjioTextView? = findViewById(R.id.product_name)
            val productPrice: TextView? = findViewById(R.id.product_price)
            val productDiscPrice: TextView? = findViewById(R.id.product_disc_price)
            val productOff: TextView? = findViewById(R.id.product_disc_percentage_off)
            val productPriceGst: AjioTextView? = findViewById(R.id.product_price_gst_tv)
            val colorsList = pdpInfoProvider.getColorList()

            // These luxe-only lookups use non-null types, so the triangle, size info and size info
            // layout ids must exist in the bound layout or the assignment throws.
            if (pdpInfoProvider.isLuxe()) {
                val sizeTriangle: ImageView = findViewById(R.id.select_size_triangle)
                val sizeInfo: AjioTextView = findViewById(R.id.size_info_tv)
                UiUtils.setSizeInfoSpan(sizeInfo)
                val sizeInfoLayout: LinearLayout = findViewById(R.id.size_info_layout)
                // Swatches are built only when there are at least two colours; with one or none
                // the colour row is not touched.
                if (colorsList != null && !colorsList.isEmpty() && colorsList.size > 1) {
                    llColor?.visibility = View.VISIBLE
                    // Clearing first keeps a repeated bind from stacking a second set of swatches
                    // after the first.
                    llColor?.removeAllViews()
                    llColor?.setOnClickListener(this@BrandOfferHolder)
                    tvColorNum?.setOnClickListener(this@BrandOfferHolder)
                    tvColorNum?.visibility = View.VISIBLE
                    // With seven colours the underlined text reads "7 colors".
                    val str: Spannable = SpannableString(colorsList.size.toString() + " colors")
                    str.setSpan(UnderlineSpan(), 0, str.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    tvColorNum?.text = str
                    // Caps the swatches at five: with seven colours five are drawn while the count
                    // text still says 7.
                    val itemCount = if (colorsList.size > 5) {
                        5
                    } else {
                        colorsList.size
                    }
                    for (i in 0 until itemCount) {
                        val item = colorsList[i]
                        // Inflated with attachToRoot false so the layout params come from llColor
                        // and can be cast to LinearLayout params below; the view is added
                        // explicitly at the end of the loop.
                        val colorVariant = LayoutInflater.from(llColor?.context).inflate(R.layout.pdp_color_view_luxe, llColor, false)
                        if (i > 0) {
                            // Overlap each swatch after the first with the previous one
                            val params = colorVariant.layoutParams as LinearLayout.LayoutParams
                            params.setMargins(-UiUtils.getDpValueFromPixel(30f).toInt(), 0, 0, 0)
                            colorVariant.layoutParams = params
                        }
                        // Each swatch and its image are not clickable and copy the parent's state,
                        // so taps reach llColor, which carries the click listener, and its pressed
                        // state shows on the swatches.
                        colorVariant.isDuplicateParentStateEnabled = true
                        colorVariant.isClickable = false
                        val colorImage: ImageView = colorVariant.findViewById(R.id.row_product_detail_imv_color)
                        colorImage.isClickable = false
                        colorImage.isDuplicateParentStateEnabled = true
                        AjioImageLoader.getInstance().loadDrawable(item.swatchImage?.url, colorImage)
                        llColor?.addView(colorVariant)
                    }
                }

                val pdpSizeContainer: ConstraintLayout? = findViewById(R.id.pdp_size_container)
                val sizeClickContainer = findViewById<View>(R.id.size_view_click_container)
                val sizeTitle: AjioTextView? = findViewById(R.id.choose_size_title)
                val sizeTitleSingle: AjioTextView? = findViewById(R.id.choose_size_title_single_size)
                val sizeMeasurementInfo: AjioTextView? = findViewById(R.id.size_measurements_info)
                val dropDownIcon = findViewById<ImageView>(R.id.size_pdp_drop_down_arrow)
                // Out of stock: the drop-down arrow is dimmed to 0.3 alpha and the size click is
                // removed, so the slider cannot be opened from here.
                if (!pdpInfoProvider.isStockAvailable()) {
                    dropDownIcon.alpha = 0.3f
                    sizeClickContainer.setOnClickListener(null)
                    sizeTriangle.visibility = View.GONE
                    sizeInfoLayout.visibility = View.GONE
                } else {
                    // No size chosen yet: the container opens the slider, and the triangle and
                    // hint are shown only once isClickedEdd is true; otherwise their visibility is
                    // left unchanged.
                    if (pdpInfoProvider.getSelectedVariant() == null) {
                        sizeClickContainer?.setOnClickListener(this@BrandOfferHolder)
                        if (pdpInfoProvider.isClickedEdd()) {
                            sizeTriangle.visibility = View.VISIBLE
                            sizeInfoLayout.visibility = View.VISIBLE
                        }
                    } else {
                        sizeTriangle.visibility = View.GONE
                        sizeInfoLayout.visibility = View.GONE
                        if (!TextUtils.isEmpty(pdpInfoProvider.getSizeMeasurementsValue())) {
                            sizeMeasurementInfo?.text = pdpInfoProvider.getSizeMeasurementsValue()
                            sizeMeasurementInfo?.visibility = View.VISIBLE
                        } else {
                            sizeMeasurementInfo?.visibility = View.GONE
                        }
                        // For a selected value "M" the text is "Size M"; the span runs from index
                        // 5, just after "Size ", to the end, so only the size value gets the
                        // typeface.
                        val sizeText = pdpInfoProvider.getSelectedVariant()?.value
                        val span = SpannableString(String.format("%s %s", "Size", sizeText))
                        val typeFace = FontsManager.getInstance().getTypefaceWithFont(pdpSizeContainer?.context, 10)
                        span.setSpan(AjioCustomTypefaceSpan("", typeFace), 5, span.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                        val outState = Bundle()
                        // The main title is used when an option list exists and measurement text
                        // is present; otherwise the single-size title shows the same span and the
                        // main title is hidden.
                        if (pdpInfoProvider.getProductOptionList() != null && !TextUtils.isEmpty(pdpInfoProvider.getSizeMeasurementsValue())) {
                            sizeTitle?.text = span
                            sizeTitle?.visibility = View.VISIBLE
                            sizeTitleSingle?.visibility = View.GONE
                        } else {
                            sizeTitle?.visibility = View.GONE
                            sizeTitleSingle?.visibility = View.VISIBLE
                            sizeTitleSingle?.text = span
                        }
                    }
                }
            }

            if (title != null && title.isNotEmpty()) {
                tvBrandName?.text = title
            } else {
                tvBrandName?.visibility = View.GONE
            }
            if (info != null && info.isNotEmpty()) {
                productName?.text = info
            } else {
                productName?.visibility = View.GONE
            }

            if (isExclusive) {
                tvExclusive?.visibility = View.VISIBLE
            } else {
                tvExclusive?.visibility = View.GONE
            }

            if (currentPrice != null) {
                currentPrice.formattedValue
            }
            // Stays empty when the current value is not a number, so the price view is then
            // cleared.
            var displayPrice = ""
            if (Utility.isNumber(currentPrice?.value)) {
                displayPrice = PriceFormattingUtils.getRsSymbolFormattedString2(currentPrice?.value!!.toFloat())
            }
            // The old price is shown only when both values exist and the old one parses higher; a
            // value that does not parse counts as 0. With old "1999" and current "1499" the
            // discount branch runs; with equal values the plain branch runs.
            if (oldPrice != null && currentPrice != null && oldPrice.value != null && currentPrice.value != null && (oldPrice.value?.toFloatOrNull()
                            ?: 0f) > (currentPrice.value?.toFloatOrNull() ?: 0f)) {
                PriceFormattingUtils.displaySpannablePrice(currentPrice, oldPrice,
                        productDiscPrice ?: throw NullPointerException())
                // priceData supplies the original cost, drawn with a strikethrough, and the
                // discount percentage shown before "OFF".
                val priceData = PriceFormattingUtils.getDisplayRevampPriceData(currentPrice, oldPrice)
                productPrice?.text = displayPrice
                val spannableString = SpannableString(priceData.originalCost)
                spannableString.setSpan(StrikethroughSpan(), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                productDiscPrice?.text = spannableString
                productOff?.text = "${priceData.discountPercentage} OFF"
                productDiscPrice?.visibility = View.VISIBLE
                productOff?.visibility = View.VISIBLE
            } else {
                productPrice?.text = displayPrice
                productDiscPrice?.visibility = View.GONE
                productOff?.visibility = View.GONE
            }
            // The tax line appears only when the remote config value "android_gst_pdp_message"
            // equals 1; any other value hides it.
            if (ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getLong("android_gst_pdp_message") == 1L) {
                productPriceGst?.visibility = View.VISIBLE
                // A positive tax-inclusive price gives the formatted GST message; a missing tax
                // block or a value of 0 falls back to the generic "may apply" string.
                if (currentPrice != null && currentPrice.taxInformation != null && (currentPrice.taxInformation?.priceWithTaxes?.value?.toFloat()
                                ?: 0f) > 0) {
                    val priceWithTaxes = if (Utility.isNumber(currentPrice.taxInformation?.priceWithTaxes?.value)) {
                        // The amount with taxes is rounded to a whole number before being formatted.
                        PriceFormattingUtils.getRsFormattedString(Math.round(currentPrice.taxInformation?.priceWithTaxes?.value!!.toFloat()).toString())
                    } else null
                    val gst = String.format(UiUtils.getString(R.string.additional_gst_refresh), priceWithTaxes)
                    productPriceGst?.text = gst
                } else {
                    productPriceGst?.text = UiUtils.getString(R.string.additional_gst_may_apply)
                }
            } else {
                productPriceGst?.visibility = View.GONE
            }
            // Badge rule: with "enableDiscountForPdp" on and "discountValForPdp" at 20, a 25
            // percent discount shows "25%", while 15 hides it; with the flag off the badge is
            // hidden whatever the discount.
            val discRate = PriceFormattingUtils.getDiscountPercentage(currentPrice, oldPrice)
            var addProductShowInView = false
            var discValue = 0
            if (Utility.isNumber(discRate)) {
                discValue = discRate.toInt()
                if (ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getBoolean("enableDiscountForPdp")) {
                    if (discValue > 0) {
                        addProductShowInView = if (discValue >= ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider()
                                        .getInt("discountValForPdp")) {
                            true
                        } else {
                            false
                        }
                    }
                }
            }

            if (addProductShowInView && discValue > 0) {
                tvDisc?.text = "$discValue%"
                llDisc?.visibility = View.VISIBLE
            } else {
                llDisc?.visibility = View.GONE
            }
        }
    }

    /**
     * The carousel holds at most the first promotion plus an optional bundle card; any further
     * promotions are counted on the more-offers link instead.
     */
    fun setPromotionUi(promotions: List<ProductPromotion>?, isBundleOfferEnabled: Boolean) {
        parentView?.run {
            if (pdpInfoProvider.isLuxe()) return
            val promotionsList = ArrayList<ProductPromotion>()
            val moreOffersTv: AjioTextView? = findViewById(R.id.pdp_more_offers)
            val promoView: View = findViewById(R.id.pdp_offer_view)
            val promotionRecyclerView: RecyclerView = promoView.findViewById(R.id.promo_offer_rv)
            // Padding is reset to zero on every call.
            promotionRecyclerView.setPadding(0, 0, 0, 0)
            // A null or empty list hides the offer view and link, though the offer view is shown
            // again below when bundle offers are enabled.
            if ((promotions != null) && (promotions.size > 0)) {
                val promotion = promotions[0]
                promotionsList.clear()
                promotionsList.add(promotion)
            } else {
                promoView.visibility = View.GONE
                moreOffersTv?.visibility = View.GONE
            }
            if (promotions != null && promotions.size > 1) {
                moreOffersTv?.visibility = View.VISIBLE
                val offerText = UiUtils.getString(R.string.more_pdp_offer)
                // With four promotions the link is formatted with 3, the number not shown in the
                // carousel.
                moreOffersTv?.text = String.format(offerText, (promotions.size - 1))
                moreOffersTv?.setOnClickListener(this@BrandOfferHolder)
            } else {
                moreOffersTv?.visibility = View.GONE
            }

            // The recycler is hidden only when there is no promotion and bundle offers are off.
            if (promotionsList.isEmpty() && !isBundleOfferEnabled) {
                promotionRecyclerView.visibility = View.GONE
            } else {
                // Whether the bundle card is added depends on the product's own flag, not on the
                // isBundleOfferEnabled argument, so the carousel can be shown with no items.
                if (pdpInfoProvider.getProduct()?.isBundleOfferAvailable == true) {
                    val bundleOffer = ProductPromotion()
                    bundleOffer.title = "Shop<br>the Look"
                    bundleOffer.description = UiUtils.getString(R.string.pdp_bundleoffer_description)
                    promotionsList.add(bundleOffer)
                }
                promoView.visibility = View.VISIBLE
                promotionRecyclerView.visibility = View.VISIBLE
                // A new layout manager and adapter are set on each call, replacing whatever the
                // recycler held before.
                promotionRecyclerView.layoutManager = LinearLayoutManager(promotionRecyclerView.context, LinearLayoutManager.HORIZONTAL, false)
                val adapter = NewPromotionsAdapter(onPromotionClickListener, promotionsList, pdpInfoProvider.getInfoSetter(), pdpInfoProvider.isLuxe())
                // The provider must have an initial price whenever this branch runs, since the
                // non-null assertion throws otherwise.
                adapter.setPriceVal(pdpInfoProvider.getInitialPrice()!!)
                adapter.setProductCode(pdpInfoProvider.getProduct()?.code)
                adapter.setDisplayBestPrice(true)
                adapter.setIsOfferEnabled(ConfigManager.getInstance(AJIOApplication.getContext()).configProvider.getBoolean("android_plp_offer"))
                promotionRecyclerView.adapter = adapter

                // The analytics event fires only when the product has a code and its first
                // potential promotion has a positive maxSavingPrice; an empty list or null first
                // entry counts as 0.
                if (!TextUtils.isEmpty(pdpInfoProvider.getProduct()?.code)) {
                    val product = pdpInfoProvider.getProduct()
                    val potentialPromotion = product?.potentialPromotions
                    val maxSavingPrice = if (product != null && potentialPromotion != null && potentialPromotion.isNotEmpty() && potentialPromotion[0] != null)
                        potentialPromotion[0]?.maxSavingPrice ?: 0f else 0f
                    if (maxSavingPrice > 0) {
                        pdpInfoProvider.getProduct()?.run {
                            val bundle = Bundle()
                            // The bundle carries the product's vertical, brick, name and stock
                            // state, sent as "In Stock" or "Out Of Stock".
                            bundle.putString("Product_Vertical", verticalColor)
                            bundle.putString("Product_Brick", brickCategory)
                            bundle.putString("productName", name)
                            bundle.putString("outofstock", if (pdpInfoProvider.isStockAvailable()) "In Stock" else "Out Of Stock")
                            // Sent as a "BestPrice_PDP" screen interaction, labelled with the
                            // product code and tagged with the current screen name.
                            AnalyticsManager.getInstance().gtmEvents.pushScreenInteractionEvent("BestPrice_PDP", "${code ?: null} : PDPs with Best Price", AnalyticsManager.getInstance().gtmEvents.screenName, AnalyticsData.Builder().bundle(bundle).build())
                        }
                    }
                }
            }
        }
    }
}
