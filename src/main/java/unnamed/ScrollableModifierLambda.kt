/*
 * Builds the modifier chain for a scrollable container: a focus group, a content-in-view modifier,
 * pointer scroll handling and, when enabled, the scrollable container provider. The
 * content-in-view modifier is kept across recompositions with remember and runs its work in a
 * coroutine scope bound to the composition.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.gestures.ContentInViewModifier
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.pointerScrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier

@OptIn(ExperimentalFoundationApi::class)
public class ScrollableModifierLambda(
    private val orientation: Orientation,
    private val scrollState: ScrollableState,
    private val overscrollEffect: OverscrollEffect,
    private val reverseScrolling: Boolean,
    private val enabled: Boolean,
    private val flingBehavior: FlingBehavior,
    private val interactionSource: MutableInteractionSource
) {
    /**
     * Must be called during composition because it uses rememberCoroutineScope and remember.
     */
    @Composable
    public operator fun invoke(modifier: Modifier): Modifier {
        val coroutineScope = rememberCoroutineScope()
        // These four values are the remember keys: a change to any of them builds a new
        // ContentInViewModifier, while the other properties are passed anew to pointerScrollable
        // on each call.
        val keys = arrayOf<Any?>(coroutineScope, orientation, scrollState, reverseScrolling)
        val contentInViewModifier: ContentInViewModifier = remember(*keys) {
            ContentInViewModifier(coroutineScope, orientation, scrollState, reverseScrolling)
        }
        return Modifier
            .focusGroup()
            .then(contentInViewModifier.modifier)
            .pointerScrollable(
                interactionSource,
                orientation,
                reverseScrolling,
                scrollState,
                flingBehavior,
                overscrollEffect,
                enabled
            )
            .then(if (enabled) ScrollableContainerProvider else Modifier)
    }
}
