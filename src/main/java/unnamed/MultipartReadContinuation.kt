/*
 * A continuation for a suspended readAllParts call. It holds the multipart source, the parts
 * collected so far, the latest resume result and a flags word.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import io.ktor.http.content.MultiPartData
import io.ktor.http.content.PartData
import io.ktor.http.content.readAllParts
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MultipartReadContinuation(completion: Continuation<Any?>) : ContinuationImpl(completion) {
    var parts: MultiPartData? = null
    var partList: ArrayList<PartData>? = null

    var result: Result<Any?> = Result.success(null)
    var resultFlags: Int = 0

    // Re-enters readAllParts, which picks its state up from this continuation
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks the next readAllParts entry as a resumption. The lower bits
        // of the flags are left unchanged.
        this.resultFlags = this.resultFlags or kotlin.Int.MIN_VALUE
        // The receiver is null because the resumed call reads its data from this continuation's
        // fields, not from its arguments.
        @Suppress("UNCHECKED_CAST")
        val readAll = MultiPartData::readAllParts as (MultiPartData?, Continuation<Any?>) -> Any?
        return readAll(null, this)
    }
}
