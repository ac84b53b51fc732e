/*
 * Serializable holder for one optional ProfileHealth, which defaults to null when not given.
 */
package com.vallelia.ajio.services.data.Cart

import java.io.Serializable

data class RvpData(
        val PROFILE_HEALTH: ProfileHealth? = null
)  : Serializable
