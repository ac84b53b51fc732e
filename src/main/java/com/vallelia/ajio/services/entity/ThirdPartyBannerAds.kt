/*
 * Wraps a JSON object whose "ads" key maps each string key to a list of banner ad items.
 */
package com.vallelia.ajio.services.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ThirdPartyBannerAds (

	@SerializedName("ads")
	var ads : Map<String, ArrayList<ThirdPartyBannerAdsItem>>? = null
)
