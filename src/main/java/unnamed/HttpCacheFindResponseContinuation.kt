/*
 * Continuation for HttpCache.findResponse that keeps the locals that function saves across
 * suspension points. On resume it stores the result and re-enters findResponse through the access
 * method, passing itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.client.plugins.cache.HttpCache
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class HttpCacheFindResponseContinuation(
    public val `this$0`: HttpCache,
    `$completion`: Continuation<Any?>?
) : ContinuationImpl(`$completion`) {
  // Locals saved across suspension points
  public var savedObject: Any? = null
  public var savedOtherObject: Any? = null
  public var savedFunction: Function1<*, *>? = null

  public var result: Any? = null
  public var label: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // Setting the sign bit of label lets the re-entered findResponse tell a resume apart from a
    // fresh call.
    label = label or Int.MIN_VALUE
    return HttpCache.`access$findResponse`(`this$0`, null, null, this)
  }
}
