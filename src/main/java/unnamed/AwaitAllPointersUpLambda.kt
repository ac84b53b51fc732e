/*
 * Suspends within a pointer event scope until every pointer is lifted, using the foundation
 * helper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.foundation.gestures.awaitAllPointersUp
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

public suspend fun AwaitPointerEventScope.AwaitAllPointersUpLambda() {
    awaitAllPointersUp()
}
