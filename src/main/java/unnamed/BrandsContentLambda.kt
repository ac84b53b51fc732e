/*
 * Builds the brand page body inside a box: a lazy vertical list whose items come from
 * BrandsListContent, with a toolbar from BrandsToolbarContent over it that slides in and out as
 * visibilityState changes. The class only holds the page's state and collaborators and passes them
 * on, so the list and the toolbar share the same selectedComponent, brandItems, viewModel, scope
 * and navController. The list is emitted first and the toolbar second, so the box draws the
 * toolbar on top of the list.
 */
package unnamed

import android.app.Activity
import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.vallelia.ajio.fleek.ui.composable.home.brand_page.FleekBrandPageGAEventsUtil
import com.vallelia.ajio.fleek.ui.theme.dp12
import com.vallelia.ajio.fleek.ui.theme.dp40
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.fleek.viewmodel.SharedFleekViewModel
import com.vallelia.ajio.services.data.fleek.feedModel.Component
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Every constructor value is forwarded unchanged to the list content, the toolbar content, or
 * both; listState also drives the LazyColumn's scroll position.
 */
class BrandsContentLambda(
    private val listState: LazyListState,
    private val brandItems: SnapshotStateList<*>,
    private val bannerItems: SnapshotStateList<*>,
    private val selectedBrand: Ref.ObjectRef<*>,
    private val viewModel: FleekViewModel,
    private val expandedItems: SnapshotStateList<*>,
    private val sharedViewModel: SharedFleekViewModel,
    private val selectedComponent: Ref.ObjectRef<*>,
    private val activity: Activity,
    private val scope: CoroutineScope,
    private val gaEventsUtil: FleekBrandPageGAEventsUtil,
    private val navController: NavHostController,
    private val brandId: String,
    private val brandName: String,
    private val brandUrl: String,
    private val configuration: Configuration,
    private val component: Component,
    private val showBanner: Boolean,
    private val visibilityState: MutableState<Boolean>,
    private val pageTitle: String
) {
    /**
     * Runs as an extension on BoxWithConstraintsScope, so it must be called from inside a
     * BoxWithConstraints block.
     */
    @Composable
    fun BoxWithConstraintsScope.Content() {
        // Puts a fixed 12dp gap between each pair of neighbouring list items, with no gap before
        // the first or after the last.
        val spacedBy = Arrangement.spacedBy(dp12)
        // The 40dp bottom padding is applied to the whole list, so the list keeps that much space
        // free at its bottom edge.
        LazyColumn(
            modifier = Modifier.padding(bottom = dp40),
            state = listState,
            verticalArrangement = spacedBy,
            content = BrandsListContent(
                brandItems,
                bannerItems,
                selectedBrand,
                listState,
                viewModel,
                expandedItems,
                sharedViewModel,
                selectedComponent,
                activity,
                scope,
                gaEventsUtil,
                navController,
                brandId,
                brandName,
                brandUrl,
                configuration,
                component,
                showBanner
            )
        )
        // Shown only while visibilityState holds true. On enter it starts one full toolbar height
        // above its resting place (offset minus its own height) and slides down into view.
        AnimatedVisibility(
            visible = visibilityState.value,
            enter = slideInVertically(initialOffsetY = { -it }),
            exit = slideOutVertically(),
            content = {
                BrandsToolbarContent(
                    selectedComponent,
                    brandItems,
                    viewModel,
                    brandId,
                    brandName,
                    pageTitle,
                    scope,
                    gaEventsUtil,
                    activity,
                    navController,
                    brandUrl
                ).invoke(this, currentComposer, 0)
            }
        )
    }
}
