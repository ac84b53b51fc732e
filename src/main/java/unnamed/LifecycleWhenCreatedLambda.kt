/*
 * Runs the block through whenCreated on the scope's lifecycle, so it executes only while that
 * lifecycle is at least CREATED and suspends otherwise.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.whenCreated
import kotlinx.coroutines.CoroutineScope

class LifecycleWhenCreatedLambda(
	private val scope: LifecycleCoroutineScope,
	private val block: suspend CoroutineScope.() -> Any?
) {
	suspend operator fun invoke() {
		scope.lifecycle.whenCreated(block)
	}
}
