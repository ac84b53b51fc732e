package unnamed

import io.reactivex.functions.Function

/**
 * An Rx mapping step that runs a Kotlin mapper: the repos hand their response mappers (Kotlin
 * functions) to Single.map through it. [index] is the step's number among the repos' mapping
 * steps; the result is what the mapper returns, as the type the Single continues with.
 */
class ReferralFlatMapper<T : Any, R : Any>(val index: Int, private val mapper: (T) -> Any?) : Function<T, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T): R = mapper(t) as R
}
