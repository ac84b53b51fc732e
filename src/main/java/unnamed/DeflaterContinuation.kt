/*
 * Holds the values a suspending deflate routine in DeflaterKt works with between suspensions, and
 * resumes that routine with itself as the continuation. The Suppress annotation lets the file
 * reach members that are not normally visible here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.util.DeflaterKt
import java.nio.ByteBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the state of the suspending deflate loop across suspension points
class DeflaterContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
  public  var data:kotlin.Any? = null

 public var source:kotlin.Any? = null

 public var target:kotlin.Any? = null

 public var inputState:kotlin.Any? = null

 public var deflater:kotlin.Any? = null

 public var inputBuffer:ByteBuffer? = null

 public var outputBuffer:ByteBuffer? = null

 public var finished=false;

 public var suspendResult: Result<Any?> = Result.success(null)

 public var resumeState = 0

 /**
  * Stores the incoming result in suspendResult, then calls the deflate accessor with null or false
  * for every argument except this continuation, so anything else that call uses has to come
  * through this object's fields.
  */
 override fun invokeSuspend(result: Result<Any?>): Any? {
    suspendResult= result;
    // Sign bit marks the call as a resumption
    resumeState = (resumeState or Int.MIN_VALUE);
    return DeflaterKt.`_access$deflateTo`(null, null, false, null, this);
  }
}
