/*
 * Each load fetches one page. It picks the text or image review URL, copies the caller's query,
 * adds pageNumber and pageSize, and calls the repository. Every returned review is stamped with
 * its page number and the server's total page count. A failed or empty-bodied response becomes a
 * LoadResult.Error carrying the response message. A thrown exception is logged and returned as an
 * error too.
 */
package com.vallelia.ajio.pdprefresh.domain

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.pdprefresh.repo.CustomerReviewsRepository
import com.vallelia.ajio.pdprefresh.repo.CustomerReviewsRepositoryImpl
import com.vallelia.ajio.services.data.reviewRatings.ProductReview
import com.vallelia.ajio.services.data.RequestID
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.services.utils.ApiConstant

/**
 * Pages a product's reviews: the text review list, or the photo reviews when isImageReview is true.
 * Pages are numbered from 0; paging ends at the server's last page.
 */
class ReviewDataReview(
    private val repository: CustomerReviewsRepository,
    private val query: HashMap<String, Any>,
    private val pageSize: Int,
    private val isImageReview: Boolean?
) : PagingSource<Int, ProductReview>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProductReview> {
        // The first load has no key, so it starts at page 0.
        val page = params.key ?: 0
        val key = if (isImageReview == true) ApiConstant.KEY_IMAGE_REVIEW_LIST else ApiConstant.KEY_TEXT_REVIEW_LIST
        val url = UrlHelper.getInstance().getApiUrl(ApiConstant.SECTION_REVIEWS, key)
        // The map is copied, so the page fields added below never reach the shared query map used
        // by later loads.
        val pageQuery = HashMap(query)
        pageQuery["pageNumber"] = page
        pageQuery["pageSize"] = pageSize
        return try {
            val response = repository.getReviews(CustomerReviewsRepositoryImpl.TENANT, url, pageQuery)
            val body = response?.body()
            if (response != null && response.isSuccessful && body != null) {
                val reviews = (if (isImageReview == true) body.productReviewImages else body.productReviews) ?: arrayListOf()
                reviews.forEach { it.pageNumber = page; it.totalPages = body.totalPages }
                // Example: with totalPages 3, page 1 gives nextKey 2, while page 2 gives null
                // because 3 < 3 fails. An empty page or a missing totalPages also ends paging.
                val nextKey = if (reviews.isNotEmpty() && page + 1 < (body.totalPages ?: 0)) page + 1 else null
                // Page 0 has no previous key, so backward paging stops there.
                LoadResult.Page(data = reviews, prevKey = if (page == 0) null else page - 1, nextKey = nextKey)
            } else {
                LoadResult.Error(Exception(response?.message()))
            }
        } catch (exception: Exception) {
            ApiErrorRepo.logApiException(exception, RequestID.GET_REVIEW_DATA, true)
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, ProductReview>): Int? {
        // Finds the page nearest the anchor and rebuilds its own key: the previous key plus one,
        // or on page 0 the next key minus one. It is null when there is no anchor or neither key
        // exists.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }
    }
}
