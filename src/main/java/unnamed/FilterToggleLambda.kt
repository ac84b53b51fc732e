/*
 * Builds click handlers for the two customer-review filter checkboxes. Each handler captures a
 * group number, and the shared toggle routine uses that number to choose which view model update
 * to call.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.vallelia.ajio.pdprefresh.models.CustomerReviewViewModel

inline fun filterPictureToggleLambda(checkedState:MutableState<Boolean?>,
                                     viewModel:CustomerReviewViewModel):() -> Unit
{
    // Group 1 selects the photo filter.
    val toggleGroup=1
    return { filterReviewPhotosChkBoxState(toggleGroup,viewModel,checkedState)}
}

inline fun filterVerifiedPurchaseToggleLambda(checkedState:MutableState<Boolean?>,
                                              viewModel:CustomerReviewViewModel):() -> Unit{
    // Any value other than 1, here 2, selects the verified-purchase filter.
    val toggleGroup=2
    return { filterReviewPhotosChkBoxState(toggleGroup,viewModel,checkedState)}
}

// Flips the checkbox state and passes the new value to the view model.
inline fun filterReviewPhotosChkBoxState(toggleGroup:Int,viewModel:CustomerReviewViewModel,checkedState: MutableState<Boolean?>) {
    if (toggleGroup==1) {
        // A null state counts as unchecked, so true becomes false, while false or null becomes
        // true.
        checkedState.value = checkedState.value != true
        // The new state, never null, is what gets passed on.
        viewModel.updateReviewPhotos(checkedState.value == true)
    }else{
        checkedState.value = checkedState.value != true
        viewModel.updateVerifiedPurchase(checkedState.value == true)
    }
}
