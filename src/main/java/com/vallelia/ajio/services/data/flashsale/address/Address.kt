/*
 * Models an address as nullable properties that all default to null, so an empty Address() is
 * valid and any field may be absent. The Boolean? fields keep null apart from false, which lets an
 * unset flag differ from a false one. As a data class, it gets equality, hashing and copy from
 * these constructor properties.
 */
package com.vallelia.ajio.services.data.flashsale.address

import android.os.Parcel
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Address(
    var codEligible: Boolean? = null,
    var country: Country? = null,
    var defaultAddress: Boolean? = null,
    var deliverySlaType: String? = null,
    var district: String? = null,
    var dropAtStoreService: String? = null,
    var exchangeService: String? = null,
    var firstName: String? = null,
    var id: String? = null,
    var lastName: String? = null,
    var line1: String? = null,
    var line2: String? = null,
    var phone: String? = null,
    var landmark: String? = null,
    var town: String? = null,
    var postalCode: String? = null,
    var reverseService: Boolean? = null,
    var state: String? = null,
    var serviceability: Boolean? = null,
    var serviceMessage: String? = null
) : Parcelable {

    /**
     * Replaces the generated toString while keeping a name=value layout. Country is printed
     * through its own toString, and null fields show as null.
     */
    override fun toString(): String {
        return "Address(" +
                "codEligible=$codEligible, " +
                "country=${country}, " +
                "defaultAddress=$defaultAddress, " +
                "deliverySlaType=$deliverySlaType, " +
                "district=$district, " +
                "dropAtStoreService=$dropAtStoreService, " +
                "exchangeService=$exchangeService, " +
                "firstName=$firstName, " +
                "id=$id, " +
                "lastName=$lastName, " +
                "line1=$line1, " +
                "line2=$line2, " +
                "phone=$phone, " +
                "landmark=$landmark, " +
                "town=$town, " +
                "postalCode=$postalCode, " +
                "reverseService=$reverseService, " +
                "state=$state, " +
                "serviceability=$serviceability, " +
                "serviceMessage=$serviceMessage" +
                ")"
    }
}
