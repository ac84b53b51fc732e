/*
 * Five nullable paging values, each defaulting to null; nothing here checks that they agree with
 * each other.
 */
package com.vallelia.ajio.services.data.fleek.explore_brands

data class Pagination(var pageSize: Int? = null,
                      var sort: String? = null,
                      var currentPage: Int? = null,
                      var totalResults: Int? = null,
                      var totalPages: Int? = null)
