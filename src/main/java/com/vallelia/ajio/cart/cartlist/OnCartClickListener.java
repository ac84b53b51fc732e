/*
 * Callbacks for cart actions: deleting and moving entries, coupons, dialogs, gift wrap, analytics
 * events and navigation, all gathered on one interface. It extends DodTimerFinishListener, so an
 * implementer must also handle that interface's callbacks. Cart lines are passed as CartEntry
 * objects, products as Product, and list rows as int adapter positions.
 */
package com.vallelia.ajio.cart.cartlist;

import androidx.annotation.NonNull;

import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.vallelia.ajio.services.data.Cart.CartPromotion;
import com.vallelia.ajio.services.data.Cart.CartPromotionClick;
import com.vallelia.ajio.services.data.Cart.ConvenienceFee;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductOptionVariant;
import com.vallelia.ajio.utility.DodTimerFinishListener;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public interface OnCartClickListener extends DodTimerFinishListener {

    /**
     * Three distinct int codes, 1 to 3, that tell dialog kinds apart; the showDialog overloads
     * take a String type rather than these ints, so callers compare or pass them on their own.
     */
    int DIALOG_QUANTITY_UPDATE_CART_ENTRY = 3;
    int DIALOG_DELETE_CART_ENTRY = 2;
    int DIALOG_UPDATE_CART_ENTRY = 1;

    /**
     * The flag is a boxed Boolean, so null is a legal argument, and unboxing it without a check
     * would throw.
     */
    void callBulkDelete(Boolean isCart);

    void callBulkMoveToWishList();

    void onSignInClick();

    void deleteCartEntry(CartEntry cartEntry);

    void onClickCoupon(boolean fromBottomLayout);

    void onCloseClick(int position);

    void onSimilarItemsLoaded(int position);

    void addToCloset(CartEntry cartEntry);

    void showDialog(CartEntry cartEntry, String type, int quantity);

    /**
     * Unlike the three-argument form, this one also carries an isSize flag and the entry's
     * quantity as a String beside the int quantity.
     */
    void showDialog(CartEntry cartEntry, String content, int quantity, boolean isSize, String entryQuantity);

    void onKnowMoreRvpClick(String onKnowMoreRvpClick);

    void onClickProductImage(Product product, int adapterPosition);

    void onSimilarItemClicked(Product product, int adapterPosition);

    void onClickMoreOffer(ArrayList<CartPromotion> moreOffers, String title);

    void onCartPromotionClick(CartPromotionClick cartPromotionClick);

    void onClickKnowMore();

    void assuredGiftDeeplink(String deeplink);

    void addGiftWrap(String recipientName, String ownName, String message);

    void toClosetAndDeleteCartEntry(CartEntry cartEntry);

    /**
     * Only cartEntry is non-null; the from and subFrom labels may both be null.
     */
    void loadHalfPDP(@NonNull CartEntry cartEntry, @Nullable String from, @Nullable String subFrom);

    void dodShowQuantityUpdateDialog();

    /**
     * The eligible amount arrives as a nullable String, not a number, so any parsing is up to the
     * implementer.
     */
    void displayAjioWalletInfoBottomSheet(@Nullable String eligibileWalletAmount);

    void onFreebiesItemClick(CartEntry cartEntry);

    void selectTab(int position);

    void cartChangeAddress();

    void onApplyCouponClick();

    /**
     * All four event values are Strings, the stock level included.
     */
    void pushShowXLeftInventoryEvent(String stockLevel, String productName, String productId, String location);

    void pushOOSItemMoveToWishListClickEvent(String action);

    void pushOOSItemRemoveClickEvent(String action);

    /**
     * The adapter position comes first, so an implementer can refresh that row once the entry has
     * moved to the new variant.
     */
    void updateCart(int adapterPosition, CartEntry cartEntry, ProductOptionVariant productOptionVariant);

    void onWhatsConvFeeClick(ConvenienceFee convenienceFee);

    /** Opens a page of the site (the cash points' "know more"). */
    void redirectToWebPage(String url);
}
