/*
 * Renders the category screen with Compose: AjioCategoryUi subscribes to two view-model
 * observables, copies what they emit into file-level Compose state, and uses uiState to choose the
 * loaded layout, the error view or a shimmer placeholder. The loaded layout stacks an optional
 * login-benefits banner, a two-column grid of category tiles and, when NavigationUtils allows it,
 * a switch-store banner pinned at the bottom. Every composable here reads the same top-level
 * variables, so AjioCategoryUi must run first to fill them. The two fetched flags stop later
 * recompositions from requesting data again once a result has arrived.
 */
package com.vallelia.ajio.home.category.revamp.compose.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.color_alice_blue
import com.vallelia.ajio.home.HomeUtils
import com.vallelia.ajio.home.category.revamp.compose.Utils.NavigationUtils
import com.vallelia.ajio.home.category.revamp.compose.viewmodel.AjioCategoryViewModel
import com.vallelia.ajio.services.data.Home.CMSNavigation
import com.vallelia.ajio.services.data.Home.NavigationParent
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.Constants
import com.vallelia.ajio.utility.StoreType
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.viewmodel.LoginViewModel

/**
 * Reassigned on every composition of AjioCategoryUi; as a top-level variable it keeps the last
 * view model after the screen leaves composition.
 */
var categoryViewModel: AjioCategoryViewModel? = null
/**
 * Snapshot state, so an assignment from an observer recomposes every composable that reads it; it
 * is replaced only when a status-0 result arrives.
 */
var categoryList by mutableStateOf(listOf<CMSNavigation>())
/**
 * Replaced on every category emission, whatever its status, so a failed or loading emission can
 * set it to null.
 */
var navigationParent by mutableStateOf<NavigationParent?>(null)
/**
 * Login-benefits banner URL; ShowCategoryUi draws the banner only when this is neither null nor
 * empty.
 */
var bannerUrlState by mutableStateOf<String?>(null)
// 0: loaded, 1: failed, 2: loading
var uiState by mutableStateOf(2)
/**
 * Plain Booleans, not state, so changing them causes no recomposition; they only gate the fetch
 * calls, and no code in this file sets them back to false.
 */
var isBenefitDataFetched = false
var isCategoryFetched = false

/**
 * Wires the observers, triggers fetches that have not yet succeeded, and renders by uiState.
 */
@Composable
fun AjioCategoryUi(viewModel: AjioCategoryViewModel, navController: NavHostController,
                   loginViewModel: LoginViewModel
) {
    categoryViewModel = viewModel
    val lifecycleOwner = LocalLifecycleOwner.current
    // Observed while the screen is in composition and removed when it leaves it, so coming back to
    // the screen or recomposing it adds no second observer.
    DisposableEffect(lifecycleOwner) {
        viewModel.cmsCategoryNavigationObservable.observe(lifecycleOwner) {

            // The store-switch fields are copied onto the new parent object; if it is null the
            // safe calls skip the copy and the banner fields stay null.
            navigationParent = it.data
            val storeSwitchBanner = viewModel.getStoreSwitchBannerData()
            navigationParent?.switchtoStoreIcon = storeSwitchBanner?.switchtoStoreIcon
            navigationParent?.switchtoStoreId = storeSwitchBanner?.switchtoStoreId
            navigationParent?.altText = storeSwitchBanner?.altText
            // Setting this recomposes the when block below, switching between grid, error and
            // shimmer.
            uiState = it.status

            // Only a loaded result marks the categories as fetched; on failure the flag stays
            // false, so the next recomposition asks for them again.
            if (it.status == 0) {
                categoryList = it.data?.data?.childDetails ?: listOf()
                isCategoryFetched = true
            }
        }
        loginViewModel.getNewBenefitsBannerObservable().observe(lifecycleOwner) {
            // Null emissions are ignored and leave the flag false, so the banner request repeats
            // on the next recomposition.
            if (it != null) {
                isBenefitDataFetched = true
                loginViewModel.setLoginSessionData(it)
                bannerUrlState = it.appLoginBannerUrl
            }
        }
        // removeObservers drops every observer bound to this owner on both observables, not only
        // the two added above.
        onDispose {
            viewModel.cmsCategoryNavigationObservable.removeObservers(lifecycleOwner)
            loginViewModel.getNewBenefitsBannerObservable().removeObservers(lifecycleOwner)
        }
    }
    // This runs in the composition body, not in an effect, so each recomposition before success
    // calls it again; the uiState change from 2 to 1 recomposes and re-requests.
    if(!isCategoryFetched)
    viewModel.getCMSCategoryNavigation(StoreType.STORE_AJIO.storeId)
    if (!isBenefitDataFetched)
        viewModel.getLoginBenefitsBannerData(loginViewModel)
    // Any status other than 0, 1 or 2 renders nothing.
    when (uiState) {
        0 -> {
            ShowCategoryUi( navController, viewModel)
        }

        1 -> {
            AjioCategoryErrorUi(viewModel)
        }

        2 -> {
            ShowShimmerView()
        }

    }

}

