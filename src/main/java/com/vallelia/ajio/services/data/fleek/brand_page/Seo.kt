package com.vallelia.ajio.services.data.fleek.brand_page

/** The page's search-engine texts: title, description and keywords. */
data class Seo(
    var title: String? = null,
    var description: String? = null,
    var keywords: String? = null
)
