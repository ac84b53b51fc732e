/*
 * Plain Exception subclass whose only payload is a nullable message.
 */
package com.drarorel.ril.core.errorhandling

class APIRequestException(message: String?) : Exception(message)
