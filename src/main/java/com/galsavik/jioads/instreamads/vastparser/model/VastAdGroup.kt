/*
 * Groups one ad unit with its creatives under an optional id.
 */
package com.galsavik.jioads.instreamads.vastparser.model

class VastAdGroup {
    var id: String? = null
    var adContent: VastAdUnit? = null
    var creatives: List<VastCreative>? = null

    /**
     * Both setters leave every field unchanged, so values passed here are lost.
     */
    fun setIgnoredValue(value: String?) {
        // no-op
    }

    fun setIgnoredAttribute(value: String?) {
        // no-op
    }
}
