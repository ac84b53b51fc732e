/*
 * Adapts a Kotlin function to an RxJava Consumer by passing each accepted value to it; every
 * classId branch makes the same call.
 */
package unnamed

import io.reactivex.functions.Consumer

class ConsumerWrapper<T>(val classId: Int, val `function`: Function1<T, *>) : Consumer<T> {
    override fun accept(value: T) {
        when (classId) {
            0, 1, 2, 3 -> `function`.invoke(value)
            4 -> `function`.invoke(value)
            5, 6, 7, 8, 9, 10, 11, 12, 13, 14 -> `function`.invoke(value)
            else -> `function`.invoke(value)
        }
    }
}
