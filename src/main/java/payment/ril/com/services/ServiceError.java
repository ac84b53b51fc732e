/*
 * Cart error type label and the exact message text for a missing cart.
 */
package payment.ril.com.services;

public class ServiceError {

    public static final String CART_ERROR_TYPE = "CartError";
    public static final String CART_ERROR_CART_NOT_FOUND = "Cart not found.";

}
