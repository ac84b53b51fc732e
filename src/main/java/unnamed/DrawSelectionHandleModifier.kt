/*
 * Builds the drawing modifier for a text selection handle. On each composition it reads the handle
 * color from LocalTextSelectionColors. It reuses a remembered SelectionHandleDrawer unless the
 * color or one of the three constructor values has changed. It then adds the drawer to the
 * incoming modifier through drawWithCache.
 */
package unnamed

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.text.style.ResolvedTextDirection

@OptIn(InternalComposeApi::class)
class DrawSelectionHandleModifier(
    val isStartHandle: Boolean,
    val resolvedTextDirection: ResolvedTextDirection,
    val handlesCrossed: Boolean,
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(composed: Modifier, composer: Composer, index: Int): Modifier {
        val changed = ComposeNodeHelper.startComposedGroup(
            index,
            composed,
            "\$this\$composed",
            composer,
            -1538687176
        )
        if (isTraceInProgress()) {
            traceEventStart(
                -1538687176,
                changed,
                -1,
                "androidx.compose.foundation.text.selection.drawSelectionHandle.<anonymous> (AndroidSelectionHandles.android.kt:112)"
            )
        }
        val handleColor = composer.consume(LocalTextSelectionColors).handleColor
        // keys whose change invalidates the cached draw block
        val cacheKeys = arrayOf<Any?>(
            handleColor,
            this.isStartHandle,
            this.resolvedTextDirection,
            this.handlesCrossed
        )
        composer.startReplaceableGroup(-568225417)
        var invalid = false
        // This uses `or` rather than `||`, so changed() runs for every key. Each call records its
        // key in the composer, and short-circuiting would leave the later keys unrecorded and
        // misaligned for the next comparison.
        for (key in cacheKeys) {
            invalid = invalid or composer.changed(key)
        }
        var cachedDraw = composer.rememberedValue()
        // Composer.Empty means nothing has been remembered yet, so the first composition always
        // builds the drawer.
        if (invalid || cachedDraw === Composer.Empty) {
            cachedDraw = SelectionHandleDrawer(
                handleColor,
                isStartHandle,
                resolvedTextDirection,
                handlesCrossed
            )
            composer.updateRememberedValue(cachedDraw)
        }
        composer.endReplaceableGroup()
        val modifier = composed.then(
            Modifier.drawWithCache(cachedDraw as CacheDrawScope.() -> DrawResult)
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // This end has no start of its own in this method. It pairs with the group opened through
        // startComposedGroup, so the two must stay together.
        composer.endReplaceableGroup()
        return modifier
    }
}
