/*
 * Lays out a backdrop scaffold by giving BackdropStack a full-size modifier and filling its
 * content slot with BackdropScaffoldStack. Every styling, gesture and state argument passes
 * through unchanged. The only values added here are a coroutine scope kept across recompositions
 * and the two modifiers that BackdropStack hands to the content lambda.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BackdropStack
import androidx.compose.material.BackdropValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

@Composable
fun BackdropScaffoldContent(
    modifier: Modifier,
    backLayerContent: @Composable () -> Unit,
    peekHeight: Dp,
    headerHeight: Dp,
    persistentAppBar: Boolean,
    backLayerBackgroundColor: Color,
    frontLayerShape: Shape,
    frontLayerBackgroundColor: Color,
    frontLayerContentColor: Color,
    frontLayerElevation: Dp,
    appBar: @Composable () -> Unit,
    scaffoldState: BackdropScaffoldState,
    gesturesEnabled: Boolean,
    onRevealChange: (BackdropValue) -> Unit,
    revealedOffsetThreshold: Float,
    additionalVerticalSpace: Dp,
    frontLayerContent: @Composable (PaddingValues) -> Unit
) {
    // Remembered so the same scope survives recomposition; it is cancelled when this composable
    // leaves the composition, so anything launched on it stops then.
    val scope = rememberCoroutineScope()
    // The caller's modifier is extended to fill the available size. The lambda receives the
    // non-peek and front-layer modifiers from BackdropStack and forwards them as
    // BackdropScaffoldStack's last two arguments.
    BackdropStack(modifier.fillMaxSize(), appBar,onRevealChange, { nonPeekModifier, frontLayerModifier ->
        BackdropScaffoldStack(
            peekHeight,
            gesturesEnabled,
            persistentAppBar,
            scaffoldState,
            headerHeight,
            frontLayerShape,
            frontLayerBackgroundColor,
            frontLayerContentColor,
            frontLayerElevation,
            revealedOffsetThreshold,
            scope,
            additionalVerticalSpace,
            backLayerContent,
            backLayerBackgroundColor,
            frontLayerContent,
            nonPeekModifier,
            frontLayerModifier
        )
    })
}
