/*
 * Builds a changed-check expression from an IR expression through a
 * ComposableFunctionBodyTransformer receiver: kind 0 uses irChanged and any other kind uses
 * irChangedOrInferredChanged.
 */
package unnamed

import androidx.compose.compiler.plugins.kotlin.lower.ComposableFunctionBodyTransformer

import org.jetbrains.kotlin.ir.expressions.IrExpression

class ComposableChangedTransform(private val receiver: Any, private val kind: Int) : (IrExpression) -> IrExpression {
    override fun invoke(expression: IrExpression): IrExpression {
        return transform(expression)
    }

    fun transform(expression: IrExpression): IrExpression {
        // The cast runs on every call and throws ClassCastException if the receiver is of another
        // type.
        val transformer = receiver as ComposableFunctionBodyTransformer
        return when (kind) {
            0 -> transformer.irChanged(expression)
            else -> transformer.irChangedOrInferredChanged(expression)
        }
    }
}
