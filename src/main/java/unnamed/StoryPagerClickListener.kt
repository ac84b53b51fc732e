/*
 * Routes a story pager click by mode: 0 toggles mute through the fragment, and any other value
 * finishes rolling on pageViewOperator when it is present.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.fleek.stories.screen.main.StoryItemPagerFragment

class StoryPagerClickListener(
    private val fragment: StoryItemPagerFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {

            0 -> fragment.manageMuteUnmute()

            else -> fragment.pageViewOperator?.finishRolling()
        }
    }
}
