/*
 * Suspending wrapper that passes both flags unchanged to list.a and does not use the coroutine
 * scope it extends.
 */
package unnamed

import androidx.paging.ContiguousPagedList
import kotlinx.coroutines.CoroutineScope

public suspend fun CoroutineScope.ContiguousPagedListUpdateLambda(list: ContiguousPagedList<*, *>, firstFlag: Boolean, secondFlag: Boolean) {
    list.a(firstFlag, secondFlag)
}
