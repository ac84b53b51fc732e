/*
 * Subtype of APIResponseException, so handlers for that base class also catch it.
 */
package com.drarorel.ril.core.errorhandling

class ConfigFailureException(message: String?) : APIResponseException(message)
