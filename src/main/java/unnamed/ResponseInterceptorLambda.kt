package unnamed

import io.ktor.client.plugins.api.OnResponseContext
import io.ktor.http.content.OutgoingContent
import io.ktor.util.pipeline.PipelineContext

// Kind 0 hands the pipeline subject to the handler in a response context,
// any other kind hands it the pipeline context and the subject as outgoing content.
class ResponseInterceptorLambda(
    private val handler: suspend (Any, Any) -> Unit,
    private val kind: Int
) : suspend (PipelineContext<Any, Any>, Any) -> Unit {
    /**
     * Both branches read the subject from the pipeline. The else branch throws ClassCastException
     * unless it is OutgoingContent.
     */
    override suspend fun invoke(pipeline: PipelineContext<Any, Any>, subject: Any) {
        when (kind) {
            0 -> handler(OnResponseContext(), pipeline.subject)
            else -> handler(pipeline.context, pipeline.subject as OutgoingContent)
        }
    }
}
