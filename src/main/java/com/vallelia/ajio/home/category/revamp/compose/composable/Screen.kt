/*
 * Names the six category destinations as singleton subtypes, each holding a fixed route string;
 * being sealed, when-expressions over Screen cover exactly these six.
 */
package com.vallelia.ajio.home.category.revamp.compose.composable

sealed class Screen(val route: String) {
    object AjioCategoryScreenL1 : Screen("ajio_category_screen_l1")
    object AjioCategoryScreenL2 : Screen("ajio_category_screen_l2")
    object AjioCategoryScreenL3 : Screen("ajio_category_screen_l3")
    object LuxeCategoryScreenL1 : Screen("luxe_category_screen_l1")
    object LuxeCategoryScreenL2 : Screen("luxe_category_screen_l2")
    object LuxeCategoryScreenL3 : Screen("luxe_category_screen_l3")
}
