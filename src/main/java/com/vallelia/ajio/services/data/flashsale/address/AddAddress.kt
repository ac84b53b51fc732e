/*
 * Holds the fields of an address form as mutable properties. Every string starts as null and
 * defaultAddress starts as false, so callers can set only the fields they have and then read or
 * log the object.
 */
package com.vallelia.ajio.services.data.flashsale.address

class AddAddress {
     var addressPoc: String? = null
     var line1: String? = null
     var line2: String? = null
     var town: String? = null
    var selectedAddressType: String? = null
    var customAddressType: String? = null
     var postalCode: String? = null
     var isocode: String? = null
     var district: String? = null
     var state: String? = null
     var landmark: String? = null
     var phone: String? = null
     var defaultAddress: Boolean = false

    override fun toString(): String {
        // Each string value is wrapped in single quotes by appending the quote character. A field
        // that is still null prints as the text null, so an unset line2 gives line2='null'.
        return "AddAddress{" +
                "addressPoc='" + addressPoc + '\''.toString() +
                ", line1='" + line1 + '\''.toString() +
                ", line2='" + line2 + '\''.toString() +
                ", town='" + town + '\''.toString() +
                ", postalCode='" + postalCode + '\''.toString() +
                ", isocode='" + isocode + '\''.toString() +
                ", district='" + district + '\''.toString() +
                ", state='" + state + '\''.toString() +
                ", landmark='" + landmark + '\''.toString() +
                ", phone='" + phone + '\''.toString() +
                ", defaultAddress=" + defaultAddress +
                '}'.toString()
    }
}
