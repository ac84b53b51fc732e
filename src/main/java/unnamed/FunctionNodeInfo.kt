/*
 * Wraps a PSI element as a function-kind inference node whose descriptor source is the supplied
 * function source.
 */
package unnamed

import androidx.compose.compiler.plugins.kotlin.inference.NodeKind
import org.jetbrains.kotlin.com.intellij.psi.PsiElement

class FunctionNodeInfo(
    element: PsiElement,
    private val type: FunctionDescriptorSource
) : DescriptorSourceBase(element) {
    override fun nodeKind(): NodeKind = NodeKind.Function
    override fun descriptorSource(): CallableDescriptorSource = type
}
