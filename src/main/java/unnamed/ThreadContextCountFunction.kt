/*
 * Fold step that counts the ThreadContextElements in a CoroutineContext; other elements leave the
 * accumulator unchanged.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

public object ThreadContextCountFunction : Function2<Any?, CoroutineContext.Element, Any?> {
  public override operator fun invoke(
    countAll: Any?,
    element: CoroutineContext.Element
  ): Any? = when (element) {
    is ThreadContextElement<*> -> {
      // A non-Int accumulator counts as 1, so null gives 2. A count of 0 returns the element
      // itself, and 2 gives 3.
      val count = countAll as? Int ?: 1
      if (count == 0) element else count + 1
    }
    else -> countAll
  }
}
