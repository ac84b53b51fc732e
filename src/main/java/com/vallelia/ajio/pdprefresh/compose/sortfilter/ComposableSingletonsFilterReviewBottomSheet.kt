/*
 * Holds two stored composable lambdas for a RowScope, each created once with its own fixed key.
 * Neither emits any UI: each only checks the change flags and, when the check passes, skips to the
 * end of its group.
 */
package com.vallelia.ajio.pdprefresh.compose.sortfilter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$FilterReviewBottomSheetKt` {

    /**
     * Declared as var, so code with internal access can replace either lambda by assigning it.
     */
    internal var lambda_1: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(2003367750, false) { _: RowScope, composer: Composer, changed: Int ->
            // Skip recomposition when nothing has changed
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        } as Function3<RowScope, Composer, Int, Unit>

    internal var lambda_2: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-939902019, false) { _: RowScope, composer: Composer, changed: Int ->
            // Skip recomposition when nothing has changed
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        } as Function3<RowScope, Composer, Int, Unit>
}
