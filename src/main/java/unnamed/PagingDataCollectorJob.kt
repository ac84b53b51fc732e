/*
 * Suspending wrapper that delegates straight to collectPagingData on these items.
 */
package unnamed

import androidx.paging.compose.LazyPagingItems

suspend fun LazyPagingItems<*>.collectPagingItems() {
    collectPagingData()
}