/**
 * Appends to the list it receives; ShowCategoryUi passes a fresh copy so categoryList itself is
 * not changed.
 */
@Composable
fun CategoryGrid(
    categories: MutableList<CMSNavigation>,
    onItemClick: (CMSNavigation) -> Unit, viewModel: AjioCategoryViewModel
) {
    // With TalkBack off, two empty tiles are added: 4 categories become 6 items in 3 rows. With it
    // on, no blank tiles reach the accessibility tree.
    if (!AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
        categories.add(CMSNavigation())
        categories.add(CMSNavigation())
    }
    LazyVerticalGrid(
        columns = GridCells.Fixed(2), modifier = Modifier
            .fillMaxSize()
            .padding(top = 8.dp), verticalArrangement = Arrangement.SpaceEvenly
    ) {
        itemsIndexed(categories) { index, category ->
            CategoryItem(category, onItemClick, index, viewModel)
        }
    }
}

/**
 * Even indexes sit in the left column and get 16dp start and 6dp end padding; odd indexes are
 * mirrored, e.g. index 3 gets 6dp start and 16dp end, so the outer edges are wider than the gap
 * between columns.
 */
@Composable
fun CategoryItem(
    category: CMSNavigation, onItemClick: (CMSNavigation) -> Unit, i: Int, viewModel: AjioCategoryViewModel
) {
    val label = when {
        i % 2 != 0 -> 6.dp
        else -> 16.dp
    }
    val label2 = when {
        i % 2 != 0 -> 16.dp
        else -> 6.dp
    }
    val label3 = when {
        else -> 7.dp
    }
    val label4 = when {
        else -> 7.dp
    }
    // Falls back to the app default ratio when HomeUtils yields null for the tile's ratio.
    val aspectRatio = HomeUtils.getImageAspectRatio(category.aspectRatio)
        ?: Constants.DEFAULT_ASPECT_RATIO_AJIO
    val painter = rememberAsyncImagePainter(
        category.activeImageUrl
    )
    // Prefers the inactive alt text and falls back to the category name.
    val contentDescription = category.inactiveAltText ?: category.name
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = label, top = label3, end = label2, bottom = label4)
            .background(
                Color.White
            )
    ) {
        // The tile is stored in the view model before onItemClick runs, so the click handler can
        // read it.
        Image(painter = painter,
            contentDescription = contentDescription,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(aspectRatio)
                .clickable(onClick = {
                    viewModel.setCMSNavigationTileData(category)
                    onItemClick(category)
                }, onClickLabel = (category.name ?: "") + UiUtils.getString(R.string.category))
                .semantics {
                    // Sets the tile's spoken description from getCMSNavigationTile.
                    this.contentDescription = category.getCMSNavigationTile()
                })

        Row(
            modifier = Modifier
                .wrapContentSize()
                .padding(16.dp), horizontalArrangement = Arrangement.Start
        ) {
            Column(modifier = Modifier.weight(0.6f), verticalArrangement = Arrangement.Top) {
                // clearAndSetSemantics removes this label from the accessibility tree, so the name
                // is not read a second time after the image description.
                Text(
                    text = category.name ?: "",
                    modifier = Modifier
                        .clearAndSetSemantics { }
                        .wrapContentSize(),
                    textAlign = TextAlign.Start,
                    style = TextStyle(
                        color = Color(0xFF000000),
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(R.font.muli_regular)),
                        fontWeight = FontWeight(700),
                        lineHeight = 11.sp
                    )
                )
            }
            // Empty column whose 0.4 weight limits the name to 60% of the row width.
            Column(modifier = Modifier.weight(0.4f), verticalArrangement = Arrangement.Top) {
            }
        }
    }
}

