/*
 * Handles a tap on one review sort option: it updates the bottom bar's selected option state
 * through SortFilterBottomBarKt's accessor, stores the option in the review model's selected
 * value, then runs onSelected.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.vallelia.ajio.pdprefresh.compose.sortfilter.SortFilterBottomBarKt
import com.vallelia.ajio.pdprefresh.models.CustomerReviewViewModel

class SortReviewItemLambda(
    val sortOption: String,
    val reviewModel: CustomerReviewViewModel,
    val onSelected: () -> Unit,
    val selectedOption: MutableState<String>,
    val arity: Int
) : () -> Unit {

    override fun invoke() {
        SortFilterBottomBarKt.`_access$SortReviewItemsBottomContent$lambda$7`(selectedOption, sortOption)
        reviewModel.selected.value = sortOption
        onSelected()
    }
}
