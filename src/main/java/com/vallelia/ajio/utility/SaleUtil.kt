/*
 * Decides whether sale prices and banners appear on listing, product, wishlist and home screens,
 * and draws the sale price strip either in Compose or into existing Android views. Sale and
 * early-access settings come from two lazily built configs. The current phase is kept in the
 * mutable saleType field, which setSaleTime recomputes by comparing start and end epoch seconds
 * with the current time. The many is...Enable and is...Sale checks combine config flags, that
 * phase, a luxe switch and force-login state. getDisplayPrice holds the price rule shared by both
 * renderers, and a persisted sale-button flag changes how pre-sale prices look until
 * checkIfSaleOver clears it.
 */
package com.vallelia.ajio.utility

import android.animation.Animator
import android.annotation.SuppressLint
import android.graphics.Color.parseColor
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.airbnb.lottie.LottieAnimationView
import com.drarorel.ril.core.utils.AjioDateUtil
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.color_sale_bg_luxe
import com.vallelia.ajio.earlyaccess.entity.EarlyAccessBannerData
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.vallelia.ajio.utility.preferences.AppPreferences
import timber.log.Timber
import unnamed.AnalyticsHelper
import unnamed.AppUtils
import unnamed.ConfigHelper
import unnamed.JsonUtil
import unnamed.SaleConfigFactory

/**
 * A single shared instance, so saleType and both cached configs are process-wide: every caller
 * sees the phase most recently set by setSaleTime.
 */
object SaleUtil {
    /**
     * Created from the application context the first time the object is used; it holds the sale
     * end time and sale-button flag that are read and cleared below.
     */
    private val appPreferences: AppPreferences = AppPreferences(AJIOApplication.getContext())

    /**
     * Starts as NO_SALE, so every phase check is false until setSaleTime runs; the setter is
     * public, so callers can also assign it directly.
     */
    var saleType: SaleType = SaleType.NO_SALE
    /**
     * Built on the first getSaleConfig call and then kept for the life of the process, so later
     * config changes are not seen.
     */
    private val saleConfigLazy: Lazy<SaleConfig> = lazy { SaleConfigFactory.create() }
    /**
     * Parsed at most once, and a null result is cached too: every early-access flag then reads
     * false, and the getters that use !! throw.
     */
    private val earlyAccessConfigLazy: Lazy<EarlyAccessBannerData?> =
        lazy { readEarlyAccessConfig() }

    // Parses the early access configuration from the remote config
    private fun readEarlyAccessConfig(): EarlyAccessBannerData? {
        return JsonUtil.fromJson(
            ConfigHelper.getConfigValue(AJIOApplication.Companion, ConfigManager.Companion, "early_access_config"),
            EarlyAccessBannerData::class.java
        ) as EarlyAccessBannerData?
    }

    private fun getEarlyAccessConfig(): EarlyAccessBannerData? {
        return earlyAccessConfigLazy.value
    }

    fun getSaleConfig(): SaleConfig {
        return saleConfigLazy.value
    }

    fun isEarlyAccessSaleEnabled(): Boolean {
        // A missing config and a missing flag both count as false.
        return getEarlyAccessConfig()?.enableEarlyAccess ?: false
    }

    fun isSaleConfigEnable(): Boolean {
        // The master switch, which is also off whenever StoreUtils.isFleekEnabled() is true.
        // isPreSale, isDuringSale and every non-early-access surface gate build on it.
        return getSaleConfig().isSaleEnable && StoreUtils.isFleekEnabled().not()
    }

    /**
     * Used in the clause (!isLuxe || isSaleLuxeEnabled()): a non-luxe caller always passes it, and
     * a luxe caller passes only when this flag is on.
     */
    private fun isSaleLuxeEnabled(): Boolean {
        return getSaleConfig().isSaleLuxeEnable
    }


    val salePriceText: String
        get() = getSaleConfig().salePriceText

    val saleHeaderBtnText: String
        get() = getSaleConfig().saleHeaderBtnText

    val productSaleImgURL: String
        get() = getSaleConfig().productSaleImgURL

    val saleBgColor: String
        get() = getSaleConfig().saleBgColor

    val earlyAccessSaleBgColor: String
        get() = getEarlyAccessConfig()?.earlyAccessBanner?.backGroundColor.toString()

    val earlyAccessSaleBanner: String
        get() = getEarlyAccessConfig()?.earlyAccessBanner?.saleImage!!

