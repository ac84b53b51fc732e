/*
 * Describes one banner ad's images, destination URL, promotion name and media type, each a
 * nullable string that Gson fills from its snake_case JSON key.
 */
package com.vallelia.ajio.services.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ThirdPartyBannerAdsElements (

    @SerializedName("mobile_image")
    var mobileImage : String? = null,

    @SerializedName("desktop_image")
    var desktopImage : String? = null,

    @SerializedName("destination_url")
    var destinationUrl : String? = null,

    @SerializedName("promotion_name")
    var promotionName : String? = null,

    @SerializedName("media_type")
    var mediaType : String? = null
)
