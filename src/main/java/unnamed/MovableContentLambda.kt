/*
 * Wraps a MovableContent so it can be placed during composition. renderContent inserts it with the
 * given parameter through the current composer, so it must run inside a composable call.
 */
@file:Suppress("OPT_IN_USAGE_ERROR")
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MovableContent
import androidx.compose.runtime.currentComposer

class MovableContentLambda(private val content: MovableContent<Any?>, private val variant: Int) {
    @OptIn(InternalComposeApi::class)
    @Composable
    fun renderContent(parameter: Any?) {
        when (variant) {
            0 -> currentComposer.insertMovableContent(content, parameter)
            else -> currentComposer.insertMovableContent(content, parameter)
        }
    }
}
