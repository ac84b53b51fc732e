package unnamed

import android.content.Intent
import android.view.View
import com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment
import com.vallelia.ajio.notifications.activity.NotificationCenterActivity
import com.vallelia.ajio.pdp.callbacks.ProductDetailListener

/**
 * Clicks on the home page's views. Types 1 and 2 are the Luxe and AJIO retry buttons, 3 closes the
 * floating video, 4 mutes or unmutes it and 5 opens it full screen. Type 0 serves the header
 * views: the store dropdowns (AJIO's, Luxe's) switch stores, the logos go home, Luxe's hamburger
 * opens the side menu, the search bars (their layout, icon, text and animation) and Luxe's search
 * icon open the search screen, the camera icons start an image search and the bell opens the
 * notification centre, the bag icons open the bag and the wish-list icons the wish list (the
 * closet); other views have no action here.
 */
class FragmentClickHandler(private val fragment: AjioHomeFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            1, 2 -> fragment.refreshHomeData()
            3 -> fragment.closeFloatingView()
            4 -> fragment.manageMuteUnmute()
            5 -> fragment.openVideoFullScreen()
            else -> when {
                v == null -> Unit
                v === fragment.dropdownIcon -> fragment.switchStoresClicked()
                v === fragment.logoImage -> fragment.homeClicked()
                // the Luxe header's store dropdown (the field bannerImageView) and logo (coachMarkCloseIcon), as AJIO's;
                // its hamburger (floatingIcon) opens the side menu
                v === fragment.bannerImageView -> fragment.switchStoresClicked()
                v === fragment.coachMarkCloseIcon -> fragment.homeClicked()
                v === fragment.floatingIcon -> fragment.homeListener.openNavigationDrawer()
                v === fragment.contentLayout || v === fragment.ajioLogo || v === fragment.titleText
                        || v === fragment.ajioStaticToolbarLayout || v === fragment.ajioSearchLottie
                        || v === fragment.footerContainer || v === fragment.loadingAnimation || v === fragment.cartIcon ->
                    (fragment.activity as? ProductDetailListener)?.openSearchScreen("", "")
                v === fragment.cameraIcon || v === fragment.ajioCameraIcon -> fragment.onCapturePhotoClick()
                // the AJIO and Luxe headers' bag and wish-list icons (the Luxe ones' fields are named helpIcon, leftPanel)
                v === fragment.ajioCartLayout || v === fragment.leftPanel ->
                    fragment.homeListener.redirectCartActivity(v === fragment.leftPanel)
                v === fragment.ajioWishlistIcon || v === fragment.helpIcon -> fragment.cartClosetListener.openClosetFromMenu()
                // the header's bell (set while the notification centre is enabled) opens the centre; a row's link comes
                // back to the page's onActivityResult (request code 5)
                v === fragment.ajioNotificationLayout ->
                    fragment.startActivityForResult(Intent(v.context, NotificationCenterActivity::class.java), 5)
            }
        }
    }
}
