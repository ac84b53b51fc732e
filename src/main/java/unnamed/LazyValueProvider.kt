/*
 * Supplies one of twenty lazily computed values chosen by index, including MIME maps, Ktor nonces,
 * reflective method handles and kotlinx.serialization JSON descriptors. INSTANCES pre-builds a
 * provider for each index from 0 to 19, so a caller picks one and calls invoke only when it needs
 * the value. The helper methods switch on the same index again to pick their variant, so each
 * helper gives the intended result only when reached from the branches that route to it.
 */
package unnamed

import io.ktor.http.groupByPairs
import io.ktor.http.loadMimes
import io.ktor.http.mimes
import io.ktor.util.caseInsensitiveMap
import io.ktor.util.generateNonce
import java.lang.reflect.Method
import kotlinx.coroutines.debug.internal.DebugProbesImpl
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArraySerializer
import kotlinx.serialization.json.JsonNullSerializer
import kotlinx.serialization.json.JsonObjectSerializer
import kotlinx.serialization.json.JsonPrimitiveSerializer
import org.slf4j.LoggerFactory

class LazyValueProvider(val index: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (index) {
            0 -> "seconds > 59"
            1 -> buildMimeMap()
            2 -> buildMimeMap()
            3 -> mutableListOf<Any?>()
            4 -> mutableListOf<Any?>()
            5 -> loadMimes()
            6 -> resolveMethod()
            7 -> generateNonce()
            8 -> generateNonce()
            9 -> resolveMethod()
            10 -> LoggerFactory.getLogger(io.ktor.utils.io.jvm.javaio.a::class.java)
            // Index 11 only returns Unit. Index 12 first calls
            // runWeakRefQueueCleaningLoopUntilInterrupted and then returns Unit.
            11, 12 -> {
                if (index != 11) {
                    DebugProbesImpl.h.runWeakRefQueueCleaningLoopUntilInterrupted()
                }
                Unit
            }
            13 -> null
            14 -> throw SerializationException("It is not possible to retrieve an array serializer using KClass alone, use KType instead or ArraySerializer factory")
            15, 16, 17, 18 -> descriptorFor()
            else -> descriptorFor()
        }
    }

    /**
     * Returns null instead of throwing when the class or method cannot be found. Index 6 looks up
     * PollersKt.isParkingAllowed, and any other index (9 from invoke) looks up
     * Throwable.addSuppressed.
     */
    fun resolveMethod(): Method? {
        return when (index) {
            6 -> {
                try {
                    val parkingThreadLocal = io.ktor.utils.io.jvm.javaio.a
                    Class.forName("io.ktor.utils.io.jvm.javaio.PollersKt").getMethod("isParkingAllowed")
                } catch (e: Throwable) {
                    null
                }
            }
            else -> {
                try {
                    Throwable::class.java.getMethod("addSuppressed", Throwable::class.java)
                } catch (e: Throwable) {
                    null
                }
            }
        }
    }

    /**
     * Index 1 puts the grouped MIME pairs into a case-insensitive map, so lookups ignore letter
     * case. Index 2 maps each pair through cookieQuoteUnquoter before grouping it into a plain
     * map.
     */
    fun buildMimeMap(): Map<*, *> {
        return when (index) {
            1 -> caseInsensitiveMap<Any>().apply {
                putAll(mimes.asSequence().groupByPairs())
            }
            else -> mimes.asSequence().map(KtorFunctionLambda.cookieQuoteUnquoter).groupByPairs()
        }
    }

    fun descriptorFor(): SerialDescriptor {
        return when (index) {
            15 -> JsonPrimitiveSerializer.descriptor
            16 -> JsonNullSerializer.descriptor
            17 -> SerialDescriptorHolder.descriptor
            18 -> JsonObjectSerializer.descriptor
            else -> JsonArraySerializer.descriptor
        }
    }

    companion object {
        val INSTANCES = (0..19).map { LazyValueProvider(it) }
    }
}
