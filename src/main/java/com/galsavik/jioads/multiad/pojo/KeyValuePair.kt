/*
 * Plain mutable holder of a nullable key, value, width and height.
 */
package com.galsavik.jioads.multiad.pojo

class KeyValuePair {
    var key: String? = null
    var value: String? = null
    var width: Int? = null
    var height: Int? = null
}
