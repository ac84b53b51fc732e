/*
 * Holds the luxe category screen's data in top-level Compose state, so it outlives the screen and
 * any composable that reads it is recomposed on change. LuxeCategoryScreenL1 observes the view
 * model's CMS navigation LiveData, copies each result and its status into that state, and picks
 * content, error or shimmer from the status. While the fetched flags stay false, each composition
 * asks the view model to load again. Login benefit banner data goes to the login view model, and
 * its banner URL is kept here. The content view draws the category list above an optional
 * switch-store banner.
 */
package com.vallelia.ajio.home.category.revamp.compose.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import com.vallelia.ajio.R
import com.vallelia.ajio.home.category.revamp.compose.Utils.NavigationUtils
import com.vallelia.ajio.home.category.revamp.compose.viewmodel.LuxeCategoryViewModel
import com.vallelia.ajio.services.data.Home.CMSNavigation
import com.vallelia.ajio.services.data.Home.NavigationParent
import com.vallelia.ajio.services.data.Login.LoginSignupBenefitsBannerData
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.viewmodel.LoginViewModel
import unnamed.LuxeCategoryBoxContent
import unnamed.LuxeCategoryLazyListBuilder

/**
 * Set only when non-null benefit banner data arrives, and never cleared here, so the banner
 * request stops after the first success.
 */
var isLuxeBenefitDataFetched = false

/**
 * These holders are private; the public properties below are the only way to read or write them,
 * so all readers share one snapshot state.
 */
private var _luxeBnnerUrl: MutableState<String?> = mutableStateOf(null)
private var _navigationParent = mutableStateOf<NavigationParent?>(null)
/**
 * Only assigning a different list through luxeCategoryList notifies readers; adding to or removing
 * from the current list in place does not.
 */
private var _luxecategoryList = mutableStateOf(mutableListOf<CMSNavigation>())
// 0 = content, 1 = error, 2 = loading
private var _luxeUiState = mutableStateOf(2)
/**
 * Set only on a status-0 result, so after an error or while loading the screen keeps asking for
 * the category data.
 */
var isLuxeCategoryFetched = false

var luxeBnnerUrlState: String?
    get() = _luxeBnnerUrl.value
    set(value) {
        _luxeBnnerUrl.value = value
    }

var luxeNavigationParent: NavigationParent?
    get() = _navigationParent.value
    set(value) {
        _navigationParent.value = value
    }

var luxeCategoryList: MutableList<CMSNavigation>
    get() = _luxecategoryList.value
    set(value) {
        _luxecategoryList.value = value
    }

/**
 * A value other than 0, 1 or 2 matches no branch in the screen's when, so nothing is drawn.
 */
var luxeUiState: Int
    get() = _luxeUiState.value
    set(value) {
        _luxeUiState.value = value
    }

@Composable
fun LuxeCategoryScreenL1(navController: NavController, viewModel: LuxeCategoryViewModel, loginViewModel: LoginViewModel) {
    val lifeCycleOwner = LocalLifecycleOwner.current
    // Observed while the screen is in composition and removed when it leaves it, so coming back to
    // the screen or recomposing it adds no second observer.
    DisposableEffect(lifeCycleOwner) {
        viewModel.getCMSCategoryNavigationObservable().observe(lifeCycleOwner) {
            // Stored whatever the status, so an error result still replaces the previous
            // navigation parent.
            luxeNavigationParent = it.data
            // copy the switch-store banner data onto the fetched navigation
            val dataBannerCMSSwitchToStore = viewModel.storeSwitchBannerData
            luxeNavigationParent?.switchtoStoreIcon = dataBannerCMSSwitchToStore?.switchtoStoreIcon
            luxeNavigationParent?.switchtoStoreId = dataBannerCMSSwitchToStore?.switchtoStoreId
            luxeNavigationParent?.altText = dataBannerCMSSwitchToStore?.altText
            // Written before the list below, and both writes happen in one callback, so a single
            // recomposition sees the new status and the new list together.
            luxeUiState = it.status

            if (it.status == 0) {
                // A missing childDetails gives an empty list: the black content area is shown with
                // no rows.
                luxeCategoryList = (it?.data?.data?.childDetails ?: mutableListOf()) as MutableList<CMSNavigation>
                isLuxeCategoryFetched = true
            }
        }
        onDispose { viewModel.getCMSCategoryNavigationObservable().removeObservers(lifeCycleOwner) }
    }

    // Runs in the composable body, so every recomposition before a successful result sends another
    // request.
    if (!isLuxeCategoryFetched) {
        viewModel.getLuxeCMSCategoryNavigation()
    }
    DisposableEffect(lifeCycleOwner) {
        loginViewModel.newBenefitsBannerObservable.observe(lifeCycleOwner, { newBannerData ->
            handleLuxeLoginSignupBenefitsBannerData(newBannerData, loginViewModel)
        })
        onDispose { loginViewModel.newBenefitsBannerObservable.removeObservers(lifeCycleOwner) }
    }
    // The same pattern as the category request: it repeats on each composition until
    // handleLuxeLoginSignupBenefitsBannerData receives data.
    if (!isLuxeBenefitDataFetched) {
        viewModel.getLoginBenefitsBannerData(loginViewModel)
    }
    when (luxeUiState) {
        0 -> ShowLuxeCategoryUi(navController = navController, viewModel = viewModel)
        1 -> LuxeCategoryErrorUi(viewModel)
        2 -> ShowLuxeShimmerView()
    }

}

