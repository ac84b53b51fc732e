package unnamed

/** Kotlin's Function0 (a function of no arguments) under its shrunk name. */
typealias w12<R> = () -> R
