/*
 * Runs one preview composable by reflection, with parameters from its preview provider at index
 * pInd. On failure it records the root cause on the ComposeViewAdapter and rethrows the original
 * exception.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.tooling.ComposableInvoker
import androidx.compose.ui.tooling.ComposeViewAdapter
import androidx.compose.ui.tooling.getPreviewProviderParameters

class PreviewComposableInvoker(
    private val className: String,
    private val methodName: String,
    private val composer: Composer,
    private val previewClass: Class<*>,
    private val pInd: Int,
    private val release: ComposeViewAdapter
) : () -> Unit {
    override operator fun invoke() {
        try {
            // Invoke the Composable passing the previewParams as parameters.
            ComposableInvoker.invokeComposable(
                className,
                methodName,
                composer,
                *previewClass.getPreviewProviderParameters(pInd)
            )
        } catch (t: Throwable) {
            // Unwrap reflection exceptions to reach the underlying cause before recording it.
            var thrown = t
            // For example, an InvocationTargetException wrapping an IllegalStateException is
            // replaced by the IllegalStateException. A wrapper with no cause is kept as it is.
            while (thrown is ReflectiveOperationException) {
                thrown = thrown.cause ?: break
            }
            release.i.set(thrown)
            throw t
        }
    }
}
