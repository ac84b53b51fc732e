/*
 * Suspends a produceState producer until its scope is disposed, runs block then, and never returns
 * normally.
 */
package unnamed

import androidx.compose.runtime.ProduceStateScope

suspend fun ProduceStateScope<*>.onDispose(block: () -> Unit): Nothing =
    awaitDispose(block)
