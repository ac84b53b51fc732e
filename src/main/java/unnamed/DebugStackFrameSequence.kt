/*
 * Builds a lazy sequence of stack trace elements that yieldFrames fills, starting from the given
 * frame's caller.
 */
package unnamed

import kotlinx.coroutines.debug.internal.DebugCoroutineInfoImpl
import kotlinx.coroutines.debug.internal.StackTraceFrame

internal fun DebugCoroutineInfoImpl.debugStackFrameSequence(frame: StackTraceFrame) = sequence<StackTraceElement> {
    yieldFrames(this, frame.callerFrame)
}
