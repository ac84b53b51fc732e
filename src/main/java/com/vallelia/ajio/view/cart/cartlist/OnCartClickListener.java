/*
 * Callbacks that cart row views raise toward the screen that owns them. BaseCartView keeps one
 * implementation, and CartCouponFooter, for example, reports taps on its coupon row or close icon
 * through onClickCoupon.
 */
package com.vallelia.ajio.view.cart.cartlist;

import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.vallelia.ajio.services.data.Cart.CartPromotion;
import com.vallelia.ajio.services.data.Cart.CartPromotionClick;
import com.vallelia.ajio.services.data.Cart.CartSavings;
import com.vallelia.ajio.services.data.Product.Product;

import java.util.ArrayList;

public interface OnCartClickListener {

    void onCartPromotionClick(CartPromotionClick cartPromotionClick);

    void onCouponOfferClick();

    void onClickProductImage(Product product ,int position);

    void onClickSavingPrice(CartSavings cartSavings);

    void onClickMoreOffer(ArrayList<CartPromotion> cartPromotionMessage, String mobileNumber);

    /**
     * isApplied is the footer's current applied state, so the receiver can tell a request to apply
     * a coupon from a request to remove one.
     */
    void onClickCoupon(boolean isApplied);

    void onApplyCouponClick();

    void onClickDelivery(String deliveryType);

    void onClickGiftWrap(boolean isGiftWrap);

    void updateCart(int quantity, CartEntry entry);

    void addToCloset(CartEntry entry);

    void showDialog(CartEntry entry, String text, int dialog);

    void deleteCartEntry(boolean flag, CartEntry entry);

    void onCloseClick(int position);

    void selectTab(int tabPosition);

    /**
     * Interface fields are implicitly public static final, so these two distinct codes are shared
     * by every implementer and caller.
     */
    int DIALOG_UPDATE_CART_ENTRY = 1;
    int DIALOG_DELETE_CART_ENTRY = 2;
}
