/*
 * Carries out one paging step for a pager's semantics. performPaging calls backward paging for
 * variant 0 or 2, and forward paging for 1 or any other value, passing state and scope. invoke
 * returns that Boolean boxed as Any?.
 */
package unnamed

import androidx.compose.foundation.pager.PagerKt
import androidx.compose.foundation.pager.PagerState
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

class PagerSemanticsAction(
    @JvmField val state: PagerState,
    @JvmField val scope: CoroutineScope,
    @JvmField val variant: Int
) : Lambda<Any?>(0), Function0<Any?> {

    fun performPaging(): Boolean {
        return when (variant) {
            0 -> PagerKt.`_access$pagerSemantics$performBackwardPaging`(state, scope)
            1 -> PagerKt.`_access$pagerSemantics$performForwardPaging`(state, scope)
            2 -> PagerKt.`_access$pagerSemantics$performBackwardPaging`(state, scope)
            else -> PagerKt.`_access$pagerSemantics$performForwardPaging`(state, scope)
        }
    }

    /**
     * Every branch makes the same call.
     */
    override fun invoke(): Any? {
        return when (variant) {
            0 -> performPaging()
            1 -> performPaging()
            2 -> performPaging()
            else -> performPaging()
        }
    }
}
