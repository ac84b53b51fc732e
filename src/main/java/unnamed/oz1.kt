package unnamed

/** Kotlin's Unit under its shrunk name. */
typealias oz1 = Unit
