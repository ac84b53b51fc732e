/*
 * Holds a brand page's layout, SEO and status, each optional and null by default.
 */
package com.vallelia.ajio.services.data.fleek.brand_page

data class BrandPageModel(
	var layout: Layout? = null,
	var seo: Seo? = null,
	var status: Status? = null
)
