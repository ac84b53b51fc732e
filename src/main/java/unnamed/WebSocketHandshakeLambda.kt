/*
 * The two constructor values change roles with type. For request types the string is a URL and
 * block edits the request builder. For the hashing type the string names a MessageDigest
 * algorithm, and block turns the input text into a prefix. The hash covers the UTF-8 bytes of the
 * prefix followed by those of the text, and the digest bytes are returned.
 */
package unnamed

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.takeFrom
import java.security.MessageDigest

// Types 0 and 1 point a request at a URL and apply a builder block;
// any other type hashes its input with the given algorithm.
class WebSocketHandshakeLambda(
    private val urlOrAlgorithm: String,
    private val block: Function1<Any?, Any?>,
    private val type: Int
) : Function1<Any?, Any> {

    /**
     * Both branches run the same steps, and the URL is applied first so that any URL changes made
     * in block take effect on top of it.
     */
    fun invoke(builder: HttpRequestBuilder) {
        when (type) {
            0 -> {
                builder.url.takeFrom(urlOrAlgorithm)
                block.invoke(builder)
            }
            else -> {
                builder.url.takeFrom(urlOrAlgorithm)
                block.invoke(builder)
            }
        }
    }

    override fun invoke(p1: Any?): Any {
        return when (type) {
            0 -> {
                invoke(p1 as HttpRequestBuilder)
                Unit
            }
            1 -> {
                invoke(p1 as HttpRequestBuilder)
                Unit
            }
            else -> {
                val text = p1 as String
                // An unknown algorithm name makes getInstance throw NoSuchAlgorithmException.
                val digest = MessageDigest.getInstance(urlOrAlgorithm)
                val prefix = block.invoke(text) as String
                digest.update(prefix.toByteArray(Charsets.UTF_8))
                // For the text "abc" and the prefix "k:", the bytes hashed are those of "k:abc".
                digest.digest(text.toByteArray(Charsets.UTF_8))
            }
        }
    }
}
