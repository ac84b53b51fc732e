/*
 * Holds a composable lambda with eleven fixed arguments and two flag words, and repeats that call
 * each time it is invoked with a Composer. The file-level suppression lets it reference Compose
 * runtime internals such as ComposableLambdaImpl.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * Re-invokes a composable lambda with its captured arguments when the scope is recomposed.
 */
class ComposableLambdaWrapper2(
    private val composable: ComposableLambdaImpl,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val arg4: Any?,
    private val arg5: Any?,
    private val arg6: Any?,
    private val arg7: Any?,
    private val arg8: Any?,
    private val arg9: Any?,
    private val arg10: Any?,
    private val arg11: Any?,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The caller's changed value is ignored. The stored changedFlags are passed instead, with
     * their lowest bit set.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        this.composable.invoke(
            this.arg1,
            this.arg2,
            this.arg3,
            this.arg4,
            this.arg5,
            this.arg6,
            this.arg7,
            this.arg8,
            this.arg9,
            this.arg10,
            this.arg11,
            composer,
            changedFlags or 0b0001,
            defaultFlags,
        )
    }
}
