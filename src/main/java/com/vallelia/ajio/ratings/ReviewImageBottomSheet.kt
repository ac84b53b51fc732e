/*
 * onCreate flattens the serialized reviews into a list of (photo url, review) pairs. onViewCreated
 * pages through those photos in a ViewPager2 whose PhotoAdapter sees only the urls. The page
 * callback maps a position back to its pair to show the review text, the count and the arrows, and
 * each arrow hides at its end. Every argument newInstance writes is read back in onCreate;
 * pageNumber, totalPages, isFromPdp, optionCode, pageSize and product end up on public fields.
 */
package com.vallelia.ajio.ratings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.ratings.UserReviewModel
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.glide.AjioImageLoader

/**
 * The photos of product reviews, full width, one page each, opened at the tapped review; the text
 * of the review a photo belongs to shows under it, with "n/total" and previous/next arrows.
 */
class ReviewImageBottomSheet : BottomSheetDialogFragment() {

    private var reviews: List<UserReviewModel> = emptyList()
    /** Each photo with the review it belongs to, in the reviews' order. */
    private val photos = ArrayList<Pair<String, UserReviewModel>>()
    private var startIndex = 0
    var pageNumber = 0
    var totalPages = 0
    var isFromPdp = false
    var optionCode: String? = null
    /**
     * Null when newInstance got null: the key is then absent, and containsKey tells that apart
     * from a stored 0.
     */
    var pageSize: Int? = null
    var product: Product? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            @Suppress("UNCHECKED_CAST")
            reviews = (args.getSerializable(ARG_REVIEWS) as? List<UserReviewModel>).orEmpty()
            startIndex = args.getInt(ARG_INDEX)
            pageNumber = args.getInt(ARG_PAGE_NUMBER)
            totalPages = args.getInt(ARG_TOTAL_PAGES)
            isFromPdp = args.getBoolean(ARG_FROM_PDP)
            optionCode = args.getString(ARG_OPTION_CODE)
            pageSize = if (args.containsKey(ARG_PAGE_SIZE)) args.getInt(ARG_PAGE_SIZE) else null
            product = args.getSerializable(ARG_PRODUCT) as? Product
        }
        // Example: review A with photos [a1, a2], B with none and C with [c1] give the photos a1,
        // a2, c1; B adds nothing. This runs in onCreate, so the pager finds the list filled.
        reviews.forEach { review -> review.reviewImages.orEmpty().forEach { photos.add(Pair(it, review)) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.review_image_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = view.findViewById<ViewPager2>(R.id.vp_review_image)
        val countView = view.findViewById<TextView>(R.id.tv_count)
        val reviewText = view.findViewById<TextView>(R.id.tv_review_text)
        val prev = view.findViewById<ImageView>(R.id.iv_prev)
        val next = view.findViewById<ImageView>(R.id.iv_next)
        view.findViewById<View>(R.id.id_review_image_close_dialog)?.setOnClickListener { dismissAllowingStateLoss() }
        // The error message shows only when no review has a photo, and the pager then has zero
        // pages.
        view.findViewById<TextView>(R.id.tv_error_msg)?.visibility = if (photos.isEmpty()) View.VISIBLE else View.GONE
        // The adapter gets only the urls; the review for a page is found in photos at the same
        // position.
        pager.adapter = PhotoAdapter(photos.map { it.first })
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // With 3 photos, position 0 shows 1/3 and hides prev, and position 2 shows 3/3 and
                // hides next. With one photo, both arrows hide.
                countView?.text = "${position + 1}/${photos.size}"
                reviewText?.text = photos.getOrNull(position)?.second?.reviewText
                // INVISIBLE rather than GONE keeps the arrows' space, so the row does not shift at
                // the ends.
                prev?.visibility = if (position > 0) View.VISIBLE else View.INVISIBLE
                next?.visibility = if (position < photos.size - 1) View.VISIBLE else View.INVISIBLE
            }
        })
        // Each arrow steps one page, and onPageSelected then updates the count, the text and the
        // arrows.
        prev?.setOnClickListener { pager.currentItem = pager.currentItem - 1 }
        next?.setOnClickListener { pager.currentItem = pager.currentItem + 1 }
        // startIndex counts reviews: the sheet opens at that review's first photo.
        val review = reviews.getOrNull(startIndex)
        // indexOfFirst compares by identity. Example: A[a1, a2], B[], C[c1] with startIndex 2
        // opens at position 2 (c1). With startIndex 1 (B, no photos) or an out-of-range index, -1
        // is clamped to 0. The false skips the smooth scroll.
        pager.setCurrentItem(photos.indexOfFirst { it.second === review }.coerceAtLeast(0), false)
    }

    /**
     * Each page is a plain full-size ImageView built in code, with no layout file. The holder is
     * an anonymous subclass because it needs no fields.
     */
    private class PhotoAdapter(private val urls: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val imageView = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            return object : RecyclerView.ViewHolder(imageView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The stored string goes through UrlHelper.getImageUrl before loading. The cast holds
            // because onCreateViewHolder always makes an ImageView as the item view.
            AjioImageLoader.getInstance().loadSrcImage(UrlHelper.getInstance().getImageUrl(urls[position]),
                holder.itemView as ImageView)
        }

        override fun getItemCount(): Int = urls.size
    }

    companion object {
        private const val ARG_REVIEWS = "REVIEWS"
        private const val ARG_INDEX = "INDEX"
        private const val ARG_PAGE_NUMBER = "PAGE_NUMBER"
        private const val ARG_TOTAL_PAGES = "TOTAL_PAGES"
        private const val ARG_FROM_PDP = "FROM_PDP"
        private const val ARG_OPTION_CODE = "OPTION_CODE"
        private const val ARG_PAGE_SIZE = "PAGE_SIZE"
        private const val ARG_PRODUCT = "PRODUCT"

        /**
         * reviews must be an ArrayList to go in as Serializable; pageSize is written only when
         * non-null.
         */
        @JvmStatic
        fun newInstance(
            reviews: ArrayList<UserReviewModel>,
            index: Int,
            pageNumber: Int,
            totalPages: Int,
            isFromPdp: Boolean,
            optionCode: String?,
            pageSize: Int?,
            product: Product?
        ): ReviewImageBottomSheet {
            val sheet = ReviewImageBottomSheet()
            sheet.arguments = Bundle().apply {
                putSerializable(ARG_REVIEWS, reviews)
                putInt(ARG_INDEX, index)
                putInt(ARG_PAGE_NUMBER, pageNumber)
                putInt(ARG_TOTAL_PAGES, totalPages)
                putBoolean(ARG_FROM_PDP, isFromPdp)
                putString(ARG_OPTION_CODE, optionCode)
                pageSize?.let { putInt(ARG_PAGE_SIZE, it) }
                putSerializable(ARG_PRODUCT, product)
            }
            return sheet
        }
    }
}
