/*
 * Carries one brand's profile as mutable, nullable fields that default to null, so any subset can
 * be set.
 */
package com.vallelia.ajio.services.data.Product.fleek

import com.vallelia.ajio.services.data.fleek.explore_brands.MetaData
import java.io.Serializable

/**
 * Serializing it also requires MetaData to be Serializable.
 */
data class Brand(
    var id: String? = null,
    var name: String? = null,
    var code: String? = null,
    var logo: String? = null,
    var description: String? = null,
    var pageHeader: String? = null,
    var tags: List<String>? = null,
    var image: String? = null,
    var motto: String? = null,
    var metaData: MetaData? = null,
    var isFollowed: Boolean? = null
) : Serializable
