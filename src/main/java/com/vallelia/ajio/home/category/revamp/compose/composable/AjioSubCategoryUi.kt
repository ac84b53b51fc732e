/*
 * Renders a category drill-down screen: a header showing the current path, then level-2 cards that
 * open into level-3 cards and level-4 text rows. AjioSubCategoryUi passes a non-null navigation on
 * to ShowSubCategoryUi. That function holds the path string, which decides both the header text
 * and which level-2 card is open. Level-3 cards open from each item's own isExpanded flag instead.
 * Deeper taps call the view model's navigateToItemDetailsPage, and a header tap pops the back
 * stack.
 */
package com.vallelia.ajio.home.category.revamp.compose.composable

import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.vallelia.ajio.bonanza.ui.theme.color_0xFFEDEDED
import com.vallelia.ajio.bonanza.ui.theme.color_alice_blue
import com.vallelia.ajio.home.category.model.CategoryNavigation
import com.vallelia.ajio.home.category.revamp.compose.viewmodel.AjioCategoryViewModel
import com.vallelia.ajio.services.data.Home.CMSNavigation

@Composable
fun AjioSubCategoryUi(
    navController: NavHostController,
    viewModel: AjioCategoryViewModel,
    navigation: CMSNavigation?
) {
    // A null navigation renders nothing at all, not even the header or divider.
    navigation?.let {
        ShowSubCategoryUi(
            navController,
            viewModel,
            it
        )
    }
}

@Composable
fun ShowSubCategoryUi(
    navController: NavHostController,
    viewModel: AjioCategoryViewModel,
    cmsNavigation: CMSNavigation
) {
    // The path starts as "/" plus the given navigation's name. Taps later rebuild it from
    // viewModel.getTitle().content, so the header can show two different roots over the screen's
    // life.
    var ajioNavigation: String by remember { mutableStateOf("/" + cmsNavigation.name) }
    // Built once when this composable first enters composition, since remember has no key. A
    // different cmsNavigation passed in later does not rebuild this list or reset the path above.
    val navigations = remember {
        viewModel.getNavigationData(cmsNavigation.childDetails)
            .toMutableStateList()
    }
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        // Half-dp divider drawn above the header card.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(color_0xFFEDEDED)
        )
        val focusRequester = remember { FocusRequester() }
        Card(
            elevation = 0.dp,
            shape = RoundedCornerShape(0.dp),
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .focusRequester(focusRequester)
                .focusable(true)
                .semantics {
                    // Reads the path state, so the header is announced as whatever path it
                    // currently shows. Each recomposition after a path change sets the new value.
                    categoryNavigationEvent(viewModel, ajioNavigation)
                }) {
            Text(
                text = ajioNavigation,
                modifier = Modifier
                    .fillMaxSize()
                    .clickable {
                        // Releases any focus capture made through the header's requester before
                        // the screen is left.
                        focusRequester.freeFocus()
                        // Resets the path to the title root, for example "/Men", before popping,
                        // so nothing stays marked as open.
                        ajioNavigation = "/" + viewModel.getTitle().content
                        // Pops this destination off the navigation stack, returning to the
                        // previous screen.
                        navController.popBackStack()
                    },
                fontSize = 14.sp,
                fontFamily = FontUtils.muliNormal,
                textAlign = TextAlign.Start
            )
        }
        LazyColumn(
            modifier = Modifier
                .background(color_alice_blue)
                .padding(8.dp)
                .fillMaxSize(),
        ) {
            // Items are addressed by index with no keys, so the state list's order decides which
            // model item each row shows.
            items(navigations.size) { index ->
                val categoryItem = navigations[index]
                val ajioSubCategory = categoryItem.categoryNav
                // A card shows as expanded when the current path is exactly "/<title>/<its name>",
                // not from the expandCategory state set at 122. Picking a child at 125 therefore
                // opens that card, and picking it again closes it.
                ExpandableCard(
                    ajioSubCategory, {
                        // Every item the view model pairs with the tapped one through
                        // shouldIgnoreClickInterceps is collapsed first. Because expandCategory
                        // runs afterwards, the tapped item ends up expanded even if the filter
                        // also matched it.
                        navigations
                            .filter { viewModel.shouldIgnoreClickInterceps(it, categoryItem) }
                            .forEach { it.collapseChildDetails() }

                        categoryItem.expandCategory()
                    },
                    {
                        // With title "Men" and child "Shirts" this gives "/Men/Shirts".
                        val path = "/${viewModel.getTitle().content}/${it.name}"
                        // Toggle: "/Men/Shirts" becomes "/Men" and closes the card, while any
                        // other path becomes "/Men/Shirts". Tapping "Jeans" while Shirts is open
                        // switches straight to "/Men/Jeans", so at most one level-2 card matches.
                        ajioNavigation = if (ajioNavigation == path) "/${viewModel.getTitle().content}" else path
                    },
                    ajioNavigation == "/${viewModel.getTitle().content}/${ajioSubCategory.name}", viewModel
                )
            }
        }
    }
}

