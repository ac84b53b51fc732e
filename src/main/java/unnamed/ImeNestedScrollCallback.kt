/*
 * Completion callback that ignores the throwable and, by kind, calls finish for kinds 0 and 2 or
 * cancel for any other kind on the object returned by connection.a().
 */
package unnamed

import com.google.accompanist.insets.ImeNestedScrollConnection

internal class ImeNestedScrollCallback(
    private val kind: Int,
    private val connection: ImeNestedScrollConnection
) : Function1<Throwable?, Unit> {

    override fun invoke(it: Throwable?) {
        when (kind) {
            0, 2 -> connection.a().finish()
            else -> connection.a().cancel()
        }
    }
}
