/*
 * Runs one of several UI tasks on an AjioHomeFragment, picked by an integer action code, so one
 * Runnable class can be posted to handlers for accessibility focus, layout margins, splash
 * animation and tab setup. Code 3 posts codes 9 and 10 to the main looper, and code 10 starts the
 * splash animation, whose listener takes over when it ends. Code 2 reposts
 * fragment.pendingRunnable each second and counts ticks in lastUpdateTime, which gates the mute
 * toggle. Codes 0, 4 and any unlisted code do the same thing.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.tabs.TabLayout
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment
import com.vallelia.ajio.home.landingpage.fragment.SecondarySplashAnimationListener
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.MeasurementHelper
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.accessibilityFocus
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.invisible
import com.vallelia.ajio.utility.visible
import timber.log.Timber

/**
 * All branches read and write fragment's state, and action is fixed at construction, so a posted
 * instance runs the same branch each time it runs.
 */
class AjioHomeRunnable(
    val fragment: AjioHomeFragment,
    val action: Int,
) : Runnable {
    override fun run() {
        val fragment = fragment
        when (action) {
            0 -> fragment.bottomNavLayout?.let { it.accessibilityFocus() }
            1 -> {
                // Clearing the indicator drawable and setting scrollX to 0 puts the tab strip back
                // at its leftmost position without a selection marker.
                fragment.tabLayout?.setSelectedTabIndicator(null)
                fragment.tabLayout?.scrollX = 0
            }
            2 -> {
                // The counter goes up before the one-second repost, so it counts runs of this
                // loop: on the third run lastUpdateTime reaches 3 and the check below can pass.
                fragment.lastUpdateTime++
                fragment.handler.postDelayed(fragment.pendingRunnable, 1000L)
                // TalkBack must be on, at least three ticks must have passed, and neither
                // isRefreshing nor hasVideoSeeked may be set.
                if (
                    AppUtils.getInstance().checkIfTalkbackServiceEnabled() &&
                    fragment.lastUpdateTime >= 3 &&
                    !fragment.isRefreshing &&
                    !fragment.hasVideoSeeked
                ) {
                    // Setting isRefreshing here makes the block run only once until other code
                    // clears the flag.
                    fragment.isRefreshing = true
                    fragment.isVideoMuted = false
                    fragment.muteButton?.let { it.accessibilityFocus() }
                    fragment.manageMuteUnmute()
                }
            }
            3 -> {
                // Code 10 hides progressLyt again later.
                fragment.progressLyt.visible()
                val view = fragment.constraintLayout
                // Code 9 runs at 900 ms and code 10 at 1000 ms, so the bottom
                // tab shows 100 ms before the splash starts shrinking.
                if (view != null && view.visibility == View.VISIBLE) {
                    // Both delays count from this run, and nothing is posted unless
                    // constraintLayout exists and is visible.
                    Handler(Looper.getMainLooper()).postDelayed(
                        AjioHomeRunnable(fragment, 9),
                        900L
                    )
                    Handler(Looper.getMainLooper()).postDelayed(
                        AjioHomeRunnable(fragment, 10),
                        1000L
                    )
                }
            }
            4 -> fragment.bottomNavLayout?.let { it.accessibilityFocus() }
            5 -> fragment.appBarLayout?.let { it.accessibilityFocus() }
            6 -> fragment.appBarLayout?.let { it.accessibilityFocus() }
            7 -> fragment.permissionsDialog?.dismissAllowingStateLoss()
            8 -> {
                if (StoreUtils.isLuxeEnabled()) {
                    // The 130 dp fallback is used only when appBarLayout is null. A laid-out bar
                    // of height 0 gives a margin of 0.
                    val height3: Number = fragment.appBarLayout?.height ?: UiUtils.getPixelValueFromDp(130f)
                    // The top margin equals the app bar height, so the loading view starts below
                    // the bar.
                    val loadingParams = fragment.loadingView?.layoutParams as CoordinatorLayout.LayoutParams
                    loadingParams.setMargins(
                        0,
                        height3.toInt(),
                        0,
                        0
                    )
                    fragment.loadingView?.layoutParams = loadingParams
                    // The bottom navigation sits 270 dp down in Luxe mode and 200 dp down
                    // otherwise.
                    val height2 = UiUtils.getPixelValueFromDp(270f)
                    // With a nullable cast, a missing bottomNavLayout leaves navParams null, so
                    // setMargins is skipped.
                    val navParams = fragment.bottomNavLayout?.layoutParams as ConstraintLayout.LayoutParams?
                    navParams?.setMargins(
                        0,
                        height2.toInt(),
                        0,
                        0
                    )
                    fragment.bottomNavLayout?.layoutParams = navParams
                } else {
                    // Outside Luxe mode the fallback is 150 dp.
                    val height4: Number = fragment.appBarLayout?.height ?: UiUtils.getPixelValueFromDp(
                        150f
                    )
                    val loadingParams = fragment.loadingView?.layoutParams as CoordinatorLayout.LayoutParams
                    loadingParams.setMargins(
                        0,
                        height4.toInt(),
                        0,
                        0
                    )
                    fragment.loadingView?.layoutParams = loadingParams
                    // One params object is given to both views, so cmsShimmerView gets the same
                    // top margin as loadingView.
                    fragment.cmsShimmerView?.layoutParams = loadingParams
                    val height5 = UiUtils.getPixelValueFromDp(200f)
                    val navParams = fragment.bottomNavLayout?.layoutParams as ConstraintLayout.LayoutParams?
                    navParams?.setMargins(
                        0,
                        height5.toInt(),
                        0,
                        0
                    )
                    fragment.bottomNavLayout?.layoutParams = navParams
                }
                // Title, subtitle and button text are each looked up for the current store type. A
                // null result leaves that view's text as it was.
                val errorTitle = ConfigUtils.getStoreErrorTitle(StoreUtils.getStoreType())
                if (errorTitle != null) {
                    // Inside run the receiver is errorTitleText, so context and text refer to it.
                    // The content description built from acc_error_popup and errorTitle is applied
                    // to bottomNavLayout.
                    fragment.errorTitleText?.run {
                        fragment.bottomNavLayout?.let { view ->
                            InteropUtils.setFormattedContentDescription(
                                arrayOf(errorTitle),
                                1,
                                context.getString(R.string.acc_error_popup),
                                "format(...)",
                                view
                            )
                        }
                        text = errorTitle
                    }
                }
                val errorSubTitle = ConfigUtils.getStoreErrorSubTitle(StoreUtils.getStoreType())
                if (errorSubTitle != null) {
                    fragment.errorDescText?.text = errorSubTitle
                }
                val errorButtonText = ConfigUtils.getStoreErrorButtonText(StoreUtils.getStoreType())
                // A null ajioTitle stops this even in Luxe mode, where locationText gets the text.
                if (errorButtonText == null || fragment.ajioTitle == null) {
                    return
                }
                if (StoreUtils.isLuxeEnabled()) {
                    fragment.locationText?.text = errorButtonText
                } else {
                    fragment.ajioTitle?.text = errorButtonText
                }
                if (StoreUtils.isLuxeEnabled()) {
                    fragment.locationText?.text = errorButtonText
                    return
                } else {
                    fragment.ajioTitle?.text = errorButtonText
                    return
                }
            }
            // Code 3 posts this 900 ms after its own run.
            9 -> fragment.homeListener.showBottomTab()
            10 -> {
                fragment.homeListener.switchingStoreNew(false)
                fragment.coachMarkLayout?.visibility = View.VISIBLE
                fragment.coachMarkView.visibility = View.VISIBLE
                fragment.progressBar.isIndeterminate = false
                fragment.progressLyt.visibility = View.GONE
                // getLocationInWindow fills each array as [x, y] in window pixels.
                val p1 = IntArray(2)
                val p2 = IntArray(2)
                fragment.splashLayout.getLocationInWindow(p1)
                fragment.coachMarkView.getLocationInWindow(p2)
                val w = fragment.splashLayout.width
                val h = fragment.splashLayout.height
                val cmW = fragment.coachMarkView.width
                val cmH = fragment.coachMarkView.height
                val fromX = p1[0]
                val fromY = p1[1]
                val toX = p2[0]
                val toY = p2[1]
                // The view scales about its centre, so its left edge moves in by w*(1-s)/2, and
                // subtracting that lines up the corners. For example, a 1000x2000 splash at (0,0)
                // and a 100x50 coach mark at (800,40) give scales 0.1 and 0.025, translationX
                // 800-450=350 and translationY 40-975=-935. The left edge ends at 450+350=800.
                fragment.splashLayout.animate().setListener(SecondarySplashAnimationListener(fragment)).scaleX(cmW.toFloat() / w).scaleY(
                    cmH.toFloat() / h
                ).translationX(toX.toFloat() - (fromX).toFloat() - (w * (1 - (cmW.toFloat() / w))) / 2.0f).translationY(toY.toFloat() - (fromY).toFloat() - (h * (1 - (cmH.toFloat() / h))) / 2.0f).setDuration(
                    750L
                )
            }
            11 -> fragment.appBarLayout?.let { it.accessibilityFocus() }
            12 -> fragment.appBarLayout?.let { it.accessibilityFocus() }
            13 -> {
                // When bottomBarLayout is null, it logs the message and an exception and does
                // nothing else.
                if (fragment.bottomBarLayout == null) {
                    Timber.e("fahLuxeTabLayout or fahLuxeTabContainer is null")
                    Timber.e(Exception("AjioHomeFragment"))
                    return
                }

                val view = fragment.tabLayout!!
                // Both views stay hidden while the tabs are re-laid out.
                if (!(view.visibility == View.INVISIBLE && fragment.bottomBarLayout?.visibility == View.INVISIBLE)) {
                    fragment.tabLayout?.invisible()
                    fragment.bottomBarLayout?.invisible()
                }
                val width = fragment.tabLayout?.width!!
                val container = fragment.bottomBarLayout!!
                // The fixed ids let the constraints below point at container.id.
                container.id = R.id.fahLuxeTabContainer
                val tabs = fragment.tabLayout!!
                tabs.id = R.id.fahLuxeTabLayout
                Timber.d("AjioHome: LuxeTabWidth: " + width + " :: marginSide: " + 10)
                val layoutParams = (tabs.layoutParams as ConstraintLayout.LayoutParams)
                // && binds tighter than ||, so fixed mode applies when the width is positive and
                // under screen width minus 20 px, or when there are at most four tabs. On a 1080
                // px screen, width 1000 gives fixed mode, and width 1070 with 6 tabs gives
                // scrollable mode.
                if (width > 0 && width < MeasurementHelper.getScreenWidth(AJIOApplication.context) - 20 || tabs.tabCount <= 4) {
                    // Tying both edges to the container centres the fixed strip. Margins are raw
                    // pixels, not dp.
                    layoutParams.startToStart = container.id
                    layoutParams.endToEnd = container.id
                    layoutParams.marginStart = 10
                    layoutParams.marginEnd = 10
                    tabs.layoutParams = layoutParams
                    tabs.requestLayout()
                    fragment.tabLayout?.tabGravity = TabLayout.GRAVITY_START
                    fragment.tabLayout?.tabMode = TabLayout.MODE_FIXED
                } else {
                    // Only the start edge is constrained, so the scrollable strip is anchored at
                    // the container's start.
                    layoutParams.startToStart = container.id
                    layoutParams.marginStart = 10
                    layoutParams.marginEnd = 10
                    tabs.layoutParams = layoutParams
                    tabs.requestLayout()
                    fragment.tabLayout?.tabGravity = TabLayout.GRAVITY_CENTER
                    fragment.tabLayout?.tabMode = TabLayout.MODE_SCROLLABLE
                }
                val view2 = fragment.tabLayout!!
                // The views are shown again once the layout has been updated.
                if (!(view2.visibility == View.VISIBLE && fragment.bottomBarLayout?.visibility == View.VISIBLE)) {
                    fragment.tabLayout?.visible()
                    fragment.bottomBarLayout?.visible()
                }
                // After the tabs are shown, the floating icon and app bar become visible, the
                // account icon is hidden, and the store-switch views are updated for
                // isCartVisible.
                fragment.floatingIcon?.visible()
                fragment.updateStoreSwitchViews(fragment.isCartVisible)
                fragment.accountIcon?.gone()
                fragment.appBarLayout?.visible()
            }
            14 -> {
                // This hides the same constraintLayout that code 3 checks, so a later code 3 run
                // posts no 9 or 10.
                fragment.constraintLayout?.visibility = View.GONE
                fragment.isAnimating = false
                fragment.showCoachMarkAfterAnimationComplete()
            }
            else -> {
                // Any code not listed above ends up here.
                fragment.bottomNavLayout?.let { it.accessibilityFocus() }
                return
            }
        }
    }
}
