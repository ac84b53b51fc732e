/*
 * Serializable holder grouping page, base value and SEO parts, each nullable.
 */
package com.vallelia.ajio.kmm.shared.model.home

import kotlinx.serialization.Serializable

/**
 * Defaults of null let decoding succeed when any part is absent.
 */
@Serializable
data class Data(
    var page: Page? = null,
    var baseValue: BaseValue? = null,
    var seo: SEO? = null
)
