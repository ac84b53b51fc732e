/*
 * Offers a bottom sheet for taking a photo or picking one from the gallery, with a close control,
 * and hands the choice to a SearchBarCameraListener. newInstance stores the listener on the
 * instance and puts the source page and ratings model in the arguments; onAttach falls back to the
 * parent fragment for the listener, and onCreate reads the arguments back. The source page then
 * picks the layout and texts, and whether onClick pushes an analytics event before the sheet
 * closes and the listener is called. onDismiss tells the listener whether the close was a plain
 * user close or followed a photo choice.
 */
package com.vallelia.ajio.payment.fragment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.ratings.utils.RatingGAutils
import com.vallelia.ajio.search.listener.SearchBarCameraListener
import com.vallelia.ajio.services.data.ratings.RatingsModel
import com.vallelia.ajio.utility.ConfigUtils
import unnamed.AccessibilityAnnouncer
import unnamed.InteropUtils

class ImageSearchBottomSheetFragment : BottomSheetDialogFragment(), View.OnClickListener {
    private var clickPhotoView: View? = null
    private var uploadPhotoView: View? = null
    private var closeDialogView: View? = null
    /**
     * True unless a photo button was tapped; a swipe, a back press or the close button leaves it
     * true, and onDismiss passes it to the listener.
     */
    private var userDismiss: Boolean = true
    private var subTextView: TextView? = null
    private var titleView: TextView? = null
    private var uploadPhotoTitleView: TextView? = null
    /**
     * The listener is set by newInstance, or taken from the host fragment when the system recreates
     * the sheet; the source page and ratings model come from the arguments. A null listener means
     * the button and dismiss callbacks are skipped.
     */
    private var cameraListener: SearchBarCameraListener? = null
    private var sourcePage: String? = null
    private var ratingsModel: RatingsModel? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The search page shows this sheet on its own child fragment manager and is the listener.
        if (cameraListener == null) {
            cameraListener = parentFragment as? SearchBarCameraListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both stay null when the sheet has no arguments; onCreateView and onViewCreated run after
        // this, so they see the values read here.
        sourcePage = arguments?.getString("sourcePage")
        ratingsModel = arguments?.getParcelable("ratingsModel")
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.layout_click_photo -> {
                // The event is pushed only when reviews are enabled and the sheet came from the
                // ratings page. For example, a sheet built with "RATINGS_REVIEW_PAGE" and a model
                // sends that model's orderId, skuId, brandName and productBrick, while a null
                // model sends four nulls. Any other source page skips the event but still closes
                // the sheet and calls the listener.
                if (ConfigUtils.isReviewsEnabled() && sourcePage == "RATINGS_REVIEW_PAGE") {
                    val orderId = ratingsModel?.orderId
                    val productArticleNumber = ratingsModel?.skuId
                    val brandName = ratingsModel?.brandName
                    RatingGAutils.pushUserClicksUploadAPhotoButton(orderId, productArticleNumber, brandName, ratingsModel?.productBrick)
                }
                // Cleared before dismiss so the onDismiss this triggers reports a photo choice,
                // not a user close.
                userDismiss = false
                dismiss()
                cameraListener?.onCapturePhotoClick()
            }
            R.id.layout_upload_photo -> {
                if (ConfigUtils.isReviewsEnabled() && sourcePage == "RATINGS_REVIEW_PAGE") {
                    val orderId = ratingsModel?.orderId
                    val productArticleNumber = ratingsModel?.skuId
                    val brandName = ratingsModel?.brandName
                    RatingGAutils.pushUserSelectPhotoFromGallery(orderId, productArticleNumber, brandName, ratingsModel?.productBrick)
                }
                userDismiss = false
                dismiss()
                cameraListener?.onOpenGalleryClick()
            }
            R.id.id_image_search_close_dialog -> {
                userDismiss = true
                dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast expects the superclass to build a BottomSheetDialog; any other dialog type
        // throws ClassCastException here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        InteropUtils.setSheetShowListener(28, dialog)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The ratings page gets the old layout; every other source page, including a null one,
        // gets the image search layout.
        return if (sourcePage == "RATINGS_REVIEW_PAGE"){
            inflater.inflate(R.layout.image_search_old_bottom_sheet, container, false)
        }else{
            inflater.inflate(R.layout.image_search_bottom_sheet, container, false)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every close; userDismiss goes to the listener from newInstance or the parent
        // fragment, and nothing is reported when neither supplied one.
        cameraListener?.onImageSearchDismiss(userDismiss)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView = view.findViewById(R.id.id_image_search_title)
        subTextView = view.findViewById(R.id.id_image_search_sub_text)
        uploadPhotoTitleView = view.findViewById(R.id.layout_upload_photo_title)
        clickPhotoView = view.findViewById(R.id.layout_click_photo)
        uploadPhotoView = view.findViewById(R.id.layout_upload_photo)
        closeDialogView = view.findViewById(R.id.id_image_search_close_dialog)
        val parent = view.findViewById<ConstraintLayout>(R.id.layout_parent_image_search)
        // Posted on the main looper with a 100 ms delay, so the announcer runs after this method
        // has finished wiring the views.
        Handler(Looper.getMainLooper()).postDelayed(AccessibilityAnnouncer(parent, 12), 100L)
        clickPhotoView?.setOnClickListener(this)
        uploadPhotoView?.setOnClickListener(this)
        closeDialogView?.setOnClickListener(this)
        // The old layout's title, sub text and gallery label are replaced with upload wording;
        // each ?. call skips a view that findViewById did not find in the inflated layout.
        if (sourcePage == "RATINGS_REVIEW_PAGE") {
            titleView?.text = getString(R.string.upload_image)
            subTextView?.text = getString(R.string.review_images_count_text)
            uploadPhotoTitleView?.text = getString(R.string.select_from_gallery)
        }
    }

    companion object {
        fun newInstance(
            searchBarCameraListener: SearchBarCameraListener,
            sourcePage: String,
            ratingsModel: RatingsModel? = null
        ): ImageSearchBottomSheetFragment {
            // The source page and ratings model go in the arguments, so a sheet that the system
            // recreates still has them.
            val fragment =  ImageSearchBottomSheetFragment()
            // Set on the instance rather than in the arguments, so a sheet the system recreates
            // depends on onAttach to find its listener.
            fragment.cameraListener = searchBarCameraListener
            val args = Bundle()
            args.putString("sourcePage", sourcePage)
            args.putParcelable("ratingsModel", ratingsModel)
            fragment.arguments = args
            return fragment
        }
    }

}
