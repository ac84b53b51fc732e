/*
 * Jumps the list to its first item at once, without animation.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun LazyListState.`scrollToTop`() = scrollToItem(0)
