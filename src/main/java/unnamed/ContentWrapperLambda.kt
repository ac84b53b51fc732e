/*
 * Wraps one composable so callers can invoke it either with a Unit argument or as a lazy list
 * item; both paths render the same content.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ContentWrapperLambda(private val content: @Composable () -> Unit) {
    @Composable
    fun contentUnit(unit: Unit) {
        content()
    }

    @Composable
    fun LazyItemScope.itemContent() {
        content()
    }
}
