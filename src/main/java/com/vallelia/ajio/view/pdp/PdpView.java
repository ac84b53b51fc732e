/*
 * Lists the operations a product detail screen exposes: filling its header, price, promotion,
 * pincode check, description, colour, size, disclosure, similar, recently viewed, shop-the-look
 * and capsule sections, and showing or dismissing the page and add-to-cart progress indicators. It
 * also opens zoom, share, web view, size slider and notification UI, and refreshes cart, closet
 * and offer state. Implementations receive data already gathered, such as prices, variant lists
 * and messages.
 */
package com.vallelia.ajio.view.pdp;

import com.vallelia.ajio.services.data.Capsule.Encapsule;
import com.vallelia.ajio.services.data.Price;
import com.vallelia.ajio.services.data.Product.CODAvailableForPDP;
import com.vallelia.ajio.services.data.Product.FeatureData;
import com.vallelia.ajio.services.data.Product.MandatoryInfo;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductOptionVariant;
import com.vallelia.ajio.services.data.Product.ProductPromotion;

import java.util.ArrayList;
import java.util.List;

public interface PdpView {
    void setHeaderUi(List<String> data, String name, List<String> promotionKeywords);

    /**
     * Takes both the current and the was price together with a ready display string and discount
     * text.
     */
    void setPriceUi(boolean hasDiscount, CharSequence displayPrice, String discountText, Price price, Price wasPrice);

    void setPromotionUi(List<ProductPromotion> promotions, boolean isPLEnable);

    void setPinCheckUI(boolean isCODEligible, CODAvailableForPDP mCODAvailableForPDP, String message, String message2, String wrongPincodeMsg);

    void setProductDescriptionUi(List<FeatureData> productDescriptionData);

    void showProgressDialog();

    void dismissProgressDialog();

    void setSimilarProductUi(List<Product> productList);

    void setRecentlyViewedProducts(List<Product> productDesc);

    void setShopTheLook(Encapsule encap, boolean isFromShopLook);

    void setCartButtonUi(boolean isCartButtonEnabled, boolean showLoader);

    void setColourUi(List<ProductOptionVariant> colorVarients, String colorName);

    void setProductDisclosuresUi(ArrayList<MandatoryInfo> listOfMandatoryInfo, boolean guideLine);

    void setSizeUI(List<ProductOptionVariant> sizeList);

    void sendRVBroadcast();

    void startZoomActivity(ArrayList<String> imagePath, String prouctCode, int position);

    void dismissAddToCartProgressview(boolean isSuccess);

    void showContentData();

    void showAddToCartProgressview();

    void showNotification(String productSvg);

    void updateCartClosetUi();

    void refreshOffersView(boolean isProfileAvailable, double totalEarnings);

    void showWebViewDialog(String s);

    void showShareOptions(String shareUrl);

    void showSizeSlider(List<ProductOptionVariant> pov);

    /**
     * Receives a capsule id, title and product list, the same kinds of values that
     * CapsuleProductsAdapter's constructor takes.
     */
    void setCapsuleView(String id, String title, List<Product> data, String entryTitle);

}
