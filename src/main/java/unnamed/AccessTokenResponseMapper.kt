/*
 * Turns a token endpoint response into a Single. A successful response whose body reports success
 * and carries a non-empty access token yields the header-style token string. Every other case logs
 * a "FS_ACCESS_TOKEN" service error through repo and yields Single.error, using the parsed status
 * when there is one and otherwise the raw error text.
 */
package unnamed

import com.vallelia.ajio.flashsale.plp.repo.FSAuthRepo
import com.vallelia.ajio.flashsale.util.TransformException
import com.vallelia.ajio.services.data.flashsale.auth.FSOAuthData
import io.reactivex.Single
import retrofit2.Response
import timber.log.Timber

class AccessTokenResponseMapper(
    val repo: FSAuthRepo
) : Function1<Response<*>, Single<*>> {

    override fun invoke(p1: Response<*>): Single<*> {
        var result: Single<*>
        var errorJson: String? = null
        val tokenData = p1.body() as FSOAuthData?
        if (p1.isSuccessful && tokenData != null) {
            if (tokenData.isSuccess() && !tokenData.accessToken.isNullOrEmpty()) {
                // Joins type and token with one space, so type "Bearer" and token "abc" give
                // "Bearer abc".
                result = Single.just(
                    tokenData.tokenType + " " + tokenData.accessToken
                )
            } else {
                repo.logServiceErrorEvent(
                    "FS_ACCESS_TOKEN",
                    TransformException.transform(tokenData.status).errorMessage,
                    p1.code()
                )
                result = Single.error<String>(
                    Throwable(tokenData.status?.messageDescription ?: errorJson)
                )
            }
        } else {
            if (p1.isSuccessful) {
                // A successful response with no body skips readValue below and logs with no parsed
                // status.
                errorJson = "Empty token"
            } else {
                errorJson = p1.errorBody()?.string()
                Timber.e("ErrorBody: $errorJson")
            }
            // Only a failed response has an error body to parse with repo's object mapper, and the
            // status it holds, if any, feeds the logged error message.
            val data = if (p1.isSuccessful) null else repo.objectMapper.readValue(
                errorJson,
                FSOAuthData::class.java
            )
            repo.logServiceErrorEvent(
                "FS_ACCESS_TOKEN",
                TransformException
                    .transform(data?.status)
                    .errorMessage, p1.code()
            )
            result = Single.error<String>(Throwable(errorJson))
        }
        return result
    }
}
