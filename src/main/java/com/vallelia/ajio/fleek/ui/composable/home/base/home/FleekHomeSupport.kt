package com.vallelia.ajio.fleek.ui.composable.home.base.home

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.NavHostController
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.fleek.ui.theme.fleekThemeBaseColor
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.fleek.viewmodel.SharedFleekViewModel

/** Pushes the Fleek navigation events (tab and top-bar clicks) to analytics. */
class FleekComplianceManager {
    fun pushEventOnNavigationState(
        application: Application,
        action: String,
        sourcePage: String?,
        previousScreen: String?,
        previousScreenType: String?
    ) {
        AnalyticsManager.getInstance().newCustomEventsRevamp.newPushCustomEvent(
            eventCategory = "fleek navigation",
            eventAction = action,
            eventLabel = sourcePage.orEmpty(),
            eventName = "fleek_navigation",
            screenName = sourcePage.orEmpty(),
            screenType = "fleek",
            previousScreen = previousScreen,
            bundle = Bundle(),
            previousScreenType = previousScreenType
        )
    }
}

val complianceManager: FleekComplianceManager = FleekComplianceManager()

/** The app's shared preferences as the Fleek home reads them. */
object PreferencesHelper {
    private const val PREFERENCES_NAME = "fleek_preferences"

    enum class Key { IS_COACH_MARK_DISABLED }

    fun getBoolean(context: Context, key: Key): Boolean =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).getBoolean(key.name, false)

    fun putBoolean(context: Context, key: Key, value: Boolean) {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putBoolean(key.name, value).apply()
    }
}

/** Where the Fleek home gets the application context. */
object AppDelegate {
    fun getAppContext(): Context = AJIOApplication.getAppContext()
}

/** The coach mark's view: a full-width dimmed overlay above the bottom bar. */
fun CreateCoachMarkView(context: Context): View =
    FrameLayout(context).apply { setBackgroundColor(0x99000000.toInt()) }

/** Shows the coach mark once: a tap hides it and it stays off from then on. */
class FleekCoachMarkHelper {
    fun initCoachMarkManager(isCoachMarkDisabled: Boolean, coachMarkView: View, fleekViewModel: FleekViewModel) {
        if (isCoachMarkDisabled) {
            coachMarkView.visibility = View.GONE
            fleekViewModel.updateCoachMarkVisibility(false)
            return
        }
        coachMarkView.visibility = View.VISIBLE
        coachMarkView.setOnClickListener {
            it.visibility = View.GONE
            PreferencesHelper.putBoolean(it.context, PreferencesHelper.Key.IS_COACH_MARK_DISABLED, true)
            fleekViewModel.updateCoachMarkVisibility(false)
        }
    }
}

/** The Fleek home's top bar; hidden while the view model asks for it. */
@Composable
fun BaseAppBar(bottomNavigationController: NavHostController, fleekViewModel: FleekViewModel) {
    if (!fleekViewModel.shouldHideFleekTopAppBar.value) {
        TopAppBar(title = {}, actions = fleekTopBarActions, backgroundColor = fleekThemeBaseColor)
    }
}

/** The screen area under the top bar: the bottom-bar graph. */
@Composable
fun AppFragmentScreen(
    fleekVm: FleekViewModel,
    sharedFleekVM: SharedFleekViewModel,
    fm: FragmentManager?,
    fleekAppNavigationController: NavHostController,
    bottomNavigationController: NavHostController,
    getCommitFunction: (Fragment, String) -> ((FragmentTransaction, Int) -> Unit)
) {
    FleekBottomNavigationGraph(
        fleekVm,
        sharedFleekVM,
        fm,
        fleekAppNavigationController,
        bottomNavigationController
    ) { fragment, tag -> fragment?.let { getCommitFunction(it, tag) } ?: { _: FragmentTransaction, _: Int -> } }
}
