package com.vallelia.ajio.pdprefresh.callbacks

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.vallelia.ajio.pdprefresh.EnumPdpSizeTooltipPriority
import com.vallelia.ajio.services.data.Home.LuxeFooterData
import com.vallelia.ajio.services.data.Offers.BankOffer
import com.vallelia.ajio.services.data.Price
import com.vallelia.ajio.services.data.Product.EddResult
import com.vallelia.ajio.services.data.Product.FeatureData
import com.vallelia.ajio.services.data.Product.KYPMedia
import com.vallelia.ajio.services.data.Product.MandatoryInfo
import com.vallelia.ajio.services.data.Product.PriceBreakUp
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductImage
import com.vallelia.ajio.services.data.Product.ProductOptionItem
import com.vallelia.ajio.services.data.Product.ProductOptionVariant
import com.vallelia.ajio.services.data.Product.ProductPromotion
import com.vallelia.ajio.services.data.Product.ProductUserSizeRecomResponse
import com.vallelia.ajio.services.data.Product.ProductfnlProductData
import com.vallelia.ajio.services.data.Product.SimilarProductWishlistDataHolder
import com.vallelia.ajio.services.data.Product.SpotLight
import com.vallelia.ajio.services.data.Product.SpotLightAttribute
import com.vallelia.ajio.services.data.Product.fleek.BrandResponse
import com.vallelia.ajio.services.data.Product.fleek.PostsResponse
import com.vallelia.ajio.services.data.ratings.RatingsResponse
import com.vallelia.ajio.services.entity.Component
import com.vallelia.ajio.utility.DodTimerFinishListener

/**
 * Supplies product page state to its views; most changes go back through the PDPInfoSetter
 * returned by getInfoSetter.
 */
interface PDPInfoProvider {
    fun getActivityContext(): FragmentActivity?
    fun getBannerComponent(): Component?
    fun getFnlProductData(): ProductfnlProductData?
    fun getProduct(): Product?
    fun getFragment(): Fragment
    fun getInfoSetter(): PDPInfoSetter
    fun getFragmentContext(): Context?
    fun getPRInfo(): Price?
    fun getProductCode(): String?
    fun getProductSizeChartTag(tagKey: String) : String

    fun getEddResult(): EddResult?
    fun getSizeToolTipText(): Array<String>?
    fun getBaseOptionsOption(): ProductOptionItem?
    fun canDisplaySimilarToCoachMarkInRevamp(): Boolean
    fun setDisplaySimilarToCoachMarkInRevamp(isCoachMarkShown: Boolean)
    fun getVideUrl(): String?
    fun initFleekVideo(autoPlay: Boolean? = false)

    fun getPriceBreakUp(selectedS2: String?): ArrayList<PriceBreakUp>?
    fun getDescriptionDataList(sizeCode: String?): ArrayList<FeatureData>?

    fun isOfferBundleAvailable(): Boolean
    fun isProductWishListed(productCode: String?): Boolean
    fun shouldAppendS1OnTitle(): Boolean
    fun getSelectedVariant(): ProductOptionVariant?
    fun getSelectedSizeCode(): String?
    fun shouldAppendS2OnTitle(): Boolean
    fun getSelectedSizeName(): String?
    fun getSelectedColor(): String?
    fun getRatingInfo(): RatingsResponse?
    fun showShowRatingsView(): Boolean?
    fun getComprehensiveProductImagesVideos(): ArrayList<KYPMedia>
    fun getMandatoryDisclosure(): java.util.ArrayList<MandatoryInfo>?
    fun prodImages(): ArrayList<ProductImage>?
    fun getColorList(): java.util.ArrayList<ProductOptionVariant>?
    fun getOtherColorList(): java.util.ArrayList<ProductOptionVariant>?
    fun postsResponse(): PostsResponse?
    fun brandResponse(): BrandResponse?
    fun prodSpotLight(): SpotLight?
    fun shouldShowColorComponent(): Boolean
    fun getProductOptionList(): java.util.ArrayList<ProductOptionVariant>?
    fun getSizeList(): ArrayList<ProductOptionVariant>?

