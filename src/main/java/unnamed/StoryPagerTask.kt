/*
 * Picks one of three tasks for a story pager fragment by currentStep: a TalkBack timer, moving
 * accessibility focus, or sending product impression events.
 */
package unnamed

import com.vallelia.ajio.fleek.stories.screen.main.StoryItemPagerFragment
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.accessibilityFocus

class StoryPagerTask(val fragment: StoryItemPagerFragment, val currentStep: Int) : Runnable {

    override fun run() {
        when (currentStep) {
        0 -> {
            // Step 0 reposts talkbackRunnable every second only while TalkBack is on. After 3
            // seconds it sets isMuted to false once and applies it through manageMuteUnmute.
            if (AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
                fragment.talkbackElapsedSeconds++
                fragment.talkbackHandler.postDelayed(fragment.talkbackRunnable, 1000)
                if (fragment.talkbackElapsedSeconds >= 3L && !fragment.isTalkbackMuteApplied) {
                    fragment.isTalkbackMuteApplied = true
                    fragment.isMuted = false
                    fragment.manageMuteUnmute()
                }
            }
        }
        1 -> fragment.accessibilityFocusView?.accessibilityFocus()
        else -> fragment.sendProductImpressionEvents()
        }
    }
}
