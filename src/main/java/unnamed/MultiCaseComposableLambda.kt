/*
 * Packs up to five captured values and an int into one two-argument function, with kind choosing
 * which body runs. Each secondary constructor fixes the kind and puts its arguments into the
 * generic slots, not always in declared order. Every body casts the slots back by position, so
 * slot order and kind must stay in step. A call either launches a coroutine (kind 2) or is read as
 * a Composer and a changed int and renders one composable.
 */
package unnamed

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.DropdownMenuContent
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import unnamed.ComposeFlags.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.navigation.NavHostController
import com.vallelia.ajio.fleek.ui.composable.home.feed.FeedView
import com.vallelia.ajio.fleek.ui.composable.home.feed.FeedViewState
import com.vallelia.ajio.fleek.ui.composable.home.feed.categories.BrandCategoriesParentWidget
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.fleek.viewmodel.SharedFleekViewModel
import com.vallelia.ajio.myaccount.order.compose.composable.main.DeliveryDetails
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Order.SelectedOrderItem
import com.vallelia.ajio.services.data.fleek.feedModel.Component
import com.vallelia.ajio.services.data.fleek.feedModel.Subcomponent
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.components.ComposeSuccessStatePlugins
import com.skydoves.landscapist.components.ImageComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Lambda shared by several call sites; [kind] selects which body runs. */
public class MultiCaseComposableLambda private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val changedFlags: Int
) : (Any?, Any?) -> Any? {

    /**
     * Kind 4: component goes to the first slot and modifier to the fourth, the order the kind 4
     * branch reads them back in.
     */
    constructor(
        modifier: Modifier,
        component: Component,
        state: LazyListState,
        callback: Function1<*, *>,
        action: Function0<*>,
        changed: Int
    ) : this(4, component, state, callback, modifier, action, changed)

    /**
     * Kind 6: imageModel lands in the second slot and modifier in the fourth; kind 6 has no branch
     * of its own and runs the else body.
     */
    constructor(
        component: ImageComponent,
        modifier: Modifier,
        imageModel: Any?,
        options: ImageOptions,
        bitmap: ImageBitmap,
        changed: Int
    ) : this(6, component, imageModel, options, modifier, bitmap, changed)

    /**
     * Takes the kind explicitly for bodies without a typed constructor (0, 1, 3, 5); the caller
     * must order the five values as that branch casts them, or the casts throw ClassCastException.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        changed: Int,
        kind: Int
    ) : this(kind, first, second, third, fourth, fifth, changed)

    /**
     * Kind 2: sectionIndex is stored in the changedFlags slot, so for this kind changedFlags holds
     * the section index rather than Compose flags.
     */
    constructor(
        scope: CoroutineScope,
        subcomponent: Subcomponent,
        label: String,
        items: SnapshotStateList<*>,
        sectionIndex: Int,
        viewModel: FleekViewModel
    ) : this(2, scope, subcomponent, label, items, viewModel, sectionIndex)

    /**
     * For kind 2, p1 is read as an index and p2 is ignored; every other kind requires p1 to be a
     * Composer and p2 a Number.
     */
    public override operator fun invoke(p1: Any?, p2: Any?): Any? {
        if (kind == 2) {
            val index = (p1 as Number).toInt()
            // Launches without waiting: Unit is returned at once while SubcomponentSuspendLambda
            // runs later in the scope, receiving both the stored section index and this call's
            // index.
            @Suppress("UNCHECKED_CAST")
            (first as CoroutineScope).launch(
                block = SubcomponentSuspendLambda(
                    second as Subcomponent,
                    third as String,
                    fourth as SnapshotStateList<*>,
                    changedFlags,
                    index,
                    fifth as FleekViewModel,
                    null
                ) as suspend CoroutineScope.() -> Unit
            )
            return Unit
        }
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    /**
     * Kinds 0, 1, 3, 4 and 5 each have a branch; any other kind, including 6, reaches the image
     * plugin body.
     */
    public fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Changed 2 gives 2 and 0xb = 2, so the group is skipped if the composer is
                // skipping; changed 3 gives 3, and the body runs.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -406650841,
                            changed,
                            -1,
                            "androidx.compose.material.ExposedDropdownMenuBoxScope.ExposedDropdownMenu.<anonymous> (ExposedDropdownMenu.kt:259)"
                        )
                    }
                    DropdownMenuContent(
                        first as MutableTransitionState<*>,
                        second as MutableState<*>,
                        ExposedDropdownSizing.sizeWithDefaults(
                            third as ExposedDropdownMenuBoxScope,
                            fourth as Modifier,
                            false,
                            1,
                            null
                        ),
                        fifth as Function3<*, *, *, *>,
                        composer,
                        MutableTransitionState.`$stable` or 0x30 or (changedFlags and 0x1c00),
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Forwards the four stored values to the captured composable lambda, with the low bit
            // of changedFlags set.
            1 -> {
                (first as ComposableLambdaImpl).invoke(second, third, fourth, fifth, composer, changedFlags or 1)
            }

            3 -> {
                // Kinds 3 and up set the low bit before updateChangedFlags, so changedFlags 6
                // becomes 7.
                FeedView(
                    first as FeedViewState,
                    second as FleekViewModel,
                    third as NavHostController,
                    fourth as SharedFleekViewModel,
                    fifth as LazyListState,
                    composer,
                    updateChangedFlags(changedFlags or 1)
                )
            }

            4 -> {
                // Reads the slots in kind 4's stored order: fourth back to Modifier and first back
                // to Component.
                BrandCategoriesParentWidget(
                    fourth as Modifier,
                    first as Component,
                    second as LazyListState,
                    third as Function1<*, *>,
                    fifth as Function0<*>,
                    composer,
                    updateChangedFlags(changedFlags or 1)
                )
            }

            5 -> {
                DeliveryDetails(
                    first as String,
                    second as String,
                    third as String,
                    fourth as NewOrderDetailsViewModel,
                    fifth as SelectedOrderItem,
                    composer,
                    updateChangedFlags(changedFlags or 1)
                )
            }

            else -> {
                (first as ImageComponent).ComposeSuccessStatePlugins(
                    fourth as Modifier,
                    second,
                    third as ImageOptions,
                    fifth as ImageBitmap,
                    composer,
                    updateChangedFlags(changedFlags or 1)
                )
            }
        }
    }
}
