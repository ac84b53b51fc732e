package unnamed

import io.ktor.http.HttpHeaders
import okhttp3.Request

// Copies every header except Content-Length onto the OkHttp request.
class HeaderCopier(val requestBuilder: Request.Builder) : (String, String) -> Unit {
    override fun invoke(key: String, value: String) {
        // addHeader appends, so a repeated key keeps every value instead of replacing the earlier
        // one.
        if (key != HttpHeaders.ContentLength) {
            requestBuilder.addHeader(key, value)
        }
    }
}
