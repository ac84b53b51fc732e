/*
 * Turns a search image into the next step of image search, chosen by kind. Kind 0 wraps a cropped
 * bitmap in an RxJava Single. Any other kind stores the image uri, its path and the crop rectangle
 * in the fragment's list extras, then swaps the current screen for a product list fragment.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri

import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.launch.ScreenOpener
import com.vallelia.ajio.plp.CropImageFragment
import com.vallelia.ajio.utility.LuxeUtil

import io.reactivex.Single

/**
 * Handles the image search of [fragment]: kind 0 turns a cropped bitmap into a [Single],
 * any other kind opens the product list for the searched image uri.
 */
class CropSearchImageHandler(
    val fragment: CropImageFragment,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val bitmap = value as Bitmap
                // Single.create defers the work, so BitmapOnSubscribe runs with this fragment and
                // bitmap only when something subscribes.
                return Single.create(BitmapOnSubscribe(fragment, bitmap))
            }
            else -> {
                val uri = value as Uri?
                val extras = fragment.plpExtras
                // With no extras nothing is stored or opened, and the call still returns Unit.
                if (extras != null) {
                    extras.setSearchImageUri(uri)
                    extras.setSearchImageFilePath(uri!!.getPath())
                    val view = fragment.cropImageView
                    // A null cropImageView stores a null cropped frame.
                    extras.setCroppedFrame(view?.getActualCropRect())
                    LuxeUtil.isLuxeEnabled()
                    val productListFragment = ScreenOpener.getProductListFragment(extras)
                    AnalyticsManager.getInstance().getNewEEcommerceEventsRevamp()
                            .setPreviousScreenData("search screen", "search screen")
                    // The extras are updated either way, but navigation happens only while the
                    // fragment is attached to an activity.
                    if (fragment.getActivity() != null) {
                        // When the "FRAME" argument is true, back is pressed twice before the
                        // product list is added, so one extra screen is popped. requireArguments
                        // throws if the fragment has no arguments.
                        if (fragment.requireArguments().getBoolean("FRAME")) {
                            fragment.activityFragmentListener.onFragmentBackPressed()
                        }
                        fragment.activityFragmentListener.onFragmentBackPressed()
                        // The product list is added under the listener's parent fragment rather
                        // than under this fragment.
                        fragment.activityFragmentListener.addChildFragment(
                                fragment.activityFragmentListener.getParentFragment(), productListFragment, true, null)
                    }
                }
                return Unit
            }
        }
    }
}
