/*
 * Mutable holder for an owner entity attached to a feed subcomponent, carrying identity, display
 * and follow data.
 */
package com.vallelia.ajio.services.data.fleek.feedModel

/**
 * Every field but isUserFollowing is nullable and defaults to null, so a no-argument instance is
 * valid; isUserFollowing instead defaults to false.
 */
data class SubcomponentsOwner(var code: String? = null,
                              var id: String? = null,
                              var imageUrl: String? = null,
                              var isFollowed: Boolean? = null,
                              var logo: String? = null,
                              var name: String? = null,
                              var type: String? = null,
                              // Whether the current user is following the entity or not
                              var isUserFollowing: Boolean = false)
