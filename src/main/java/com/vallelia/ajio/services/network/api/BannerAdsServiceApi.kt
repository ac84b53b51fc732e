package com.vallelia.ajio.services.network.api

/**
 * The banner-ads service the jio banner ads repository is built on; the repository asks it
 * nothing yet, so it declares no calls.
 */
interface BannerAdsServiceApi
