/*
 * Keeps the locals of the suspending recursive file walk across suspension points, so scope, file
 * system, pending queue, current path, iterator and flags survive between resumptions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.sequences.SequenceScope
import okio.FileSystem
import okio.Path
import okio.internal._FileSystem

// Continuation state of the suspending _FileSystem.collectRecursively
class CollectRecursivelyContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {

    var scope: SequenceScope<*>? = null
    var fileSystem: FileSystem? = null
    var pending: ArrayDeque<*>? = null
    var path: Path? = null
    var iterator: Iterator<*>? = null
    var followSymlinks: Boolean = false
    var reachedEnd: Boolean = false
    var result: Any? = null
    var state: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The top bit of state is set and collectRecursively is re-entered with null arguments and
        // this object, so the walk continues from the saved fields.
        this.state = this.state or Int.MIN_VALUE

        return _FileSystem.collectRecursively(null, null, null, null, false, false, this)
    }
}
