/*
 * Wraps a platform magnifier in a suspend function that takes Unit, so each call asks the
 * magnifier to update its content.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.foundation.PlatformMagnifier

class MagnifierUpdateLambda(
    private val magnifier: PlatformMagnifier,
) : suspend (Unit) -> Unit {
    override suspend fun invoke(value: Unit) {
        magnifier.updateContent()
    }
}
