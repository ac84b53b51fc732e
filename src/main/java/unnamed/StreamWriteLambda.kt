/*
 * Copies an okio source into a ktor write channel. Each pass runs SourceReadLambda inside
 * channel.write and then flushes. The loop ends when the source closes, the coroutine context is
 * no longer active, or the shared counter goes negative. `use` closes the source on every exit,
 * including exceptions.
 */
package unnamed

import io.ktor.client.request.HttpRequestData
import io.ktor.utils.io.WriterScope
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.isActive
import okio.BufferedSource

class StreamWriteLambda(
    private val inputSource: BufferedSource,
    private val inputContext: CoroutineContext,
    private val inputRequest: HttpRequestData
) {
    suspend fun invoke(writerScope: WriterScope) {
        val source = inputSource
        val context = inputContext
        val request = inputRequest
        source.use {
            val intRef = Ref.IntRef()
            // SourceReadLambda updates intRef during each write. A negative value ends the loop
            // after the flush that follows it.
            while (source.isOpen && context.isActive && intRef.element >= 0) {
                writerScope.channel.write(
                    block = SourceReadLambda(intRef, source, request)
                )
                writerScope.channel.flush()
            }
        }
    }
}