@Composable
fun LuxyCategoryUI(item: CMSNavigation, viewModel: LuxeCategoryViewModel, onItemClick: (CMSNavigation) -> Unit) {
    // On a 360dp screen this gives 336dp. The 16dp side padding comes before width in the chain,
    // so it is added outside those 336dp.
    val screenWidth = LocalConfiguration.current.screenWidthDp - 24 // screen width minus 24dp
    BoxWithConstraints(
            modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 12.dp)
                    .width(width = screenWidth.dp)) {
        LuxeCategoryBoxContent(item, viewModel, onItemClick)
    }
}

@Preview
@Composable
fun ShimmerAnimationLuxe() {
    ShimmerItemLuxe()
}

@Composable
fun ShimmerItemLuxe() {
    // This is an empty placeholder. The 125dp height is set before the padding, so the visible
    // card is 113dp tall after the 12dp bottom padding.
    Card(
            modifier = Modifier
                    .height(height = 125.dp)
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
            shape = RoundedCornerShape(0.dp),
            elevation = 0.dp
    ) {

    }
}

@Composable
fun ShowLuxeCategoryUi(navController: NavController, viewModel: LuxeCategoryViewModel) {
    Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top
    ) {
        // weight(1f) lets the list take the height left after the banner is measured, which keeps
        // the banner at the bottom.
        Column(modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .weight(1f)
                .background(Color.Black)) {
            // The builder reads luxeCategoryList, so assigning a new list redraws the rows.
            LazyColumn(
                    content = {LuxeCategoryLazyListBuilder(navController = navController, viewModel = viewModel, luxeCategoryList = luxeCategoryList)},
                    modifier = Modifier.padding(top = 24.dp)
            )
        }

        // The banner is drawn only when NavigationUtils accepts the icon value copied in by the
        // screen's observer.
        if(NavigationUtils.isSwitchStoreBannerEnable(luxeNavigationParent?.switchtoStoreIcon)) {
            LoadLuxeSwitchStoreBanner(bannerUrl = luxeNavigationParent?.switchtoStoreIcon, viewModel = viewModel)
        }

    }
}

@Composable
fun ShowLuxeShimmerView() {
    // Always shows ten placeholders, whatever the real list size will be.
    LazyColumn(
            content = {
                        items(10){
                            ShimmerItemLuxe()
                        }
                      },
            modifier = Modifier.padding(top = 16.dp)
    )
}

@Composable
fun LoadLuxeSwitchStoreBanner(bannerUrl: String?, viewModel: LuxeCategoryViewModel) {
    val painter = rememberAsyncImagePainter(
            bannerUrl
    )

    // Uses the CMS alt text when present; otherwise it uses the string resource for the content
    // description.
    val altText = luxeNavigationParent?.altText ?: UiUtils.getString(R.string.switch_store_banner)


    Image(
            painter = painter,
            contentDescription = altText,
            modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(ratio = 12 / 2.88f)
                    .clickable(onClick = { viewModel.getAjioSwitchToStoreCMS() }),
            contentScale = ContentScale.FillBounds
    )
}

/**
 * Null data is ignored, which leaves isLuxeBenefitDataFetched false so the next composition
 * requests the banner again. Otherwise the session data is set first, then the banner URL, then
 * the flag.
 */
private fun handleLuxeLoginSignupBenefitsBannerData(loginSignupBenefitsBannerData: LoginSignupBenefitsBannerData?, loginViewModel: LoginViewModel){
    loginSignupBenefitsBannerData?.let {
        loginViewModel.setLoginSessionData(it)
        luxeBnnerUrlState = it.appLoginBannerUrl
        isLuxeBenefitDataFetched = true
    }
}
