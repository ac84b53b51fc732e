/*
 * Holds a call-to-action's text, style and redirection URL, all optional.
 */
package com.vallelia.ajio.services.data.fleek.explore_brands

data class Cta(
    var redirectionUrl: String? = null,
    var style: Style? = null,
    var text: String? = null
)
