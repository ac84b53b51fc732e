/*
 * Collects the paging items' load state. It switches to the given context first, unless that
 * context is empty, in which case the caller's context is used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.paging.compose.LazyPagingItems
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.withContext

suspend fun loadStateCollector(
    context: CoroutineContext,
    items: LazyPagingItems<*>
) =
    if (context == EmptyCoroutineContext) {
        items.collectLoadState()
    } else {
        withContext(context) {
            items.collectLoadState()
        }
    }
