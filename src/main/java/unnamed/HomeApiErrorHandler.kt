/*
 * Maps an error from an Rx chain to a fallback value made by a repository error handler, and
 * hintCode chooses the handler. A value of 0 goes to RtbRepo with the URL and screen name, 1 goes
 * to HomeRepo tagged HomeCategoryContent, and any other value goes to HomeRepo tagged
 * HomePageContent.
 */
package unnamed

import com.vallelia.ajio.data.repo.RtbRepo
import com.vallelia.ajio.home.repo.cms.HomeRepo
import io.reactivex.functions.Function
import timber.log.Timber

class HomeApiErrorHandler(private val url: String, private val screenName : String,private val hintCode: Int) : Function<Throwable, Any> {

    override fun apply(throwable: Throwable): Any {
        when (hintCode) {
            0 -> {
                return RtbRepo.handleApiError(
                    url, screenName, throwable
                )
            }

            1 -> {
                return HomeRepo.handleApiException<Any>(
                    throwable,
                    url, "HomeCategoryContent", true, screenName
                )
            }

        }
        // Only this fallback path logs the throwable before handing it on.
        Timber.e(throwable)
        return HomeRepo.handleApiException<Any>(
            throwable,
            url, "HomePageContent", true, screenName
        )
    }
}
