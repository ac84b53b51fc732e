/*
 * A plain holder of fifteen mutable nullable String properties, all null until assigned. It does
 * no checking or conversion, so anything a caller leaves unset reaches the reader as null.
 */
package com.vallelia.ajio.analytics.utils

/**
 * The fields of a listing-page event that BundleHelper.createBundleForPLP reads; written from that caller.
 */
class PlpModel {
    var screenName: String? = null
    var eventCategory: String? = null
    var eventAction: String? = null
    var eventLable: String? = null
    var plpSource: String? = null
    var plpSourceDetails: String? = null
    var plpCategoryId: String? = null
    var plpPageTitle: String? = null
    var typeOfRedirection: String? = null
    var pageType: String? = null
    var searchTerm: String? = null
    var productId: String? = null
    var productName: String? = null
    var imageSearchCategory: String? = null
    var productSizeHit: String? = null
}
