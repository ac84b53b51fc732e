package com.vallelia.ajio.fragment.myaccount;

import com.calvitro.mobile.model.cart.CartDeliveryAddress;

/**
 * Row actions passed to AddressAdapter. AddressBookFragment implements both.
 */
public interface EditAddressCallback {
    public void setAddressAsDefault(CartDeliveryAddress address);
    public void thisAddress(CartDeliveryAddress address);

}
