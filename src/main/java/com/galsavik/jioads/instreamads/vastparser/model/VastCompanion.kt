/*
 * Describes one companion resource by tags, type, MIME type, URL, priority and extension
 * resources, all nullable.
 */
package com.galsavik.jioads.instreamads.vastparser.model

class VastCompanion {
    var tags: List<String>? = null
    var type: String? = null
    var mimeType: String? = null
    var resourceUrl: String? = null
    var priority: Int? = null
    var extensions: List<VastResource>? = null

}
