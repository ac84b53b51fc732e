/*
 * Holds four nullable String side values, each defaulting to null and kept unparsed.
 */
package com.vallelia.ajio.services.data.fleek.explore_brands

data class Padding( var bottom: String? = null,
                    var left: String? = null,
                    var right: String? = null,
                    var top: String? = null)
