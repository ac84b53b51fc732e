/*
 * Parses one scheme from the parser's token stream and is used again for nested parameter and
 * result schemes. Kinds 0 and 1 hand straight to the scheme accessor. Any other kind reads an
 * item, then parameters, then an optional result, and builds the Scheme from those parts.
 */
package unnamed

import androidx.compose.compiler.plugins.kotlin.inference.Item
import androidx.compose.compiler.plugins.kotlin.inference.Scheme
import androidx.compose.compiler.plugins.kotlin.inference.`access$deserializeScheme$isItem`
import androidx.compose.compiler.plugins.kotlin.inference.`access$deserializeScheme$item`
import androidx.compose.compiler.plugins.kotlin.inference.`access$deserializeScheme$list`
import androidx.compose.compiler.plugins.kotlin.inference.`access$deserializeScheme$scheme`

public class SchemeDeserializeLambda(
    private val parser: SchemeParser,
    private val kind: Int
) : () -> Scheme {
    public override operator fun invoke(): Scheme {
        when (kind) {
            0 -> {
                return `access$deserializeScheme$scheme`(parser)
            }

            1 -> {
                return `access$deserializeScheme$scheme`(parser)
            }
        }
        // All steps read the same parser, so item, parameters and result must be consumed in this
        // order.
        val item: Item = `access$deserializeScheme$item`(parser)
        val anyParameters: Boolean = `access$deserializeScheme$isItem`(parser, SchemeTokenKind.AnyParameters)
        // When isItem reports AnyParameters, no list is read and parameters stays empty; otherwise
        // each element is parsed by a kind 0 lambda on the same parser.
        val parameters: List<Scheme> = if (anyParameters) {
            emptyList()
        } else {
            `access$deserializeScheme$list`(parser, SchemeDeserializeLambda(parser, 0))
        }

        val resultPrefix = SchemeTokenKind.ResultPrefix
        val resultSchemeLambda = SchemeDeserializeLambda(parser, 1)
        // The result scheme is optional and only present after a result prefix token.
        var result: Scheme? = null
        if (parser.peekKind() == resultPrefix) {
            parser.expect(resultPrefix)
            result = resultSchemeLambda.invoke()
            parser.expect(SchemeTokenKind.Invalid)
        }

        return Scheme(item, parameters, result, anyParameters)
    }
}