    /**
     * The same toString rule as the colour above applies: if the value is absent, callers get the
     * text null.
     */
    val earlyAccessSaleImageUrl: String
        get() = getEarlyAccessConfig()?.salePDPImageUrl.toString()

    val saleBanner: String
        get() = getSaleConfig().saleBanner

    /**
     * Returns a formatted price, the config's fallback text, a masked figure, or null. Null tells
     * both renderers to hide the sale strip.
     */
    fun getDisplayPrice(
        originalPrice: String?,
        futurePrice: Float?,
        offerPrice: String?
    ): String? {
        // This is the live-sale branch. Early access also reaches it, but only when force login is
        // on. isDuringEarlyAccessSale ignores the master switch, so this branch can run while the
        // sale config is off.
        return if (isDuringSale() || (isDuringEarlyAccessSale() && AnalyticsHelper.isForceLogin(AJIOApplication.Companion))) {
            // Only the offer price counts in this phase. A null or empty offerPrice returns null,
            // and originalPrice and futurePrice are ignored.
            if (offerPrice.isNullOrEmpty().not()) {
                PriceFormattingUtils.getFormattedCorrectedNumber(
                    Utility.parseFloatValue(
                        offerPrice
                    )
                )
            } else {
                null
            }
        } else if (isPreSale() && futurePrice != null) {
            // Once the sale-button flag is set, the real future price is shown.
            if (isSaleBtnClick()) {
                // -1f marks a missing future price. It is shown as fallbackPriceStr, which both
                // renderers detect by string equality and display as two-line text with no price.
                if (futurePrice == -1f) {
                    getSaleConfig().fallbackPriceStr
                } else {
                    PriceFormattingUtils.getFormattedCorrectedNumber(
                        futurePrice
                    )
                }
            } else {
                // Before the click, a figure is still built. When futurePrice is -1f the original
                // price is used; otherwise the future price is used, e.g. 1299f is formatted by
                // PriceFormattingUtils.
                val formattedFuturePrice: String? =
                    if (futurePrice == -1f) {
                        PriceFormattingUtils.getFormattedCorrectedNumber(
                            Utility.parseFloatValue(
                                originalPrice
                            )
                        )
                    } else {
                        PriceFormattingUtils.getFormattedCorrectedNumber(
                            futurePrice
                        )
                    }
                // The formatted text goes to AppUtils.regexReplace with the pattern [0-9] and the
                // replacement X. A null from the formatter stays null and hides the strip.
                formattedFuturePrice?.let { AppUtils.regexReplace("[0-9]", it, "X") }
            }
        } else {
            null
        }
    }

    /**
     * Needs all of these: the early-access flag, PRE_SALE read straight from saleType (so the
     * master switch is not checked), the PDP banner flag, force login, and a non-luxe caller.
     */
    fun isEarlyAccessSalePDPConfigEnable(isLuxe: Boolean = false): Boolean {
        return ((getEarlyAccessConfig()?.enableEarlyAccess == true
                && saleType == SaleType.PRE_SALE
                && getEarlyAccessConfig()?.earlyAccessBanner?.enablePDPBanner == true)
                && AnalyticsHelper.isForceLogin(AJIOApplication.Companion)
                && !isLuxe)
    }

    /**
     * Same rule as the PDP variant, with the closet banner flag in place of the PDP one.
     */
    fun isEarlyAccessSaleClosetEnabled(isLuxe: Boolean = false): Boolean {
        return ((getEarlyAccessConfig()?.enableEarlyAccess == true
                && saleType == SaleType.PRE_SALE
                && getEarlyAccessConfig()?.earlyAccessBanner?.enableClosetBanner == true)
                && AnalyticsHelper.isForceLogin(AJIOApplication.Companion)
                && !isLuxe)
    }

    /**
     * Same as the PDP variant but without a banner flag. The view renderer and the header texts
     * use it to choose early-access content.
     */
    fun isEarlyAccessSalePLPConfigEnable(isLuxe: Boolean = false): Boolean {
        return ((getEarlyAccessConfig()?.enableEarlyAccess == true
                && saleType == SaleType.PRE_SALE)
                && AnalyticsHelper.isForceLogin(AJIOApplication.Companion)
                && !isLuxe)
    }

    /**
     * Surface gates combine three tests: the master switch, the surface's own flag, and, for luxe
     * callers only, the luxe flag.
     */
    fun isSalePLPConfigEnable(isLuxe: Boolean = false): Boolean {
        return isSaleConfigEnable() && getSaleConfig().isSalePLPEnable && (!isLuxe || isSaleLuxeEnabled())
    }

