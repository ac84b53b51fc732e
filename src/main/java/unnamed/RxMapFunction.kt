/*
 * An RxJava mapper that passes each item to mapper. Every caseIndex takes the same branch.
 */
package unnamed

import io.reactivex.functions.Function
import kotlin.jvm.functions.Function1

class RxMapFunction(val caseIndex: Int, val mapper: Function1<Any?, *>) : Function<Any?, Any?> {
    override fun apply(t: Any): Any {
        return when(caseIndex) {
            else -> mapper.invoke(t)!!
        }
    }
}
