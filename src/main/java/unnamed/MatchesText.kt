package unnamed

/** Whether the text holds a match of [pattern] (a regular expression), e.g. an order code holding "EX". */
fun String.matchesText(pattern: String): Boolean = Regex(pattern).containsMatchIn(this)
