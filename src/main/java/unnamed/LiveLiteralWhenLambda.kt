/*
 * Holds an IrWhen and, when invoked, delegates to the parent LiveLiteralTransformer's visitWhen,
 * returning the expression it produces.
 */
package unnamed

import androidx.compose.compiler.plugins.kotlin.lower.LiveLiteralTransformer
import org.jetbrains.kotlin.ir.expressions.IrExpression
import org.jetbrains.kotlin.ir.expressions.IrWhen

class LiveLiteralWhenLambda(private val parent: LiveLiteralTransformer, private val expression: IrWhen) : () -> IrExpression {
    override fun invoke(): IrExpression {
        return parent.visitWhen(expression)
    }
}
