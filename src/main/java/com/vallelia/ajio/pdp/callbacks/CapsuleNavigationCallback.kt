/*
 * Callback for asking the host to open a capsule by ID and title.
 */
package com.vallelia.ajio.pdp.callbacks

interface CapsuleNavigationCallback {
    fun navigateToParticularCapsule(capsuleId: String, capsuleTitle: String)
}
