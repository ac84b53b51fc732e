/*
 * Supplies one half of an IR when-branch after running it through a DurableKeyTransformer with
 * null data. Mode 0 yields the transformed condition, and any other mode yields the transformed
 * result.
 */
package unnamed

import androidx.compose.compiler.plugins.kotlin.lower.DurableKeyTransformer
import org.jetbrains.kotlin.ir.expressions.IrBranch
import org.jetbrains.kotlin.ir.expressions.IrExpression
import org.jetbrains.kotlin.ir.visitors.IrElementTransformer

class BranchExpressionLambda(
    private val branch: IrBranch,
    private val transformer: DurableKeyTransformer,
    private val mode: Int,
) : () -> IrExpression {
    override fun invoke(): IrExpression = when (mode) {
        0 -> branch.condition.transform(transformer, null)
        else -> branch.result.transform(transformer, null)
    }
}
