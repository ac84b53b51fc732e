/*
 * Decouples the bag list's rows from the screen that hosts them. Rows pull the cart, out-of-stock
 * entries, product list, address, coupon state and loyalty or gift data through the getters. They
 * push taps, size picks, add-to-bag, wish-list navigation and per-position redraw requests back
 * through the void methods. No state is held here; every answer comes from the implementing host
 * at the moment of the call.
 */
package com.vallelia.ajio.cart.cartlist;

import com.vallelia.ajio.cart.cartlist.listener.CartInfoProvider;
import com.vallelia.ajio.services.data.Cart.Cart;
import com.vallelia.ajio.services.data.Cart.CartAssuredGiftModel;
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;
import com.vallelia.ajio.services.data.Cart.CartEarnPointData;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductOptionItem;
import com.vallelia.ajio.services.data.Product.ProductsList;

import java.util.ArrayList;

/**
 * Host contract the cart list uses to read cart state and trigger actions.
 */
public interface CartItemsCallback {

    /**
     * cartData, productList and deliveryAddress may be null.
     */
    Cart getCartData();

    /**
     * Returns bag entries rather than products, so callers get each whole entry and not only its
     * product.
     */
    ArrayList<CartEntry> getOOSInventoryProduct();

    ProductsList getProductList();

    CartDeliveryAddress getDeliveryAddress();

    void addToBag(Product product, ProductOptionItem productOptionVariant);

    boolean isUserOnline();

    void goToWishList();

    boolean isAnyOOSSimilarPresent();

    void notifyItemChange(int position);

    void notifyPrevItemChange(int position);

    void onItemSelected(Product product, String gaListName);

    boolean isDividerShown();

    void onSizeSelected(ProductOptionItem optionItem, String selectedSize);

    void getSizesOfProduct(Product product);

    boolean isCartCouponApplied();

    CartInfoProvider getCartInfoProvider();

    /**
     * Non-null, unlike getAssuredGiftData().
     */
    CartEarnPointData getCartEarnPointData();

    CartAssuredGiftModel getAssuredGiftData();
}
