/*
 * Holds ten composable lambdas that are created when the object is first accessed and then shared
 * by every caller. Each one wraps a block from another class with composableLambdaInstance,
 * passing a fixed integer key and false for tracking. The same ReviewSpacerItem block backs both
 * lambda_2 and lambda_6, but each uses a different key, so they stay separate instances.
 */
package com.vallelia.ajio.pdprefresh.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

import unnamed.ComposeLambda
import unnamed.CustomerReviewsDividerItem
import unnamed.MultiLambda2
import unnamed.ReviewItemDividerContent
import unnamed.ReviewLoadingContent
import unnamed.ReviewSpacerItem

/**
 * The cast fixes the function shape a caller sees for the shared lambda; the suppression covers
 * that unchecked cast.
 */
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsCustomerAllReviews {

    /**
     * Only this entry is exposed as a plain Function2 of Composer and Int. The other nine keep the
     * ComposableLambda type.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1514352290, false, MultiLambda2.INSTANCE_17) as Function2<Composer, Int, Unit>

    internal val lambda_2: ComposableLambda =
        composableLambdaInstance(-1921494551, false, ReviewSpacerItem)

    internal val lambda_3: ComposableLambda =
        composableLambdaInstance(1372416874, false, CustomerReviewsDividerItem)

    internal val lambda_4: ComposableLambda =
        composableLambdaInstance(371361003, false, ReviewItemDividerContent)

    internal val lambda_5: ComposableLambda =
        composableLambdaInstance(-1630750739, false, ComposeLambda.LAMBDA_27)

    /**
     * Wraps the same block as lambda_2 under its own key, so the two are distinct lambda
     * instances.
     */
    internal val lambda_6: ComposableLambda =
        composableLambdaInstance(1663160686, false, ReviewSpacerItem)

    internal val lambda_7: ComposableLambda =
        composableLambdaInstance(-555036630, false, ReviewLoadingContent)

    internal val lambda_8: ComposableLambda =
        composableLambdaInstance(1032800225, false, ComposeLambda.LAMBDA_28)

    internal val lambda_9: ComposableLambda =
        composableLambdaInstance(1071190360, false, ComposeLambda.LAMBDA_29)

    internal val lambda_10: ComposableLambda =
        composableLambdaInstance(31744354, false, ComposeLambda.LAMBDA_26)
}
