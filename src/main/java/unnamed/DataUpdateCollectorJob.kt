package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.vallelia.ajio.fleek.viewmodel.SharedFleekViewModel

suspend fun SharedFleekViewModel.collectDataUpdate(list: SnapshotStateList<*>) {
    // Delegates to checkDataUpdate and suspends for as long as that call does.
    checkDataUpdate(list)
}
