/*
 * Unbound reference to DefaultPool's top property, applicable to any pool instance.
 */
package unnamed

import io.ktor.utils.io.pool.DefaultPool

val defaultPoolTop = DefaultPool<*>::top
