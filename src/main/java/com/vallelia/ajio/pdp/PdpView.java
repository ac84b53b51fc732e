/*
 * Declares the calls through which other code pushes product-detail data into a screen without
 * knowing the concrete view. The data covers header images, disclosures, price, promotions, colour
 * and size variants, feature descriptions, similar, recently viewed and capsule products,
 * shop-the-look content, delivery-check results, share and zoom actions, and progress indicators.
 * Its show and dismiss methods come in pairs, so callers are expected to close every indicator
 * they open.
 */
package com.vallelia.ajio.pdp;

import com.vallelia.ajio.services.data.Capsule.Encapsule;
import com.vallelia.ajio.services.data.Price;
import com.vallelia.ajio.services.data.Product.EddResult;
import com.vallelia.ajio.services.data.Product.FeatureData;
import com.vallelia.ajio.services.data.Product.MandatoryInfo;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductOptionVariant;
import com.vallelia.ajio.services.data.Product.ProductPromotion;

import java.util.ArrayList;
import java.util.List;

public interface PdpView {

    void setHeaderUi(List<String> pdfs, String brandName, List<String> assetImages);

    void setProductDisclosuresUi(ArrayList<MandatoryInfo> mandatoryInfos, boolean isCODAvailable);

    /**
     * Takes both preformatted price text and raw current and future Price objects, plus flags
     * saying whether any price and future stock exist.
     */
    void setPriceUi(boolean isPriceAvailalbe, CharSequence priceText, String discountPercentage, Price price, Price futurePrice, boolean isFutureStockAvailable);

    void setPromotionUi(List<ProductPromotion> productPromotions, boolean cashOnDeliveryAvailable);

    void setColourUi(List<ProductOptionVariant> productOptionVariants, String currentColour);

    void setProductDescriptionUi(List<FeatureData> features);

    void setSizeUI(List<ProductOptionVariant> productSizeOptionVariants);

    void updateCartClosetUi();

    void setCartButtonUi(boolean isFutureStockAvailable, boolean isOutOfStock);

    void showProgressDialog();

    void dismissProgressDialog();

    void refreshOffersView(boolean isSuccess, double eligibleAmount);

    void setSimilarProductUi(List<Product> productList);

    void configureWebViewDialog(String url);

    void setRecentlyViewedProducts(List<Product> recentProducts);

    void sendRVBroadcast();

    /**
     * Receives two position strings, positon and position, alongside the asset id; which one is
     * used is left to the implementation.
     */
    void setCapsuleView(String assetId, String positon, List<Product> productList, String position);

    void setShopTheLook(Encapsule encapsule, boolean isWishListScreen);

    void showNotification(String message);

    void showShareOptions(String productCode);

    void startZoomActivity(ArrayList<String> imageUrls, String startUrl, int adapterPosition);

    void setPinCheckUI(EddResult eddResult);

    void showSizeSlider(List<ProductOptionVariant> productSizeOptionVariants);

    void showContentData();

    void showAddToCartProgressview();

    /**
     * Closes the indicator opened by showAddToCartProgressview. Its flags tell the view whether
     * the cart button should be enabled and whether to play the offer animation.
     */
    void dismissAddToCartProgressview(boolean isCartButtonEnabled, boolean isShowOfferAnimation);
}
