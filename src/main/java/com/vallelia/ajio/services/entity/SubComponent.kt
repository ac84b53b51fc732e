/*
 * Describes one sub-component by its optional image URL, type, size and x/y position; every field
 * may be null.
 */
package com.vallelia.ajio.services.entity

data class SubComponent(

    val height: Int? = null,

    val imageUrl: String? = null,

    val name: Any? = null,

    val type: String? = null,

    val width: Double? = null,

    val x: Double? = null,

    val y: Double? = null
)
