/*
 * Splits a mime string on '/' into type and subtype after dropping trailing empty parts, and
 * scores how closely two types match.
 */
package unnamed

/**
 * Represent a mime type, with its type and subtype separated.
 */
class MimeType(mimeType: String) : Comparable<MimeType> {
    val type: String
    val subtype: String

    init {
        val list = AppUtils2.regexSplit("/", mimeType, 0)
        val realTypeSubtype: List<String> = if (list.isEmpty()) {
            emptyList()
        } else {
            val lastNonEmpty = list.indexOfLast { it.isNotEmpty() }
            if (lastNonEmpty < 0) emptyList() else list.take(lastNonEmpty + 1)
        }

        type = realTypeSubtype[0]
        subtype = realTypeSubtype[1]
    }

    /**
     * Yields a match score: 2 for the same type plus 1 for the same subtype, so text/html against
     * text/plain gives 2.
     */
    override fun compareTo(other: MimeType): Int {
        var score = 0
        if (type == other.type) score += 2
        if (subtype == other.subtype) score++
        return score
    }
}
