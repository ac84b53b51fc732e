/*
 * Declares what a product page exposes to the views, sheets and adapters it builds: the loaded
 * product and its variants, the chosen size and colour, prices, offers, ratings, media, feature
 * flags and UI state. Most members are getters. A few are actions, such as initFleekVideo,
 * startZoomActivity, pushProductSpotlightSeenEvent and setDisplaySimilarToCoachMarkInRevamp.
 * NewProductDetailsFragment implements it, since OffersPopupFragment assigns that fragment to this
 * type. Several methods return boxed Boolean, Integer or Double, which can be null, unlike the
 * primitive boolean and int ones. Kotlin callers see them as platform types and must allow for
 * null.
 */
package com.vallelia.ajio.pdprefresh.callbacks;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.vallelia.ajio.pdprefresh.EnumPdpSizeTooltipPriority;
import com.vallelia.ajio.services.data.Home.LuxeFooterData;
import com.vallelia.ajio.services.data.Offers.BankOffer;
import com.vallelia.ajio.services.data.Price;
import com.vallelia.ajio.services.data.Product.EddResult;
import com.vallelia.ajio.services.data.Product.FeatureData;
import com.vallelia.ajio.services.data.Product.KYPMedia;
import com.vallelia.ajio.services.data.Product.MandatoryInfo;
import com.vallelia.ajio.services.data.Product.PriceBreakUp;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductImage;
import com.vallelia.ajio.services.data.Product.ProductOptionItem;
import com.vallelia.ajio.services.data.Product.ProductOptionVariant;
import com.vallelia.ajio.services.data.Product.ProductPromotion;
import com.vallelia.ajio.services.data.Product.ProductUserSizeRecomResponse;
import com.vallelia.ajio.services.data.Product.ProductfnlProductData;
import com.vallelia.ajio.services.data.Product.SimilarProductWishlistDataHolder;
import com.vallelia.ajio.services.data.Product.SpotLight;
import com.vallelia.ajio.services.data.Product.SpotLightAttribute;
import com.vallelia.ajio.services.data.Product.fleek.BrandResponse;
import com.vallelia.ajio.services.data.Product.fleek.PostsResponse;
import com.vallelia.ajio.services.data.ratings.RatingsResponse;
import com.vallelia.ajio.services.entity.Component;
import com.vallelia.ajio.utility.DodTimerFinishListener;
import java.util.ArrayList;

/**
 * Supplies product page state to its views; most changes go back through the PDPInfoSetter
 * returned by getInfoSetter.
 */
public interface PDPInfoProvider {
    /**
     * Typed as FragmentActivity, unlike getFragmentContext's plain Context. Callers that need
     * activity-level APIs use this one.
     */
    FragmentActivity getActivityContext();
    /**
     * PDPCarouselEpoxyModel reads this. It treats a null component, or a null banner list, as no
     * banners.
     */
    Component getBannerComponent();
    ProductfnlProductData getFnlProductData();
    /**
     * The loaded product. PDPCustomDoDView reads its deal fields here and
     * SimilarToBottomSheetFragment reads its name. Both cope with a null result.
     */
    Product getProduct();
    Fragment getFragment();
    PDPInfoSetter getInfoSetter();
    Context getFragmentContext();
    Price getPRInfo();
    /**
     * OffersPopupFragment hands this code to its promotions adapter through setProductCode.
     */
    String getProductCode();
    String getProductSizeChartTag(String tagKey);

    EddResult getEddResult();
    String[] getSizeToolTipText();
    ProductOptionItem getBaseOptionsOption();
    boolean canDisplaySimilarToCoachMarkInRevamp();
    void setDisplaySimilarToCoachMarkInRevamp(boolean isCoachMarkShown);
    String getVideUrl();
    void initFleekVideo(Boolean autoPlay);

    ArrayList<PriceBreakUp> getPriceBreakUp(String selectedS2);
    ArrayList<FeatureData> getDescriptionDataList(String sizeCode);

    boolean isOfferBundleAvailable();
    /**
     * Takes any product code, not only the page's own product.
     */
    boolean isProductWishListed(String productCode);
    boolean shouldAppendS1OnTitle();
    ProductOptionVariant getSelectedVariant();
    String getSelectedSizeCode();
    boolean shouldAppendS2OnTitle();
    String getSelectedSizeName();
    String getSelectedColor();
    RatingsResponse getRatingInfo();
    /**
     * Returns a boxed Boolean, so a Kotlin caller must handle null here, unlike the primitive
     * flags nearby.
     */
    Boolean showShowRatingsView();
    ArrayList<KYPMedia> getComprehensiveProductImagesVideos();
    ArrayList<MandatoryInfo> getMandatoryDisclosure();
    ArrayList<ProductImage> prodImages();
    ArrayList<ProductOptionVariant> getColorList();
    ArrayList<ProductOptionVariant> getOtherColorList();
    PostsResponse postsResponse();
    BrandResponse brandResponse();
    SpotLight prodSpotLight();
    boolean shouldShowColorComponent();
    ArrayList<ProductOptionVariant> getProductOptionList();
    ArrayList<ProductOptionVariant> getSizeList();

