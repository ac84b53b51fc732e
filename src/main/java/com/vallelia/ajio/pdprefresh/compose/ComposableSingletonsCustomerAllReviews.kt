package com.vallelia.ajio.pdprefresh.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import unnamed.ComposeLambda
import unnamed.CustomerReviewsDividerItem
import unnamed.MultiLambda2
import unnamed.ReviewItemDividerContent
import unnamed.ReviewLoadingContent
import unnamed.ReviewSpacerComposable
import unnamed.ReviewSpacerItem

/**
 * Each cast fixes the function shape a caller sees for the shared lambda; the suppression covers
 * all ten unchecked casts.
 */
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsCustomerAllReviews {

    /**
     * Held in an object so each lambda is built once and the same instance is passed on every
     * recomposition. The integer is the lambda's key and must stay distinct for each entry; false
     * marks it as not tracked.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1514352290, false, MultiLambda2.INSTANCE_17) as Function2<Composer, Int, Unit>

    /**
     * From here on the lambdas take a LazyItemScope receiver, so they fit item blocks of a lazy
     * list.
     */
    internal val lambda_2: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-1921494551, false, ReviewSpacerComposable) as Function3<LazyItemScope, Composer, Int, Unit>

    internal val lambda_3: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(1372416874, false, CustomerReviewsDividerItem) as Function3<LazyItemScope, Composer, Int, Unit>

    internal val lambda_4: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(371361003, false, ReviewItemDividerContent) as Function3<LazyItemScope, Composer, Int, Unit>

    internal val lambda_5: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-1630750739, false, ComposeLambda.LAMBDA_27) as Function3<LazyItemScope, Composer, Int, Unit>

    internal val lambda_6: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(1663160686, false, ReviewSpacerItem) as Function3<LazyItemScope, Composer, Int, Unit>

    internal val lambda_7: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-555036630, false, ReviewLoadingContent) as Function3<LazyItemScope, Composer, Int, Unit>

    internal val lambda_8: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(1032800225, false, ComposeLambda.LAMBDA_28) as Function3<LazyItemScope, Composer, Int, Unit>

    internal val lambda_9: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(1071190360, false, ComposeLambda.LAMBDA_29) as Function3<LazyItemScope, Composer, Int, Unit>

    internal val lambda_10: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(31744354, false, ComposeLambda.LAMBDA_26) as Function3<LazyItemScope, Composer, Int, Unit>
}
