package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.repo.cms.NavigationTypeRepo
import io.reactivex.functions.Function

/**
 * The error step of the CMS navigation request: a failed request becomes the repo's error
 * callback for [requestId], so the subscriber gets a DataCallback either way. [kind] tells which
 * of the repo's requests it serves.
 */
class NavigationErrorHandler<T>(
    private val repo: NavigationTypeRepo,
    val kind: Int,
    private val requestId: String
) : Function<Throwable, DataCallback<T>> {

    override fun apply(throwable: Throwable): DataCallback<T> = repo.handleApiException(throwable, requestId)
}
