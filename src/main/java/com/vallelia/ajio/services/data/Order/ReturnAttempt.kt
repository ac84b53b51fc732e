/*
 * Wraps one attempt string as a Serializable value; it is nullable and defaults to empty.
 */
package com.vallelia.ajio.services.data.Order

import java.io.Serializable

data class ReturnAttempt(val attempt: String? = "") : Serializable
