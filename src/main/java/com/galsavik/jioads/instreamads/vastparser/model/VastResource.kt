/*
 * Serializable description of a resource by URL, type, width and height, all kept as strings.
 */
package com.galsavik.jioads.instreamads.vastparser.model

import java.io.Serializable

class VastResource : Serializable {
    var height: String? = null
    var url: String? = null
    var type: String? = null
    var width: String? = null

}
