/*
 * Packs nineteen small single-argument functions into one class: invoke switches on caseId, casts
 * the argument to what that case expects and returns a value, Unit, null or true. Cases 2, 3, 10,
 * 11 to 15, 17 and 18 go to private helpers that switch on caseId again, so a helper's branches
 * must stay in step with invoke's. The companion holds shared instances for ids 0 to 18, and any
 * other id takes the same branches as 18. An argument of the wrong type throws ClassCastException
 * at the cast.
 */
package unnamed

import io.ktor.util.CaseInsensitiveString
import io.ktor.util.caseInsensitive
import java.nio.ByteBuffer
import kotlin.reflect.KClass
import kotlinx.coroutines.debug.internal.DebugProbesImpl
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.defer
import kotlinx.serialization.json.internal.printQuoted
import kotlinx.serialization.serializerOrNull
import okio.internal.ResourceFileSystem
import okio.internal.ZipEntry

/** A function object whose behaviour is chosen by [caseId]; the shared instances live in the companion. */
public class CaseLambda(
    private val caseId: Int
) : (Any?) -> Any? {

    override fun invoke(it0: Any?): Any? {
        val it = it0
        return when (caseId) {
            0 -> (it as CaseInsensitiveString).content
            1 -> (it as String).caseInsensitive()
            2 -> { ignoreError(it as Throwable); null }
            3 -> { ignoreError(it as Throwable); null }
            4 -> { it as ByteBuffer; Unit }
            5 -> {
                val s = it as String
                val idx = s.indexOf('=')
                // Splits at the first '=' only: "a=b=c" gives ("a", "b=c"), "flag" with no '='
                // gives ("flag", "") and "=x" gives ("", "x").
                if (idx < 0) s to "" else s.substring(0, idx) to s.substring(idx + 1)
            }
            6 -> { it as Any; Unit }
            // True while DebugProbesImpl does not report the coroutine as finished.
            7 -> !DebugProbesImpl.isFinished(it as ProbedCoroutine)
            8 -> it
            // The nullable cast lets null through, so the answer is true for any Throwable or
            // null.
            9 -> { it as Throwable?; true }
            10 -> { ignoreError(it as Throwable?); null }
            11 -> findSerializer(it as KClass<*>) as KSerializer<*>?
            12 -> findSerializer(it as KClass<*>) as KSerializer<*>?
            13 -> { buildDescriptor(it as ClassSerialDescriptorBuilder); Unit }
            14 -> { buildDescriptor(it as ClassSerialDescriptorBuilder); Unit }
            15 -> { buildDescriptor(it as ClassSerialDescriptorBuilder); Unit }
            // Renders one JSON object entry as the quoted key, a colon and the element's string
            // form, so key a with primitive 1 gives "a":1.
            16 -> { val (k, v) = it as Map.Entry<String, JsonElement>; buildString { printQuoted(k); append(':'); append(v) } as Any }
            17 -> filterEntry(it as ZipEntry)
            else -> filterEntry(it as ZipEntry)
        }
    }

    /**
     * Cases 13 and 14 add no elements, leaving an empty class descriptor. Every other id adds five
     * named elements, each wrapped in defer so that its descriptor is only fetched when first
     * needed.
     */
    private fun buildDescriptor(it: ClassSerialDescriptorBuilder) {
        when (caseId) {
            13 -> { }
            14 -> { }
            else -> {
                it.element("JsonPrimitive", defer(DescriptorSupplierLambda.JSON_PRIMITIVE))
                it.element("JsonNull", defer(DescriptorSupplierLambda.JSON_NULL))
                it.element("JsonLiteral", defer(DescriptorSupplierLambda.JSON_LITERAL))
                it.element("JsonObject", defer(DescriptorSupplierLambda.JSON_OBJECT))
                it.element("JsonArray", defer(DescriptorSupplierLambda.JSON_ARRAY))
            }
        }
    }

    /**
     * Only id 17 filters, passing ResourceFileSystem.d and the entry's canonical path to
     * ResourcePathFilter.accepts; any other id accepts every entry.
     */
    private fun filterEntry(it: ZipEntry): Boolean {
        when (caseId) {
            17 -> return ResourcePathFilter.accepts(ResourceFileSystem.d, it.canonicalPath)
            else -> return true
        }
    }

    /**
     * Id 11 returns the class's serializer, or null when none is found. Other ids wrap a found
     * serializer with nullable so that it also handles null values.
     */
    @Suppress("UNCHECKED_CAST")
    private fun findSerializer(it: KClass<*>): KSerializer<Any?>? {
        when (caseId) {
            11 -> return it.serializerOrNull() as KSerializer<Any?>?
            else -> return (it.serializerOrNull() as KSerializer<Any>?)?.nullable
        }
    }

    /**
     * Every branch is empty, so the throwable is dropped and invoke returns null for cases 2, 3
     * and 10.
     */
    private fun ignoreError(it: Throwable?) {
        when (caseId) {
            2 -> { }
            3 -> { }
            10 -> { }
            else -> { }
        }
    }

    companion object {
        public val CASE_INSENSITIVE_CONTENT: CaseLambda = CaseLambda(0)
        public val TO_CASE_INSENSITIVE: CaseLambda = CaseLambda(1)
        public val IGNORE_FIRST_THROWABLE: CaseLambda = CaseLambda(2)
        public val IGNORE_SECOND_THROWABLE: CaseLambda = CaseLambda(3)
        public val CONSUME_BYTE_BUFFER: CaseLambda = CaseLambda(4)
        public val SPLIT_KEY_VALUE: CaseLambda = CaseLambda(5)
        public val RETURN_UNIT: CaseLambda = CaseLambda(6)
        public val NOT_FINISHED_CHECK: CaseLambda = CaseLambda(7)
        public val IDENTITY: CaseLambda = CaseLambda(8)
        public val ALWAYS_TRUE: CaseLambda = CaseLambda(9)
        public val IGNORE_THROWABLE: CaseLambda = CaseLambda(10)
        public val SERIALIZER_LOOKUP: CaseLambda = CaseLambda(11)
        public val NULLABLE_SERIALIZER_LOOKUP: CaseLambda = CaseLambda(12)
        public val EMPTY_SERIAL_DESCRIPTOR_A: CaseLambda = CaseLambda(13)
        public val EMPTY_SERIAL_DESCRIPTOR_B: CaseLambda = CaseLambda(14)
        public val JSON_ELEMENT_DESCRIPTOR: CaseLambda = CaseLambda(15)
        public val JSON_ENTRY_TO_STRING: CaseLambda = CaseLambda(16)
        public val RESOURCE_FILTER: CaseLambda = CaseLambda(17)
        public val ACCEPT_ALL_ZIP_ENTRIES: CaseLambda = CaseLambda(18)
    }
}
