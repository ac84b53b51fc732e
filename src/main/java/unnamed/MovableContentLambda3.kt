/*
 * Inserts a movable content block into the current composition. The four call arguments are packed
 * into the nested pair (a to b) to (c to d), which the content takes as its single parameter.
 */
@file:Suppress("OPT_IN_USAGE_ERROR")
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MovableContent
import androidx.compose.runtime.currentComposer

internal class MovableContentLambda3(
    private val variant: Int,
    private val content: MovableContent<Any?>,
) {
    @OptIn(InternalComposeApi::class)
    @Composable
    operator fun invoke(a: Any?, b: Any?, c: Any?, d: Any?): Unit = when(variant) {
        else -> currentComposer.insertMovableContent(content, a to b to (c to d))
    }
}
