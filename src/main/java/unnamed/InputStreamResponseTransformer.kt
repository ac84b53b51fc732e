/*
 * Acts as a Ktor response pipeline interceptor that hands a ByteReadChannel body to callers who
 * asked for an InputStream. It splits the container into type info and body, leaves other bodies
 * and other requested types untouched, and otherwise replaces the body with a stream wrapper
 * before passing it on with proceedWith.
 */
package unnamed

import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.`DefaultTransformersJvmKt$platformResponseDefaultTransformers$1$response$1`
import io.ktor.client.statement.HttpResponseContainer
import io.ktor.util.pipeline.PipelineContext
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream

import java.io.InputStream

import kotlinx.coroutines.Job

// Turns a raw channel body into an InputStream when an InputStream is the expected type.
class InputStreamResponseTransformer :
    suspend (PipelineContext<HttpResponseContainer, HttpClientCall>, HttpResponseContainer) -> Unit {
    override suspend fun invoke(
        pipelineContext: PipelineContext<HttpResponseContainer, HttpClientCall>,
        httpResponseContainer: HttpResponseContainer,
    ) {
        val (typeInfo, response) = httpResponseContainer
        // Returning without proceedWith lets the pipeline go on with the unchanged container.
        if (response !is ByteReadChannel) return
        if (typeInfo.type == InputStream::class) {
            // The Job from the pipeline's coroutine context becomes the blocking adapter's parent;
            // it is null when the context has no Job.
            val inputStream = response.toInputStream(pipelineContext.context.coroutineContext[Job])
            pipelineContext.proceedWith(
                HttpResponseContainer(
                    typeInfo,
                    `DefaultTransformersJvmKt$platformResponseDefaultTransformers$1$response$1`(inputStream, pipelineContext),
                ),
            )
        }
    }
}
