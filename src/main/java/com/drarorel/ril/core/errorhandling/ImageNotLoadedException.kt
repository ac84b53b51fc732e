/*
 * Standalone Exception with a nullable message, outside the APIResponseException hierarchy.
 */
package com.drarorel.ril.core.errorhandling

class ImageNotLoadedException(message: String?) : Exception(message)
