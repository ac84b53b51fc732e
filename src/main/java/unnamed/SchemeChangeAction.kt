/*
 * Recomputes the scheme from the lazy scheme. It calls onChanged only when the result differs from
 * the last scheme recorded in the shared ref, then records the new one.
 */
package unnamed

import androidx.compose.compiler.plugins.kotlin.inference.LazyScheme
import androidx.compose.compiler.plugins.kotlin.inference.Scheme
import kotlin.jvm.internal.Ref

internal class SchemeChangeAction(
    private val lazyScheme: LazyScheme,
    private val lastScheme: Ref.ObjectRef<Scheme>,
    private val onChanged: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val scheme = lazyScheme.toScheme()
        // The comparison uses equals. onChanged runs before the ref is updated, so the callback
        // still sees the previous scheme there.
        if (scheme != lastScheme.element) {
            onChanged()
            lastScheme.element = scheme
        }
    }
}
