/*
 * Serializable cart payload wrapping a BaseRequest with its own cart id, the cart item requests, a
 * COD-order flag and an order type; fields are public and the accessors pass them through.
 */
package payment.ril.com.model;

import java.io.Serializable;
import java.util.List;

public class CartRequest  implements Serializable {

    public BaseRequest baseRequest;
    public String cartId;
    /**
     * Serializing a CartRequest also writes this list, so the list and each item in it must be
     * Serializable.
     */
    public List<CartItemRequest> cartItemRequests;
    /**
     * Read through isCodOrder() and written through setCodOrder(), whose parameter name differs,
     * so the assignment needs no this.
     */
    public boolean isCodOrder;
    public String orderType;

    public BaseRequest getBaseRequest() {
        return baseRequest;
    }

    public String getCartId() {
        return cartId;
    }

    public List<CartItemRequest> getCartItemRequests() {
        return cartItemRequests;
    }

    public String getOrderType() {
        return orderType;
    }

    public boolean isCodOrder() {
        return isCodOrder;
    }

    public void setBaseRequest(BaseRequest baseRequest) {
        this.baseRequest = baseRequest;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setCartItemRequests(List<CartItemRequest> cartItemRequests) {
        this.cartItemRequests = cartItemRequests;
    }

    public void setCodOrder(boolean codOrder) {
        isCodOrder = codOrder;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
