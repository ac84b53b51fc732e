package com.vallelia.ajio.utility

const val IS_INTERSTITIAL = "is_interstitial"

const val AJIO_DOMAIN = "www.shop.example"
const val LUXE_DOMAIN = "luxe.shop.example"
const val STREET_DOMAIN = "street.shop.example"

/**
 * Built from the bare domains above, so changing a domain updates its http and https forms
 * together.
 */
const val AJIO_HTTP_DOMAIN = "http://$AJIO_DOMAIN"
const val AJIO_HTTPS_DOMAIN = "https://$AJIO_DOMAIN"

const val LUXE_HTTP_DOMAIN = "http://$LUXE_DOMAIN"
const val LUXE_HTTPS_DOMAIN = "https://$LUXE_DOMAIN"

const val STREET_HTTP_DOMAIN = "http://$STREET_DOMAIN"
const val STREET_HTTPS_DOMAIN = "https://$STREET_DOMAIN"
