/*
 * Top-level page model bundling base value, layout, SEO and status, each null when absent.
 */
package com.vallelia.ajio.services.data.fleek.explore_brands

import com.vallelia.ajio.kmm.shared.model.home.BaseValue

data class ExploreBrandsPageModel(
    var baseValue: BaseValue? = null,
    var layout: Layout? = null,
    var seo: Seo? = null,
    var status: Status? = null
)
