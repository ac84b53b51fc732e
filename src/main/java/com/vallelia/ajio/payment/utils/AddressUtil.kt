/*
 * Builds one-line address strings from a cart delivery address or a store address. Both methods
 * read the same fields in the same order, join each non-empty one with a comma and space, and
 * attach the postal code with a hyphen. A null address gives an empty string.
 */
package com.vallelia.ajio.payment.utils

import android.text.TextUtils
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import com.vallelia.ajio.services.data.Cart.pickfromstore.StoreAddress
import com.vallelia.ajio.utility.AppUtils

class AddressUtil {

    /**
     * Empty or null fields are skipped entirely. Example: line1 "12 Main Rd", town "Pune", state
     * "MH" and postalCode "411001", with the rest empty, gives "12 Main Rd, Pune, MH-411001".
     */
    fun getDeliveryFullAddress(cartDeliveryAddress: CartDeliveryAddress?): String {

        var fullAddress = ""

        if (cartDeliveryAddress != null) {
            if (!TextUtils.isEmpty(cartDeliveryAddress.line1)) {
                fullAddress = cartDeliveryAddress.line1
            }

            if (!TextUtils.isEmpty(cartDeliveryAddress.line2)) {
                fullAddress = fullAddress + ", " + cartDeliveryAddress.line2
            }
            if (!TextUtils.isEmpty(cartDeliveryAddress.landmark)) {
                fullAddress = fullAddress + ", " + cartDeliveryAddress.landmark
            }
            if (!TextUtils.isEmpty(cartDeliveryAddress.town)) {
                fullAddress = fullAddress + ", " + cartDeliveryAddress.town
            }
            if (!TextUtils.isEmpty(cartDeliveryAddress.district)) {
                fullAddress = fullAddress + ", " + cartDeliveryAddress.district
            }

            if (!TextUtils.isEmpty(cartDeliveryAddress.state)) {
                fullAddress = fullAddress + ", " + cartDeliveryAddress.state
            }

            if (!TextUtils.isEmpty(cartDeliveryAddress.postalCode)) {
                // The postal code is joined with a hyphen and no spaces, so it binds to the part
                // before it.
                fullAddress = fullAddress + "-" + cartDeliveryAddress.postalCode
            }
        }

        return fullAddress
    }

    /**
     * Uses the same field order and separators as getDeliveryFullAddress; the parameter holds a
     * store address despite its name.
     */
    fun getStoreFullAddress(cartDeliveryAddress: StoreAddress?, contentDescription: Boolean = false): String {

        var fullAddress = ""

        if (cartDeliveryAddress != null) {
            if (!TextUtils.isEmpty(cartDeliveryAddress.line1)) {
                fullAddress = cartDeliveryAddress.line1
            }

            if (!TextUtils.isEmpty(cartDeliveryAddress.line2)) {
                fullAddress = fullAddress + ", " + cartDeliveryAddress.line2
            }
            if (!TextUtils.isEmpty(cartDeliveryAddress.landmark)) {
                fullAddress = fullAddress + ", " + cartDeliveryAddress.landmark
            }
            if (!TextUtils.isEmpty(cartDeliveryAddress.town)) {
                fullAddress = fullAddress + ", " + cartDeliveryAddress.town
            }
            if (!TextUtils.isEmpty(cartDeliveryAddress.district)) {
                fullAddress = fullAddress + ", " + cartDeliveryAddress.district
            }

            if (!TextUtils.isEmpty(cartDeliveryAddress.state)) {
                fullAddress = fullAddress + ", " + cartDeliveryAddress.state
            }

            if (!TextUtils.isEmpty(cartDeliveryAddress.postalCode)) {
                // With contentDescription true, the postal code is passed through
                // AppUtils.mobileNumberAccessibilityCallOut before the hyphen join; the default
                // false appends it unchanged.
                if(contentDescription){
                    fullAddress = fullAddress + "-" + AppUtils.mobileNumberAccessibilityCallOut(cartDeliveryAddress.postalCode)
                }else{
                    fullAddress = fullAddress + "-" + cartDeliveryAddress.postalCode
                }

            }
        }

        return fullAddress
    }

}
