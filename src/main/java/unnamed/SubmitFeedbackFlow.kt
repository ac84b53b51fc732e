/*
 * Submits order feedback through the repository and emits the response into a flow collector.
 */
package unnamed

import com.vallelia.ajio.myaccount.order.domain.PostOrderFunctionalRepoImpl

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

internal class SubmitFeedbackFlow(private val repo: PostOrderFunctionalRepoImpl, private val feedbackRef: Ref.ObjectRef<String>, private val token: String, private val params: Map<String, String>) {
    /**
     * feedbackRef's element is read when submit runs, not at construction, so later changes to it
     * are used. The token gets a "Bearer " prefix.
     */
    suspend fun submit(collector: FlowCollector<Any?>){
        collector.emit(
            repo.postOrderRepo.submitFeedback(
                feedbackRef.element,
                "Bearer $token",
                repo.platformVersion,
                repo.appVersion,
                "SubmitFeedback",
                params
            )
        )
    }
}
