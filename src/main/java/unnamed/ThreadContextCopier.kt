/*
 * Fold step over a coroutine context. For each ThreadContextElement it calls updateThreadContext,
 * stores the returned old value and the element at the state's next index, then advances the
 * index. Other elements pass through, and the same state is returned. The lambda keeps no fields,
 * so one shared INSTANCE serves every fold.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.ThreadContextElement

class ThreadContextCopier : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?): Any? {
        val state = o as ThreadContextState
        val element = o1 as CoroutineContext.Element
        if (element is ThreadContextElement<*>) {
            // Switch the element into the thread and remember the previous value for restoring
            val oldValue = element.updateThreadContext(state.context)
            // values and elements share one index, so two elements fill slots 0 and 1 in both
            // arrays and leave index at 2.
            val index = state.index
            state.values[index] = oldValue
            state.index = index + 1
            state.elements[index] = element as ThreadContextElement<Any?>
        }
        return state
    }

    companion object {
        @JvmField
        val INSTANCE = ThreadContextCopier()
    }
}
