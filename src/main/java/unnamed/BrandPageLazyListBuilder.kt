/*
 * Fills a lazy list with two sections of items: first one row per entry of topItems, then one per
 * entry of bottomItems. Each section's rows are drawn by a composable lambda built from
 * BrandPageTopItemsContent or BrandPageBottomItemsContent. Both receive the same view model, list
 * state, navigation controller, activity and coroutine scope, so the two sections act on shared
 * state. An instance is passed where a LazyListScope receiver block is expected.
 */
package unnamed

import android.app.Activity
import android.content.res.Configuration
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavHostController
import com.vallelia.ajio.fleek.ui.composable.home.brand_page.FleekBrandPageGAEventsUtil
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.fleek.viewmodel.SharedFleekViewModel
import com.vallelia.ajio.services.data.fleek.feedModel.Component
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Holds every value the two sections need: ctaText1 to ctaText3 go to both, selectedBrand,
 * selectedBrandItems, sharedFleekViewModel and config go only to the top section, and component
 * and nudgeFlag only to the bottom one.
 */
class BrandPageLazyListBuilder(
    private val topItems: SnapshotStateList<Any?>?,
    private val bottomItems: SnapshotStateList<Any?>?,
    private val selectedBrand: Ref.ObjectRef<Any?>,
    private val listState: LazyListState,
    private val fleekViewModel: FleekViewModel,
    private val selectedBrandItems: SnapshotStateList<Any?>,
    private val sharedFleekViewModel: SharedFleekViewModel,
    private val brandRef: Ref.ObjectRef<Any?>,
    private val activity: Activity,
    private val coroutineScope: CoroutineScope,
    private val gaEventsUtil: FleekBrandPageGAEventsUtil?,
    private val navController: NavHostController,
    private val ctaText1: String,
    private val ctaText2: String,
    private val ctaText3: String,
    private val config: Configuration,
    private val component: Component?,
    private val nudgeFlag: Boolean
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Top items are added first, so they take list positions 0 to topItems.size - 1, and a
        // null list adds no rows; the index handed to the item content counts from 0 within this
        // section.
        scope.items(
            count = topItems?.size?.let { topItems.size } ?: 0,
            itemContent = composableLambdaInstance(
                186975984,
                true,
                BrandPageTopItemsContent(
                    topItems,
                    selectedBrand,
                    listState,
                    fleekViewModel,
                    selectedBrandItems,
                    sharedFleekViewModel,
                    brandRef,
                    activity,
                    coroutineScope,
                    gaEventsUtil,
                    navController,
                    ctaText1,
                    ctaText2,
                    ctaText3,
                    config
                )
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
        // Bottom items follow the top ones: with 3 top and 5 bottom items the list has 8 rows and
        // bottom index 0 sits at position 3. The bottom content also receives topItems.
        scope.items(
            count = bottomItems?.size?.let { bottomItems.size } ?: 0,
            itemContent = composableLambdaInstance(
                -883693849,
                true,
                BrandPageBottomItemsContent(
                    bottomItems,
                    fleekViewModel,
                    topItems,
                    listState,
                    activity,
                    coroutineScope,
                    brandRef,
                    component,
                    gaEventsUtil,
                    nudgeFlag,
                    ctaText1,
                    ctaText2,
                    navController,
                    ctaText3
                )
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}