    /**
     * Boxed Integer, so it may be null where an int getter could not be.
     */
    Integer getTabType();
    boolean shouldShowSizeComponent();

    ArrayList<LuxeFooterData> getLuxeFooterData();
    boolean isPREnabled();
    boolean showGST();
    boolean showPriceBreakUp();
    boolean showPriceError();
    boolean isFooterAnyItemVisible();
    boolean isPopupSimilarToEnabled();

    int getPRState();
    /**
     * A Float, while getInitialPrice is Double? and other amounts are Price objects.
     */
    float getReferralAmount();
    Boolean isUserOnline();
    Boolean isReturnable();
    EnumPdpSizeTooltipPriority getSelectedSizeToolTipPriority();

    ProductUserSizeRecomResponse getSizeRecommendationData();

    ArrayList<ProductImage> getTrustMarkerImages();
    boolean isTrustMarkerImagesAvailable();
    /**
     * Takes a MutableList, so the implementation is allowed to change the caller's list.
     */
    void pushProductSpotlightSeenEvent(java.util.List<SpotLightAttribute> spotLightAttributes);
    String getSelectedS1Value();
    String getCartButtonText();
    String getSelection1Name();
    String getSelection2Name();
    String getSizeGuideURL();
    Double getInitialPrice();
    Price getCurrentPrice();

    void startZoomActivity(int position);
    Price getWasPrice();
    boolean isSizeDialogVisible();
    String getSizeDisplayType();
    boolean getBankOfferEnable();

    int getBankOfferExpValue();
    String getTrustMarkerText();
    String getTrustMarkerNewData();
    String getUtmSource();
    Boolean isSimilarRvVisible();

    BankOffer getBankOfferList();
    /**
     * Returns the same listener type that PDPCustomDoDView passes to its DodCountDownTimer.
     */
    DodTimerFinishListener getDodTimerFinishListener();
    Boolean isDODEnded();
    boolean isHalfPDP();

    boolean isAddedToCart();
    boolean isAddingItemToCart();
    boolean isClosetActionFromSimilar();

    boolean isClickedEdd();
    boolean shouldShowBrandSizingSwitch();
    boolean getBrandSizeSwitchStatus();
    int getStyleWidgetPosition();
    boolean isShowBrandDescription();

    /**
     * Non-null String, as is getProductTagsWishlistCountText, so absent text cannot be signalled
     * with null.
     */
    String getSellingFastText();
    String getProductTagsWishlistCountText();
    String getPriceErrorMsg();
    SimilarProductWishlistDataHolder getSimilarProductsWishlistState();
    boolean getSimilarToJetpackConfig();
    String getSizeMeasurementsValue();
    String getProductTag();
    boolean isProductQualityTag();
    /**
     * The text may be null whatever the flag says, so check both parts; getBargainUrgencyTag has
     * the same shape.
     */
    kotlin.Pair<Boolean, String> getSellingPointUrgencyTag();
    boolean isBankOfferApiAvailable();
    /**
     * Same Int type that PDPCarouselInfoSetter.setSizeChartVisibility takes.
     */
    int getSizeChartVisibility();
    String getProductStandardSizeFormat();
    Boolean isFreeSize();
    String getProductSizeFormat();
    ArrayList<Product> getRecentlyViewedProducts();
    boolean isRecentlyViewedEnable();
    /**
     * Read when SimilarToBottomSheetFragment builds its horizontal list. The result goes straight
     * into that sheet's adapter.
     */
    ArrayList<Product> getSimilarProducts();
    kotlin.Pair<Boolean, String> getBargainUrgencyTag();
    /**
     * OffersPopupFragment and SimilarToBottomSheetFragment both pass this flag to their adapters.
     * From Kotlin it is read as the isLuxe property.
     */
    boolean isLuxe();
    boolean isStockAvailable();
    /**
     * Returns a mutable ArrayList, the same type that OffersPopupFragment.newInstance takes.
     */
    ArrayList<ProductPromotion> getPromotionOffers();
}
