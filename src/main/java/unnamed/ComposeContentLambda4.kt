/*
 * Builds composable content that either invokes a named composable method directly or, in mode 0,
 * wraps it in a Scaffold that shares a page index state. The two public constructors differ only
 * in parameter order, and that order picks the mode. The private content lambda branches on mode,
 * and invoke casts it to a two-argument function so it runs with the caller's composer.
 */
package unnamed

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.ComposableInvoker

class ComposeContentLambda4 private constructor(
    val mode: Int,
    val className: String,
    val methodName: String,
    val parameters: Array<Any?>
) : Function2<Composer, Int, Unit> {

    /**
     * Putting the class name first selects mode 1, the direct invocation.
     */
    constructor(className: String, methodName: String, parameters: Array<Any?>) : this(
        1, className, methodName, parameters
    )

    /**
     * Putting the parameters first selects mode 0, the Scaffold layout.
     */
    constructor(parameters: Array<Any?>, className: String, methodName: String) : this(
        0, className, methodName, parameters
    )

    private val content: @Composable () -> Unit = {
        if (mode != 0) {
            // The stored parameters are spread as varargs after the current composer.
            ComposableInvoker.invokeComposable(
                className,
                methodName,
                currentComposer,
                *parameters
            )
        } else {
            // The page index starts at 0 and is remembered across recompositions. The floating
            // action button and the body both receive this same state object.
            val pageIndex: MutableState<Int> = remember { mutableStateOf(0) }
            // The floating action button comes from StateArrayLambda, given the value 10 as it
            // stands. The body lambda forwards the Scaffold's padding to the parameterized
            // content.
            Scaffold(
                floatingActionButton = {
                    StateArrayLambda(pageIndex, parameters, 10).invoke(currentComposer, 0)
                }
            ) { padding ->
                ParameterizedContentLambda(className, methodName, parameters, pageIndex)
                    .invoke(padding, currentComposer, 0)
            }
        }
    }

    // Runs the composable body with the composer handed in by the caller.
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composer: Composer, i: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, i)
    }
}
