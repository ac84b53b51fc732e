/*
 * Mutable holder of seven nullable properties, each defaulting to null, so an empty instance can
 * be built.
 */
package com.vallelia.ajio.services.data.fleek.explore_brands

data class Overlay(var height: Int? = null,
                   var imageUrl: String? = null,
                   var name: Any? = null,
                   var type: String? = null,
                   var width: Double? = null,
                   var x: Double? = null,
                   var y: Int? = null)
