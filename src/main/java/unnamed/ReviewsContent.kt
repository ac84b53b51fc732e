/*
 * Chooses which review list composable to show for a task type, passing the same data, provider
 * and listener to either one.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.compose.ItemsReviewsComp
import com.vallelia.ajio.pdprefresh.compose.TopReviewsComp
import com.vallelia.ajio.ratings.listeners.RateReviewClickListener

@Composable
fun ReviewsContent(
    taskType: Int,
    dataList: ArrayList<Any>,
    callback: PDPInfoProvider,
    listener: RateReviewClickListener
) {
    // Only 0 selects item reviews; every other value, negatives included, shows top reviews.
    when(taskType) {
        0 -> ItemsReviewsComp(dataList, callback, listener)
        else -> TopReviewsComp(dataList, callback, listener)
    }
}
