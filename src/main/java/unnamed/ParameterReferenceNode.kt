/*
 * Describes a reference to the parameter at index within container, with the ParameterReference
 * node kind and the given function descriptor source as its type.
 */
package unnamed

import androidx.compose.compiler.plugins.kotlin.inference.NodeKind
import org.jetbrains.kotlin.com.intellij.psi.PsiElement

internal class ParameterReferenceNode(
    element: PsiElement,
    type: FunctionDescriptorSource,
    val index: Int,
    val container: PsiElement
) : DescriptorSourceBase(element) {
    override val kind: NodeKind get() = NodeKind.ParameterReference
    override val type: CallableDescriptorSource = type
}
