/*
 * Row actions an address adapter reports: make an address the default, or open it for editing.
 */
package com.vallelia.ajio.view.myaccount.address;

import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;

public interface EditAddressCallback {
    void setAddressAsDefault(CartDeliveryAddress defaultAddress);
    void thisAddress(CartDeliveryAddress address);
}
