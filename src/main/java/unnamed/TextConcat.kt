package unnamed

/**
 * String joins of the analytics labels: the prefix followed by the value's text ("null" for a
 * null value), e.g. ("count:", 3) gives "count:3".
 */
object TextConcat {
    @JvmStatic
    fun join(prefix: String, value: Any?): String = StringBuilder(prefix).append(value).toString()
}
