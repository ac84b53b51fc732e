/*
 * Vararg appends; each item goes to the member append, and the builder is returned.
 */
package unnamed

public fun StringBuilder.append(vararg value: String): StringBuilder {
    for (item in value) append(item)
    return this
}

public fun StringBuilder.append(vararg value: Any): StringBuilder {
    for (item in value) append(item)
    return this
}
