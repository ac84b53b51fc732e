package com.vallelia.ajio.fleek.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import androidx.navigation.NavController
import com.drarorel.ril.core.datastore.AppSettingsPreferences
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.WishListRepo
import com.vallelia.ajio.fleek.domain.FleekUseCase
import com.vallelia.ajio.fleek.fragment.FleekFragment
import com.vallelia.ajio.fleek.paging.state.ListState
import com.vallelia.ajio.fleek.ui.composable.home.base.home.data.BottomNavItem
import com.vallelia.ajio.fleek.ui.composable.home.feed.FeedEvent
import com.vallelia.ajio.fleek.ui.composable.home.feed.FeedViewState
import com.vallelia.ajio.fleek.ui.destination.Destination
import com.vallelia.ajio.fleek.utils.FLEEK_COMPONENTS_FEED_SEEN_PAGE
import com.vallelia.ajio.fleek.utils.FLEEK_COMPONENTS_FEED_SEEN_TYPE_POSTS
import com.vallelia.ajio.fleek.utils.FLEEK_COMPONENTS_FEED_SEEN_TYPE_STORY
import com.vallelia.ajio.launch.deeplink.PageLinkConstants
import com.vallelia.ajio.launch.deeplink.handlers.PLPLinkHandler
import com.vallelia.ajio.fleek.ui.composable.home.base.home.FleekCoachMarkHelper
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.fleek.feedModel.Component
import com.vallelia.ajio.services.data.fleek.seen_components.FleekSeenComponents
import com.vallelia.ajio.services.data.fleek.seen_components.SeenApiRequestBody
import com.vallelia.ajio.services.data.fleek.seen_components.ShareActionRequestBody
import com.vallelia.ajio.plp.delegates.WishlistDelegate
import com.vallelia.ajio.services.data.user.GPSResponse
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.services.helper.UrlHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.FeedLoader
import javax.inject.Inject

/**
 * The view model behind the Fleek (social feed) screens: paging positions of the feed, stories
 * and brand lists, the bars and coach mark the home screen shows, onboarding, sharing, the ids of
 * posts and stories the user has seen, and the actions that need a signed-in user.
 * [repository] is the Fleek use case (its repository talks to the Fleek services); [player] is the
 * one video player the feed's autoplay cards share.
 */