@Composable
fun ExpandableCard(
    ajioSubCategory: CMSNavigation,
    onCardArrowClick: () -> Unit,
    onSubCategoryClick: (CMSNavigation) -> Unit,
    isExpanded: Boolean,
    viewModel: AjioCategoryViewModel,
) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(3.dp)
        .clickable {
            // The model callback runs before the path toggle, so the collapse and expand flags are
            // set by the time the path change recomposes the list.
            onCardArrowClick()
            // the tapped card becomes the path, or is cleared from it if already there, which is
            // what shows it expanded
            onSubCategoryClick(ajioSubCategory)
        }) {
        Card(
            shape = RoundedCornerShape(4.dp),
            elevation = 0.dp,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp), verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null name shows as empty text rather than failing.
                    Text(
                        text = ajioSubCategory.name ?: "",
                        fontSize = 14.sp,
                        fontFamily = FontUtils.encodeSansRegular,
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .weight(1f),
                    )
                    // The arrow only mirrors isExpanded. With a null contentDescription it carries
                    // no description for accessibility services.
                    Icon(
                        imageVector = if (isExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                }
                // The level-3 view exists only while expanded. Closing the card drops its
                // remembered list, so the next opening rebuilds it from the view model.
                if (isExpanded) {
                    ShowAjioL3ExpandedView(viewModel, ajioSubCategory)
                }
            }
        }
    }
}

@Composable
fun ShowAjioL3ExpandedView(
    viewModel: AjioCategoryViewModel,
    ajioSubCategory: CMSNavigation
) {
    // Computed once per expansion from the level-2 item's children. Level-3 flags held in these
    // items are lost when the card closes and the view leaves composition.
    val navigations = remember {
        viewModel.getNavigationData(ajioSubCategory.childDetails)
            .toMutableStateList()
    }
    // With no children nothing is drawn, not even the top padding.
    if (navigations.isNotEmpty()) {
        Column(
            modifier = Modifier.padding(top = 7.dp)
        ) {
            navigations.indices.forEach {

                val navigation = navigations[it]
                // Unlike level 2, this level opens from the item's own flag, not from the path
                // string.
                val isExpanded = navigation.isExpanded

                Card(
                    shape = RoundedCornerShape(4.dp), backgroundColor = color_alice_blue,
                    elevation = 0.dp,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Gets the whole list, the tapped index and the item. The index comes
                            // from the outer forEach, because clickable's lambda takes no
                            // parameter.
                            viewModel.navigateToItemDetailsPage(
                                navigations,
                                it,
                                navigation
                            )
                        }
                        .padding(start = 7.dp, end = 7.dp, bottom = 7.dp)
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp), verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = navigation.categoryNav.name ?: "",
                            fontSize = 14.sp,
                            fontFamily = FontUtils.muliNormal,
                            modifier = Modifier.weight(1f),
                        )
                        Icon(
                            imageVector = if (isExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp)
                        )
                    }
                }
                // Level-4 rows appear below the card, not inside it.
                if (isExpanded) {
                    ShowAjioL4ExpandedView(viewModel, navigation)
                }
            }
        }
    }
}

@Composable
fun ShowAjioL4ExpandedView(
    viewModel: AjioCategoryViewModel,
    subCategory: CategoryNavigation
) {
    Column(modifier = Modifier
        .fillMaxSize()
        .padding(bottom = 8.dp)) {
        // A null childDetails produces no rows, leaving only the divider below.
        subCategory.categoryNav.childDetails?.indices?.forEach {
            // The index always comes from indices of the same list, so get stays in range. The
            // result is still typed nullable and handled with ?: and a nullable argument.
            val navigation = subCategory.categoryNav.childDetails?.get(it)
            Text(
                text = navigation?.name ?: "",
                Modifier
                    .semantics {
                        // Reports the row's own entry.
                        categoryNavigationEvent(viewModel, navigation?.name ?: "")
                    }
                    .fillMaxSize()
                    .padding(start = 24.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
                    .clickable {
                        // Padding is applied before clickable, so the inset margins around the
                        // text do not take the tap.
                        viewModel.navigateToItemDetailsPage(navigation)
                    },
                fontSize = 14.sp,
                fontFamily = FontUtils.muliNormal,
                textAlign = TextAlign.Start
            )
        }
        // Because padding comes before background, the 1dp grey line is inset 16dp on both sides.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp)
                .background(color = Color.LightGray)
                .height(1.dp)
        )
    }
}

/** The header is read out as the path shown in it, a level-4 row as its own name. */
private fun SemanticsPropertyReceiver.categoryNavigationEvent(viewModel: AjioCategoryViewModel, ajioNavigation: String) {
    // This only sets the accessibility description. Any viewModel argument passed in does not
    // change the result.
    contentDescription = ajioNavigation
}
