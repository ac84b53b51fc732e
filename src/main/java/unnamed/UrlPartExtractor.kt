/*
 * Each branch finds its part by delimiter positions in the URL's string form. When a search must
 * skip the scheme, it starts after the protocol name plus three characters for "://".
 */
package unnamed

import io.ktor.http.Url

/**
 * Extracts one encoded part of [url] from its full string form, chosen by [kind]:
 * 0 fragment, 1 password, 2 path, 3 path with query, 4 query, any other value user.
 */
class UrlPartExtractor(
    private val url: Url,
    private val kind: Int,
) : () -> String? {
    override fun invoke(): String? {
        // All indices below refer to this single rendering of the URL.
        val parsedUrl = url.toString()
        var startIndex = 0
        var endIndex = 0
        return when (kind) {
            0 -> {
                startIndex = parsedUrl.indexOf('#') + 1
                if (startIndex == 0) "" else parsedUrl.substring(startIndex)
            }
            1 -> {
                // A null password yields null, and an empty one yields an empty string.
                url.password?.let {
                    if (it.isEmpty()) "" else {
                        startIndex = 1 + parsedUrl.indexOf(':', startIndex = url.protocol.name.length + 3)
                        endIndex = parsedUrl.indexOf('@')
                        parsedUrl.substring(startIndex, endIndex)
                    }
                }
            }
            2 -> {
                // With no path segments the result is empty and no search runs.
                if (url.pathSegments.isEmpty()) ""
                else {

                    startIndex =
                        parsedUrl.indexOf('/', startIndex = url.protocol.name.length + 3)
                    if (startIndex == -1) "" else {
                        endIndex = parsedUrl.indexOfAny(
                            chars = charArrayOf('?', '#'),
                            startIndex = startIndex
                        )
                        if (endIndex == -1) parsedUrl.substring(startIndex = startIndex) else parsedUrl.substring(
                            startIndex = startIndex,
                            endIndex = endIndex
                        )
                    }
                }
            }
            3 -> {
                // This uses the same start as the path branch but stops only at '#', so the query
                // stays in. Unlike that branch, it does not check path segments first.
                startIndex = parsedUrl.indexOf('/', startIndex = url.protocol.name.length + 3)
                if (startIndex == -1) "" else {
                    endIndex = parsedUrl.indexOf('#', startIndex = startIndex)
                    if (endIndex == -1) parsedUrl.substring(startIndex = startIndex) else parsedUrl.substring(
                        startIndex = startIndex,
                        endIndex = endIndex
                    )
                }
            }
            4 -> {
                // The query is the text after the first '?' up to '#' or the end. With no '?', the
                // result is empty.
                startIndex = parsedUrl.indexOf('?') + 1
                if (startIndex == 0) "" else {
                    endIndex = parsedUrl.indexOf('#', startIndex = startIndex)
                    if (endIndex == -1) parsedUrl.substring(startIndex = startIndex) else parsedUrl.substring(
                        startIndex = startIndex,
                        endIndex = endIndex
                    )
                }
            }
            else -> {
                url.user?.let {
                    if (it.isEmpty()) "" else {
                        startIndex = url.protocol.name.length + 3
                        endIndex = parsedUrl.indexOfAny(
                            chars = charArrayOf(':', '@'),
                            startIndex = startIndex
                        )
                        parsedUrl.substring(startIndex, endIndex)
                    }
                }
            }
        }
    }
}
