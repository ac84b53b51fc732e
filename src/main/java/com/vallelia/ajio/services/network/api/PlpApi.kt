package com.vallelia.ajio.services.network.api

/**
 * The product listing service the listing repository (NewPlpRepo) is built on; nothing calls it
 * directly yet, so it declares no calls.
 */
interface PlpApi
