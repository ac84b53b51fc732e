/*
 * Either rewrites each argument of a string concatenation in place or runs that rewrite inside the
 * transformer's siblings call. The rewrite goes through LiveLiteralTransformer.enter, keyed by the
 * argument's position. The order of the two public constructor arguments chooses the mode.
 */
package unnamed

import androidx.compose.compiler.plugins.kotlin.lower.LiveLiteralTransformer
import org.jetbrains.kotlin.ir.expressions.IrStringConcatenation
import org.jetbrains.kotlin.ir.expressions.impl.IrStringConcatenationImpl

class StringConcatenationTransformLambda private constructor(
  // 0 transforms the arguments, any other value wraps the work in the transformer's siblings
  private val kind: Int,
  private val concatenation: IrStringConcatenation,
  private val transformer: LiveLiteralTransformer
) : Function0<IrStringConcatenationImpl> {

  /**
   * Concatenation first selects kind 0, the argument rewrite.
   */
  constructor(concatenation: IrStringConcatenation, transformer: LiveLiteralTransformer) : this(0, concatenation, transformer)

  /**
   * Transformer first selects kind 1, the siblings wrapper.
   */
  constructor(transformer: LiveLiteralTransformer, concatenation: IrStringConcatenation) : this(1, concatenation, transformer)

  private fun transformArguments(): IrStringConcatenationImpl {
      // The keys are the indexes as text, "0", "1" and so on; set replaces items without resizing
      // the list, so the loop's indexes stay valid.
      concatenation.arguments.forEachIndexed { index, expression ->
        concatenation.arguments[index] = transformer.enter(index.toString(), LiteralTransformLambda(expression, transformer, 9))
      }

      return concatenation as IrStringConcatenationImpl
  }

  private fun transformSiblings(): IrStringConcatenationImpl {
      // Builds a kind-0 instance, so siblings runs the argument rewrite.
      return (this.transformer.siblings(StringConcatenationTransformLambda(this.concatenation, this.transformer)) as IrStringConcatenationImpl)
  }

  override operator fun invoke(): IrStringConcatenationImpl {
    return if (kind == 0) transformArguments() else transformSiblings()
  }
}
