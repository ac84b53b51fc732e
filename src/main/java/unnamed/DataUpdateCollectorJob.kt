/*
 * Suspending entry point that hands the given snapshot list to the view model's checkDataUpdate.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.vallelia.ajio.fleek.viewmodel.SharedFleekViewModel
import com.vallelia.ajio.services.data.fleek.feedModel.Subcomponent

suspend fun SharedFleekViewModel.collectDataUpdate(list: SnapshotStateList<Subcomponent>) {
    checkDataUpdate(list)
}
