package com.vallelia.ajio.services.entity

/**
 * A CMS banner component as the banner ads service answers it for a page (cart, PDP, order
 * confirmation, order list): its banners, shown in order.
 */
data class Component(
    val uuid: String? = null,
    val name: String? = null,
    val type: String? = null,
    val banners: List<Banner>? = null
)
