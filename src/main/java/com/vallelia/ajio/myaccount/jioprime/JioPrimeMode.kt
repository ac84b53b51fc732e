/*
 * Lists the four prime modes: none, registration, link, or both.
 */
package com.vallelia.ajio.myaccount.jioprime

enum class JioPrimeMode {
    NONE, PRIME_REG, PRIME_LINK, BOTH
}
