package unnamed

import kotlin.jvm.internal.Lambda
import okhttp3.OkHttpClient

// Applies two OkHttpClient.Builder configuration blocks, in order, to the same builder.
class OkHttpClientConfigurer(
    val first: Function1<OkHttpClient.Builder, Unit>,
    val second: Function1<OkHttpClient.Builder, Unit>
) : Lambda<Unit>(1), Function1<OkHttpClient.Builder, Unit> {
    override fun invoke(builder: OkHttpClient.Builder) {
        // Order matters: settings from second overwrite conflicting ones from first on the shared
        // builder.
        first(builder)
        second(builder)
    }
}
