package com.vallelia.ajio.data;

/**
 * The type Cart wishlist count.
 */
public class CartWishlistCount {

    /**
     * There are no setters, so both counts stay 0 unless the fields are filled some other way.
     */
    private int cartCount;
    private int wishListCount;

    /**
     * Instantiates a new Cart wishlist count.
     */
    public CartWishlistCount() {
    }

    /**
     * Gets cart count.
     *
     * @return the cart count
     */
    public int getCartCount() {
        return cartCount;
    }

    /**
     * Gets wish list count.
     *
     * @return the wish list count
     */
    public int getWishListCount() {
        return wishListCount;
    }

}
