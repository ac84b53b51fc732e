package com.vallelia.ajio.services.data.Product

import java.io.Serializable

/**
 * The banner the product list shows on top for new users: its image, and the customer types it
 * is meant for (none: every user).
 */
class NewUserBanner(
    var bannerUrl: String? = null,
    var customerTypes: List<String>? = null
) : Serializable
