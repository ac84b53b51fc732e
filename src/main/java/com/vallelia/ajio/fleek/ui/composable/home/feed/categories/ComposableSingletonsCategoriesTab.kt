/*
 * Holds one reusable composable lambda, built once under a fixed key with tracking off from
 * MultiLambda2.categoriesTabLambda and cast to a Composer-and-Int function.
 */
package com.vallelia.ajio.fleek.ui.composable.home.feed.categories

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.MultiLambda2

object `ComposableSingletons$CategoriesTabKt` {
  @Suppress("UNCHECKED_CAST")
  internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
      -938063175, false, MultiLambda2.categoriesTabLambda) as Function2<Composer, Int, Unit>
}
