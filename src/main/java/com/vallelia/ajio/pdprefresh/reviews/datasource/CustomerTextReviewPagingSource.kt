package com.vallelia.ajio.pdprefresh.reviews.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.vallelia.ajio.pdprefresh.domain.ReviewDataReview
import com.vallelia.ajio.pdprefresh.repo.CustomerReviewsRepository
import com.vallelia.ajio.services.data.reviewRatings.ProductReview

/**
 * Pages a product's customer reviews (the photo reviews when isImageReview is true), 20 a page,
 * through the review data source the review use case pages with.
 */
class CustomerTextReviewPagingSource(
    repository: CustomerReviewsRepository,
    query: HashMap<String, Any>,
    isImageReview: Boolean?
) : PagingSource<Int, ProductReview>() {

    private val source = ReviewDataReview(repository, query, PAGE_SIZE, isImageReview)

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProductReview> = source.load(params)

    override fun getRefreshKey(state: PagingState<Int, ProductReview>): Int? = source.getRefreshKey(state)

    private companion object {
        const val PAGE_SIZE = 20
    }
}
