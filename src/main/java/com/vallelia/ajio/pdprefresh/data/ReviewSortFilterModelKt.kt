/*
 * Declares two constant string tags, one per page source.
 */
package com.vallelia.ajio.pdprefresh.data

const val SORT_FILTER_PAGE_SOURCE_TAG = "SORT_FILTER_PAGE_SOURCE"
const val CUSTOMER_REVIEWS_PAGE_SOURCE_TAG = "CustomerReviewsFragment"
