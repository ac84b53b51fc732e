/*
 * Adapts a Kotlin one-argument function into an RxJava Consumer so that it can be passed where Rx
 * expects a callback. The type field is chosen when the object is built. Every branch, including
 * the else branch for values outside 0 to 28, passes the received item unchanged to function, so
 * the choice of type does not change what happens.
 */
package unnamed

import com.vallelia.ajio.launch.InstallReferrerDeligate
import io.reactivex.functions.Consumer

class Function1Consumer2(
    @JvmField val type: Int,
    @JvmField val function: Function1<Any?, *>
) : Consumer<Any?> {

    /**
     * Any exception thrown by function propagates out of accept to the Rx code that called it.
     */
    override fun accept(obj: Any?) {
        when (type) {
            0 -> function.invoke(obj)
            1 -> function.invoke(obj)
            2 -> function.invoke(obj)
            3 -> function.invoke(obj)
            4 -> function.invoke(obj)
            5 -> function.invoke(obj)
            6 -> function.invoke(obj)
            7 -> function.invoke(obj)
            8 -> function.invoke(obj)
            9 -> function.invoke(obj)
            10 -> function.invoke(obj)
            11 -> function.invoke(obj)
            12 -> function.invoke(obj)
            13 -> function.invoke(obj)
            14 -> function.invoke(obj)
            15 -> function.invoke(obj)
            16 -> function.invoke(obj)
            // Cases 17 and 18 read InstallReferrerDeligate.Companion before invoking function, so
            // that class has been initialised by the time function runs.
            17 -> {
                val companion = InstallReferrerDeligate.Companion
                function.invoke(obj)
            }
            18 -> {
                val companion2 = InstallReferrerDeligate.Companion
                function.invoke(obj)
            }
            19 -> function.invoke(obj)
            20 -> function.invoke(obj)
            21 -> function.invoke(obj)
            22 -> function.invoke(obj)
            23 -> function.invoke(obj)
            24 -> function.invoke(obj)
            25 -> function.invoke(obj)
            26 -> function.invoke(obj)
            27 -> function.invoke(obj)
            28 -> function.invoke(obj)
            else -> function.invoke(obj)
        }
    }
}
