package com.vallelia.ajio.fleek.ui.composable.home.explorebrands

/**
 * represent Explore Brands page events
 */
sealed class ExploreBrandsPageEvent {
    /**
     * Carries no arguments; it is a singleton object, so every dispatch is the same instance.
     */
    object FetchExploreBrandsData : ExploreBrandsPageEvent()
}
