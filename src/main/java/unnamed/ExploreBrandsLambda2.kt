/*
 * Packs six callbacks into one class. The kind value chosen at construction decides how invoke
 * reads its single argument and how it casts the untyped owner, item, position and state fields.
 * The kinds cover a disposable layout listener, a flash-sale listing fetch, a once-per-session
 * callback when a brand tile becomes visible, a toggled selection index, expanding category
 * navigation, and filling a lazy review list. If the stored values do not match the types that
 * kind expects, the casts throw ClassCastException only when invoke runs.
 */
package unnamed

import android.content.res.Configuration
import android.view.View
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.Ref
import com.vallelia.ajio.flashsale.plp.viewmodel.FSPLPViewModel
import com.vallelia.ajio.fleek.utils.Utils
import com.vallelia.ajio.home.category.model.CategoryNavigation
import com.vallelia.ajio.home.category.revamp.compose.Utils.CategoryRevampEventLogger
import com.vallelia.ajio.home.category.revamp.compose.Utils.NavigationUtils
import com.vallelia.ajio.home.category.revamp.compose.viewmodel.LuxeCategoryViewModel
import com.vallelia.ajio.pdprefresh.models.CustomerReviewViewModel
import com.vallelia.ajio.services.data.fleek.explore_brands.Subcomponent
import kotlin.jvm.internal.Lambda

class ExploreBrandsLambda2 : Lambda<Any?>, (Any?) -> Any? {
    // Selects which of the merged lambda bodies runs.
    @JvmField
    val kind: Int
    /**
     * The owner's type depends on kind: a View, FSPLPViewModel, Configuration, callback,
     * LuxeCategoryViewModel or CustomerReviewViewModel; item and state are likewise cast per
     * branch.
     */
    @JvmField
    val owner: Any?
    @JvmField
    val item: Any?
    @JvmField
    val position: Int
    @JvmField
    val state: Any?

    constructor(owner: Any?, item: Any?, position: Int, state: Any?, kind: Int) : super(1) {
        this.kind = kind
        this.owner = owner
        this.item = item
        this.position = position
        this.state = state
    }

    /**
     * This constructor differs from the first only in parameter order, and both set every field
     * the same way.
     */
    constructor(owner: Any?, item: Any?, state: Any?, position: Int, kind: Int) : super(1) {
        this.kind = kind
        this.owner = owner
        this.item = item
        this.state = state
        this.position = position
    }

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // The listener is built when the effect starts and disposed when the effect leaves
                // composition or restarts.
                val scope = arg as DisposableEffectScope
                val view = owner as View
                val listener = ViewLayoutListener(
                    view,
                    MenuLayoutLambda(view, item as Ref<*>, position, state as MutableState<*>, 0)
                )
                return scope.onDispose { listener.dispose() }
            }
            1 -> {
                // The argument is the access token, and whatever getFSPLPData returns is passed
                // back unchanged as the result.
                val accessToken = arg as String
                return (owner as FSPLPViewModel).repository.getFSPLPData(
                    item as String,
                    position,
                    accessToken,
                    state as List<*>
                )
            }
            2 -> {
                val coordinates = arg as LayoutCoordinates
                // The callback fires only when the tile is fully visible, and at most once per
                // Subcomponent per session, because the flag is set before the callback receives
                // the position and tile.
                if (Utils.checkIfViewIsFullVisible(coordinates, owner as Configuration)) {
                    val category = item as Subcomponent?
                    if (category != null && !category.isGaFiredInCurrentSession) {
                        category.isGaFiredInCurrentSession = true
                        val onBrandTileDisplayed = state as (Any?, Any?) -> Any?
                        onBrandTileDisplayed(position, category)
                    }
                }
                return Unit
            }
            3 -> {
                var selectedIndex = (arg as Number).toInt()
                val selection = state as MutableState<Int>
                // Tapping the already-selected index clears it to -1 without a callback. For
                // example, with 2 selected, tapping 2 gives -1, while tapping 3 calls
                // onThemeSelected with the heading and position and then selects 3.
                if (selection.value == selectedIndex) {
                    selectedIndex = -1
                } else {
                    val onThemeSelected = owner as (Any?, Any?) -> Any?
                    val category = item as Subcomponent?
                    onThemeSelected(category?.heading ?: "", position)
                }
                selection.value = selectedIndex
                return Unit
            }
            4 -> {
                val model = owner as LuxeCategoryViewModel
                val navigation = item as CategoryNavigation
                model.setLuxeScreen3(navigation.categoryNav.name)
                model.setLuxeScreen4("")
                val childDetails = navigation.categoryNav.childDetails
                // A non-null empty child list is treated as a leaf and navigates directly, while a
                // null or non-empty list toggles expansion instead.
                if (childDetails != null && childDetails.isEmpty()) {
                    model.onCategoryClick(navigation.categoryNav, model)
                } else {
                    // This is computed before any collapse, so if the tapped entry is also the
                    // previously selected one it still ends up with the inverted original state.
                    val expanded = !navigation.isExpanded
                    val list = state as SnapshotStateList<CategoryNavigation>
                    val previousSelectedPosition = NavigationUtils.getPreviousSelectedPosition(list.toList())
                    if (previousSelectedPosition != null) {
                        // Whatever entry getPreviousSelectedPosition reports is collapsed first,
                        // and then the tapped entry is replaced with a copy holding the new
                        // expanded value.
                        list[previousSelectedPosition] = list[previousSelectedPosition].copy(isExpanded = false)
                    }
                    list[position] = list[position].copy(isExpanded = expanded)
                }
                // The tap is logged on both branches.
                CategoryRevampEventLogger.logButtonTap(navigation.categoryNav.name)
                return Unit
            }
            else -> {
                val scope = arg as LazyListScope
                val model = owner as CustomerReviewViewModel
                // Adds four lazy items in order: three ReviewSectionLambda sections with indices 0
                // to 2, then ReviewActionsLambda built from item, position and state.
                scope.item(
                    content = composableLambdaInstance(-1021618474, true, ReviewSectionLambda(model, 0))
                        as @Composable LazyItemScope.() -> Unit
                )
                scope.item(
                    content = composableLambdaInstance(-1545854209, true, ReviewSectionLambda(model, 1))
                        as @Composable LazyItemScope.() -> Unit
                )
                scope.item(
                    content = composableLambdaInstance(-251435362, true, ReviewSectionLambda(model, 2))
                        as @Composable LazyItemScope.() -> Unit
                )
                scope.item(
                    content = composableLambdaInstance(
                        1042983485,
                        true,
                        ReviewActionsLambda(item as () -> Unit, position, state as () -> Unit)
                    ) as @Composable LazyItemScope.() -> Unit
                )
                return Unit
            }
        }
    }
}