    /**
     * Unlike its sibling gates, the luxe argument has no default here.
     */
    fun isSalePDPConfigEnable(isLuxe: Boolean): Boolean {
        return isSaleConfigEnable() && getSaleConfig().isSalePDPEnable && (!isLuxe || isSaleLuxeEnabled())
    }

    /**
     * isLuxe only feeds the luxe clause. Callers that pass no argument, such as isSaleWishlist,
     * are therefore evaluated as non-luxe.
     */
    fun isSaleWishlistConfigEnable(isLuxe: Boolean = false): Boolean {
        return isSaleConfigEnable() && getSaleConfig().isSaleWishlistEnable && (!isLuxe || isSaleLuxeEnabled())
    }

    /**
     * Per-product check. A sourceStoreID equal to luxe, ignoring case, passes only when the luxe
     * flag is on, so LUXE with the flag off gives false. A null ID does not equal luxe and so
     * counts as non-luxe.
     */
    fun isDuringSaleWishlistProduct(
        sourceStoreID: String?,
        isLuxe: Boolean = false
    ): Boolean {
        return isSaleWishlistConfigEnable() && isDuringSale() &&
                (isSaleLuxeEnabled() || (sourceStoreID.equals("luxe", true).not()))
                && (!isLuxe || isSaleLuxeEnabled())
    }

