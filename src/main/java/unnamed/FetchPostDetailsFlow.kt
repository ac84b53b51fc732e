/*
 * Builds a cold flow that fetches one post's details and reports progress through ResourceHandler
 * states. Nothing runs until the flow is collected. Each collection emits Loading first, then one
 * Success or Error, unless the request throws.
 */
package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.fleek.domain.FleekUseCase
import com.vallelia.ajio.fleek.utils.ResourceHandler
import com.vallelia.ajio.services.data.fleek.feedModel.PostDetailsModel

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.Response

suspend fun fetchPostDetails(
    fleekUseCase: FleekUseCase,
    clientID: String,
    clientSourceRef: Ref.ObjectRef<String>,
    queryParams: Map<String, String>
): Flow<ResourceHandler<PostDetailsModel>> =
    flow {

        emit(ResourceHandler.Loading(true))

        // clientSourceRef.element is read when the flow runs, not when it is built, so a value set
        // later is still used.
        val responseAjio: Response<PostDetailsModel> = fleekUseCase.repository.getPostDetails(
            clientID,
            clientSourceRef.element,
            fleekUseCase.clientType,
            fleekUseCase.clientVersion,
            "postDetailsApi",
            queryParams
        )

        val postData: PostDetailsModel? = responseAjio.body()
        // Success needs both a 2xx status and a non-null body.
        if (responseAjio.isSuccessful() && responseAjio.body() != null
        ) {
            emit(ResourceHandler.Success(postData!!))
        } else {
            // The error is passed to ApiErrorRepo before Error is emitted.
            ApiErrorRepo.handleApiError(
                responseAjio,
                "postDetailsApi",
                true,
                "",
                "Forward"
            )
            emit(ResourceHandler.Error(data = postData))
        }
    }