    fun getTabType(): Int?
    fun shouldShowSizeComponent(): Boolean

    fun getLuxeFooterData(): ArrayList<LuxeFooterData>?
    fun isPREnabled(): Boolean
    fun showGST(): Boolean
    fun showPriceBreakUp(): Boolean
    fun showPriceError(): Boolean
    fun isFooterAnyItemVisible(): Boolean
    fun isPopupSimilarToEnabled(): Boolean

    fun getPRState(): Int
    /**
     * A Float, while getInitialPrice is Double? and other amounts are Price objects.
     */
    fun getReferralAmount(): Float
    fun isUserOnline(): Boolean?
    fun isReturnable(): Boolean?
    fun getSelectedSizeToolTipPriority(): EnumPdpSizeTooltipPriority

    fun getSizeRecommendationData(): ProductUserSizeRecomResponse?

    fun getTrustMarkerImages(): ArrayList<ProductImage>
    fun isTrustMarkerImagesAvailable(): Boolean
    /**
     * Takes a MutableList, so the implementation is allowed to change the caller's list.
     */
    fun pushProductSpotlightSeenEvent(spotLightAttributes: MutableList<SpotLightAttribute>?)
    fun getSelectedS1Value(): String?
    fun getCartButtonText(): String?
    fun getSelection1Name(): String?
    fun getSelection2Name(): String?
    fun getSizeGuideURL(): String?
    fun getInitialPrice(): Double?
    fun getCurrentPrice(): Price?

    fun startZoomActivity(position: Int)
    fun getWasPrice(): Price?
    fun isSizeDialogVisible(): Boolean
    fun getSizeDisplayType(): String?
    fun getBankOfferEnable(): Boolean

    fun getBankOfferExpValue(): Int
    fun getTrustMarkerText(): String?
    fun getTrustMarkerNewData(): String?
    fun getUtmSource(): String?
    fun isSimilarRvVisible(): Boolean?

    fun getBankOfferList(): BankOffer?
    fun getDodTimerFinishListener(): DodTimerFinishListener
    fun isDODEnded(): Boolean?
    fun isHalfPDP(): Boolean

    fun isAddedToCart(): Boolean
    fun isAddingItemToCart(): Boolean
    fun isClosetActionFromSimilar(): Boolean

    fun isClickedEdd(): Boolean
    fun shouldShowBrandSizingSwitch(): Boolean
    fun getBrandSizeSwitchStatus(): Boolean
    fun getStyleWidgetPosition(): Int
    fun isShowBrandDescription(): Boolean

    /**
     * Non-null String, as is getProductTagsWishlistCountText, so absent text cannot be signalled
     * with null.
     */
    fun getSellingFastText(): String
    fun getProductTagsWishlistCountText(): String
    fun getPriceErrorMsg(): String?
    fun getSimilarProductsWishlistState(): SimilarProductWishlistDataHolder?
    fun getSimilarToJetpackConfig(): Boolean
    fun getSizeMeasurementsValue(): String
    fun getProductTag(): String?
    fun isProductQualityTag(): Boolean
    /**
     * The text may be null whatever the flag says, so check both parts; getBargainUrgencyTag has
     * the same shape.
     */
    fun getSellingPointUrgencyTag(): Pair<Boolean, String?>
    fun isBankOfferApiAvailable(): Boolean
    /**
     * Same Int type that PDPCarouselInfoSetter.setSizeChartVisibility takes.
     */
    fun getSizeChartVisibility() : Int
    fun getProductStandardSizeFormat(): String?
    fun isFreeSize(): Boolean?
    fun getProductSizeFormat(): String?
    fun getRecentlyViewedProducts(): ArrayList<Product>?
    fun isRecentlyViewedEnable(): Boolean
    fun getSimilarProducts(): ArrayList<Product>?
    fun getBargainUrgencyTag(): Pair<Boolean, String?>
    fun isLuxe (): Boolean
    fun isStockAvailable(): Boolean
    fun getPromotionOffers(): ArrayList<ProductPromotion>?
}
