/*
 * Mutable model of one parsed ad: impression URLs, ad groups, companions, verification resources
 * and descriptive text. Every field is nullable except enabled, which starts false.
 */
package com.galsavik.jioads.instreamads.vastparser.model

class VastAdData {
    var title: String? = null
    var adSystem: String? = null
    var impressions: List<String>? = null
    var adGroups: List<VastAdGroup>? = null
    var companions: List<VastCompanion>? = null
    var verifications: List<VastResource>? = null
    var advertiser: String? = null
    var duration: String? = null
    var creativeType: String? = null
    var enabled: Boolean = false
    var wrapper: VastCategories? = null

}
