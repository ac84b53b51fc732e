/*
 * Kind 0 returns a ScrollState starting at index; any other kind pushes a view item event tagged
 * "index|0" and returns Unit.
 */
package unnamed

import com.vallelia.ajio.fleek.ui.composable.home.feed.FleekFeedGAEventsUtil

class FleekScrollOrEventAction(
    private val index: Int,
    private val kind: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> androidx.compose.foundation.ScrollState(index)
            else -> run {
                FleekFeedGAEventsUtil.pushAllCaughtViewItemEvent("$index|0")
                Unit
            }
        }
    }
}
