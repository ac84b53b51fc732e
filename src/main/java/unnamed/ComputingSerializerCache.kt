/*
 * Implements SerializerCache over a ClassCache: get looks up the entry stored under the key's Java
 * class and passes it to CacheEntries.check.
 */
package unnamed

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.SerializerCache

internal class ComputingSerializerCache(private val compute: (KClass<*>) -> KSerializer<*>) : SerializerCache {


    private val cache: ClassCache = ClassCache()


    override fun get(key: KClass<*>): KSerializer<*> {
        val entry: Any = cache.get(key.java)
        CacheEntries.check(entry)
        throw NullPointerException()
    }

}
