/*
 * A suspending block that, when run in a coroutine, passes the post's id and the given item list
 * to the fragment's updateSharedViewModelMutableKeyValuePair. The scope argument is not used.
 */
package unnamed

import com.vallelia.ajio.fleek.stories.screen.main.StoryItemPagerFragment
import com.vallelia.ajio.services.data.fleek.feedModel.PostData
import kotlinx.coroutines.CoroutineScope

class UpdateSharedViewModelLambda(
    private val fragment: StoryItemPagerFragment,
    private val postData: PostData,
    private val itemList: List<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val postId = postData.postId
        fragment.updateSharedViewModelMutableKeyValuePair(postId, itemList)
    }
}
