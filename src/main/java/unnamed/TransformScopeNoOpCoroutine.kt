/*
 * An empty suspend extension that returns at once without transforming anything.
 */
package unnamed

import androidx.compose.foundation.gestures.TransformScope

internal suspend fun TransformScope.`access$transformScopeNoOpCoroutine`() {
}
