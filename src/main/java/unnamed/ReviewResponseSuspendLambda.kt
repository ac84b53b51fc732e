package unnamed

import com.vallelia.ajio.ratings.ReviewImageBottomSheet
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the review responses of the sheet's view model; the collection never completes on its own.
 */
fun ReviewResponseSuspendLambda(sheet: ReviewImageBottomSheet): suspend CoroutineScope.() -> Unit = {
    sheet.reviewViewModel.reviewResponseSharedFlow.collect(IndexedFlowCollector(sheet, 13))
}
