/*
 * Describes one media file by URL, type, delivery, codec, bitrate, height and API framework, all
 * as nullable strings.
 */
package com.galsavik.jioads.instreamads.vastparser.model

class VastMediaFile {
    var apiFramework: String? = null
    var type: String? = null
    var url: String? = null
    var delivery: String? = null
    var codec: String? = null
    var bitrate: String? = null
    var height: String? = null

    /**
     * All three setters leave the object unchanged.
     */
    fun setIgnoredProperty(value: String?) {
        // no-op
    }

    fun setIgnoredAttribute(value: String?) {
        // no-op
    }

    fun setIgnoredValue(value: String?) {
        // no-op
    }
}
