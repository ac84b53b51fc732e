/*
 * Suspends on AsyncFontListLoader.load when invoked, so font list loading runs in whichever
 * coroutine calls it.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.ui.text.font.AsyncFontListLoader
import kotlinx.coroutines.CoroutineScope

class FontListLoadCoroutine(
    val asyncLoader: AsyncFontListLoader
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        asyncLoader.load()
    }
}
