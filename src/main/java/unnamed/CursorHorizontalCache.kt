@file:Suppress("EXPOSED_PARAMETER_TYPE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.ui.text.android.TextLayout
import androidx.compose.ui.text.android.getLineForOffset

// Calculates cursor horizontal positions and caches the last stored one

final class CursorHorizontalCache(val textLayout: TextLayout) {
    var cachedKey = -1
    var cachedHorizontal = 0f

    /**
     * Keeps only the last clamped result, so repeated calls for the same offset and mode skip the
     * layout query.
     */
    fun getHorizontalPosition(offset: Int, upstream: Boolean, clamped: Boolean, primary: Boolean): Float {
        // True only for upstream offsets that sit exactly at the start or end of their line.
        val offsetAtCursorChange = upstream && textLayout.layout.getLineForOffset(offset, upstream).let {
            offset == textLayout.getLineStart(it) || offset == textLayout.getLineEnd(it)
        }
        // Four cache slots per offset: primary or secondary, at a line edge or not
        val cacheKey = offsetAtCursorChange.let {
            // Offset 5, primary, not at a line edge: key 5 * 4 + 1 = 21.
            if (primary) if (it) 0 else 1 else if (it) 2 else 3
        }.plus(offset * 4)
        if (cachedKey == cacheKey) return cachedHorizontal
        val horizontal = if (primary) {
            textLayout.getPrimaryHorizontal(offset, upstream)
        } else {
            textLayout.getSecondaryHorizontal(offset, upstream)
        }
        // Unclamped results are returned but never replace the cached entry.
        if (clamped) {
            cachedKey = cacheKey
            cachedHorizontal = horizontal
        }
        return horizontal
    }
}
