/*
 * Stores the arguments of an AutoPlayVideoCardFeed call so the composable can later be invoked
 * with no parameters.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.vallelia.ajio.fleek.ui.composable.video_component.AutoPlayVideoCardFeed
import com.vallelia.ajio.services.data.fleek.feedModel.Component

/**
 * The values are captured once at construction and never change afterwards.
 */
class AutoPlayVideoCardFeedLambda(
    private val items: List<Component> ,
    private val title: String ,
    private val showTitle: Boolean ,
    private val listState: LazyListState ,
    private val modifier: Modifier ,
    private val isEnabled: Boolean ,
    private val shouldTrackEvent: Int ,
    private val uuid: String ,
) {
    @Composable
    operator fun invoke() {
        AutoPlayVideoCardFeed(
            items ,
            title ,
            showTitle ,
            listState ,
            modifier ,
            isEnabled ,
            shouldTrackEvent ,
            uuid ,
        )
    }
}
