/*
 * Picks a callable descriptor source for a PSI element by looking it up in the binding context.
 * Functions and lambdas are resolved through BindingContext.FUNCTION, and other expressions
 * through their Kotlin type. A lookup that finds nothing gives UnknownDescriptorSource instead of
 * null.
 */
package unnamed

import org.jetbrains.kotlin.codegen.kotlinType
import org.jetbrains.kotlin.com.intellij.psi.PsiElement
import org.jetbrains.kotlin.descriptors.SimpleFunctionDescriptor
import org.jetbrains.kotlin.psi.KtExpression
import org.jetbrains.kotlin.psi.KtFunction
import org.jetbrains.kotlin.psi.KtFunctionLiteral
import org.jetbrains.kotlin.psi.KtLambdaExpression
import org.jetbrains.kotlin.psi.KtProperty
import org.jetbrains.kotlin.psi.KtPropertyAccessor
import org.jetbrains.kotlin.resolve.BindingContext

class ElementDescriptorProvider(
    element: PsiElement,
    private val bindingContext: BindingContext
) : DescriptorSourceBase(element) {
    /**
     * This field is assigned only in the init block; it has no initializer of its own.
     */
    private val descriptor: CallableDescriptorSource

    override fun getDescriptor(): CallableDescriptorSource {
        return this.descriptor
    }

    fun functionDescriptor(element: PsiElement): CallableDescriptorSource {
        // This returns null when the context has no FUNCTION entry for the element, and the null
        // becomes an UnknownDescriptorSource.
        val descriptor = this.bindingContext.get<PsiElement, SimpleFunctionDescriptor>(
            BindingContext.FUNCTION, element
        )
        return if (descriptor != null) FunctionDescriptorSource(
            descriptor
        ) else UnknownDescriptorSource()
    }

    fun expressionDescriptor(expression: KtExpression): CallableDescriptorSource {
        // A null type, for example when the expression was not analysed, becomes an
        // UnknownDescriptorSource.
        val kotlinType = expression.kotlinType(this.bindingContext)
        return if (kotlinType != null) KotlinTypeDescriptorSource(
            kotlinType
        ) else UnknownDescriptorSource()
    }

    /**
     * Resolves the element: functions and lambdas through their function descriptor,
     * other expressions through their type.
     */
    init {
        // The init block can call the lookup methods because bindingContext is a constructor
        // property and is already set when it runs.
        val psiElement = element
        // Lambda and function checks must come before the general KtExpression branch, since those
        // elements are expressions too and would otherwise be resolved by type.
        if (psiElement is KtLambdaExpression) {
            // For a lambda, the FUNCTION lookup uses its functionLiteral, not the lambda
            // expression itself.
            descriptor = functionDescriptor(psiElement.functionLiteral)
        } else if ((psiElement is KtFunctionLiteral) || (psiElement is KtFunction)) {
            descriptor = functionDescriptor(psiElement)
        } else if (psiElement is KtProperty) {
            descriptor = expressionDescriptor(psiElement as KtExpression)
        } else if (psiElement is KtPropertyAccessor) {
            descriptor = expressionDescriptor(psiElement as KtExpression)
        } else if (psiElement is KtExpression) {
            descriptor = expressionDescriptor(psiElement)
        } else {
            // An element that is not an expression still gets a FUNCTION lookup, and it ends as
            // UnknownDescriptorSource when nothing is bound to it.
            descriptor = functionDescriptor(element)
        }
    }
}
