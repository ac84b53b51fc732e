/*
 * Gson-mapped record of a brand's name, images, header text, metadata and identifiers, each read
 * from its annotated JSON key.
 */
package com.vallelia.ajio.services.data.Product

import com.vallelia.ajio.services.data.fleek.explore_brands.MetaData
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so absent keys stay null; Java serialization also
 * needs MetaData to be Serializable when set.
 */
data class BrandDetails(
        @SerializedName("name")
        var name: String? = null,

        @SerializedName("logo")
        var logo: String? = null,

        @SerializedName("pageHeader")
        var pageHeader: String? = null,

        @SerializedName("image")
        var image: String? = null,

        @SerializedName("metaData")
        var metaData: MetaData? = null,

        @SerializedName("brandId")
        var brandId: String? = null,

        @SerializedName("brandCode")
        var brandCode: String? = null) : Serializable
