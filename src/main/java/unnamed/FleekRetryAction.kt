/*
 * Retry callback that asks FleekViewModel to reload the data set that kind selects.
 */
package unnamed

import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FleekRetryAction(private val model: FleekViewModel, private val kind: Int) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        fun retry() {
            // Kinds 0 and 1 both refresh brand data; any kind other than 0 to 4, including
            // negative values, retries stories, the same as kind 3.
            when(kind) {
                0, 1 -> model.updateBrandData()
                2 -> model.retryGetBrandsDirectoryData()
                3 -> model.retryGetStoriesData()
                4 -> model.updateFeedData()
                else -> model.retryGetStoriesData()
            }
        }
        retry()
    }
}
