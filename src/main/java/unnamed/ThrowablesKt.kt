@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.InvocationTargetException
import kotlin.internal.HidesMembers
import kotlin.internal.IMPLEMENTATIONS

/**
 * Adds [exception] to the list of exceptions that were suppressed to deliver this [Throwable].
 */
@HidesMembers
@SinceKotlin("1.1")
public fun Throwable.addSuppressed(exception: Throwable) {
    // A throwable passed to itself is ignored, so it never lists itself as suppressed.
    if (this !== exception) {
        IMPLEMENTATIONS.addSuppressed(this, exception)
    }
}

/**
 * Returns the stack trace of this [Throwable] as [Array] of [StackTraceElement].
 */
public fun Throwable.getStackTrace(): Array<StackTraceElement> =
    stackTrace

/**
 * Returns a list of exceptions that were suppressed to deliver this [Throwable].
 */
@SinceKotlin("1.4")
@Throws(IllegalAccessException::class, InvocationTargetException::class)
public fun Throwable.getSuppressedExceptions(): List<Throwable> {
    return IMPLEMENTATIONS.getSuppressed(this)
}

/**
 * Returns the detailed description of this throwable with its stack trace.
 */
@SinceKotlin("1.4")
public fun Throwable.stackTraceToString(): String {
    // The trace is written into memory, and the flush pushes any pending output into sw before it
    // is read.
    val sw = StringWriter()
    val pw = PrintWriter(sw)
    printStackTrace(pw)
    pw.flush()
    return sw.toString()
}