/**
 * Fixed 90dp height with FillBounds, so the image is stretched to the full width whatever its own
 * ratio.
 */
@Composable
fun LoadAjioCategoryBanner(bannerUrl: String?) {
    val painter = rememberAsyncImagePainter(
        bannerUrl
    )
    Image(painter = painter,
        contentDescription = "",
        contentScale = ContentScale.FillBounds,
        modifier = Modifier
            .fillMaxWidth()
            .height(90.dp)
            .clickable { })

}
@Composable
fun LoadAjioSwitchStoreBanner(switchStoreBannerUrl: String?,
                              viewModel: AjioCategoryViewModel) {
    val painter = rememberAsyncImagePainter(
        switchStoreBannerUrl
    )
    // Reads the alt text copied from the store-switch data, with a string resource as fallback.
    val contentDU = navigationParent?.altText
        ?: UiUtils.getString(R.string.switch_store_banner)
    // Height follows width: at 360dp wide the banner is about 86dp tall.
    Image(painter = painter,
        contentDescription = contentDU,
        contentScale = ContentScale.FillBounds,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(4.1666664f)
            .clickable(onClick = { viewModel.handleSwitchStoreNavigation(viewModel,
                switchStoreId = navigationParent?.switchtoStoreId) }))

}
/**
 * Draws one empty card with 8dp rounded corners, 4dp padding and no elevation as a placeholder
 * tile.
 */
@Preview
// Shimmer animation for the card
@Composable
fun ShimmerAnimation() {

    val elevation = 0.dp


    val cornerRadius = 8.dp
    val shape = RoundedCornerShape(cornerRadius)

    Card(
        elevation = elevation,
        shape = shape,
        modifier = Modifier
            .padding(4.dp)
            .wrapContentSize()
    ) {

    }
}

/**
 * The inner column takes weight 1f, so it fills the height left after the switch-store banner,
 * which stays at the bottom.
 */
@Composable
fun ShowCategoryUi(navController: NavHostController, viewModel: AjioCategoryViewModel) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {

        Column(modifier = Modifier
            .weight(1f)) {
            if (!bannerUrlState.isNullOrEmpty())
                LoadAjioCategoryBanner(bannerUrlState)
            // Copied because CategoryGrid appends blank tiles to the list it gets.
            CategoryGrid(
                categories = categoryList.toMutableList(),
                { viewModel.onCategoryClicked(navController, it) }, viewModel
            )
        }

        // The banner appears only when NavigationUtils accepts the icon URL taken from the
        // store-switch data.
        if (NavigationUtils.isSwitchStoreBannerEnable(navigationParent?.switchtoStoreIcon)) {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                LoadAjioSwitchStoreBanner(navigationParent?.switchtoStoreIcon, viewModel)
            }
        }

    }

}

/**
 * Loading placeholder: an 80dp tinted block where the banner would be, then placeholder cards.
 */
@Composable
fun ShowShimmerView() {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(80.dp)
                .background(color = color_alice_blue)
        )


        // Four cards in two columns give two placeholder rows.
        LazyVerticalGrid(columns = GridCells.Fixed(2),
            modifier = Modifier.padding(8.dp),
            content = {
                items(4) {
                    ShimmerAnimation()
                }
            })


    }
}
