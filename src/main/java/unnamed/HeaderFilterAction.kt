/*
 * Forwards each HTTP header to action, skipping Content-Length and Content-Type. Headers listed in
 * UtilsKt.a get one call for each value. All other headers get a single call.
 */
package unnamed

import io.ktor.client.engine.UtilsKt
import io.ktor.http.HttpHeaders

class HeaderFilterAction(private val action: (String, String) -> Unit) : (String, List<String>) -> Unit {
    override fun invoke(key: String, values: List<String>) {
        if (key == HttpHeaders.ContentLength || key == HttpHeaders.ContentType) return
        if (key in UtilsKt.a) {
            values.forEach {
                action(key, it)
            }
        } else {
            // Values are joined with commas: ["gzip", "br"] becomes "gzip,br".
            action(key, values.joinToString(","))
        }
    }
}
