package unnamed

import android.app.Activity

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.vallelia.ajio.fleek.utils.FleekGAUtils
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.services.data.fleek.feedModel.Subcomponent

class FleekStoryClickAction(
    private val activity: Activity,
    private val stories: List<Subcomponent>?,
    private val storyIndex: Int,
    private val componentIndex: Int,
    private val fleekViewModel: FleekViewModel,
    private val componentId: String,
    private val storyStates: SnapshotStateList<Map<String, String>>
) : () -> Unit {

    /**
     * Navigation happens before the story lookup, so it runs even when storyIndex is out of range.
     */
    override operator fun invoke() {
        // Navigate to the stories screen
        fleekViewModel.getFleekFragment(activity).navigateToStoriesScreen(
            componentId,
            storyStates,
            storyIndex
        )

        // Get the story data at the provided index
        val storyAtIndex = stories?.getOrNull(storyIndex)

        // Extract required data
        val brandId = storyAtIndex?.resourceOwner?.id.orEmpty() // Use .orEmpty() for null safety
        val resourceOwnerName = storyAtIndex?.resourceOwner?.name
        // A null name is written as "null" in this label but passed as "" in the third argument.
        val brandNameFleek = "fleek_storytile_$resourceOwnerName"
        // For example, componentIndex 2 and storyIndex 5 give "2|5".
        val positionAndIndex = "$componentIndex|$storyIndex"

        // Push event for GA analytics
        FleekGAUtils.pushSelectContentEventForFleek(
            brandId,
            brandNameFleek,
            resourceOwnerName.orEmpty(), // Use .orEmpty() for null safety
            positionAndIndex
        )
    }
}
