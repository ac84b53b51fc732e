/*
 * Supplies the lazy list content for the star rating filter row: it reads the view model's current
 * filter list and registers one list item per entry, with helpers built from that same list.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.vallelia.ajio.pdprefresh.compose.sortfilter.`FilterReviewBottomSheetKt$FilterReviewRowItemStarRating$1$1$invoke$$inlined$itemsIndexed$default$2`
import com.vallelia.ajio.pdprefresh.compose.sortfilter.`FilterReviewBottomSheetKt$FilterReviewRowItemStarRating$1$1$invoke$$inlined$itemsIndexed$default$3`
import com.vallelia.ajio.pdprefresh.models.CustomerReviewViewModel

class FilterStarRatingRowLambda(
    val viewModel: CustomerReviewViewModel
) : (LazyListScope) -> Unit {

    // One row item per entry of the review filter list
    override fun invoke(scope: LazyListScope) {
        // Read once per run of the block, so the count and both helpers see the same snapshot of
        // the list.
        val filterList = viewModel.filter.value
        // Arguments follow items(count, key, contentType, itemContent): null keys mean items are
        // identified by position, the first helper gives each index its content type, and the
        // wrapped composable draws each entry using the view model.
        scope.items(
            filterList.size,
            null,
            `FilterReviewBottomSheetKt$FilterReviewRowItemStarRating$1$1$invoke$$inlined$itemsIndexed$default$2`(filterList),
            composableLambdaInstance(
                -1091073711,
                true,
                `FilterReviewBottomSheetKt$FilterReviewRowItemStarRating$1$1$invoke$$inlined$itemsIndexed$default$3`(filterList, viewModel)
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}
