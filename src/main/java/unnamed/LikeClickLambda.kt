/*
 * Handles a like or unlike tap on a feed component. When an activity is present, it hands a
 * LikeActionLambda to the view model's login check and then reports the event to the analytics
 * helper. All fields are set once in the constructor and copied into both calls. Branch 0 and
 * other values differ only in the branch number passed on to LikeActionLambda.
 */
package unnamed

import android.app.Activity
import com.vallelia.ajio.fleek.ui.composable.home.feed.FleekFeedGAEventsUtil
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.services.data.fleek.feedModel.Component
import com.vallelia.ajio.services.data.fleek.feedModel.FeedEngineData
import kotlin.jvm.internal.Lambda

// Asks for login before the like action runs, then reports the like/unlike event.
class LikeClickLambda: Lambda<Unit>, Function0<Unit> {
    private val activity: Activity?
    private val viewModel: FleekViewModel
    /**
     * isLike goes both to the action and to isLikeUnlikeAction, which picks the reported action.
     */
    private val isLike: Boolean
    private val source: String?
    private val component: Component
    private val feedData: FeedEngineData
    private val sectionTitle: String
    private val sectionId: String
    /**
     * Branch 0 passes 0 to LikeActionLambda; any other value passes 1.
     */
    private val branch: Int

    /**
     * super(0) declares an arity of zero, matching Function0.
     */
    constructor(activity: Activity?, viewModel: FleekViewModel, isLike: Boolean, source: String?, component: Component, feedData: FeedEngineData, sectionTitle: String, sectionId: String, branch: Int) : super(0) {
        this.activity = activity
        this.viewModel = viewModel
        this.isLike = isLike
        this.source = source
        this.component = component
        this.feedData = feedData
        this.sectionTitle = sectionTitle
        this.sectionId = sectionId
        this.branch = branch
    }

    override fun invoke() {
        when (branch) {
            0 -> {
                // With a null activity nothing happens: no login check and no event.
                if (activity != null) {
                    // Whether the like action runs is decided inside checkForLoginAndProceed. The
                    // event below is pushed as soon as this call returns, not from the callback.
                    viewModel.checkForLoginAndProceed(activity, LikeActionLambda(viewModel, feedData, isLike, sectionTitle, sectionId, 0))
                    var util = FleekFeedGAEventsUtil
                    var likeUnlikeAction = viewModel.isLikeUnlikeAction(isLike)
                    // A null post id or source is reported as an empty string, and the last
                    // argument is always the string true.
                    var postIdOrEmpty = ""
                    var sourceOrEmpty = source ?: ""
                    var postId = viewModel.getPostId(component)
                    if(postId != null) {
                        postIdOrEmpty = postId
                    }

                    util.pushLikeAndUnlikeEvent(likeUnlikeAction, sourceOrEmpty, postIdOrEmpty, "true")
                }
            }
            else -> {
                if (activity != null) {
                    // This repeats branch 0 step for step, using elvis operators in place of
                    // temporaries.
                    viewModel.checkForLoginAndProceed(
                        activity,
                        LikeActionLambda(viewModel, feedData, isLike, sectionTitle, sectionId, 1)
                    )
                    FleekFeedGAEventsUtil.pushLikeAndUnlikeEvent(
                        viewModel.isLikeUnlikeAction(isLike),
                        source ?: "",
                        viewModel.getPostId(component) ?: "",
                        "true"
                    )
                }
            }
        }
    }
}
