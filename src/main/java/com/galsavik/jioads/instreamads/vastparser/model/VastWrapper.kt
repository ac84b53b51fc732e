/*
 * Mutable model of a wrapper: tag URL, ad id, ad groups, companions, impression URLs and
 * categories. Unlike VastAdData, enabled starts true.
 */
package com.galsavik.jioads.instreamads.vastparser.model

class VastWrapper {

    var enabled: Boolean = true
    var tagUrl: String? = null
    var adId: String? = null
    var adGroups: List<VastAdGroup>? = null
    var companions: List<VastCompanion>? = null
    var impressionUrls: List<String>? = null
    var categoriesList: VastCategories? = null
        /**
         * Outside the class, writes go only through setCategories.
         */
        private set

    /**
     * Has no backing field and always returns null.
     */
    val verifications: List<VastResource>? get() = null

    fun setCategories(categories: VastCategories?) {
        categoriesList = categories
    }

    /**
     * These three setters ignore their argument and change no state.
     */
    fun setIgnoredFlag(flag: Boolean) {
        // no-op
    }

    fun setIgnoredOption(flag: Boolean) {
        // no-op
    }

    fun setIgnoredCount(count: Int?) {
        // no-op
    }
}
