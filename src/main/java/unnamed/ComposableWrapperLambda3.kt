/*
 * Stores a composable function of eight arguments together with eight values, so it can be invoked
 * later as a no-argument composable that passes the values in order.
 */
package unnamed

import androidx.compose.runtime.Composable

class ComposableWrapperLambda3(
    val content: @Composable Function8<Any?,Any?,Any?,Any?,Any?,Any?,Any?,Any?, Unit>,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val arg5: Any?,
    val arg6: Any?,
    val arg7: Any?,
    val arg8: Any?,
    ) {

    @Composable
    operator fun invoke() {
        // Delegate by invoking the composable lambda directly
        content.invoke(
            arg1,
            arg2,
            arg3,
            arg4,
            arg5,
            arg6,
            arg7,
            arg8
        )
    }

}
