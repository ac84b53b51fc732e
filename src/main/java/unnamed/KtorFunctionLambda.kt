/*
 * A single function class stands in for many Ktor and serialization callbacks. Each companion
 * instance is fixed to a variant number, and invoke(Any?) switches on that number. Request,
 * URL-builder and headers-builder variants only cast their argument and return Unit. Other
 * variants test cookie characters, split regex matches, unquote cookie values, format query
 * parameters, parse extension-to-content-type lines, compare range units, configure a JSON builder
 * or map entries to Header values. The helpers toHeader, formatParameter, transformPair and
 * invoke(Char) each choose between two variants, with their default branch covering the other. A
 * cast throws ClassCastException when an instance receives an argument of another type.
 */
package unnamed

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.events.EventDefinition
import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.http.RangeUnits
import io.ktor.http.URLBuilder
import io.ktor.http.encodeURLParameter
import io.ktor.http.encodeURLParameterValue
import io.ktor.http.isDelimiter
import io.ktor.http.isNonDelimiter
import io.ktor.http.toContentType
import io.ktor.util.CaseInsensitiveString
import io.ktor.util.caseInsensitive
import io.ktor.util.toLowerCasePreservingASCIIRules
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.internal.LockFreeLinkedListHead
import kotlinx.serialization.json.JsonBuilder

