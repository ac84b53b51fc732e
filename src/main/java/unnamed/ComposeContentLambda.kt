/*
 * Stores up to seven loosely typed arguments and a variant number. On invoke it casts each slot to
 * the types the chosen composable expects and calls that composable. The same field holds
 * different things per variant, so a slot's meaning is fixed only by the constructor that filled
 * it and the branch that reads it. A value of the wrong type fails with a ClassCastException when
 * invoke runs, not at construction.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.ThresholdConfig
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.vallelia.ajio.fleek.ui.composable.home.brand_page.MiniPLPView
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.services.data.Product.Product
import com.skydoves.landscapist.ImageLoad
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.constraints.Constrainable
import kotlinx.coroutines.flow.Flow

/**
 * Re-invokes one of several composables, chosen by [variant], with the arguments captured at construction.
 */
@Suppress("UNCHECKED_CAST")
class ComposeContentLambda private constructor(
    private val variant: Int,
    private val target: Any?,
    private val modifier: Any?,
    private val callback: Any?,
    private val alignment: Any?,
    private val data: Any?,
    private val content: Function<*>?,
    private val changedFlags: Int,
    private val extraFlags: Int,
) {
    /**
     * Always selects variant 4 and remaps the arguments to slots: dismissThresholds goes to
     * callback, background to alignment and directions to data, matching the casts in branch 4.
     */
    constructor(
        state: DismissState,
        modifier: Modifier,
        directions: Set<*>,
        dismissThresholds: Function1<*, *>,
        background: Function3<*, *, *, *>,
        dismissContent: Function3<*, *, *, *>,
        changedFlags: Int,
        extraFlags: Int,
    ) : this(4, state, modifier, dismissThresholds, background, directions, dismissContent, changedFlags, extraFlags)

    /**
     * Typed entry point for branches whose modifier, callback and alignment slots hold a Modifier,
     * a one-argument function and an Alignment; the caller supplies the variant.
     */
    constructor(
        target: Any?,
        modifier: Modifier,
        callback: Function1<*, *>,
        alignment: Alignment,
        data: Any?,
        content: Function4<*, *, *, *, *>,
        changedFlags: Int,
        extraFlags: Int,
        variant: Int,
    ) : this(variant, target, modifier, callback, alignment, data, content, changedFlags, extraFlags)

    /**
     * Untyped entry point. Data precedes alignment in the parameter list, but each is still stored
     * in its own slot, so swapping the two arguments at a call site changes which cast receives
     * them.
     */
    constructor(
        target: Any?,
        modifier: Any?,
        callback: Any?,
        data: Any?,
        alignment: Any?,
        content: Function<*>,
        changedFlags: Int,
        extraFlags: Int,
        variant: Int,
    ) : this(variant, target, modifier, callback, alignment, data, content, changedFlags, extraFlags)

    /**
     * Fills the same slots as the untyped constructor. Callback comes before modifier here, and
     * both are typed, which gives this overload its own signature.
     */
    constructor(
        target: Any?,
        callback: Function1<*, *>,
        modifier: Modifier,
        data: Any?,
        alignment: Any?,
        content: Function<*>,
        changedFlags: Int,
        extraFlags: Int,
        variant: Int,
    ) : this(variant, target, modifier, callback, alignment, data, content, changedFlags, extraFlags)

    @OptIn(ExperimentalAnimationApi::class, ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {
        // Branches 0 and 2 treat target as a Transition and call the extension form. Branches 1, 3
        // and 4 pass target as the value or state. Branch 5 uses it as a RowScope receiver. Every
        // other number, including negatives, falls through to ImageLoad.
        when (variant) {
            0 -> (target as Transition<Any?>).AnimatedContent(
                modifier as Modifier,
                callback as AnimatedContentScope<Any?>.() -> ContentTransform,
                alignment as Alignment,
                data as (Any?) -> Any?,
                content as (@Composable AnimatedVisibilityScope.(Any?) -> Unit),
            )

            1 -> AnimatedContent(
                target,
                modifier as Modifier,
                callback as AnimatedContentScope<Any?>.() -> ContentTransform,
                alignment as Alignment,
                data as String,
                content as (@Composable AnimatedVisibilityScope.(Any?) -> Unit),
            )

            // Here data carries the enter transition and alignment the exit transition, unlike
            // branch 3, where callback and data hold them.
            2 -> (target as Transition<Any?>).AnimatedVisibility(
                callback as (Any?) -> Boolean,
                modifier as Modifier,
                data as EnterTransition,
                alignment as ExitTransition,
                content as (@Composable AnimatedVisibilityScope.() -> Unit),
            )

            // Here alignment holds the label String, and target must be a
            // MutableTransitionState<Boolean>.
            3 -> AnimatedVisibility(
                target as MutableTransitionState<Boolean>,
                modifier as Modifier,
                callback as EnterTransition,
                data as ExitTransition,
                alignment as String,
                content as (@Composable AnimatedVisibilityScope.() -> Unit),
            )

            4 -> SwipeToDismiss(
                target as DismissState,
                modifier as Modifier,
                data as Set<DismissDirection>,
                callback as (DismissDirection) -> ThresholdConfig,
                alignment as (@Composable RowScope.() -> Unit),
                content as (@Composable RowScope.() -> Unit),
            )

            // Both modifier and callback must hold Strings here, and content must be a plain
            // two-argument function rather than a composable.
            5 -> (target as RowScope).MiniPLPView(
                modifier as String,
                callback as String,
                data as Product,
                alignment as FleekViewModel,
                content as (Any?, Any?) -> Unit,
            )

            else -> ImageLoad(
                target,
                callback as suspend () -> Flow<Nothing>,
                modifier as Modifier,
                data as ImageOptions,
                alignment as Constrainable?,
                content as (@Composable BoxScope.(Any?) -> Unit),
            )
        }
    }
}
