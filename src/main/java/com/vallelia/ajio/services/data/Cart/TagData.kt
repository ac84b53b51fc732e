/*
 * Serializable tag of category, name and value, each nullable and defaulting to null.
 */
package com.vallelia.ajio.services.data.Cart

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Each SerializedName key equals its property name, so Gson maps JSON keys one-to-one.
 */
data class TagData(
        @SerializedName(value = "category")
        val category: String? = null,
        @SerializedName(value = "name")
        val name: String? = null,
        @SerializedName(value = "value")
        val value: String? = null) : Serializable
