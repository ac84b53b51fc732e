/*
 * Holds six untyped captures whose meaning depends on kind and casts them on each invoke. For kind
 * 0 they are Compose State objects read through CheckboxKt accessors, plus a CheckDrawCache. The
 * box and the check are both drawn in the same DrawScope with one stroke width. For other kinds
 * they are a SnapshotStateList, a page model, a list state, a view model, an activity and a
 * navigation controller, which are handed together to ExploreBrandsItemLambda for every row.
 */
package unnamed

import android.app.Activity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.CheckboxKt
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavHostController
import com.vallelia.ajio.fleek.ui.composable.home.explorebrands.`ComposableSingletons$ExploreBrandsViewKt`
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.services.data.fleek.explore_brands.ExploreBrandsPageModel
import kotlin.jvm.internal.Lambda
import kotlin.math.floor

/**
 * Shared body of two lambdas, chosen by [kind]: 0 draws a checkbox on a [DrawScope],
 * any other value fills the explore brands list of a [LazyListScope].
 */
class ComposeScopeLambda(
    @JvmField val drawCacheOrList: Any?,
    @JvmField val boxStateOrPageModel: Any?,
    @JvmField val borderStateOrListState: Any?,
    @JvmField val checkStateOrViewModel: Any?,
    @JvmField val checkFractionStateOrActivity: Any?,
    @JvmField val checkCenterStateOrNavController: Any?,
    @JvmField val kind: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val scope = p1 as DrawScope
                // The stroke width is converted from dp to pixels and floored to a whole pixel, so
                // a width that converts to 2.75 px is drawn at 2.0 px. The same value is used for
                // both the box border and the check.
                val strokeWidthPx = floor(with(scope) { Dp(CheckboxKt.d).toPx() })
                // The box is drawn first, so the check drawn after it lies on top.
                CheckboxKt.`_access$drawBox_1wkBAMs`(
                    scope,
                    CheckboxKt.`_access$CheckboxImpl$lambda$9`(boxStateOrPageModel as State<*>?),
                    CheckboxKt.`_access$CheckboxImpl$lambda$10`(borderStateOrListState as State<*>?),
                    with(scope) { Dp(CheckboxKt.e).toPx() },
                    strokeWidthPx
                )
                CheckboxKt.`_access$drawCheck_3IgeMak`(
                    scope,
                    CheckboxKt.`_access$CheckboxImpl$lambda$8`(checkStateOrViewModel as State<*>?),
                    CheckboxKt.`_access$CheckboxImpl$lambda$4`(checkFractionStateOrActivity as State<*>?),
                    CheckboxKt.`_access$CheckboxImpl$lambda$6`(checkCenterStateOrNavController as State<*>?),
                    strokeWidthPx,
                    drawCacheOrList as CheckDrawCache?
                )
            }
            else -> {
                val scope = p1 as LazyListScope
                // A single fixed item from a prebuilt composable lambda is added ahead of the
                // brand rows.
                LazyListScopeDefaults.item(
                    scope, null, null,
                    `ComposableSingletons$ExploreBrandsViewKt`.INSTANCE.`getLambda_1$Ajio_prodRelease`(), 3, null
                )
                // The row count follows the list size, and a null list gives zero rows. Keys come
                // from ItemKeyLambda over the same list, and each row's content comes from
                // ExploreBrandsItemLambda.
                val list = drawCacheOrList as SnapshotStateList<*>?
                LazyListScopeDefaults.items(
                    scope, list?.size ?: 0, ItemKeyLambda(list, 5), null,
                    composableLambdaInstance(
                        43165482, true,
                        ExploreBrandsItemLambda(
                            list,
                            boxStateOrPageModel as ExploreBrandsPageModel?,
                            borderStateOrListState as LazyListState?,
                            checkStateOrViewModel as FleekViewModel?,
                            checkFractionStateOrActivity as Activity?,
                            checkCenterStateOrNavController as NavHostController?
                        )
                    ), 4, null
                )
            }
        }
    }
}
