/*
 * Holds every argument of one StoriesWithPinned call and replays that call against whatever
 * composer it is given, so the composable can run again with the same inputs.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import unnamed.ComposeFlags.updateChangedFlags
import androidx.compose.ui.Modifier
import com.vallelia.ajio.fleek.ui.composable.home.feed.stories.StoriesWithPinned
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.fleek.viewmodel.SharedFleekViewModel

class StoriesWithPinnedLambda(
    private val ctaCLickListener: SharedFleekViewModel,
    private val imageUrl: String,
    private val list: SnapshotStateList<Any>,
    private val showPinned: Boolean,
    private val startIndex: Int,
    private val content: Function2<Composer, Int, Unit>,
    private val contentModifier: Modifier,
    private val pinnedModifier: Modifier,
    private val blogVM: FleekViewModel,
    private val changed: Int,
    private val defaults: Int
) : Function2<Composer, Int, Unit> {

    // Restarts the composable with the captured arguments.
    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags argument is ignored. The stored changed bits get their lowest bit set
        // before updateChangedFlags, so 6 becomes 7, and defaults passes through exactly as
        // stored.
        StoriesWithPinned(
            ctaCLickListener, imageUrl, list, showPinned, startIndex, content, contentModifier, pinnedModifier,
            blogVM, composer, updateChangedFlags(changed or 1), defaults
        )
    }
}
