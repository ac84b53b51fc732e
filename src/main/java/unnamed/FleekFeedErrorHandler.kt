/*
 * Reports a feed flow failure to the API error repository under the feed API label. It then emits
 * an Error resource holding the throwable's message.
 */
package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.fleek.utils.ResourceHandler

import kotlinx.coroutines.flow.FlowCollector

class FleekFeedErrorHandler  {
    suspend operator fun
            FlowCollector<ResourceHandler.Error<*>>.invoke(throwable: Throwable): Unit {
        ApiErrorRepo.handleApiException<Any>(throwable, "fleekFeedApi", true, "", "Forward")
        emit(ResourceHandler.Error<Any>(throwable.message))
    }
}
