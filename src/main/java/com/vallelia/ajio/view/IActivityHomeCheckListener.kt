package com.vallelia.ajio.view

/**
 * The home activity as the screens above it see it: asked to make the home tab the base again
 * when a flow that left it ends.
 */
interface IActivityHomeCheckListener {
    fun checkAndSetHomeBaseIfRequired(isForceAjioHomeStop: Boolean)
}
