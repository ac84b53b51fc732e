/*
 * Builds the second-level Luxe category screen in Compose: a thin divider, a focusable back card,
 * and a lazy list whose rows come from CategoryClickHandler. LuxeCategoryL2 wraps one category's
 * row content in a flat card, and loadLuxeCategoryL3 passes a chosen category to the third-level
 * screen through the back stack. The back card's accessibility label comes from the category's
 * actionUrl, while the card rows and the list are hidden from accessibility services.
 */
package com.vallelia.ajio.home.category.revamp.compose.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.vallelia.ajio.bonanza.ui.theme.color_0xFFEDEDED
import com.vallelia.ajio.home.category.revamp.compose.viewmodel.LuxeCategoryViewModel
import com.vallelia.ajio.services.data.Home.CMSNavigation
import unnamed.CategoryItemContent2
import unnamed.CategoryClickHandler
import unnamed.LuxeBackNavContent

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun LuxeCategoryL2(
    category: CMSNavigation, onCardArrowClick: (CMSNavigation) -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .semantics {
                // Hides this card and its contents from accessibility services, so screen readers
                // skip the row.
                invisibleToUser()
            }
            .padding(bottom = 8.dp),
        shape = RoundedCornerShape(0.dp),
        elevation = 1.dp

    ) {
        // CategoryItemContent2 returns something callable, and it is invoked at once so its
        // content is emitted inside the card.
        CategoryItemContent2(onClick = onCardArrowClick, navigation = category)()
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun LuxeCategoryScreenL2(
    navController: NavController,
    viewModel: LuxeCategoryViewModel,
    navigation: CMSNavigation?
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(androidx.compose.ui.graphics.Color.Black),
        verticalArrangement = Arrangement.Top
    ) {
        // Draws a 1dp full-width divider line at the top of the black column.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(color_0xFFEDEDED)
        )
        // remember keeps the same FocusRequester across recompositions, so the one bound to the
        // card below is the same one handed to LuxeBackNavContent.
        val focusRequester = remember {
            FocusRequester()
        }
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .focusable(true)
                .semantics {
                    // Gives the back card its content description; a null navigation yields an
                    // empty description.
                    cmsNavigation(
                        cmsNavigation = navigation
                    )
                },
            shape = RoundedCornerShape(0.dp),
            elevation = 0.dp
        ) {
            LuxeBackNavContent(
                focusRequester,
                navigation = navigation,
                navController
            )
        }

        LazyColumn(
            modifier = Modifier
                .semantics {
                    // The whole list is hidden from accessibility services, so only the back card
                    // above is announced.
                    invisibleToUser()
                }
                .padding(16.dp)
                .fillMaxWidth()
        ) {
            // Hands the LazyColumn's LazyListScope to the handler, which supplies the list's
            // items.
            CategoryClickHandler(navigation, viewModel, navController).invoke(this)
        }
    }

}

/** The back card is read out by the category it leads back from (its action url, as on level 3). */
private fun SemanticsPropertyReceiver.cmsNavigation(cmsNavigation: CMSNavigation?) {
    contentDescription = cmsNavigation?.actionUrl ?: ""
}

/** Opens the Luxe L3 screen for a category that has children; the category goes over on the back stack entry. */
fun loadLuxeCategoryL3(navController: NavController, navigation: CMSNavigation) {
    // This must run before navigate, because afterwards currentBackStackEntry is the new
    // destination. If there is no current entry, nothing is stored, but navigation still happens.
    navController.currentBackStackEntry?.savedStateHandle?.set("selected_category", navigation)
    navController.navigate(Screen.LuxeCategoryScreenL3.route)
}
