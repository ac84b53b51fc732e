/*
 * Builds a Compose modifier chosen by kind. 0 gives a remembered FocusedBoundsModifier, 1 gives a
 * remembered SystemGestureExclusionModifier tied to the current view, and any other value appends
 * a DrawWithCacheElement to the given modifier. Each remember is keyed on its inputs, so a new
 * object is built only when those inputs change.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.platform.LocalView

class ComposedModifierFactory(
    private val kind: Int,
    private val callback: (Any?) -> Unit,
) {

    @Composable
    fun invoke(modifier: Modifier): Modifier {
        when (kind) {
            0 -> {
                val focusModifier = remember(callback) {
                    FocusedBoundsModifier(callback)
                }
                return focusModifier
            }
            1 -> {
                val localView = LocalView.current
                val exclusionModifier = remember(
                    localView,
                    callback,
                ) {
                    SystemGestureExclusionModifier(
                        localView,
                        callback,
                    )
                }
                // Calls removeExclusionRects when this call site leaves composition, or when
                // localView or callback changes and a new instance replaces the old one.
                DisposableEffect(exclusionModifier) {
                    onDispose { exclusionModifier.removeExclusionRects() }
                }
                return exclusionModifier
            }
            else -> {
                // Has no keys, so one CacheDrawScope is kept for as long as this call site stays
                // in composition.
                val cacheDrawScope = remember<CacheDrawScope> {
                    CacheDrawScope()
                }
                return modifier.then(
                    DrawWithCacheElement(
                        cacheDrawScope,
                        callback,
                    )
                )
            }
        }
    }
}
