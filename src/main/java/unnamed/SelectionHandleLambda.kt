/*
 * Composable bodies for a selection handle, picked by variant, which each secondary constructor
 * fixes. Variant 0 is the content. Unless the composer may skip, it draws DefaultSelectionHandle
 * with a remembered semantics block, or the caller's customSelectionHandle when one is given.
 * Variant 1 recomposes by calling SelectionHandle again with the same stored arguments.
 * parentOffset holds an Offset packed into a Long and is rebuilt with Offset(parentOffset) where
 * needed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.text.selection.DefaultSelectionHandle
import androidx.compose.foundation.text.selection.SelectionHandle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import unnamed.ComposeFlags.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.ResolvedTextDirection
import kotlin.jvm.internal.Lambda

// Lambdas of SelectionHandle: content (0) and recomposition (1)
class SelectionHandleLambda private constructor(
    // identifies which Lambda this instance represents (0,1)
    @JvmField val variant: Int,
    // packed Offset value
    @JvmField val parentOffset: Long,
    @JvmField val isStartHandle: Boolean,
    @JvmField val direction: ResolvedTextDirection,
    @JvmField val handlesCrossed: Boolean,
    @JvmField val modifier: Modifier,
    @JvmField val customSelectionHandle: Function2<Composer, Int, Unit>?,
    @JvmField val dirty: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Builds variant 0, the content body.
     */
    constructor(
        customSelectionHandle: Function2<Composer, Int, Unit>?,
        modifier: Modifier,
        isStartHandle: Boolean,
        parentOffset: Long,
        dirty: Int,
        direction: ResolvedTextDirection,
        handlesCrossed: Boolean
    ) : this(
        0, parentOffset, isStartHandle, direction, handlesCrossed,
        modifier, customSelectionHandle, dirty
    )

    /**
     * Builds variant 1, the recompose body. Its argument order differs from the content
     * constructor.
     */
    constructor(
        parentOffset: Long,
        isStartHandle: Boolean,
        direction: ResolvedTextDirection,
        handlesCrossed: Boolean,
        modifier: Modifier,
        customSelectionHandle: Function2<Composer, Int, Unit>?,
        dirty: Int
    ) : this(
        1, parentOffset, isStartHandle, direction, handlesCrossed,
        modifier, customSelectionHandle, dirty
    )

    override fun invoke(composer: Composer, i: Int) {
        when (variant) {
            0 -> {
                // Bits 0, 1 and 3 of i are masked. Only a masked value of exactly 2 together with
                // composer.skipping skips. For example, i = 2 while skipping skips, but i = 3 runs
                // the body.
                if (i and 11 != 2 || !composer.skipping) {
                    // Trace start and trace end are guarded separately, so a trace that begins or
                    // ends mid-body can record an unmatched event.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            732099485, i, -1,
                            "androidx.compose.foundation.text.selection.SelectionHandle.<anonymous> (AndroidSelectionHandles.android.kt:69)"
                        )
                    }
                    if (customSelectionHandle == null) {
                        // Different group keys for the default branch and the custom branch keep
                        // their slots apart when a handle switches between them.
                        composer.startReplaceableGroup(386443790)
                        val b: Boolean? = isStartHandle
                        val offset = Offset(parentOffset)
                        composer.startReplaceableGroup(511388516)
                        // The non-short-circuit or runs both changed calls every time, so both
                        // keys are always checked and recorded.
                        val isChanged = composer.changed(b) or composer.changed(offset)
                        var remembered: Any? = composer.rememberedValue()
                        // The semantics lambda is rebuilt only on first composition or when the
                        // start flag or the offset changed. Otherwise the remembered one is
                        // reused.
                        if (isChanged || remembered === Composer.Empty) {
                            remembered = SelectionHandlesLambda(parentOffset, isStartHandle)
                            composer.updateRememberedValue(remembered)
                        }

                        // Closes the remember group before drawing, so the handle's own groups are
                        // not nested inside it.
                        composer.endReplaceableGroup()
                        // The change mask keeps bits 4 to 12 of dirty and clears the rest. For
                        // example, dirty 0x1FFF becomes 0x1FF0.
                        DefaultSelectionHandle(
                            modifier.semantics(properties = remembered as SemanticsPropertyReceiver.() -> Unit),
                            isStartHandle,
                            direction,
                            handlesCrossed,
                            composer,
                            dirty and 112 or (dirty and 896) or (dirty and 7168)
                        )
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(386444465)
                        // Moves bits 16 to 18 of dirty down to bits 1 to 3. For example, dirty
                        // 0x40000 becomes 8.
                        customSelectionHandle.invoke(composer, dirty shr 15 and 14)
                        composer.endReplaceableGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Nothing changed that needs redrawing, so the whole group is skipped.
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Sets bit 0 of dirty before updateChangedFlags. For example, dirty 6 becomes 7.
                SelectionHandle(
                    Offset(parentOffset),
                    isStartHandle,
                    direction,
                    handlesCrossed,
                    modifier,
                    customSelectionHandle,
                    composer,
                    updateChangedFlags(dirty or 1)
                )
            }
        }
    }
}
