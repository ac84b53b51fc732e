/*
 * The fragment is created only through newInstance, which puts the image path, the FRAME flag and
 * the listing extras in its arguments. onCreate reads the extras, and onCreateView builds a
 * full-screen image with a search button laid over its bottom edge. onViewCreated loads the
 * picture from the path. A tap writes the picture's uri and path into the extras, pops one or two
 * screens through the host's listener, and adds the product list in their place.
 */
package com.vallelia.ajio.plp

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.launch.ScreenOpener
import com.vallelia.ajio.view.ActivityFragmentListener
import java.io.File

/**
 * The picture of an image search before it is searched: the picked or taken picture, shown whole,
 * and a search button that opens the product list for it. With FRAME set the screen below this one
 * (the frame it was opened from) is closed as well.
 */
class CropImageFragment : Fragment() {

    /**
     * Set in onAttach. The host activity must implement ActivityFragmentListener, or the cast
     * throws ClassCastException.
     */
    lateinit var activityFragmentListener: ActivityFragmentListener
    var plpExtras: PLPExtras? = null
    var cropImageView: ImageView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityFragmentListener = context as ActivityFragmentListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and later use the typed getParcelable, and older versions use the deprecated
        // form. requireArguments throws if the fragment was made without newInstance.
        plpExtras = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(ARG_PLP_EXTRAS, PLPExtras::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable(ARG_PLP_EXTRAS)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = FrameLayout(context)
        val imageView = ImageView(context).apply {
            id = R.id.cropImageView
            // FIT_CENTER scales the picture to fit inside the view without cropping it.
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        root.addView(imageView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val searchButton = Button(context).apply {
            setText(android.R.string.search_go)
            setOnClickListener { searchImage() }
        }
        // FrameLayout draws its children in the order they were added, so the button sits over the
        // bottom of the image.
        root.addView(searchButton, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        cropImageView = imageView
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing path gives a null uri, which leaves the image empty.
        cropImageView?.setImageURI(imageUri())
    }

    override fun onDestroyView() {
        // Dropping the reference keeps the destroyed view from being held while the fragment sits
        // on the back stack.
        cropImageView = null
        super.onDestroyView()
    }

    /** The picture's uri: the path as given when it has a scheme, else the file at that path. */
    private fun imageUri(): Uri? {
        val path = requireArguments().getString(ARG_IMAGE_PATH) ?: return null
        val uri = Uri.parse(path)
        return if (uri.scheme.isNullOrEmpty()) Uri.fromFile(File(path)) else uri
    }

    /** Opens the product list of the picture (searched whole) in place of this screen. */
    private fun searchImage() {
        // With no extras or no path, a tap does nothing.
        val extras = plpExtras ?: return
        val uri = imageUri() ?: return
        extras.searchImageUri = uri
        // For a file uri this is the file-system path. For a content uri it is only the uri's path
        // part.
        extras.searchImageFilePath = uri.path
        val productListFragment = ScreenOpener.getProductListFragment(extras)
        AnalyticsManager.getInstance().newEEcommerceEventsRevamp.setPreviousScreenData("search screen", "search screen")
        // The check comes after the product list has been built but before the listener is used. A
        // detached fragment therefore opens nothing.
        if (activity == null) return
        // With FRAME set, back is pressed twice: once for the screen this was opened from, and
        // once for this screen. Both pops happen before the product list is added.
        if (requireArguments().getBoolean(ARG_FRAME)) {
            activityFragmentListener.onFragmentBackPressed()
        }
        activityFragmentListener.onFragmentBackPressed()
        activityFragmentListener.addChildFragment(activityFragmentListener.parentFragment, productListFragment, true, null)
    }

    companion object {
        const val TAG = "CropImageFragment"
        private const val ARG_IMAGE_PATH = "IMAGE_PATH"
        private const val ARG_FRAME = "FRAME"
        private const val ARG_PLP_EXTRAS = "PLP_EXTRAS"

        @JvmStatic
        fun newInstance(imagePath: String, frame: Boolean, plpExtras: PLPExtras?): CropImageFragment {
            return CropImageFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_IMAGE_PATH, imagePath)
                    putBoolean(ARG_FRAME, frame)
                    putParcelable(ARG_PLP_EXTRAS, plpExtras)
                }
            }
        }
    }
}
