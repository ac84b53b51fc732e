/*
 * Process-wide mutable holder for a nullable token, and @JvmStatic gives Java static accessors.
 */
package com.drarorel.ril.core.network

object AnonymousToken {
    @JvmStatic
    var accessToken: String? = null
}
