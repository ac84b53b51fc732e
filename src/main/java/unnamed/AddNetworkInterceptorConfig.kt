/*
 * Adds a fixed interceptor to an OkHttpClient builder as a network interceptor, as one
 * configuration step.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.OkHttpClient

class AddNetworkInterceptorConfig internal constructor(private val interceptor: Interceptor) :
    (OkHttpClient.Builder) -> Unit {

    override fun invoke(builder: OkHttpClient.Builder) {
        builder.addNetworkInterceptor(interceptor)
    }

}
