/*
 * Delegates to PageEvent.flatMap, passing each item to transform, and returns the result untyped.
 */
package unnamed

import androidx.paging.PageEvent

suspend fun PageEventFlatMapper(pageEvent: PageEvent<Any>, transform: (Any?) -> PageEvent<Any>?): Any? {
    return pageEvent.flatMap { transform(it) }
}
