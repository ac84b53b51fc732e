/*
 * Replays a ComposableLambdaImpl with six stored arguments and stored change flags whenever it is
 * invoked with a composer.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl

class ComposableLambdaInvoker(
	private val composableLambda: ComposableLambdaImpl,

	private val arg1: Any?,
	private val arg2: Any?,
	private val arg3: Any?,

	private val arg4: Any?,
	private val arg5: Any?,
	private val arg6: Any?,

	private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changed value is ignored; the stored changedFlags are always passed with their
     * lowest bit set.
     */
    override fun invoke(composer: Composer, changed: Int) {
        composableLambda.invoke(
            arg1,
            arg2,
            arg3,
            arg4,
            arg5,
            arg6,
            composer,
            changedFlags or 0x1
        )
    }
}
