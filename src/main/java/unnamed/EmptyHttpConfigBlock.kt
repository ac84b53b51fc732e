/*
 * An HttpClient configuration block that leaves the config unchanged when invoked.
 */
package unnamed

import io.ktor.client.HttpClientConfig
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object EmptyHttpConfigBlock : Lambda<Unit>(1), Function1<HttpClientConfig<*>, Unit> {

    override fun invoke(config: HttpClientConfig<*>) {}
}
