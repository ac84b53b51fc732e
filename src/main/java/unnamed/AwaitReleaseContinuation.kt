/*
 * Suspends until the press tracked by scope is released, deferring to awaitRelease.
 */
package unnamed

internal suspend fun awaitReleaseContinuation(
    scope: PressReleaseScope,
) = scope.awaitRelease()
