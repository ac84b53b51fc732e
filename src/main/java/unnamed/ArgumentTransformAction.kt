/*
 * Defers the rewrite of one value argument of an IR call: invoking the action runs the stored
 * expression through a Compose lowering and writes the result back into the target at
 * argumentIndex. The kind code picks both the call type expected in target (plain call,
 * constructor call, delegating constructor call or enum constructor call) and the lowering type
 * (DurableKeyTransformer for 0 to 3, LiveLiteralTransformer for 4 to 7). Each branch casts target
 * and lowering before anything is written, so if kind does not match the real objects, a
 * ClassCastException is thrown and the argument is left as it was.
 */
package unnamed

import androidx.compose.compiler.plugins.kotlin.lower.AbstractComposeLowering
import androidx.compose.compiler.plugins.kotlin.lower.DurableKeyTransformer
import androidx.compose.compiler.plugins.kotlin.lower.LiveLiteralTransformer
import org.jetbrains.kotlin.ir.expressions.IrCall
import org.jetbrains.kotlin.ir.expressions.IrConstructorCall
import org.jetbrains.kotlin.ir.expressions.IrDelegatingConstructorCall
import org.jetbrains.kotlin.ir.expressions.IrEnumConstructorCall
import org.jetbrains.kotlin.ir.expressions.IrExpression

/**
 * Implements () -> Unit, so a caller can hold the action as a plain function and run it later;
 * target and lowering are typed loosely so that one class covers all eight combinations.
 */
class ArgumentTransformAction(
    val target: Any,
    val argumentIndex: Int,
    val expression: IrExpression,
    val lowering: AbstractComposeLowering,
    val kind: Int
) : () -> Unit {
    /**
     * In each group of four the order is plain call, constructor, delegating constructor, enum
     * constructor; the durable group starts at 0 and the live-literal group at 4.
     */
    companion object {
        val TRANSFORM_CALL_ARGUMENT_DURABLE: Int = 0
        val TRANSFORM_CONSTRUCTOR_ARGUMENT_DURABLE: Int = 1
        val TRANSFORM_DELEGATING_ARGUMENT_DURABLE: Int = 2
        val TRANSFORM_ENUM_ARGUMENT_DURABLE: Int = 3
        val TRANSFORM_CALL_ARGUMENT_LL: Int = 4
        val TRANSFORM_CONSTRUCTOR_ARGUMENT_LL: Int = 5
        val TRANSFORM_DELEGATING_ARGUMENT_LL: Int = 6
        val TRANSFORM_ENUM_ARGUMENT_LL: Int = 7
    }

    /**
     * The else branch takes every value not matched above, so a kind of 8 or -1 runs the enum
     * live-literal transform rather than failing here.
     */
    override fun invoke(): Unit = when (kind) {
        TRANSFORM_CALL_ARGUMENT_DURABLE -> transformCallArgumentDurable()
        TRANSFORM_CONSTRUCTOR_ARGUMENT_DURABLE -> transformConstructorArgumentDurable()
        TRANSFORM_DELEGATING_ARGUMENT_DURABLE -> transformDelegatingArgumentDurable()
        TRANSFORM_ENUM_ARGUMENT_DURABLE -> transformEnumArgumentDurable()
        TRANSFORM_CALL_ARGUMENT_LL -> transformCallArgumentLiveLiteral()
        TRANSFORM_CONSTRUCTOR_ARGUMENT_LL -> transformConstructorArgumentLiveLiteral()
        TRANSFORM_DELEGATING_ARGUMENT_LL -> transformDelegatingArgumentLiveLiteral()
        else -> transformEnumArgumentLiveLiteral()
    }

    /**
     * The bare cast statements smart-cast target and lowering for the lines below. The transform
     * gets null data, and its result replaces whatever argument target held at argumentIndex.
     */
    private fun transformCallArgumentDurable() {
        target as IrCall
        lowering as DurableKeyTransformer
        target.putValueArgument(
            argumentIndex,
            expression.transform(transformer = lowering, data = null)
        )
    }

    private fun transformConstructorArgumentDurable() {
        target as IrConstructorCall
        lowering as DurableKeyTransformer
        target.putValueArgument(
            argumentIndex,
            expression.transform(transformer = lowering, data = null)
        )
    }

    private fun transformDelegatingArgumentDurable() {
        target as IrDelegatingConstructorCall
        lowering as DurableKeyTransformer
        target.putValueArgument(
            argumentIndex,
            expression.transform(transformer = lowering, data = null)
        )
    }

    private fun transformEnumArgumentDurable() {
        target as IrEnumConstructorCall
        lowering as DurableKeyTransformer
        target.putValueArgument(
            argumentIndex,
            expression.transform(transformer = lowering, data = null)
        )
    }

    /**
     * Same steps as the durable variants, but the expression passes through the live-literal
     * lowering instead.
     */
    private fun transformCallArgumentLiveLiteral() {
        target as IrCall
        lowering as LiveLiteralTransformer
        target.putValueArgument(
            argumentIndex,
            expression.transform(transformer = lowering, data = null)
        )
    }

    private fun transformConstructorArgumentLiveLiteral() {
        target as IrConstructorCall
        lowering as LiveLiteralTransformer
        target.putValueArgument(
            argumentIndex,
            expression.transform(transformer = lowering, data = null)
        )
    }

    private fun transformDelegatingArgumentLiveLiteral() {
        target as IrDelegatingConstructorCall
        lowering as LiveLiteralTransformer
        target.putValueArgument(
            argumentIndex,
            expression.transform(transformer = lowering, data = null)
        )
    }

    private fun transformEnumArgumentLiveLiteral() {
        target as IrEnumConstructorCall
        lowering as LiveLiteralTransformer
        target.putValueArgument(
            argumentIndex,
            expression.transform(transformer = lowering, data = null)
        )
    }
}
