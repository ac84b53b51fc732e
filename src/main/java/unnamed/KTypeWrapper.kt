package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Every KType member goes to origin; only equality, hash and text differ.
 */
class KTypeWrapper(private val origin: KType) : KType by origin {
    // Equal only when both wrap equal origins whose classifiers map to the same Java class
    override fun equals(other: Any?): Boolean {
        if (other == null) return false // Short-circuit
        val otherTypeWrapper = other as? KTypeWrapper
        val otherOrigin = otherTypeWrapper?.origin
        if (origin != otherOrigin) return false
        val kClass1 = classifier as? KClass<*> ?: return false
        val kClass2 = (other as? KType)?.classifier as? KClass<*> ?: return false
        return kClass1.java == kClass2.java
    }

    /**
     * Hashes origin only, which fits equals since equal wrappers always have equal origins.
     */
    override fun hashCode(): Int = origin.hashCode()

    override fun toString(): String = "KTypeWrapper: $origin"
}
