package com.vallelia.ajio.home.landingpage.fragment

import android.content.ComponentCallbacks2
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.vallelia.ajio.closet.data.NewClosetViewModel
import com.vallelia.ajio.home.landingpage.listener.UIDelegateListener
import com.vallelia.ajio.home.listener.GPSLocationListener
import com.vallelia.ajio.home.viewmodel.AjioHomeViewModel
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateClickListener
import com.vallelia.ajio.listener.OnBackClickListener
import com.vallelia.ajio.plp.OnImageSelectionListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickBackToTopListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickListener
import com.vallelia.ajio.search.listener.SearchBarCameraListener
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.InAppUpdateListener
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.videoPlayer.callback.AjioVideoPlayerCallback
import com.vallelia.ajio.videoPlayer.player.AjioMultiVideoPlayer
import com.vallelia.ajio.viewmodel.UserViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AjioHomeFragment : Hilt_AjioHomeFragment(), GPSLocationListener, OnBackClickListener, LuxeFooterClickListener,
        StoreCoachMarkFragment.OnStoreBSListener, UIDelegateListener, AppSoftUpdateClickListener, LuxeFooterClickBackToTopListener,
        InAppUpdateListener, SearchBarCameraListener, OnImageSelectionListener, ComponentCallbacks2, View.OnTouchListener, AjioVideoPlayerCallback {
  private val lazyCart: Lazy<UserViewModel>
  private val closetViewModelLazy: Lazy<NewClosetViewModel>
  private val lazyPlayer: Lazy<UserInformation>
  private val googleDdlEnabledLazy: Lazy<Boolean>
  lateinit var ajiohomeViewModel: AjioHomeViewModel
  private var loadDurationSeconds: Long = 0
  private var constraintLayout: ConstraintLayout? = null
  lateinit var imageUri: Uri
  private val itemList: ArrayList<Any> = ArrayList()
  private var extraItemList: ArrayList<Any>? = null
  private var multiVideoPlayer: AjioMultiVideoPlayer? = null
  private var cardView: CardView? = null
  var gaScreenName: String
    private set
  /**
   * The flag is read from its lazy holder once, on first access, and the same value is returned
   * afterwards.
   */
  val isGoogleDdlEnabled: Boolean
    get() = googleDdlEnabledLazy.value

  val userInformation: UserInformation
    get() = lazyPlayer.value

  val closetViewModel: NewClosetViewModel
    get() = closetViewModelLazy.value

  val userViewModel: UserViewModel
    get() {
      return lazyCart.value
    }

  /**
   * Despite the name, this reads and writes loadDurationSeconds.
   */
  var loadTime: Long
    get() = loadDurationSeconds
    set(l) {
      loadDurationSeconds = l
    }

  fun switchStoresClicked() {
    launchSwitchStoreFragment(StoreUtils.isFleekEnabled(), false)
  }

  /**
   * The isLuxeCurrent flag is ignored; both stores take the same logo-click path.
   */
  override fun onStoreBS(isLuxeCurrent: Boolean) {
    onStoreLogoClick()
  }

  override fun onTrimMemory(level: Int) {
    // Every trim level releases all media players, not only the severe ones.
    multiVideoPlayer?.releaseMediaPlayerList()
  }

  override fun handleThumbnail() {
  }

  override fun onStateBuffering() {
  }

  override fun onStateIdle() {
  }

  override fun onStateNone() {
  }

  override fun updateNow() {
    ajiohomeViewModel.downloadAppUpdate()
  }

  override fun installApp() {
    ajiohomeViewModel.updateApp()
  }

  override fun refereeCancelClick() {
    cardView?.visibility = View.GONE
  }

  companion object {
    lateinit var TAG: String
      private set

    @JvmStatic
    fun newInstance(bundle: Bundle): AjioHomeFragment {
      val ajioHomeFragment: AjioHomeFragment
      // A key present with a null value still takes this branch and stores null. The same bundle
      // is passed on, so its id is rewritten in place rather than copied.
      if (bundle.containsKey("CORE_CATEGORY_ID")) {
        ajioHomeFragment = newInstance(bundle.getString("CORE_CATEGORY_ID"), bundle)
      } else {
        ajioHomeFragment = AjioHomeFragment()
        ajioHomeFragment.arguments = bundle
      }
      return ajioHomeFragment
    }

    @JvmStatic
    fun newInstance(pageId: String?, arguments: Bundle? = null): AjioHomeFragment {
      val ajioHomeFragment = AjioHomeFragment()
      var coreCategoryId = pageId
      val bundle = arguments ?: Bundle()
      // With Luxe enabled, page ids without a "-" are dropped unless they point into /shop/luxe
      if (pageId == null || !pageId.contains("-", true) && LuxeUtil.isLuxeEnabled() && !pageId.contains("/shop/luxe")) {
        coreCategoryId = null
      }

      // Ids are stored under "/shop/", and a prefix is added only when it is missing, so
      // "men-shirts" becomes "/shop/men-shirts" and "/shop/men-shirts" is left alone. A null id is
      // stored as null, so the key is always present afterwards.
      bundle.putString("CORE_CATEGORY_ID", if (coreCategoryId == null || coreCategoryId.startsWith("/shop/")) coreCategoryId else "/shop/$coreCategoryId")
      ajioHomeFragment.arguments = bundle
      return ajioHomeFragment
    }

    @JvmStatic
    fun getSplashBgColor(backgroundColor: String?): String {
      return ConfigUtils.getSplashBgColorFromMetaConfig(backgroundColor)
    }
  }
}
