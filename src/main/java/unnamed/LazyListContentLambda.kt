/*
 * Fills a lazy list with itemCount items keyed by keyFunction. Every item is drawn by a
 * LazyListItemContentLambda built from the captured enabled flag, spacing, nested scroll
 * connection, item content and flags.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import kotlin.jvm.internal.Lambda

class LazyListContentLambda(private val itemCount: Int, private val keyFunction: Function1<*, *>?, private val enabled: Boolean, private val spacing: Float, private val nestedScrollConnection: NestedScrollConnection?, private val itemContent: Function3<*, *, *, *>?, private val flags: Int) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // The content type is left at its default (mask 4).
        LazyListItemsKt.items(
            scope,
            itemCount,
            keyFunction,
            null,
            composableLambdaInstance(-901676327, true, LazyListItemContentLambda(enabled, spacing, nestedScrollConnection, itemContent, flags)),
            4,
            null
        )
    }
}
