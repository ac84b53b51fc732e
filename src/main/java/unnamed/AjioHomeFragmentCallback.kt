/*
 * Builds the home fragment's callback for a given index, covering the floating widget countdown,
 * home data for early access onboarding, recently viewed products, notification actions and top
 * navigation categories. Each branch casts the untyped value it receives to the type it expects
 * and acts on the fragment. A value of the wrong class makes that cast throw.
 */
package unnamed

import android.content.Intent
import android.text.TextUtils
import com.vallelia.ajio.earlyaccess.EarlyAccessUtil
import com.vallelia.ajio.earlyaccess.OnBoardingInfoActivity
import com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment
import com.vallelia.ajio.kmm.shared.model.BaseResponse
import com.vallelia.ajio.kmm.shared.model.home.transform.HomeData
import com.vallelia.ajio.services.data.user.ApiResponse
import com.vallelia.ajio.services.data.Product.RecentlyViewedProducts
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.LoggingUtils
import com.vallelia.ajio.utility.RequestCodes
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.videoPlayer.util.AjioVideoUtil
import java.util.concurrent.TimeUnit

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
fun AjioHomeFragmentCallback(
    index: Int,
    homeFragment: AjioHomeFragment
): (Any?) -> Unit =
    when (index) {
        // Countdown tick: the remaining time is written to the counter text. The widget closes
        // when two things hold: the whole seconds left, truncated (5999 ms gives 5), equal the
        // configured auto-dismiss duration, and auto-dismiss is on. Every tick within that second
        // matches again.
        0 -> { data ->
            val millisUntilFinished = data as Long
            homeFragment.counterText?.text = AjioVideoUtil.calculateTimeLeft(millisUntilFinished)
            if (ConfigUtils.getFloatingWidgetautoDismissDuration("autoDismissDuration") == TimeUnit.MILLISECONDS.toSeconds(
                    millisUntilFinished
                ) && ConfigUtils.getFloatingWidgetEnableAutoDismiss("enableAutoDismiss")
            ) {
                homeFragment.closeFloatingView()
            }
        }

        // Home data is used only when its row list is non-empty; the first row's banners, possibly
        // null, go to the early access store.
        1 -> { data ->
            val baseResponse = data as BaseResponse<HomeData>
            baseResponse.data?.homeRowData?.let { rowDataList ->
                if (rowDataList.isNotEmpty()) {
                    val cmsBanners = rowDataList[0]?.banners
                    EarlyAccessUtil.setCmsBannerData(cmsBanners)
                    // Only early access members who have not yet seen onboarding are sent to the
                    // onboarding screen.
                    if (UserInformation.getInstance(homeFragment.activity).isEarlyAccessMember
                        && !homeFragment.userInformation.isOnBoardingShown
                    ) {
                        // The flag is set before launching, so a later home data response does not
                        // open the screen again; its result returns under ON_BOARDING_REQUEST.
                        homeFragment.userInformation.setOnBoardingShown(true)
                        val intent = Intent(homeFragment.activity, OnBoardingInfoActivity::class.java)
                        homeFragment.activity?.startActivityForResult(intent, RequestCodes.ON_BOARDING_REQUEST)
                    }
                }
            }
        }

        // A null response is skipped.
        2 -> { it ->
            (it as ApiResponse<RecentlyViewedProducts>?)?.let { response ->
                homeFragment.processRecentlyViewedProducts(response)
            }
        }

        3 -> { it ->
            val responseModels = it as List<*>?
            if (responseModels != null) {
                // A non-null action list starts an observation tied to the view lifecycle, so it
                // ends when the fragment's view is destroyed; a null list does nothing.
                homeFragment.notificationViewModel.actionListLD.observe(
                    homeFragment.viewLifecycleOwner,
                    ObserverWrapper(25, IndexedCallback(responseModels, homeFragment, 23))
                )
            }
        }

        // A null or empty list hides the navigation tab bar container; otherwise the container is
        // shown and filled with the categories.
        4 -> { it ->
            val list = it as ArrayList<*>?
            list.let { i ->
                if (i.isNullOrEmpty()) {
                    homeFragment.newNavigationTabBarContainer?.gone()
                } else {
                    homeFragment.newNavigationTabBarContainer?.visible()
                    homeFragment.addNewNavTopCategories(i.uncheckedCast())
                }
            }
        }

        5 -> { it ->
            val data = it as HashMap<String?, Any?>?
            LoggingUtils.d("LandingPageFragment", "onChanged RV")
            // Recently viewed data is used only when the map is non-empty and its ALL_IDs entry is
            // a non-empty string.
            if (null != data && data.size > 0 && !TextUtils.isEmpty(data["ALL_IDs"] as String?)) {
                // The ids entry is removed from the map in place, so the cache keeps only the
                // other entries; a map of three entries including ALL_IDs leaves two.
                val allProductIds = data["ALL_IDs"] as String?
                data.remove("ALL_IDs")
                homeFragment.contentCache = data as HashMap<Any, Any>
                LoggingUtils.d("LandingPageFragment", "onChanged RV : Size:" + data.size)
                allProductIds?.let { homeFragment.ajiohomeViewModel.fetchRecentlyViewedProductInfo(it) }
            } else {
                // Any other input clears both the cache and the recently viewed section.
                LoggingUtils.d("LandingPageFragment", "onChanged RV : NULL or SIZE 0 or RV Pos !> -1")
                homeFragment.contentCache = null
                homeFragment.setRecentlyViewed(null)
            }
        }

        else -> { rvPos ->
            rvPos as Int?
            if (homeFragment.ajiohomeViewModel.isRVEnabled) {
                // Every other index casts its value to Int? without using it, and only checks for
                // the recently viewed component when that feature is enabled.
                homeFragment.ajiohomeViewModel.checkForRVComponent()
            }
        }
    }

/**
 * Hands an untyped callback value on as the type the receiving call expects.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.uncheckedCast(): T = this as T
