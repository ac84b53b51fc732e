/*
 * Open Exception with a nullable message, and ConfigFailureException extends it, so catching it
 * catches both.
 */
package com.drarorel.ril.core.errorhandling

open class APIResponseException(message: String?) : Exception(message)
