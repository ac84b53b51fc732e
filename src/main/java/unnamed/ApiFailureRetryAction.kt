package unnamed

import com.vallelia.ajio.fleek.stories.screen.main.StoryItemPagerFragment

/**
 * The retry of a story page's failure view, chosen by [kind]: 1 shows the page's list again and
 * restarts its timers.
 */
class ApiFailureRetryAction(private val fragment: StoryItemPagerFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> {
                fragment.recyclerAdapter?.notifyDataSetChanged()
                fragment.talkbackHandler.removeCallbacksAndMessages(null)
                fragment.talkbackHandler.post(fragment.talkbackRunnable)
            }
        }
    }
}
