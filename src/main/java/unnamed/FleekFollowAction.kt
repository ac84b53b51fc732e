/*
 * Runs a follow or unfollow action from a feed item when invoked. If an activity is present, it
 * asks the view model to check login and proceed with a FollowAfterLoginAction, then pushes a
 * follow/unfollow analytics event. Both branches are identical except for the type passed to
 * FollowAfterLoginAction: 0 when actionType is 0, and 1 for any other value. With a null activity,
 * neither the action nor the event happens.
 */
package unnamed

import android.app.Activity
import com.vallelia.ajio.fleek.ui.composable.home.feed.FleekFeedGAEventsUtil
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.services.data.fleek.feedModel.Component
import com.vallelia.ajio.services.data.fleek.feedModel.FeedEngineData

class FleekFollowAction(
    private val actionType: Int,
    private val activity: Activity?,
    private val viewModel: FleekViewModel,
    private val isFollowing: Boolean,
    private val sourceName: String?,
    private val component: Component,
    private val feedData: FeedEngineData,
    private val postSource: String?
) :
    kotlin.Function0<Unit> {

    override fun invoke() {
        performAction()
    }

    private fun performAction() {


        // Any actionType other than 0, including negative values and values above 1, is handled as
        // type 1.
        when (actionType) {
            0 -> {
                activity?.let {
                    viewModel.checkForLoginAndProceed(
                        it,
                        FollowAfterLoginAction(
                            viewModel,
                            feedData,
                            isFollowing,
                            postSource,
                            0
                        )
                    )
                    // The event's action is derived from the inverted isFollowing flag. Null
                    // sourceName and postId become empty strings, and the last argument is always
                    // "true".
                    FleekFeedGAEventsUtil.pushFollowUnfollowEvent(
                        viewModel.getFollowAction(!isFollowing),
                        sourceName ?: "",
                        component.postId ?: "",
                        "true"
                    )
                }
            }
            else -> {

                activity?.let {
                    viewModel.checkForLoginAndProceed(
                        it,
                        FollowAfterLoginAction(
                            viewModel,
                            feedData,
                            isFollowing,
                            postSource,
                            1
                        )
                    )
                    // This sends the same event as the first branch.
                    FleekFeedGAEventsUtil.pushFollowUnfollowEvent(
                        viewModel.getFollowAction(!isFollowing),
                        sourceName ?: "",
                        component.postId ?: "",
                        "true"
                    )
                }
            }

        }

    }

}
