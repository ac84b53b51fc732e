/*
 * Turns a Ktor HeadersBuilder or Headers into a one-argument lookup by header name, and variant
 * chooses both which receiver type is expected and what a call returns.
 */
import io.ktor.http.Headers
import io.ktor.http.HeadersBuilder

class HeadersLookup(
    private val receiver: Any,
    val variant: Int
) : Function1<String, Any?> {
    fun get2(s: String): String? {
        return (if (variant == 0 || variant == 4) (receiver as HeadersBuilder).get(s) else (receiver as Headers).get(s))
    }
    fun getAll2(s: String): List<String>? {
        return (if(variant == 1 || variant == 5) (receiver as HeadersBuilder).getAll(s) else (receiver as Headers).getAll(s))
    }
    override fun invoke(p1: String): Any? {
        // Variants 0, 2, 4 and 6 return the first value (builder for 0 and 4, Headers for 2 and
        // 6); every other variant returns all values, read from the builder only for 1 and 5.
        return when(variant) {
            0,2,4,6 -> {
                get2(p1)
            }
            else -> {
                getAll2(p1)
            }
        }
    }
}
