/*
 * Wraps an optional list of Capsule entries that defaults to null.
 */
package com.vallelia.ajio.services.data.Capsule

data class CapsuleList(
    val capsules: ArrayList<Capsule>? = null
)