    /**
     * Compose counterpart of setProductPriceUI. It emits nothing when getDisplayPrice returns
     * null. Non-luxe rows always use saleBgColor; unlike the view renderer, they never use the
     * early-access colour.
     */
    @Composable
    fun setListingSaleUI(
        originalPrice: String?,
        futurePrice: Float?,
        futurePriceDiscount: String?,
        offerPrice: String? = null,
        isLuxe: Boolean = false
    ) {
        val displayPrice =
            getDisplayPrice(originalPrice, futurePrice, offerPrice)

        if (displayPrice != null) {
            Row(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .background(
                        if (isLuxe.not()) Color(
                            parseColor(
                                saleBgColor
                            )
                        ) else color_sale_bg_luxe
                    )
                    .fillMaxWidth()
                    .padding(start = 8.dp, top = 5.dp, end = 8.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.Start
            ) {

                // Coil loads the icon asynchronously from productSaleImgURL and stretches it to 12
                // by 12 dp.
                Image(
                    painter = rememberAsyncImagePainter(model = productSaleImgURL),
                    modifier = Modifier
                        .padding(4.dp)
                        .width(12.dp)
                        .height(12.dp),
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds
                )

                Column(
                    verticalArrangement = Arrangement.Top
                ) {
                    // Equality with fallbackPriceStr marks the revealed -1f case. That text gets
                    // up to two lines and no label or discount.
                    if (displayPrice == getSaleConfig().fallbackPriceStr) {
                        Text(
                            modifier = Modifier
                                .padding(start = 5.dp)
                                .wrapContentHeight(),
                            text = getSaleConfig().fallbackPriceStr,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            color = colorResource(id = R.color.accent_color_10),
                            maxLines = 2
                        )
                    } else {
                        Text(
                            modifier = Modifier
                                .padding(start = 5.dp)
                                .wrapContentHeight(),
                            text = salePriceText,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            color = colorResource(id = R.color.accent_color_10)
                        )
                        Row(horizontalArrangement = Arrangement.Start) {
                            Text(
                                modifier = Modifier
                                    .padding(start = 5.dp)
                                    .wrapContentHeight()
                                    .padding(start = 4.dp, top = 2.dp, end = 4.dp, bottom = 2.dp),
                                text = displayPrice,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold,
                                color = colorResource(id = R.color.accent_color_10)
                            )

                            // A discount appears only in revealed pre-sale with discounts enabled.
                            // The value passes through Float, so 25.7 becomes 25. Unparsable text
                            // is logged and gives 0.
                            val discount =
                                try {
                                    if (getSaleConfig().isSaleDiscountEnable && isPreSale() && isSaleBtnClick() &&
                                        !futurePriceDiscount.isNullOrEmpty()
                                    )
                                        futurePriceDiscount.toFloat().toInt()
                                    else 0
                                } catch (e: NumberFormatException) {
                                    Timber.e(e)
                                    0
                                }

                            // Zero or negative values produce no badge.
                            if (discount > 0) {
                                Text(
                                    modifier = Modifier
                                        .padding(start = 5.dp)
                                        .wrapContentHeight(),
                                    text = "$discount% OFF",
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.Bold,
                                    color = colorResource(id = R.color.accent_color_2)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing when saleContainer is null. Each optional child view is skipped when null. With
     * no price, the container becomes INVISIBLE or GONE depending on isSaleContainerSpaceRetained.
     * On PDP views it is left as the caller set it.
     */
    @SuppressLint("SetTextI18n")
    fun setProductPriceUI(
        saleContainer: View?,
        salePriceTextTV: TextView?,
        salePriceTV: TextView?,
        saleDiscountTV: TextView?,
        saleIV: ImageView? = null,
        originalPrice: String?,
        futurePrice: Float?,
        futurePriceDiscount: String?,
        offerPrice: String? = null,
        isLuxe: Boolean = false,
        isSaleContainerSpaceRetained: Boolean = false,
        isPDPScreenView: Boolean = false
    ) {
        saleContainer?.let {
            val displayPrice =
                getDisplayPrice(originalPrice, futurePrice, offerPrice)

            if (displayPrice != null) {
                saleContainer.visibility = VISIBLE

                if (displayPrice == getSaleConfig().fallbackPriceStr) {
                    salePriceTextTV?.text = getSaleConfig().fallbackPriceStr
                    salePriceTextTV?.contentDescription = ""
                    salePriceTextTV?.maxLines = 2
                    salePriceTextTV?.isSingleLine =  false
                    // This branch hides the price and discount views but never re-shows
                    // salePriceTextTV, so that view keeps whatever visibility it already had.
                    salePriceTV?.visibility = GONE
                    saleDiscountTV?.visibility = GONE
                } else {
                    salePriceTextTV?.text = salePriceText
                    salePriceTextTV?.contentDescription = ""
                    salePriceTextTV?.maxLines = 1
                    salePriceTextTV?.isSingleLine =  true
                    salePriceTextTV?.visibility = VISIBLE
                    salePriceTV?.text = displayPrice
                    salePriceTV?.visibility = VISIBLE
                    // The accessibility text is R.string.acc_plp_bbs_price formatted with the
                    // displayed price.
                    salePriceTV?.contentDescription = java.lang.String.format(
                        salePriceTV.context.getString(R.string.acc_plp_bbs_price),
                        displayPrice
                    )
                    try {
                        if (getSaleConfig().isSaleDiscountEnable && isPreSale() && isSaleBtnClick() &&
                            futurePriceDiscount.isNullOrEmpty().not()
                        ) {
                            // The text is non-empty here, but toFloat can still throw
                            // NumberFormatException. The catch below then hides the badge. For
                            // example, 40.0 gives 40% OFF.
                            val discount =
                                futurePriceDiscount?.toFloat()?.toInt() ?: 0
                            if (discount > 0) {
                                saleDiscountTV?.text =
                                    "$discount% OFF"
                                saleDiscountTV?.visibility = VISIBLE

                                saleDiscountTV?.contentDescription = java.lang.String.format(
                                    saleDiscountTV.context.getString(R.string.acc_plp_bbs_discount),
                                    discount
                                )
                            } else {
                                saleDiscountTV?.visibility = GONE
                            }
                        } else {
                            saleDiscountTV?.visibility = GONE
                        }
                    } catch (e: NumberFormatException) {
                        saleDiscountTV?.visibility = GONE
                        Timber.e(e)
                    }
                }

                // Colour and icon are set in their own try. A colour string parseColor rejects is
                // only logged, and it also skips the icon load. Luxe containers keep their current
                // background.
                try {
                    if (isLuxe.not()) {
                        saleContainer.setBackgroundColor(
                            parseColor(
                                if (isEarlyAccessSalePLPConfigEnable()) earlyAccessSaleBgColor else saleBgColor
                            )
                        )
                    }
                    saleIV?.apply {
                        AjioImageLoader.getInstance()
                            .loadSrcImageSale(productSaleImgURL, this)
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            } else if (isPDPScreenView.not()) {
                if (isSaleContainerSpaceRetained) {
                    saleContainer.visibility = INVISIBLE
                } else {
                    saleContainer.visibility = GONE
                }
            }
        }
    }

    /**
     * Looks up the four child views by id inside saleContainer and delegates. isPDPScreenView
     * keeps its false default, so a missing price always hides the container.
     */
    fun setProductPriceUIPLPWishlist(
        saleContainer: View?,
        originalPrice: String?,
        futurePrice: Float?,
        futurePriceDiscount: String?,
        offerPrice: String?,
        isLuxe: Boolean = false,
        isSaleContainerSpaceRetained: Boolean = false
    ) {
        setProductPriceUI(
            saleContainer,
            saleContainer?.findViewById(R.id.salePriceTextTV),
            saleContainer?.findViewById(R.id.salePriceTV),
            saleContainer?.findViewById(R.id.saleDiscountTV),
            saleContainer?.findViewById(R.id.saleIV),
            originalPrice,
            futurePrice,
            futurePriceDiscount,
            offerPrice,
            isLuxe,
            isSaleContainerSpaceRetained
        )
    }

    /**
     * The wishlist gate is called here without isLuxe, so the trailing clause is the only place
     * the luxe flag is applied.
     */
    fun isSaleWishlist(isLuxe: Boolean = false): Boolean {
        return isSaleWishlistConfigEnable() && isSale() && (!isLuxe || isSaleLuxeEnabled())
    }

    fun isSalePLP(isLuxe: Boolean = false): Boolean {
        return isSalePLPConfigEnable(isLuxe) && isSale() && (!isLuxe || isSaleLuxeEnabled())
    }

    /**
     * The only home check; it adds isSaleHomeWidgetEnable to the master switch and luxe clause.
     */
    fun isSaleHome(isLuxe: Boolean): Boolean {
        return isSaleConfigEnable() && getSaleConfig().isSaleHomeWidgetEnable && (!isLuxe || isSaleLuxeEnabled()) && isSale()
    }

    fun isSalePDP(isLuxe: Boolean): Boolean {
        return isSalePDPConfigEnable(isLuxe) && isSale()
    }

    fun isDuringSalePDP(isLuxe: Boolean = false): Boolean {
        return isSalePDPConfigEnable(isLuxe) && isDuringSale()
    }

    /**
     * Same store rule as isDuringSaleWishlistProduct, but accepts either the pre-sale or the live
     * phase.
     */
    fun isSaleWishlistProduct(sourceStoreID: String?, isLuxe: Boolean = false): Boolean {
        return isSaleWishlistConfigEnable() && isSale() &&
                (isSaleLuxeEnabled() || (sourceStoreID.equals("luxe", true).not())) &&
                (!isLuxe || isSaleLuxeEnabled())
    }

    fun isPreSaleWishlist(isLuxe: Boolean = false): Boolean {
        return isSaleWishlistConfigEnable(isLuxe) && isPreSale() && (!isLuxe || isSaleLuxeEnabled())
    }
    fun isPreSalePLP(isLuxe: Boolean = false): Boolean {
        return isSalePLPConfigEnable(isLuxe) && isPreSale() && (!isLuxe || isSaleLuxeEnabled())
    }

    fun isPreSalePDP(isLuxe: Boolean = false): Boolean {
        return isSalePDPConfigEnable(isLuxe) && isPreSale()
    }

    fun isDuringSaleWishlist(isLuxe: Boolean = false): Boolean {
        return isSaleWishlistConfigEnable() && isDuringSale() && (!isLuxe || isSaleLuxeEnabled())
    }

    /**
     * Resets the phase to NO_SALE first, so a disabled config or a null time leaves no sale. Times
     * must be in the same seconds as AjioDateUtil. Example: start 1000, end 2000 gives PRE_SALE at
     * 900, DURING_SALE at 1500, and NO_SALE from 2000.
     */
    fun setSaleTime(startTime: Long?, endTime: Long?) {
        saleType = SaleType.NO_SALE
        if (isSaleConfigEnable() && startTime != null && endTime != null) {
            // Stored even if the sale is already over, so checkIfSaleOver has an end time to
            // compare against.
            appPreferences.setSaleEndTime(endTime)
            val currentTime: Long = AjioDateUtil.getEpochTimeIstInSeconds()
            // A time equal to startTime counts as live; a time equal to endTime counts as over.
            if (currentTime < startTime) {
                saleType = SaleType.PRE_SALE
            } else if (currentTime < endTime) { // For Live Sale Type & Sale Type Will Be Turn To `NO_SALE` When Current Time Is Greater Than Sale End Time
                saleType = SaleType.DURING_SALE
            }
        }
    }

    /**
     * Both phase checks depend on the master switch and on the last setSaleTime call.
     */
    fun isPreSale(): Boolean {
        return isSaleConfigEnable() && saleType == SaleType.PRE_SALE
    }

    fun isDuringSale(): Boolean {
        return isSaleConfigEnable() && saleType == SaleType.DURING_SALE
    }

    /**
     * Checks the early access flag and the sale type, not whether the sale config is enabled.
     * Early access can therefore apply while isPreSale() is false.
     */
    fun isDuringEarlyAccessSale(): Boolean {
        return isEarlyAccessSaleEnabled() && saleType == SaleType.PRE_SALE
    }

    /**
     * True in either phase; early access alone does not count.
     */
    fun isSale() = isPreSale() || isDuringSale()

    fun isSaleBtnClick(): Boolean {
        // Read by getDisplayPrice, the discount badges and saleSubHeaderText; the flag stays set
        // until checkIfSaleOver removes it.
        return appPreferences.isSaleBtnClick()
    }

    fun setSaleBtnClick(isClicked: Boolean) {
        appPreferences.setSaleBtnClick(isClicked)
    }

    /**
     * Clears the button flag and stored end time once the current time is past a stored end above
     * -1. For example, with end 2000, time 2001 clears and 2000 keeps. saleType is left unchanged.
     */
    fun checkIfSaleOver() {
        val saleEndTime = appPreferences.getSaleEndTime()
        val currentTime = AjioDateUtil.getEpochTimeIstInSeconds()
        if (saleEndTime > -1L && currentTime > saleEndTime) {
            appPreferences.removeSaleBtnClick()
            appPreferences.removeSaleEndTime()
        }
    }

    fun handleSaleAnimation(saleClickAnimation: LottieAnimationView?) {
        saleClickAnimation?.let { animationView ->
            animationView.visibility = View.VISIBLE
            // Each call registers a listener that removes itself once the view is hidden.
            animationView.playAnimation()
            // The listener is added after playAnimation; its start callback does nothing, so that
            // order loses nothing.
            animationView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                    // A cancel while the view still reports isAnimating leaves it visible and
                    // keeps the listener attached.
                    if (!animationView.isAnimating) {
                        animationView.visibility = View.GONE
                        animationView.removeAnimatorListener(this)
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    animationView.visibility = View.GONE
                    animationView.removeAnimatorListener(this)
                }

                override fun onAnimationRepeat(animation: Animator) {
                    //no-impl
                }

                override fun onAnimationStart(animation: Animator) {
                    //no-impl
                }
            })
        }
    }

    val earlyAccessSalePDPHeaderTagText: String
        get() = getEarlyAccessConfig()?.salePdpHeaderTag.toString()

    val salePDPHeaderTagText: String
        get() = getSaleConfig().salePDPHeaderTagText

    val salePDPInfoText: String
        get() = getSaleConfig().salePDPInfoText

    /**
     * Same toString rule: absence yields the text null.
     */
    val onBoardingCMSPageUrl: String
        get() = getEarlyAccessConfig()?.onboardingCMSPath.toString()

    val saleInfo2Text: String
        get() = getEarlyAccessConfig()?.earlyAccessBanner?.saleInfo!!

    val saleHeaderText: String
        get() {
            // The early-access title wins when the PLP early-access check passes for the current
            // LuxeUtil state. Otherwise the pre-sale header is used, and the during-sale header
            // covers everything else, including NO_SALE.
            return if (isEarlyAccessSalePLPConfigEnable(LuxeUtil.isLuxeEnabled())) getEarlyAccessConfig()?.earlyAccessBanner?.saleTitle.toString() else if (isPreSale()) getSaleConfig().saleHeaderTextPresale else getSaleConfig().saleHeaderTextDuringSale
        }

    val saleSubHeaderText: String
        get() {
            // Order of choice: the early-access subtitle (throws if missing), then the live-sale
            // subtitle, then post-click or pre-click text by the button flag. Outside any sale,
            // the flag still picks between the last two.
            return if (isEarlyAccessSalePLPConfigEnable(LuxeUtil.isLuxeEnabled())) getEarlyAccessConfig()?.earlyAccessBanner?.saleSubTitle!! else if (isDuringSale()) getSaleConfig().saleSubHeaderTextDuringSale else if (isSaleBtnClick()) getSaleConfig().saleSubHeaderTextPostClick else getSaleConfig().saleSubHeaderTextPreClick
        }

    val saleSubHeaderTextPostClick: String
        get() = getSaleConfig().saleSubHeaderTextPostClick

    fun getPLPCmsPageUrl(): String {
        // A missing config or path gives the text null.
        return getEarlyAccessConfig()?.plpCMSBannerPath.toString()
    }

    /** The wishlist sale flag for a screen that passes its context: the flag does not depend on it. */
    fun isSaleWishlistConfigEnable(context: android.content.Context?): Boolean = isSaleWishlistConfigEnable()

}
