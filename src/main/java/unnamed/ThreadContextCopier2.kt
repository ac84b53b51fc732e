/*
 * Acts as the fold operation for building a child coroutine context. Ordinary elements are added
 * unchanged, while each CopyableThreadContextElement is either copied or merged with the element
 * under the same key in accumulated. Matched keys are removed from accumulated, so after the fold
 * it holds only the elements that had no counterpart.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CopyableThreadContextElement

internal class ThreadContextCopier2(
    private val accumulated: Ref.ObjectRef<CoroutineContext>,
    private val copierAsChild: Boolean
) : Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
    override fun invoke(acc: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
        if (element !is CopyableThreadContextElement<*>) return acc + element
        val originValue = accumulated.element[element.key]
        return if (originValue == null) {
            // Without a counterpart, the element is copied only when copierAsChild is true;
            // otherwise the same instance is reused.
            val copied = if (copierAsChild) element.copyForChild() else element
            acc + copied
        } else {
            accumulated.element = accumulated.element.minusKey(element.key)
            acc + element.mergeForChild(originValue)
        }
    }
}
