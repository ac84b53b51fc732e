/*
 * Wraps a suspending predicate and returns its negation for the same value.
 */
package unnamed

class InvertBooleanSuspend<T>(private val predicate: suspend (T) -> Boolean) : suspend (T) -> Boolean {
    override suspend fun invoke(value: T): Boolean = !predicate(value)
}
