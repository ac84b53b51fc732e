/*
 * Serializable record of action, its content, extra data, message and rule; every field is
 * non-null.
 */
package com.vallelia.ajio.services.data.Cart

import java.io.Serializable

data class ProfileHealth(
    val action: String,
    val actionContent: ActionContent,
    val extra: Extra,
    val message: String,
    val rule: String
): Serializable
