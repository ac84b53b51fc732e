/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, forwarding each emitted item to
 * delegate and discarding the function's result.
 */
package unnamed

import com.vallelia.ajio.devsettings.DevSettingsActivity
import io.reactivex.functions.Consumer

class Function1Consumer(
    val caseIndex: Int,
    val delegate: Function1<Any?, Any?>
) : Consumer<Any?> {

    override fun accept(io: Any?) {
        // Any index other than 28 just delegates.
        when (caseIndex) {
            28 -> {
                // touches the companion before delegating
                DevSettingsActivity.Companion
                delegate.invoke(io)
            }
            else -> delegate.invoke(io)
        }
    }
}
