/*
 * Flow body that asks the post-order repository to start a return request update for one id and
 * emits the single result to the collector. The call carries a bearer token, the repository's
 * platform and app versions, a fixed operation name and extra headers.
 */
package unnamed

import com.vallelia.ajio.myaccount.order.domain.PostOrderFunctionalRepoImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class InitiateReturnUpdateFlow(
    private val repoImpl: PostOrderFunctionalRepoImpl,
    private val idRef: Ref.ObjectRef<*>,
    private val accessToken: String,
    private val headers: Map<String, String>
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val repo = repoImpl.postOrderRepo
        // The ref must hold a String when the flow runs, or this cast throws ClassCastException.
        val id = idRef.element as String
        val auth = "Bearer " + accessToken
        val platform = repoImpl.platformVersion
        val appVersion = repoImpl.appVersion
        val result = repo.initiateRequestReturnUpdate(
            id,
            auth,
            platform,
            appVersion,
            "InitiateReturnRequestUpdate",
            headers
        )
        collector.emit(result)
    }
}
