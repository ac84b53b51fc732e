/*
 * Builds the rating sheet from the RatingsModel and ModeType that newInstance puts into its
 * arguments, then drives three kinds of server call through its own RatingViewModel: saving the
 * stars, uploading or deleting review photos, and sending the sub-ratings together with the
 * written review. Each call starts the shimmer and goes through mViewModel, and the observers
 * registered in onViewCreated bring the results back into the fields, the photo list and the
 * adapter. reviewsImageList is the state the photo flow shares: uploads, progress ticks, results
 * and deletes all find their photo in it by id or position and then notify imageAdapter. A second
 * RatingViewModel, scoped to the parent fragment or the activity, receives the final rating and
 * sub-rating signals just before the sheet dismisses itself.
 */
package com.vallelia.ajio.ratings.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.ratings.constants.MODE_TYPE
import com.vallelia.ajio.ratings.constants.ModeType
import com.vallelia.ajio.ratings.constants.RATINGS_MODEL
import com.vallelia.ajio.ratings.constants.ReviewImageUploadStatus
import com.vallelia.ajio.ratings.utils.RatingGAutils
import com.vallelia.ajio.ratings.viewmodel.RatingViewModel
import com.vallelia.ajio.services.data.Order.Question
import com.vallelia.ajio.services.data.Order.UserSubRating
import com.vallelia.ajio.services.data.ratings.RatingQueryParamters
import com.vallelia.ajio.services.data.ratings.RatingsModel
import com.vallelia.ajio.services.data.ratings.RatingsQuestionsResponseModel
import com.vallelia.ajio.services.data.ratings.RatingsRequestBody
import com.vallelia.ajio.services.data.ratings.ReviewQueryParamters
import com.vallelia.ajio.services.data.ratings.SourcePage
import com.vallelia.ajio.services.data.ratings.SubRatingRequestBody
import com.vallelia.ajio.services.data.ratings.UploadImageAttributes
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.accessibilityForEditRating
import com.vallelia.ajio.web.CustomWebViewActivity
import com.willy.ratingbar.ScaleRatingBar
import unnamed.BottomSheetShowListener4
import unnamed.DeleteRatingCallback
import unnamed.LayoutChangeListener
import unnamed.RatingAccessibilityRunnable
import unnamed.RatingCallbackHandler
import unnamed.RatingSubmitLambda
import unnamed.ReviewImageDeleteAction
import unnamed.SwitchingCallback

/** One photo of the review being written, with where its upload stands. */
class ReviewImage(
    var id: String,
    var filePath: String?,
    var imageUrl: String? = null,
    var imageId: String? = null,
    var imageUploadStatus: String? = ReviewImageUploadStatus.START.toString(),
    var imageUploadProgressPercent: Int = 0
)

/**
 * The rating sheet: the stars for one product (from a product page, an order or the home page),
 * then, once the stars are saved, the sub-rating questions, the written review and its photos.
 * CREATE rates anew, EDIT changes a rating given before.
 */
class RatingBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Stays null when the arguments hold no model; ratingsModel is then left null too, and
     * updateRatingViews builds a bare request.
     */
    private var ratingsArgs: RatingsModel? = null
    /**
     * A missing MODE_TYPE, or one that is not a ModeType, falls back to CREATE; EDIT opens
     * directly on the sub-ratings and the review.
     */
    private var modeType: ModeType = ModeType.CREATE

    /** The stars being given, as they go to the server. */
    var ratingsModel: RatingsRequestBody? = null
    /** The request last sent to the server. */
    var ratingsReqModel: RatingsRequestBody? = null
    var productRating: Float? = null
    /**
     * The stars currently picked: the passed rating, or 0 when none was passed; updateRatingViews
     * copies this into the request it sends.
     */
    var selectedRating: Float = 0f
    /**
     * The rating the sheet opened with, kept apart from selectedRating, which changes as the user
     * picks.
     */
    var oldOverallRating: Float? = null
    /**
     * Set by handleOverallRatingEvent to the stars of the last request sent.
     */
    var ratingUpdateStatus: Float? = null
    /**
     * Cleared each time updateRatingViews sends a new rating.
     */
    var isRatingFailed = false
    /**
     * The sub-rating questions from the arguments; when null or empty,
     * handleSubRatingAndReviewView hides the sub-rating layout.
     */
    var qstResponse: List<Question>? = null
    /**
     * submitSubRatingAndReview turns each entry into one UserSubRating; a null list sends none.
     */
    var questionResponses: ArrayList<RatingsQuestionsResponseModel>? = ArrayList()
    /**
     * Photo ids should be distinct: results and progress ticks look a photo up by id and take the
     * first match.
     */
    val reviewsImageList: ArrayList<ReviewImage> = ArrayList()
    /**
     * Comes from an earlier review or from the first successful upload; a server delete happens
     * only when this parses as a Long.
     */
    var reviewId: String? = null

    /**
     * Scoped to the opener, so what is posted to it outlives this sheet; mViewModel belongs to
     * this sheet and carries all of its own requests.
     */
    var ratingViewModel: RatingViewModel? = null
    var mViewModel: RatingViewModel? = null
    /**
     * Every notify goes through ?., so while this is null the list changes without a redraw.
     */
    var imageAdapter: RecyclerView.Adapter<*>? = null

    /**
     * Assigned in onViewCreated; scrollToThankYouView called before that throws, as any lateinit
     * read does.
     */
    lateinit var scrollView: NestedScrollView
    var nestedScrollPanel: ShimmerFrameLayout? = null
    var scaleRatingBar: ScaleRatingBar? = null
    var rateNowLayout: View? = null
    var pdpEditRatingView: View? = null
    var subRatingsLayout: View? = null
    var subRatingReviewLayout: View? = null
    /**
     * Only the review field sets this, and only when it gains focus; losing focus leaves the value
     * as it was.
     */
    var focusedView: View? = null
    /**
     * Kept so onDestroyView can remove the very instance that was added.
     */
    var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var thankYouView: View? = null
    private var errorView: TextView? = null
    private var imageErrorView: TextView? = null
    private var reviewEditText: EditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ratingsArgs = arguments?.getParcelable(RATINGS_MODEL)
        modeType = (arguments?.getSerializable(MODE_TYPE) as? ModeType) ?: ModeType.CREATE
        ratingsArgs?.let {
            // The request starts from the passed stars, sku, order, base product and source page.
            ratingsModel = RatingsRequestBody(it.rating, it.skuId, it.orderId, it.baseProductId, it.sourcePage)
            // For example, opened with 4.0, the sheet starts at 4.0 stars; opened with a null
            // rating, it starts at 0.
            selectedRating = it.rating ?: 0f
            oldOverallRating = it.rating
            qstResponse = it.questions
        }
        // The view model is shared with the screen that opened the sheet, which hears the new rating.
        val owner = parentFragment ?: requireActivity()
        ratingViewModel = ViewModelProvider(owner)[RatingViewModel::class.java]
        // A second instance of the same class, scoped to this sheet, so its observables fire only
        // for requests made here and go away with the sheet.
        mViewModel = ViewModelProvider(this)[RatingViewModel::class.java]
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetShowListener4(this, 4))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_rating_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scrollView = view.findViewById(R.id.rating_scroll_view)
        nestedScrollPanel = view.findViewById(R.id.rating_shimmer_panel)
        scaleRatingBar = view.findViewById(R.id.scale_rating_bar)
        rateNowLayout = view.findViewById(R.id.rate_now_layout)
        pdpEditRatingView = view.findViewById(R.id.pdp_edit_rating_view)
        subRatingsLayout = view.findViewById(R.id.sub_ratings_layout)
        subRatingReviewLayout = view.findViewById(R.id.sub_rating_review_layout)
        thankYouView = view.findViewById(R.id.rating_thank_you_view)
        errorView = view.findViewById(R.id.rating_error_tv)
        imageErrorView = view.findViewById(R.id.rating_image_error_tv)
        reviewEditText = view.findViewById(R.id.rating_review_et)
        // Each lookup uses ?., so a layout without one of these views is simply skipped.
        view.findViewById<TextView>(R.id.rating_brand_name_tv)?.text = ratingsArgs?.brandName
        view.findViewById<TextView>(R.id.rating_product_name_tv)?.text = ratingsArgs?.productName
        view.findViewById<View>(R.id.rating_close_iv)?.setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.rating_submit_btn)?.setOnClickListener { submitSubRatingAndReview() }
        reviewEditText?.setOnFocusChangeListener { v, hasFocus -> if (hasFocus) focusedView = v }
        // Present when the product was reviewed before: the review id, its text and its photos are
        // prefilled.
        ratingsArgs?.reviewModel?.let {
            reviewId = it.reviewId
            reviewEditText?.setText(it.description)
            // An earlier photo has only a url, used as both id and imageUrl; filePath is null, so
            // the adapter loads it from the url, and imageId is null, so callReviewDeleteImageApi
            // only drops it from the list.
            it.reviewImages?.forEach { url -> reviewsImageList.add(ReviewImage(url, null, url, null, ReviewImageUploadStatus.COMPLETED.toString(), 100)) }
        }
        setTermsText(view.findViewById(R.id.rating_terms_tv))

        // The starting stars are set before the change listener is attached, so setting them is
        // not reported as a pick.
        scaleRatingBar?.rating = selectedRating
        scaleRatingBar?.accessibilityForEditRating()
        scaleRatingBar?.setOnRatingChangeListener(SwitchingCallback(this, 25))
        val vto = view.viewTreeObserver
        globalLayoutListener = LayoutChangeListener(vto, this, 2)
        vto.addOnGlobalLayoutListener(globalLayoutListener)

        // Bound to viewLifecycleOwner, these observers stop with the view even while the fragment
        // lives on.
        mViewModel?.setOrEditRatingObservable()?.observe(viewLifecycleOwner) { RatingSubmitLambda(this).invoke(it) }
        mViewModel?.subRatingsAndReviewsObservable?.observe(viewLifecycleOwner) {
            @Suppress("UNCHECKED_CAST")
            RatingCallbackHandler(this).invoke(it as com.vallelia.ajio.data.repo.DataCallback<Any>?)
        }
        mViewModel?.deleteReviewImageObservable()?.observe(viewLifecycleOwner) { DeleteRatingCallback(this).invoke(it) }
        // The result is matched by photo id, not by index, because photos may be deleted while an
        // upload runs; a result for a photo no longer in the list is dropped.
        mViewModel?.uploadReviewImageObservable()?.observe(viewLifecycleOwner) { (index, imageId, callback) ->
            val image = reviewsImageList.firstOrNull { it.id == imageId }
            if (image != null) {
                // Only a non-null callback with SUCCESS completes the photo; the url is kept when
                // the server sends none.
                if (callback != null && callback.status == DataCallback.SUCCESS) {
                    image.imageUploadStatus = ReviewImageUploadStatus.COMPLETED.toString()
                    image.imageUploadProgressPercent = 100
                    image.imageId = callback.data?.imageId
                    image.imageUrl = callback.data?.imageUrl ?: image.imageUrl
                    // The first successful upload supplies the review id; later uploads send it
                    // back through uploadImage.
                    if (reviewId == null) reviewId = callback.data?.reviewId
                } else {
                    // A null or failed callback marks the photo ERROR, which turns the error line
                    // on below.
                    image.imageUploadStatus = ReviewImageUploadStatus.ERROR.toString()
                }
                // The row is found again by indexOf, since the photo's place may differ from the
                // index the upload started with.
                imageAdapter?.notifyItemChanged(reviewsImageList.indexOf(image))
                checkForImageUploadErrorMessage()
            }
        }

        // EDIT shows the sub-ratings and the review at once; CREATE waits for stars and posts the
        // runnable so it runs after the first layout pass.
        if (modeType == ModeType.EDIT) {
            handleSubRatingAndReviewView()
        } else {
            view.post(RatingAccessibilityRunnable(this, 0))
        }
    }

    override fun onDestroyView() {
        // ViewTreeObserver throws IllegalStateException when used after it is no longer alive, so
        // removal happens only on a live one.
        view?.viewTreeObserver?.let { if (it.isAlive) it.removeOnGlobalLayoutListener(globalLayoutListener) }
        super.onDestroyView()
    }

    private fun setTermsText(termsView: TextView?) {
        termsView ?: return
        val terms = getString(R.string.review_terms_of_use)
        val privacy = getString(R.string.review_privacy_policy)
        // With a terms string of 5 characters, the first span covers 0 to 5, the " | " separator
        // covers 5 to 8, and the privacy span runs from 8 to the end.
        val text = SpannableString("$terms | $privacy")
        text.setSpan(TermsAndConditionsClickableSpan(this), 0, terms.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(PrivacyPolicyClickableSpan(this), terms.length + 3, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        termsView.text = text
        // ClickableSpan gets taps only when the TextView uses LinkMovementMethod.
        termsView.movementMethod = LinkMovementMethod.getInstance()
    }

    /** Opens the terms (source 19) or the privacy policy (source 20) in the in-app browser. */
    fun handleClickableTextClick(url: String?, source: Int) {
        CustomWebViewActivity.start(context, url, source)
    }

    /**
     * Colours and underlines a span's text; requireContext means this may run only while the
     * fragment is attached.
     */
    fun handleClickableTextDesign(textPaint: TextPaint, colorRes: Int, underline: Boolean) {
        textPaint.color = ContextCompat.getColor(requireContext(), colorRes)
        textPaint.isUnderlineText = underline
    }

    /** Shows the picked stars and saves them. */
    fun updateRatingViews() {
        errorView?.visibility = View.GONE
        isRatingFailed = false
        // With no earlier model, a request holding only the source page is built, and the source
        // page is null when the arguments were empty.
        val request = ratingsModel ?: RatingsRequestBody(sourcePage = ratingsArgs?.sourcePage)
        request.productRating = selectedRating
        ratingsModel = request
        // A separate copy is kept as the sent request, so later changes to ratingsModel do not
        // alter what the events and the submit read.
        ratingsReqModel = request.copy()
        UiUtils.startShimmer(nestedScrollPanel)
        // The query carries the current user's id and the request's sku.
        mViewModel?.setOrEditRating(request, RatingQueryParamters(userId(), request.skuId))
    }

    private fun userId(): String? = UserInformation.getInstance(AJIOApplication.getContext()).userId

    fun scrollToThankYouView() {
        thankYouView?.visibility = View.VISIBLE
        // Scrolls to the top edge of the thank-you view within the scroll view.
        thankYouView?.let { scrollView.smoothScrollTo(0, it.top) }
    }

    fun handleOverallRatingEvent() {
        // The event reads the last sent request; its stars go as a string, or null when there was
        // none.
        RatingGAutils.pushReviewEventPDP("rating submitted", ratingsReqModel?.productRating?.toString(),
            ratingsReqModel?.orderId, ratingsReqModel?.skuId, ratingsArgs?.productName, ratingsArgs?.productBrick)
        ratingUpdateStatus = ratingsReqModel?.productRating
    }

    /** After the stars are saved: the sub-rating questions and the review to write. */
    fun handleSubRatingAndReviewView() {
        subRatingsLayout?.visibility = if (qstResponse.isNullOrEmpty()) View.GONE else View.VISIBLE
        subRatingReviewLayout?.visibility = View.VISIBLE
    }

    fun showErrorView(message: String) {
        errorView?.text = message
        errorView?.visibility = View.VISIBLE
    }

    private fun submitSubRatingAndReview() {
        // Prefers the last sent request and falls back to ratingsModel; with neither, nothing is
        // sent and no shimmer starts.
        val request = ratingsReqModel ?: ratingsModel ?: return
        val subRatings = questionResponses.orEmpty().map { response ->
            UserSubRating().apply {
                // A response whose questionId is null goes out as question 0.
                questionId = response.questionId ?: 0
                title = response.questionText
                subQuestionText = response.responseText
            }
        }
        UiUtils.startShimmer(nestedScrollPanel)
        // One combined call carries the sub-ratings and the review text; reviewId is null when no
        // review exists yet.
        mViewModel?.submitSubRatingAndProductReviewCombined(
            SubRatingRequestBody(request.skuId, request.orderId, subRatings),
            ReviewQueryParamters(userId(), request.skuId, reviewId, reviewEditText?.text?.toString())
        )
    }

    fun logSubmitReviewEvent() {
        // The review id goes in the slot that the star event fills with the rating.
        RatingGAutils.pushReviewEventPDP("review submitted", reviewId, ratingsReqModel?.orderId,
            ratingsReqModel?.skuId, ratingsArgs?.productName, ratingsArgs?.productBrick)
    }

    /** Tells the opening screen that the sub-ratings went in and closes the sheet. */
    fun handlePageSource() {
        // Only a product-page source gets the new stars back; every source is told the sub-ratings
        // were updated, and then the sheet closes.
        if (ratingsReqModel?.sourcePage == SourcePage.PDP.name) {
            ratingViewModel?.isRatingUpdated?.postValue(ratingsReqModel?.productRating)
        }
        ratingViewModel?.isSubRatingUpdated?.postValue(true)
        dismiss()
    }

    fun onReviewImagesChanged() {
        // The whole list is redrawn, since more than one row may have changed.
        imageAdapter?.notifyDataSetChanged()
        checkForImageUploadErrorMessage()
    }

    /** A photo that failed to upload shows the error line until it is retried or deleted. */
    fun checkForImageUploadErrorMessage() {
        val failed = reviewsImageList.any { it.imageUploadStatus == ReviewImageUploadStatus.ERROR.toString() }
        imageErrorView?.visibility = if (failed) View.VISIBLE else View.GONE
    }

    /**
     * The upload is tagged REVIEW_IMAGE with the photo's id and START status; its progress ticks
     * come back through updateProgressBar with the same position and id.
     */
    fun uploadImage(position: Int, reviewImage: ReviewImage) {
        val attributes = UploadImageAttributes(reviewImage.filePath, null, "REVIEW_IMAGE", reviewImage.id,
            ReviewImageUploadStatus.START.toString())
        mViewModel?.uploadReviewImages(position,
            ReviewQueryParamters(userId(), ratingsReqModel?.skuId ?: ratingsModel?.skuId, reviewId),
            attributes) { progress -> updateProgressBar(position, progress, attributes.id) }
    }

    fun updateProgressBar(index: Int, progress: Float, id: String) {
        // Tries the given index first and checks that its id matches, then searches by id, and
        // ignores the tick when neither finds the photo; for example, a photo uploading at index 1
        // moves to index 0 once the photo before it is deleted, and the id search finds it there.
        val image = reviewsImageList.getOrNull(index)?.takeIf { it.id == id } ?: reviewsImageList.firstOrNull { it.id == id } ?: return
        // The fraction is cut, not rounded: 42.9 becomes 42.
        image.imageUploadProgressPercent = progress.toInt()
        // Each tick marks the photo IN_PROGRESS, the only status for which the adapter shows the
        // bar.
        image.imageUploadStatus = ReviewImageUploadStatus.IN_PROGRESS.toString()
        imageAdapter?.notifyItemChanged(reviewsImageList.indexOf(image))
    }

    /** Deletes an uploaded photo on the server; one not uploaded yet only leaves the list. */
    fun callReviewDeleteImageApi(position: Int, id: String) {
        // position must be in range of the list, or this throws.
        val image = reviewsImageList[position]
        val serverReviewId = reviewId?.toLongOrNull()
        val imageId = image.imageId?.toLongOrNull()
        // Both ids must parse as Long: review "123" with image "45" goes to the server; a photo
        // with no imageId, or a review id that is not numeric, is only removed locally.
        if (serverReviewId != null && imageId != null) {
            ReviewImageDeleteAction(this, position).invoke(serverReviewId, imageId)
        } else {
            onItemDeleted(position)
        }
    }

    fun onItemDeleted(index: Int) {
        // An index out of range is ignored, but the error line is rechecked either way.
        if (index in reviewsImageList.indices) {
            reviewsImageList.removeAt(index)
            imageAdapter?.notifyItemRemoved(index)
        }
        checkForImageUploadErrorMessage()
    }

    companion object {
        /**
         * JvmOverloads gives Java callers a form that takes only the model, defaulting to CREATE.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(ratingsModel: RatingsModel?, modeType: ModeType = ModeType.CREATE): RatingBottomSheetFragment {
            val fragment = RatingBottomSheetFragment()
            // Values put in the arguments are restored when the fragment is recreated, which is
            // why onCreate reads them from there.
            fragment.arguments = Bundle().apply {
                putParcelable(RATINGS_MODEL, ratingsModel)
                putSerializable(MODE_TYPE, modeType)
            }
            return fragment
        }
    }
}
