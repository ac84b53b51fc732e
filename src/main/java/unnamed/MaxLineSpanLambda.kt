/*
 * Lazy grid span callback that makes an item span the whole line, whatever the column count; one
 * shared instance is exposed as INSTANCE.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class MaxLineSpanLambda : (LazyGridItemSpanScope) -> GridItemSpan {

    override fun invoke(lazyGridItemSpanScope: LazyGridItemSpanScope): GridItemSpan {
        return GridItemSpan(lazyGridItemSpanScope.maxLineSpan)
    }

    companion object {
        @JvmField
        val INSTANCE = MaxLineSpanLambda()
    }
}
