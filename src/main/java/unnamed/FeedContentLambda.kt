/*
 * Renders the feed list. On each run it first checks whether the body can be skipped. Otherwise it
 * keeps one remembered derived state over the list state and passes it to the LazyColumn item
 * builder, together with the view models, feed data, activity, navigation controller and analytics
 * helper. Trace events wrap the work only while a trace is running.
 */
package unnamed

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.vallelia.ajio.fleek.ui.composable.home.brand_page.FleekBrandPageGAEventsUtil
import com.vallelia.ajio.fleek.ui.theme.fleekThemeBaseColor
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.fleek.viewmodel.SharedFleekViewModel
import com.vallelia.ajio.services.data.fleek.feedModel.Component
import com.vallelia.ajio.services.data.fleek.feedModel.FeedEngineData
import kotlin.jvm.internal.Lambda

/**
 * Feed screen body: a full-size LazyColumn on the theme base color, driven by [listState].
 */
class FeedContentLambda(
    val listState: LazyListState,
    val changedFlags: Int,
    val component: SnapshotStateList<Component>,
    val sharedModel: SharedFleekViewModel,
    val viewModel: FleekViewModel,
    val feedData: FeedEngineData,
    val activity: Activity,
    val navController: NavHostController,
    val gaEvents: FleekBrandPageGAEventsUtil
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // 11 masks bits 0, 1 and 3; the body is skipped only when the masked value is exactly 2
        // (as for 2 or 6) and the composer also reports skipping, while 3 or 10 always recompose.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1293523386,
                    changed,
                    -1,
                    "com.vallelia.ajio.fleek.ui.composable.home.feed.FeedContentView.<anonymous> (FeedView.kt:200)"
                )
            }
            // The group keeps the remembered slot at a fixed position, so rememberedValue returns
            // the same object on later compositions.
            composer.startReplaceableGroup(-492369756)
            var remembered = composer.rememberedValue()
            // Composer.Empty marks the first composition here; the derived state is then built
            // once and stored with no key, so it keeps reading the listState captured on that
            // first pass.
            if (remembered === Composer.Empty) {
                remembered = derivedStateOf(ListStateLambda(listState, 2))
                composer.updateRememberedValue(remembered)
            }
            composer.endReplaceableGroup()
            val visibleIndices = remembered as State<*>
            // A new content lambda is built each time this body runs; it carries changedFlags from
            // the enclosing call, not this call's changed value.
            LazyColumn(
                modifier = Modifier.fillMaxSize()
                    .background(fleekThemeBaseColor),
                state = listState,
                content = LazyColumnContentLambda(
                    component,
                    sharedModel,
                    viewModel,
                    visibleIndices,
                    feedData,
                    listState,
                    changedFlags,
                    activity,
                    navController,
                    gaEvents
                )
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
