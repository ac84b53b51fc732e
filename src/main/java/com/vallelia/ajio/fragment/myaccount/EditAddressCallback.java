/*
 * Declares the two row actions, marking an address as default and handing one on, that
 * AddressBookFragment supplies to its adapter.
 */
package com.vallelia.ajio.fragment.myaccount;

import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;

public interface EditAddressCallback {
    public void setAddressAsDefault(CartDeliveryAddress address);
    public void thisAddress(CartDeliveryAddress address);

}
