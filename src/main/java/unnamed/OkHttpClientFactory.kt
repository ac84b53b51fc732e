/*
 * Function object that builds a new default OkHttpClient on each call.
 */
package unnamed

import kotlin.jvm.functions.Function0
import okhttp3.OkHttpClient

internal object OkHttpClientFactory : Function0<OkHttpClient> {
  override fun invoke(): OkHttpClient = OkHttpClient.Builder().build()
}