@HiltViewModel
class FleekViewModel @Inject constructor(
    val repository: FleekUseCase,
    val player: Player
) : ViewModel() {

    companion object {
        /** Number of feed items asked for per page. */
        const val FEED_PAGE_SIZE = 10

        private const val SPLASH_SCREEN_TIME_IN_SECONDS = 2
        private const val SEEN_API_URL_KEY = "url_ajiogram_seen_api"
        private const val SHARE_CONTENT_URL_KEY = "url_ajiogram_share_content"
    }

    /** Lets a screen show or hide the status bar. */
    interface UiUpdateListener {
        fun updateStatus(isVisible: Boolean)
    }

    val application: Application
        get() = AJIOApplication.getContext()

    val userInformation: UserInformation
        get() = UserInformation.getInstance(application)

    // Paging: each list starts at page 0 and is IDLE until a load starts.
    var feedPage: Int = 0
    var storiesPage: Int = 0
    var allBrandsPage: Int = 0
    var canStoriesPaginate: Boolean = true
    var storyListState: ListState = ListState.IDLE
    var allBrandPageListState: ListState = ListState.IDLE
    var feedItems: SnapshotStateList<Component>? = null
    var miniPlpApiCalled: Boolean = false

    /** The feed: START until it is asked for, then LOADING, SUCCESS with the posts of its pages so far, or FAILURE. */
    val feedState: MutableLiveData<FeedViewState> = MutableLiveData(FeedViewState.START)

    /** The feed page's events: FetchFeedData loads its next page ([feedPage]), Refresh its first page again. */
    fun onFeedPageEvent(event: FeedEvent) {
        if (event is FeedEvent.Refresh) feedPage = 0
        viewModelScope.launch(block = FeedLoader(this))
    }

    /** The brand-directory search text. */
    /** The products of the post opened (at most eight), shown under it. */
    val productList: MutableState<SnapshotStateList<Product>?> = mutableStateOf(null)

    /** The image URL of the brand being shared, kept while the image file is made. */
    var brandUrlCacheForShare: String? = null

    val search: MutableState<String> = mutableStateOf("")
    val isSearchBarVisible: MutableState<Boolean> = mutableStateOf(false)

    val shouldHideFleekTopAppBar: MutableState<Boolean> = mutableStateOf(false)

    /** Whether the coach mark is still to be shown; cleared once the user has seen it. */
    var shouldShowCoachMark: Boolean = true
    val shouldShowCoachMarkMutableState: MutableState<Boolean> = mutableStateOf(false)
    val coachMarkHelper: FleekCoachMarkHelper = FleekCoachMarkHelper()

    /** Which store the switch-store view shows: 0 all, 1 ajio, 2 fleek. */
    val switchStoreValue: MutableState<Int> = mutableStateOf(0)
    val cartCountMutableState: MutableState<Int> = mutableStateOf(0)
    val isAnimationCompleted: MutableState<Boolean> = mutableStateOf(false)

    val bottomNavigationItemsMutableState: MutableState<SnapshotStateList<BottomNavItem>> =
        mutableStateOf(mutableStateListOf())

    // Onboarding
    var splashScreenTimeInSeconds: Int = SPLASH_SCREEN_TIME_IN_SECONDS
    var onBoardingImages: List<String> = emptyList()
    var onboardingBackgroundImage: String? = null
    private var fleekOnBoardingGAItems: MutableList<Boolean> = mutableListOf()

    // Seen posts and stories, in the order the user saw them, each id once.
    private val seenPostIds = LinkedHashSet<String>()
    private val seenStoryIds = LinkedHashSet<String>()

    val isFleekOnBoardingCompleted: Boolean
        get() = AppSettingsPreferences(application).isFleekOnBoardingCompleted

    /**
     * One flag per onboarding image, telling whether its view event was sent; grows to the number
     * of images, never shrinks.
     */
    fun getFleekOnBoardingGAItem(): MutableList<Boolean> {
        while (fleekOnBoardingGAItems.size < onBoardingImages.size) fleekOnBoardingGAItems.add(false)
        return fleekOnBoardingGAItems
    }

    /**
     * The route the Fleek bottom bar graph opens first: the given feed route.
     */
    fun getStartDestination(route: String): String = route

    /** The top bar shows only on the screens of the bottom bar. */
    fun shouldHideFleekTopAppBar(isBottomBar: Boolean) {
        shouldHideFleekTopAppBar.value = !isBottomBar
    }

    fun shouldShowCoachMark(show: Boolean) {
        shouldShowCoachMarkMutableState.value = show
    }

    /** Shows or hides the coach mark; once hidden it is not shown again. */
    fun updateCoachMarkVisibility(isVisible: Boolean) {
        val show = isVisible && shouldShowCoachMark
        shouldShowCoachMarkMutableState.value = show
        if (!isVisible) shouldShowCoachMark = false
    }

    fun setSearch(query: String, isUserTyped: Boolean) {
        if (isUserTyped) search.value = query
    }

    fun setSearchBarVisiblity(isVisible: Boolean) {
        isSearchBarVisible.value = isVisible
    }

    fun setCartCountMutableStateValue(count: Int) {
        cartCountMutableState.value = count
    }

    /** Called when the splash animation has played to its end. */
    fun setAnimationState() {
        isAnimationCompleted.value = true
    }

    // Component fields the analytics and navigation read.

    fun getPostId(component: Component): String? = component.postId

    fun getProductBrand(component: Component?): String? = component?.subComponentsOwner?.name

    fun getProductCode(component: Component): String? = component.subComponentsOwner?.code

    /** The Fleek screen shown in the activity (the composables reach the screen through it). */
    fun getFleekFragment(activity: Activity): FleekFragment {
        val fragments = (activity as FragmentActivity).supportFragmentManager.fragments
        return fragments.filterIsInstance<FleekFragment>().firstOrNull()
            ?: fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<FleekFragment>().first()
    }

    /** The follow action a tap on the component's owner performs: the opposite of its state. */
    fun getAction(component: Component): String =
        getBrandFollowAction(component.subComponentsOwner?.isUserFollowing != true)

    fun getFollowAction(isFollow: Boolean): String = if (isFollow) "follow" else "unfollow"

    fun getBrandFollowAction(isFollow: Boolean): String =
        if (isFollow) "follow brand" else "unfollow brand"

    fun isLikeUnlikeAction(isLike: Boolean): String = if (isLike) "like" else "unlike"

    // Sharing

    fun generatePostShareText(ownerName: String?): String =
        "Check out this post by ${ownerName.orEmpty()} on AJIOGRAM"

    fun generateBrandShareText(brandName: String?): String =
        "Check out ${brandName.orEmpty()} on AJIOGRAM"

    fun generatePostSharableUrl(postId: String?): String =
        PageLinkConstants.FLEEK_FULL_HTTPS_BASE_URL + PageLinkConstants.FLEEK_POST_DETAIL + postId.orEmpty()

    fun generateBrandSharableUrl(brandId: String?): String =
        PageLinkConstants.FLEEK_FULL_HTTPS_BASE_URL + PageLinkConstants.FLEEK_BRAND_PAGE + brandId.orEmpty()

    /** The brand's listing page on the main store, marked with the brand page's code. */
    fun generateBrandPLPSharableUrl(brandSlug: String?, brandCode: String?): String =
        UrlHelper.getBaseUrl().trimEnd('/') + PageLinkConstants.PLP_PAGE_LINK2 + brandSlug.orEmpty() +
            "?" + PageLinkConstants.FLEEK_BRAND_PLP + brandCode.orEmpty()

    fun generateShareActionRequestBodyForPost(postOwnerId: String?, postOwnerType: String): ShareActionRequestBody =
        ShareActionRequestBody(id = postOwnerId, type = postOwnerType)

    /**
     * Opens the system share sheet with the text and link, then reports the share to the server
     * (a failure there is only logged). thumbnail is the image the link preview would use; the
     * plain-text share does not carry it.
     */
    fun shareContent(text: String?, url: String?, hiddenBody: ShareActionRequestBody?, thumbnail: String?) {
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, listOfNotNull(text, url).joinToString("\n"))
        }
        val chooser = Intent.createChooser(sendIntent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        application.startActivity(chooser)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val shareUrl = String.format(configUrl(SHARE_CONTENT_URL_KEY), userInformation.customerGUID.orEmpty())
                repository.repository.shareContentAction(
                    shareUrl, null, repository.clientType, repository.clientVersion, "shareContentApi", hiddenBody
                )
            } catch (e: Exception) {
                Timber.e(e, "Fleek share report failed")
            }
        }
    }

    // Seen posts and stories

    /** The seen ids of one type ("POSTS" or "STORY"), comma separated; null when none. */
    /** Marks posts or stories (type) as seen; they go with the next seen report. */
    fun updateSeenItemsList(ids: ArrayList<String>, type: String, page: String) {
        if (type.equals(FLEEK_COMPONENTS_FEED_SEEN_TYPE_STORY, ignoreCase = true)) seenStoryIds.addAll(ids) else seenPostIds.addAll(ids)
    }

    fun getSeenIds(type: String): String? {
        val ids = if (type == FLEEK_COMPONENTS_FEED_SEEN_TYPE_STORY) seenStoryIds else seenPostIds
        return if (ids.isEmpty()) null else ids.joinToString(",")
    }

    /** Sends the posts and stories seen so far; the lists are kept for the next page's query. */
    fun postSeenApiStatus() {
        if (seenPostIds.isEmpty() && seenStoryIds.isEmpty()) return
        val now = System.currentTimeMillis()
        val body = SeenApiRequestBody(
            post = ArrayList(seenPostIds.map {
                FleekSeenComponents(id = it, time = now, type = FLEEK_COMPONENTS_FEED_SEEN_TYPE_POSTS, pageName = FLEEK_COMPONENTS_FEED_SEEN_PAGE)
            }),
            story = ArrayList(seenStoryIds.map {
                FleekSeenComponents(id = it, time = now, type = FLEEK_COMPONENTS_FEED_SEEN_TYPE_STORY, pageName = FLEEK_COMPONENTS_FEED_SEEN_PAGE)
            })
        )
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val seenUrl = String.format(configUrl(SEEN_API_URL_KEY), userInformation.customerGUID.orEmpty())
                repository.repository.postSeenApiStatus(
                    seenUrl, null, repository.clientType, repository.clientVersion, "seenStatusApi", body
                )
            } catch (e: Exception) {
                Timber.e(e, "Fleek seen status failed")
            }
        }
    }

    /** On a tab switch: reports the feed posts seen so far. */
    fun sendFeedSeenPosts() {
        postSeenApiStatus()
    }

    // Navigation

    /** Runs action at once for a signed-in user; else opens sign-in first. */
    fun checkForLoginAndProceed(activity: Activity, action: () -> Unit) {
        if (userInformation.isUserOnline) {
            action()
        } else {
            activity.startActivity(Intent().setClassName(activity, "com.vallelia.ajio.activity.LoginActivity"))
        }
    }

    /** Opens a brand's Fleek page; nothing happens without a brand id. */
    fun navigateToBrandPage(brandId: String?, brandCode: String?, navController: NavController) {
        if (brandId.isNullOrEmpty()) return
        navController.navigate(
            Destination.FLEEK_BRAND_SCREEN_VIEW_ROUTE_ARGS.replace(
                "{${Destination.ROUTE_ARG_CONSTANT_BRAND_ID}}", brandId
            )
        )
    }

    /** Opens the brand's product listing; [bundle] carries the brand id/name and the Fleek source. */
    fun navigateToBrandPlp(activity: Activity, bundle: Bundle) {
        PLPLinkHandler(activity).processPLPLink(null, "", "", 0, "s", null, bundle)
    }

    // Analytics

    fun pushTopNavigationClickEvent(action: String, screenName: String?) {
        pushNavigationEvent("fleek top navigation", action, screenName)
    }

    fun pushBottomNavigationClickEvent(clickedItem: String?, screenName: String?) {
        pushNavigationEvent("fleek bottom navigation", clickedItem.orEmpty(), screenName)
    }

    private fun pushNavigationEvent(category: String, action: String, screenName: String?) {
        AnalyticsManager.getInstance().newCustomEventsRevamp.newPushCustomEvent(
            eventCategory = category,
            eventAction = action,
            eventLabel = screenName.orEmpty(),
            eventName = category.replace(' ', '_'),
            screenName = screenName.orEmpty(),
            screenType = "fleek",
            bundle = Bundle()
        )
    }

    private fun configUrl(key: String): String =
        ConfigManager.getInstance(application).getConfigProvider().getString(key)

    // The brand directory

    /** The brand directory's state: loading, the brands of the search text so far, or the failure. */
    val brandsDirectoryState: MutableState<com.vallelia.ajio.fleek.ui.composable.home.explorebrands.BrandsDirectoryViewState> =
        mutableStateOf(com.vallelia.ajio.fleek.ui.composable.home.explorebrands.BrandsDirectoryViewState.START)

    /**
     * Loads page [allBrandsPage] of the brand directory for [searchText] ("" for all brands);
     * page 0 replaces the list, a later page adds to it. A load already running is left alone.
     */
    fun getAllBrands(searchText: String) {
        if (allBrandPageListState == ListState.LOADING || allBrandPageListState == ListState.PAGINATING) return
        viewModelScope.launch {
            flowOf(searchText).transformLatest<String, Any> { BrandsDirectoryFlatMapCollector(this@FleekViewModel).invoke(this, it) }.collect()
        }
    }

    /** Loads the next page of the brand directory for the search text. */
    fun getBrandsDirectoryData() = getAllBrands(search.value)

    // The product cards' wishlist calls, and the place of the device's GPS position

    /** Adds to and removes from the wishlist for the feed's product cards; the screen observes its answers. */
    val wishlistDelegate: WishlistDelegate by lazy { WishlistDelegate(WishListRepo(application)) }

    /** The place found for the device's GPS position (set by the GPS lookup's callbacks). */
    val gpsDataLiveData: MutableLiveData<DataCallback<GPSResponse>> = MutableLiveData()

    fun getGPSDataObservable(): LiveData<DataCallback<GPSResponse>> = gpsDataLiveData

    /** How long (ms) the coach mark stays up: the season theme's "coach_mark_display_time" in seconds, else 3 s. */
    fun getCoachDisplayTimeFromConfig(storeType: String?): Long =
        (ConfigUtils.getCoachMarkDisplayTimeFromMetaConfig(storeType).toLongOrNull() ?: 3L) * 1000L
}
