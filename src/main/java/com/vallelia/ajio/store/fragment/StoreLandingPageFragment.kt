package com.vallelia.ajio.store.fragment

/**
 * Top-level constant, visible as TAG to every file in this package.
 */
const val TAG = "StoreLandingPageFragment"
