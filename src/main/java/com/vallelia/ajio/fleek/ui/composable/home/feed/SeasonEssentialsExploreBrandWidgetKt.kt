/*
 * Holds two shared composable lambda instances typed for the Coil image loading and failure slots.
 * Each body ignores all of its arguments and emits nothing, so any image using them shows a blank
 * area until the image succeeds. The instances are created once when the object is first accessed
 * and reused by every caller.
 */
package com.vallelia.ajio.fleek.ui.composable.home.feed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.skydoves.landscapist.coil.CoilImageState

@Suppress("UNCHECKED_CAST", "ClassName", "ObjectPropertyName")
object `ComposableSingletons$SeasonEssentialsExploreBrandWidgetKt` {

    // Content for the image's loading state
    internal var `lambda-1`: Function4<BoxScope, CoilImageState.Loading, Composer, Int, Unit> =
        composableLambdaInstance(
            -522919988,
            false,
            { _: BoxScope, _: CoilImageState.Loading, _: Composer, _: Int -> }
        ) as Function4<BoxScope, CoilImageState.Loading, Composer, Int, Unit>

    // Content for the image's failure state
    internal var `lambda-2`: Function4<BoxScope, CoilImageState.Failure, Composer, Int, Unit> =
        composableLambdaInstance(
            1925801411,
            false,
            { _: BoxScope, _: CoilImageState.Failure, _: Composer, _: Int -> }
        ) as Function4<BoxScope, CoilImageState.Failure, Composer, Int, Unit>
}
