/*
 * Wraps one of eleven composable calls (kinds 0 to 9, plus any other kind) as a function of a
 * Composer and a changed-flags value. The four untyped slots hold the chosen call's arguments and
 * are cast back only at composition time, so each slot must hold the type its branch expects. A
 * two-argument call goes through content into the composable invoke, which switches on kind.
 */
package unnamed

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Colors
import androidx.compose.material.DropdownMenuContent
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties

import com.vallelia.ajio.fleek.ui.common.FleekBorderedButton
import com.vallelia.ajio.fleek.ui.common.SearchBarWidget
import com.vallelia.ajio.myaccount.order.compose.composable.main.drawDateText
import com.vallelia.ajio.myaccount.order.compose.composable.main.drawStatusText
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.compose.CustomerPhotosItem
import com.vallelia.ajio.services.data.Order.ReturnOrderTracker
import com.vallelia.ajio.services.data.reviewRatings.ProductReview

import kotlin.jvm.internal.Lambda

class ComposableWrapper(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val kind: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * Takes the Modifier first but stores it in second, so branches that read the modifier from
     * second get it; fourth must be a function.
     */
    constructor(
        modifier: Modifier,
        first: Any?,
        third: Any?,
        fourth: Function<*>,
        changedFlags: Int,
        defaultFlags: Int,
        kind: Int,
    ) : this(first, modifier, third, fourth, changedFlags, defaultFlags, kind)

    /**
     * The Modifier given third also lands in second, while the given third argument stays in
     * third.
     */
    constructor(
        first: Any?,
        third: Any?,
        modifier: Modifier,
        fourth: Function<*>,
        changedFlags: Int,
        defaultFlags: Int,
        kind: Int,
    ) : this(first, modifier, third, fourth, changedFlags, defaultFlags, kind)

    // Composable lambdas compile to functions that also take the Composer and the changed flags.
    private val content: @Composable () -> Unit = { this@ComposableWrapper.invoke() }

    /**
     * p1 must be the Composer and p2 a Number whose Int value becomes the changed flags; any other
     * types fail with a cast exception, and the result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        (content as (Composer, Int) -> Unit)(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke() {
        // Any unmatched kind, including negatives or values above 9, falls through to
        // CustomerPhotosItem, so a wrong kind shows up only as a failing cast there.
        when (kind) {
            // first is the target state Crossfade compares, third its Float animation spec, and
            // fourth receives each target as its content argument.
            0 -> Crossfade(
                first,
                second as Modifier,
                third as FiniteAnimationSpec<Float>,
                content = fourth as @Composable (Any?) -> Unit
            )
            // third may be null, so no prefetch state is given; fourth is the measure block run
            // with the incoming constraints.
            1 -> LazyLayout(
                first as LazyLayoutItemProvider,
                second as Modifier,
                third as LazyLayoutPrefetchState?,
                fourth as LazyLayoutMeasureScope.(Constraints) -> MeasureResult
            )
            // Slots are read out of order: second is the modifier, first the nullable current
            // selection, and third the callback that receives the new selection.
            2 -> SelectionContainer(
                second as Modifier,
                first as Selection?,
                third as (Selection?) -> Unit,
                fourth as @Composable () -> Unit
            )
            // All four slots must be non-null here; a null in any of them fails the cast.
            3 -> MaterialTheme(
                first as Colors,
                second as Typography,
                third as Shapes,
                fourth as @Composable () -> Unit
            )
            // first and third are the expanded and transform-origin states, and the modifier from
            // second is passed in third position.
            4 -> DropdownMenuContent(
                first as MutableTransitionState<Boolean>,
                third as MutableState<TransformOrigin>,
                second as Modifier,
                fourth as @Composable ColumnScope.() -> Unit
            )
            // Only second, the dismiss callback, may be null in this branch.
            5 -> Popup(
                first as PopupPositionProvider,
                second as (() -> Unit)?,
                third as PopupProperties,
                fourth as @Composable () -> Unit
            )
            6 -> FleekBorderedButton(
                second as Modifier?,
                first as FontWeight?,
                third as String?,
                fourth as (() -> Unit)?
            )
            // first is the text, third the change callback and second the modifier, and every slot
            // here may be null.
            7 -> SearchBarWidget(
                first as String?,
                third as ((String?) -> Unit)?,
                second as Modifier?,
                fourth as (() -> Unit)?
            )
            8 -> drawDateText(
                first as String?,
                second as Boolean?,
                third as String?,
                fourth as Boolean?
            )
            9 -> drawStatusText(
                first as String?,
                second as ReturnOrderTracker?,
                third as String?,
                fourth as Boolean?
            )
            else -> CustomerPhotosItem(
                first as PDPInfoProvider?,
                second as List<ProductReview?>?,
                third as (() -> Unit)?,
                fourth as ((Int?, Boolean?, ProductReview?) -> Unit)?
            )
        }
    }
}
