/*
 * Builds a click handler for a customer photo. When run, it converts the loaded reviews into user
 * review models and pushes a "review photos - viewed" event through RatingGAutils. It then shows a
 * ReviewImageBottomSheet at the tapped index and dismisses the current customer-photos sheet. The
 * new sheet is shown before the current one is dismissed.
 */
package unnamed

import androidx.paging.compose.LazyPagingItems

import com.vallelia.ajio.pdprefresh.fragments.CustomerPhotosBottomSheet
import com.vallelia.ajio.pdprefresh.reviews.UtilsReviews
import com.vallelia.ajio.ratings.ReviewImageBottomSheet
import com.vallelia.ajio.ratings.utils.RatingGAutils
import com.vallelia.ajio.services.data.ratings.UserReviewModel
import com.vallelia.ajio.services.data.reviewRatings.ProductReview

/**
 * Returns a lambda, so the paging snapshot and the page numbers are read when the caller invokes
 * it, not when it is built.
 */
internal fun customerPhotosReview(
    items: LazyPagingItems<ProductReview>,
    indexToLoad: Int,
    bottomSheetFragment: CustomerPhotosBottomSheet
): () -> Unit = {

    val userReviewModels = ArrayList<UserReviewModel>()
    val reviewList = items.itemSnapshotList
    val productDetailResponseList = UtilsReviews.getCustomerSinglePhotoData(reviewList)
    for (i in productDetailResponseList.indices) {
        // Reviews whose conversion gives null are skipped, so only non-null models reach the image
        // sheet.
        val userReviewFromProductReview =
            UtilsReviews.getUserReviewFromProductReview(productDetailResponseList.get(i))
        if (null != userReviewFromProductReview) {
            userReviewModels.add(userReviewFromProductReview)
        }
    }

    val reviewID = items[indexToLoad]?.reviewId.toString()
    val productCode = bottomSheetFragment.product?.code
    val productName = bottomSheetFragment.product?.name
    RatingGAutils.pushReviewEventPDP(
        "review photos - viewed",
        reviewID,
        null,
        productCode,
        productName,
        bottomSheetFragment.product?.brickCode
    )
    bottomSheetFragment.activity?.apply {
        // If the activity or its fragment manager is null, no image sheet opens, but the current
        // sheet is still dismissed below.
        supportFragmentManager?.let { fragmentManager ->
            val pageNumber = (items[items.itemCount - 1])?.pageNumber?.toInt() ?: return@let
            val totalPages = (items[0])?.totalPages?.toInt() ?: return@let
            val reviewImageBottomSheet = ReviewImageBottomSheet.newInstance(
                userReviewModels,
                indexToLoad,
                pageNumber,
                totalPages,
                false,
                bottomSheetFragment.optionCode,
                20,
                bottomSheetFragment.product
            )
            // The tag "ReviewImageBottomSheet" registers the sheet with the fragment manager under
            // that name.
            reviewImageBottomSheet.show(
                fragmentManager,
                "ReviewImageBottomSheet"
            )
        }
    }
    bottomSheetFragment.dismiss()
}
