/*
 * Draws a Material bottom sheet as a composable content lambda that takes an Int argument. It
 * reads the scaffold's sheet state and caches two values with the remember pattern: a vertical
 * nested-scroll connection keyed on the swipeable state, and a PreviewSheetLambda keyed on the Int
 * argument and swipeThreshold. Both are passed to BottomSheetScaffoldKt.BottomSheet together with
 * the stored shape, elevation, colours and content. Each replaceable group start is paired with
 * its end, and that pairing and order must be kept so remembered slots line up across
 * recompositions.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.material.BottomSheetScaffoldKt
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Dp

/**
 * Holds everything the sheet needs apart from the composer. contentFlags and extraFlags are read
 * only to build the bit flags passed to BottomSheet.
 */
class BottomSheetContentLambda(
	private val scaffoldState: BottomSheetScaffoldState,
	private val sheetPeekHeight: Float,
	private val sheetGesturesEnabled: Boolean,
	private val swipeThreshold: Float,
	private val sheetShape: Shape,
	private val sheetElevation: Float,
	private val sheetContentColor: Long,
	private val sheetBackgroundColor: Long,
	private val sheetContent: Function3<*, *, *, *>,

	private val contentFlags: Int,
	private val extraFlags: Int
) : Function3<Int, Composer, Int, Unit> {
    override fun invoke(value: Int, composer: Composer, changed: Int) {
        var composerLastFlag = changed
        // When the caller left the bits for value unset (changed and 0xe is 0),
        // composer.changed(value) sets them: 0x4 if the value differs from the stored one, 0x2 if
        // it matches.
        if ((composerLastFlag and 0xe) == 0) {
            composerLastFlag = composerLastFlag or if (composer.changed(value)) 0x4 else 0x2
        }
        // Skips only when the masked bits are exactly 0x12 and the composer allows skipping. For
        // example, with changed = 0 and an unchanged value the flag is 0x2, which masks to 0x2, so
        // the body still runs.
        if ((composerLastFlag and 0x5b) == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace start and end are both guarded by isTraceInProgress, so each start has its
            // matching end at the bottom of this branch.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1378534681,
                    composerLastFlag,
                    -1,
                    "androidx.compose.material.BottomSheetScaffold.<anonymous>.<anonymous> (BottomSheetScaffold.kt:332)"
                )
            }
            val bottomSheetState = scaffoldState.bottomSheetState
            val swipeableState = scaffoldState.bottomSheetState.swipeableState
            composer.startReplaceableGroup(
                1157296644
            )

            // Builds a new vertical nested-scroll connection only when the swipeable state
            // instance has changed or the slot is still empty, so the same connection is kept
            // across recompositions.
            val rememberedValue = composer.changed(swipeableState)
            var nestedScrollConnection = composer.rememberedValue()
            if (rememberedValue || nestedScrollConnection == Composer.Empty) {
                val consumeSwipeWithinBottomSheetBoundsNestedScrollConnection =
                    BottomSheetScaffoldKt.ConsumeSwipeWithinBottomSheetBoundsNestedScrollConnection(
                        scaffoldState.bottomSheetState.swipeableState,
                        Orientation.Vertical
                    )

                nestedScrollConnection = consumeSwipeWithinBottomSheetBoundsNestedScrollConnection
                composer.updateRememberedValue(nestedScrollConnection)
            }
            composer.endReplaceableGroup()

            // The sheet fills the width and is never measured shorter than sheetPeekHeight.
            val requiredHeightModifier = Modifier
                .nestedScroll(nestedScrollConnection as NestedScrollConnection)
                .fillMaxWidth()
                .requiredHeightIn(min = Dp(sheetPeekHeight))

            // Keys are compared as boxed values
            val boxedValue: Any = value
            val boxedThreshold: Any = swipeThreshold
            composer.startReplaceableGroup(511388516)
            val keysChanged = composer.changed(boxedValue) or composer.changed(boxedThreshold)
            var rememberedValue3 = composer.rememberedValue()
            // Rebuilt when the Int argument or swipeThreshold changes, or on first composition;
            // the result is passed as BottomSheet's third argument.
            if (keysChanged || rememberedValue3 == Composer.Empty) {
                rememberedValue3 = PreviewSheetLambda(value, swipeThreshold)
                composer.updateRememberedValue(rememberedValue3)
            }
            composer.endReplaceableGroup()

            // Repacks the constructor flags into the layout BottomSheet expects. For example, bits
            // 25 to 27 of contentFlags land in 0x1c00 after shr 15, and bits 1 to 3 move into
            // 0xe000000 through shl 24.
            val shiftedFlags = contentFlags shr 15
            val shiftedExtraFlags = extraFlags shl 15
            BottomSheetScaffoldKt.BottomSheet(
                bottomSheetState,
                sheetGesturesEnabled,
                rememberedValue3 as Function2<*, *, *>,
                sheetShape,
                sheetElevation,
                sheetContentColor,
                sheetBackgroundColor,
                requiredHeightModifier,
                sheetContent,
                composer,
                (shiftedFlags and 0x1c00) or ((contentFlags shr 18) and 0x70) or (0xe000 and shiftedFlags) or
                    (0x70000 and shiftedExtraFlags) or (shiftedExtraFlags and 0x380000) or
                    ((contentFlags shl 24) and 0xe000000),
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
