/*
 * Packs the arguments of one of two composable calls into a single (Composer, Int) function. The
 * private constructor stores everything in untyped shared fields; each public constructor fixes
 * mode together with what each field holds, and invoke uses mode to pick the call and cast the
 * fields back. Mode and field contents therefore have to be changed as a pair.
 */
package unnamed

import androidx.compose.material.BottomSheetScaffoldLayout
import androidx.compose.material.BottomSheetState
import androidx.compose.runtime.Composer
import unnamed.ComposeFlags.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

/**
 * Re-runs either the bottom sheet scaffold layout (mode 0) or a subcompose image's content (mode 1)
 * with the arguments of the first call. Both call sites share the same fields.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
class ComposeWrapperLambda private constructor(
    private val mode: Int,
    private val scopeOrSlot: Any?,
    private val modifierOrSlot: Any?,
    private val painterOrSlot: Any?,
    private val descriptionOrScopedSlot: Any?,
    private val alignmentOrScopedSlot: Any?,
    private val scaleOrOffset: Any?,
    private val filterOrState: Any?,
    private val alphaOrValue: Float,
    private val changedOrPosition: Int,
    private val defaultsOrChanged: Int
) : (Composer, Int) -> Unit {

    /**
     * Mode 0, where field names don't match the arguments: slot, secondSlot and thirdSlot go to
     * scopeOrSlot, modifierOrSlot and painterOrSlot, the two scoped slots to the description and
     * alignment fields, offset to scaleOrOffset and state to filterOrState; invoke depends on this
     * exact mapping.
     */
    constructor(
        value: Float,
        position: Int,
        changed: Int,
        state: BottomSheetState,
        offset: Function0<*>,
        slot: Function2<*, *, *>,
        secondSlot: Function2<*, *, *>,
        thirdSlot: Function2<*, *, *>,
        scopedSlot: Function3<*, *, *, *>,
        secondScopedSlot: Function3<*, *, *, *>
    ) : this(
        mode = 0,
        scopeOrSlot = slot,
        modifierOrSlot = secondSlot,
        painterOrSlot = thirdSlot,
        descriptionOrScopedSlot = scopedSlot,
        alignmentOrScopedSlot = secondScopedSlot,
        scaleOrOffset = offset,
        filterOrState = state,
        alphaOrValue = value,
        changedOrPosition = position,
        defaultsOrChanged = changed
    )

    /**
     * Mode 1: each argument lands in the field named for it, so changedOrPosition holds the
     * caller's changed flags and defaultsOrChanged holds its defaults.
     */
    constructor(
        scope: SubcomposeAsyncImageScope,
        modifier: Modifier,
        painter: Painter,
        contentDescription: String,
        alignment: Alignment,
        contentScale: ContentScale,
        alpha: Float,
        colorFilter: ColorFilter,
        changed: Int,
        defaults: Int
    ) : this(
        mode = 1,
        scopeOrSlot = scope,
        modifierOrSlot = modifier,
        painterOrSlot = painter,
        descriptionOrScopedSlot = contentDescription,
        alignmentOrScopedSlot = alignment,
        scaleOrOffset = contentScale,
        filterOrState = colorFilter,
        alphaOrValue = alpha,
        changedOrPosition = changed,
        defaultsOrChanged = defaults
    )

    /**
     * The changed argument is ignored; the flags passed on come from the stored ints instead.
     */
    override fun invoke(composer: Composer, changed: Int): Unit =
        when (mode) {
            // Field order is not call order here: the two scoped slots are passed before
            // modifierOrSlot and painterOrSlot. In mode 0 the lowest bit is set on
            // defaultsOrChanged before updateChangedFlags (6 becomes 7); in mode 1 it is set on
            // changedOrPosition and the defaults pass through as stored.
            0 -> BottomSheetScaffoldLayout(
                scopeOrSlot as Function2<Composer, Int, Unit>,
                descriptionOrScopedSlot as Function3<Any?, Composer, Int, Unit>,
                alignmentOrScopedSlot as Function3<Any?, Composer, Int, Unit>,
                modifierOrSlot as Function2<Composer, Int, Unit>,
                painterOrSlot as Function2<Composer, Int, Unit>,
                alphaOrValue,
                changedOrPosition,
                scaleOrOffset as Function0<Float>,
                filterOrState as BottomSheetState,
                composer,
                updateChangedFlags(defaultsOrChanged or 1)
            )
            else -> SubcomposeAsyncImageContent(
                scopeOrSlot as SubcomposeAsyncImageScope,
                modifierOrSlot as Modifier,
                painterOrSlot as Painter,
                descriptionOrScopedSlot as String,
                alignmentOrScopedSlot as Alignment,
                scaleOrOffset as ContentScale,
                alphaOrValue,
                filterOrState as ColorFilter,
                composer,
                updateChangedFlags(changedOrPosition or 1),
                defaultsOrChanged
            )
        }
}
