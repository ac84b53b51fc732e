package unnamed

import io.reactivex.functions.Consumer

class FunctionConsumer(val classId: Int, val `function`: Function1<Any?, Unit>) : Consumer<Any?> {
    override fun accept(value: Any?) {
        // Every classId branch, including unknown ones, invokes function with the value unchanged.
        when (classId) {
            0, 1, 2, 3 -> `function`.invoke(value)
            4 -> `function`.invoke(value)
            5, 6, 7, 8, 9, 10, 11, 12, 13, 14 -> `function`.invoke(value)
            else -> `function`.invoke(value)
        }
    }
}
