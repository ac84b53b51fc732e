package com.vallelia.ajio.services.data.addressplacedetail

import com.google.gson.annotations.SerializedName

/**
 * Google place-details reply for a place picked while entering an address: the status and the
 * place's formatted address and position.
 */
data class AddressPlaceDetail(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("result")
    var result: Result? = null
) {
    data class Result(
        @SerializedName("formatted_address")
        var formattedAddress: String? = null,
        @SerializedName("geometry")
        var geometry: Geometry? = null
    )

    data class Geometry(
        @SerializedName("location")
        var location: Location? = null
    )

    data class Location(
        @SerializedName("lat")
        var lat: Double? = null,
        @SerializedName("lng")
        var lng: Double? = null
    )
}
