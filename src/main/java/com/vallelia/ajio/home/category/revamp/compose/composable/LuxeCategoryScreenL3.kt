/*
 * Renders the third-level Luxe category screen as a black full-screen column: a thin top divider,
 * a focusable header card, then a lazy list of category rows that each call
 * viewModel.navigateToNextScreenLuxeCategory with their own CMSNavigation when tapped. The rows
 * are read once from viewModel.getNavigationData using the incoming navigation's childDetails.
 * LuxeCategoryL3 draws a single category card whose children appear as the same kind of tappable
 * rows, but only while the caller reports it as expanded. Both composables repeat the same row
 * layout: a name, a tinted arrow and a 0.5dp separator.
 */
package com.vallelia.ajio.home.category.revamp.compose.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.color_0xFF4A4A4A
import com.vallelia.ajio.bonanza.ui.theme.color_0xFFE0E0E0
import com.vallelia.ajio.bonanza.ui.theme.color_alice_blue
import com.vallelia.ajio.home.category.revamp.compose.viewmodel.LuxeCategoryViewModel
import com.vallelia.ajio.services.data.Home.CMSNavigation

import unnamed.CategoryL3Content
import unnamed.LuxeCategoryContent

@Composable
fun LuxeCategoryScreenL3(navController: NavController, viewModel: LuxeCategoryViewModel, navigation: CMSNavigation?) {
    // remember has no keys, so this list is built only on the first composition; a later
    // navigation argument or changed view model data does not rebuild it while the composable
    // stays in composition. toMutableStateList gives a snapshot list, so any change made to it
    // triggers recomposition of the rows.
    val categoriesFlow = remember { viewModel.getNavigationData(navigation?.childDetails).toMutableStateList() }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        verticalArrangement = Arrangement.Top
    ) {

        // A 1dp alice-blue line runs across the top of the black screen, above the header card.
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(1.dp).background(color_alice_blue))

        // Remembered so the same requester survives recomposition; it is attached to the card
        // below and also passed into LuxeCategoryContent, which shares that instance.
        val focusRequester = remember { FocusRequester() }

        // The card's semantics description is the navigation's actionUrl, or an empty string when
        // either navigation or its actionUrl is null.
        Card(
            shape = RoundedCornerShape(0.dp), elevation = 0.dp, modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .focusable()
                .semantics { contentDescription = navigation?.actionUrl ?: "" }
        ) {
            // The header receives the focus requester, the raw navigation and the nav controller,
            // so anything it does with them is independent of the rows below.
            LuxeCategoryContent(focusRequester, navigation, navController)
        }
        // Each entry becomes its own lazy item, in list order, holding the tappable row plus its
        // separator; an empty list leaves only the header and divider on screen.
        LazyColumn(
            content = {
                categoriesFlow.forEach { category ->
                    item {
                        // A null name shows as empty text rather than failing.
                        val categoryName = category.name ?: ""
                        // The Box's 16dp padding sits outside the row, so the tappable area starts
                        // inside this inset.
                        Box(
                            Modifier
                                .padding(16.dp)
                                .fillMaxWidth()
                        ) {
                            // clickable is applied after the 24dp vertical padding, so the padded
                            // band is part of the touch target; the tap passes this row's category
                            // object, not an index.
                            Row(
                                horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically, modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 24.dp, bottom = 24.dp)
                                    .clickable(onClick = { viewModel.navigateToNextScreenLuxeCategory(category) })
                            ) {
                                // This row text uses 0xFFF9F9F9, slightly brighter than the
                                // 0xFFE0E0E0 used for child rows in LuxeCategoryL3.
                                Text(
                                    text = categoryName, modifier = Modifier
                                        .semantics { contentDescription = category.actionUrl ?: "" }
                                        .wrapContentSize(), style = TextStyle(
                                        fontSize = 14.sp, fontFamily = FontFamily(Font(R.font.muli_regular)), fontWeight = FontWeight(400), color = Color(0xFFF9F9F9), textAlign = TextAlign.Center
                                    )
                                )
                                // Decorative arrow with an empty content description; the row's
                                // text already carries the actionUrl for accessibility.
                                Image(
                                    painter = painterResource(id = R.drawable.ic_category_next), contentDescription = "",
                                    contentScale = ContentScale.Fit, colorFilter = ColorFilter.tint(color = color_0xFFE0E0E0),
                                    modifier = Modifier
                                        .wrapContentSize()
                                )
                            }
                        }

                        // The separator sits outside the Box, so it is not indented by the Box's
                        // 16dp padding and is not part of the clickable row.
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(0.5.dp)
                                .background(color_0xFF4A4A4A)
                        )
                    }
                }
            },
            modifier = Modifier
                .semantics { contentDescription = "" }
                .padding(16.dp)
                .fillMaxWidth()
        )
    }

}

/**
 * Expansion state is owned by the caller: this composable only reads isExpanded and forwards card
 * taps through onCardArrowClick, so nothing here changes what is shown until the caller recomposes
 * with a new flag.
 */
@Composable
fun LuxeCategoryL3(
    category: CMSNavigation,
    onCardArrowClick: (CMSNavigation) -> Unit,
    isExpanded: Boolean,
    viewModel: LuxeCategoryViewModel
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 8.dp)
    ) {
        Card(
            shape = RoundedCornerShape(0.dp), elevation = 1.dp, modifier = Modifier
                .fillMaxWidth()
                .semantics { contentDescription = "" }
        ) {
            // CategoryL3Content gets the callback, the category and the flag, so the header can
            // reflect the expanded state.
            CategoryL3Content(onCardArrowClick, category, isExpanded)
        }

        // Child categories are listed only while the card is expanded
        if (isExpanded) {
            // Copied to a local val so the null check below smart-casts it to a non-null list for
            // the loop.
            val childDetails = category.childDetails
            // Null or empty children show nothing even when expanded; only the card remains.
            if (!childDetails.isNullOrEmpty()) {
                // With the inner column's own 16dp padding, child rows end up indented 32dp on
                // each side.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 16.dp, end = 16.dp)
                ) {
                    // A plain loop rather than a lazy list, so every child row is composed at once
                    // while expanded.
                    for (index in childDetails.indices) {
                        val navigation = childDetails[index]
                        Column(
                            modifier = Modifier
                                .padding(start = 16.dp, end = 16.dp)
                        ) {
                            Row(
                                horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically, modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 24.dp, bottom = 24.dp)
                                    .clickable(onClick = { viewModel.navigateToNextScreenLuxeCategory(navigation) })
                            ) {
                                Text(
                                    text = navigation.name ?: "", modifier = Modifier
                                        .wrapContentSize()
                                        .semantics { contentDescription = navigation.actionUrl ?: "" }, style = TextStyle(
                                        fontSize = 14.sp, fontFamily = FontFamily(Font(R.font.muli_regular)), fontWeight = FontWeight(400), color = Color(0xFFE0E0E0), textAlign = TextAlign.Center
                                    )
                                )
                                Image(
                                    painter = painterResource(id = R.drawable.ic_category_next), contentDescription = "",
                                    contentScale = ContentScale.Fit, colorFilter = ColorFilter.tint(color = color_0xFFE0E0E0),
                                    modifier = Modifier
                                        .wrapContentSize()
                                )
                            }

                            // The separator is inside the padded child column, so it shares the
                            // row's indent.
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(0.5.dp)
                                    .background(color_0xFF4A4A4A)
                            )
                        }
                    }
                }
            }
        }
    }
}