// The variant of each instance selects which function body runs.
class KtorFunctionLambda(val variant: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    companion object {
        /**
         * The instances hold no state apart from the variant, so each one can be shared by every
         * caller.
         */
        @JvmField val defaultRequestConfigurer = KtorFunctionLambda(0)
        @JvmField val cookieRequestConfigurer = KtorFunctionLambda(1)
        @JvmField val headerRequestConfigurer = KtorFunctionLambda(2)
        @JvmField val urlRequestConfigurer = KtorFunctionLambda(3)
        @JvmField val contentRequestConfigurer = KtorFunctionLambda(4)
        @JvmField val authRequestConfigurer = KtorFunctionLambda(5)
        @JvmField val cacheRequestConfigurer = KtorFunctionLambda(6)
        @JvmField val timeoutRequestConfigurer = KtorFunctionLambda(7)
        @JvmField val redirectRequestConfigurer = KtorFunctionLambda(8)
        @JvmField val urlBuilderConfigurer = KtorFunctionLambda(9)
        @JvmField val pluginRequestConfigurer = KtorFunctionLambda(10)
        @JvmField val bodyRequestConfigurer = KtorFunctionLambda(11)
        @JvmField val headersBuilderConfigurer = KtorFunctionLambda(12)
        @JvmField val eventDefinitionMapper = KtorFunctionLambda(13)
        @JvmField val cookieDelimiterTest = KtorFunctionLambda(14)
        @JvmField val cookieNonDelimiterTest = KtorFunctionLambda(15)
        @JvmField val cookieDelimiterTestAlt = KtorFunctionLambda(16)
        @JvmField val cookieNonDelimiterTestAlt = KtorFunctionLambda(17)
        @JvmField val cookieMatchParser = KtorFunctionLambda(18)
        @JvmField val cookieUnquoter = KtorFunctionLambda(19)
        @JvmField val extensionPairSwapper = KtorFunctionLambda(20)
        @JvmField val queryParamFormatter = KtorFunctionLambda(21)
        @JvmField val contentTypeParser = KtorFunctionLambda(22)
        @JvmField val rangeUnitMatcher = KtorFunctionLambda(23)
        @JvmField val urlBuilderConfigurerAlt = KtorFunctionLambda(24)
        @JvmField val queryParamFormatterAlt = KtorFunctionLambda(25)
        @JvmField val lastCharExtractor = KtorFunctionLambda(26)
        @JvmField val jsonConfigurer = KtorFunctionLambda(27)
        @JvmField val headerEntryMapperAlt = KtorFunctionLambda(28)
        @JvmField val headerEntryMapper = KtorFunctionLambda(29)
    }

    /**
     * Variant 28 unwraps CaseInsensitiveString keys to their content; any other variant expects
     * String keys and wraps them case-insensitively, so the wrong key type throws.
     */
    fun toHeader(entry: Map.Entry<*, *>): Header {
        return when (variant) {
            28 -> Header((entry.key as CaseInsensitiveString).content, entry.value, 0)
            else -> Header((entry.key as String).caseInsensitive(), entry.value, 0)
        }
    }

    fun formatParameter(pair: Pair<Any?, Any?>): CharSequence {
        return when (variant) {
            // Variant 21 URL-encodes the key with spaces as plus and encodes the value, so ("a b",
            // null) gives "a+b". Other variants join the raw parts, so ("q", 5) gives "q=5".
            21 -> {
                val encoded = (pair.first as String).encodeURLParameter(true)
                if (pair.second != null) encoded + "=" + pair.second.toString().encodeURLParameterValue() else encoded
            }
            else -> {
                val first = pair.first as String
                if (pair.second != null) first + "=" + pair.second else first
            }
        }
    }

    fun transformPair(pair: Pair<Any?, Any?>): Pair<*, *> {
        return when (variant) {
            // Strips one pair of surrounding quotes, so ("id", "\"x\"") becomes ("id", "x"). A
            // lone quote character passes the check, but removeSurrounding needs at least two
            // characters and leaves it unchanged.
            19 -> {
                val cookie = pair.second as String
                if (cookie.startsWith("\"") && cookie.endsWith("\"")) {
                    pair.copy(second = cookie.removeSurrounding("\""))
                } else pair
            }
            else -> {
                // Swaps an (extension, ContentType) pair into (ContentType, extension).
                val (extension, contentType) = pair
                (contentType as ContentType) to (extension as String)
            }
        }
    }

    /**
     * Exists so that every request variant goes through one typed entry point; the body does
     * nothing.
     */
    fun invoke(builder: HttpRequestBuilder) {
        // every request variant leaves the builder unchanged
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // Variants 28 and 29, and any number not listed here, fall through to toHeader.
        return when (variant) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 10, 11 -> {
                invoke(o as HttpRequestBuilder)
                Unit
            }
            9, 24 -> {
                o as URLBuilder
                Unit
            }
            12 -> {
                o as HeadersBuilder
                Unit
            }
            13 -> {
                o as EventDefinition<*>
                // A fresh empty list head is returned for each event definition.
                LockFreeLinkedListHead()
            }
            14, 15, 16, 17 -> invoke(o as Char)
            18 -> {
                val result = o as MatchResult
                // Groups 2 and 4 of the match become the pair; a group that did not take part
                // becomes an empty string.
                val value = result.groups[2]?.value ?: ""
                val last = result.groups[4]?.value ?: ""
                value to last
            }
            19, 20 -> transformPair(o as Pair<Any?, Any?>)
            21, 25 -> formatParameter(o as Pair<Any?, Any?>)
            22 -> {
                val unquoted = (o as String).trim()
                if (unquoted.isEmpty()) {
                    null
                } else {
                    // A line such as ".html,text/html" becomes ("html", text/html). A line without
                    // a comma gives index -1, and substring then throws. A blank line yields null.
                    val separatorIndex = unquoted.indexOf(',')
                    val extension = unquoted.substring(0, separatorIndex)
                    val contentType = unquoted.substring(separatorIndex + 1)
                    extension.removePrefix(".").toLowerCasePreservingASCIIRules() to contentType.toContentType()
                }
            }
            // The comparison is exact and case-sensitive against the bytes unit token.
            23 -> (o as String) == RangeUnits.Bytes.unitToken
            // Returns the last character of the match as a string, or an empty string for an empty
            // match.
            26 -> (o as MatchResult).value.takeLast(1)
            27 -> {
                val builder = o as JsonBuilder
                // Default-valued properties are written out. Lenient parsing accepts unquoted
                // strings. NaN and infinities are allowed, and non-primitive map keys are encoded
                // as arrays.
                builder.encodeDefaults = true
                builder.isLenient = true
                builder.allowSpecialFloatingPointValues = true
                builder.allowStructuredMapKeys = true
                builder.prettyPrint = false
                builder.useArrayPolymorphism = false
                Unit
            }
            else -> toHeader(o as Map.Entry<*, *>)
        }
    }

    fun invoke(c: Char): Boolean {
        return when (variant) {
            // Variants 14 and 16 test for a delimiter; 15, 17 and any other number test for a
            // non-delimiter.
            14 -> isDelimiter(c)
            15 -> isNonDelimiter(c)
            16 -> isDelimiter(c)
            else -> isNonDelimiter(c)
        }
    }
}
