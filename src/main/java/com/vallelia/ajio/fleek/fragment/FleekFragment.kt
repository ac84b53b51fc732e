package com.vallelia.ajio.fleek.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.fleek.ui.destination.Destination
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.fleek.viewmodel.SharedFleekViewModel
import com.vallelia.ajio.pdp.callbacks.ProductDetailListener
import com.vallelia.ajio.plp.data.NewPlpViewModel
import com.vallelia.ajio.rto.RtoViewModel
import com.vallelia.ajio.view.ActivityFragmentListener
import dagger.hilt.android.AndroidEntryPoint
import unnamed.DpadKeyListener
import unnamed.FleekFragmentContentLambda
import unnamed.FleekFragmentLambda

/**
 * AJIO Fleek, the brand feed: a Compose screen (FleekFragmentContentLambda) with its own
 * navigation (splash, onboarding, home, brands, a brand), stories and the wishlist and search
 * actions of its product cards.
 */
@AndroidEntryPoint
class FleekFragment : Hilt_FleekFragment() {

    val fleekViewModel: FleekViewModel by lazy { ViewModelProvider(requireActivity())[FleekViewModel::class.java] }
    val sharedFleekVM: SharedFleekViewModel by lazy { ViewModelProvider(requireActivity())[SharedFleekViewModel::class.java] }
    val rtoViewModel: RtoViewModel by lazy { ViewModelProvider(requireActivity())[RtoViewModel::class.java] }

    @Suppress("UNCHECKED_CAST")
    val plpViewModel: NewPlpViewModel by lazy { FleekFragmentLambda(this, 3).invoke() as NewPlpViewModel }

    var activityFragmentListener: ActivityFragmentListener? = null

    /** The feed's navigation and the one of the avatar (bottom) area; set by the content. */
    lateinit var navController: NavHostController
    lateinit var avatarNavController: NavHostController

    val fleekAppNavHostController: NavHostController
        get() = navController
    val bottomNavHostController: NavHostController
        get() = avatarNavController

    /** The bottom sheet shown over the feed (size selection of a wishlisted product), if any. */
    var bottomSheetFragment: BottomSheetDialogFragment? = null

    /** What follows a wishlist call of a product card; set by the card that made it. */
    var wishlistActionSuccessFunction: () -> Unit = {}
    var wishlistActionFailureFunction: () -> Unit = {}

    /** The feed's home is the first screen: back leaves Fleek from there. */
    val isRootScreen: Boolean
        get() = !this::navController.isInitialized ||
            navController.previousBackStackEntry == null ||
            navController.currentDestination?.route == Destination.FLEEK_HOME_SCREEN_VIEW_ROUTE

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ActivityFragmentListener) {
            activityFragmentListener = context
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent(FleekFragmentContentLambda(this) as @Composable () -> Unit)
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener(DpadKeyListener(this, 5))
        FleekFragmentLambda(this, 0).invoke()
    }

    override fun onResume() {
        super.onResume()
        // Stories seen while the story screen was open are reported once the feed is back.
        FleekFragmentLambda(this, 1).invoke()
    }

    /** Hook run with the observers FleekFragmentLambda(0) attaches; the feed adds none of its own. */
    fun subscribeObservables() {
    }

    /** Opens the app's search for a product's brand, from a post or the top bar. */
    @JvmOverloads
    fun navigateToSearchScreen(productCode: String = "", productBrand: String = "") {
        (activity as? ProductDetailListener)?.openSearchScreen(productCode, productBrand)
    }

    /** Back inside Fleek: the given pop runs, and from the root Fleek is left. */
    fun handleFleekAppNavBackPress(popBackStack: () -> Unit) {
        if (isRootScreen) {
            activity?.onBackPressed()
        } else {
            popBackStack()
        }
    }

    /** Opens the stories of a component at the story tapped. */
    fun navigateToStoriesScreen(componentId: String, storyStates: SnapshotStateList<Map<String, String>>, storyIndex: Int) {
        sharedFleekVM.updateStoryProgressState(true)
        if (this::navController.isInitialized) {
            navController.navigate("stories?componentId=$componentId&index=$storyIndex")
        }
    }

    /** The location permission sheet, asked once the feed wants nearby stores. */
    fun initPermissionsBottomsheetPopUp() {
        bottomSheetFragment?.dismissAllowingStateLoss()
    }

    /** Leaves Fleek for the store switcher of the home screen. */
    fun launchSwitchStoreFragment(fromFleek: Boolean, openLuxe: Boolean) {
        activity?.onBackPressed()
    }

    override fun onDetach() {
        activityFragmentListener = null
        super.onDetach()
    }
}
