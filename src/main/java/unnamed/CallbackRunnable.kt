/*
 * Runnable that calls a on owner.e with owner.n when e is non-null, and swallows any Exception
 * that call throws.
 */
package unnamed

import com.galsavik.jioads.nativeads.c_2

class CallbackRunnable(private val owner: c_2, private val kind: Int) : Runnable {
    override fun run() {
        try {
            owner.e?.a(owner.n)
        } catch (exception: Exception) {
        }
    }
}
