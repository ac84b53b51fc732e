/*
 * Shows a product's rating on an order-details screen in one of three states: hidden when there is
 * no rating value, an editable star bar when the rating is zero, or a read-only bar that expands
 * to show sub-ratings and a review. initView inflates the layout and wires the listeners when the
 * widget is constructed. setProductData must then be called to store the rating and order and
 * choose the state. Star changes and edit taps build a RatingsModel from the stored product, which
 * setCartEntry supplies, and pass it to the listener. Each expansion also pushes analytics events.
 */
package com.vallelia.ajio.customviews.widgets

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.myaccount.order.compose.composable.main.ProductReviewWidget
import com.vallelia.ajio.myaccount.order.revamp.OrderDetailReviewAdapter
import com.vallelia.ajio.ratings.utils.RatingGAutils
import com.vallelia.ajio.ratings.utils.RatingsReviewUtils
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.Rating
import com.vallelia.ajio.services.data.Order.UserSubRating
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.ratings.RatingsModel
import com.vallelia.ajio.services.data.ratings.SourcePage
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.accessibilityForEditRating
import com.vallelia.ajio.utility.accessibilityForReadOnlyRating
import com.willy.ratingbar.BaseRatingBar
import com.willy.ratingbar.ScaleRatingBar

class ProductRateWidget : FrameLayout {
    private var ivRatingArrow: ImageView? = null
    private var layoutRatings: ConstraintLayout? = null
    private var layoutNoRatings: LinearLayout? = null
    private var noRatingBar: ScaleRatingBar? = null
    private var ratingBar: ScaleRatingBar? = null
    private var tvEditRating: TextView? = null
    private var tvCustomerImpression: TextView? = null
    private lateinit var reviewComposeLayout: ComposeView
    private var rvReview: RecyclerView? = null
    /**
     * True while the read-only view hides the edit link, sub-ratings and review; the arrow click
     * reads it to decide whether to expand or collapse.
     */
    var isCollapsed = false
    var itemRating: Float? = null
    private var product: Product? = null
    var cartOrder: CartOrder? = null
    private var ratingModel: Rating? = null
    var ratingWidgetClickListener: RatingWidgetClickListener? = null
        /**
         * Renaming the property setter avoids a JVM signature clash with the explicit
         * setRatingWidgetClickListener method below, which takes the same parameter type.
         */
        @JvmName("putRatingWidgetClickListener") set
    var productSubRatingList: ArrayList<UserSubRating>? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context)
    }

    /**
     * The product supplies brand, name, code, image and category to every RatingsModel; if this is
     * never called, those fields are null.
     */
    fun setCartEntry(product: Product?) {
        this.product = product
    }

    fun setRatingWidgetClickListener(ratingClickListener: RatingWidgetClickListener?) {
        ratingWidgetClickListener = ratingClickListener
    }

    /**
     * Set Product Data
     */
    fun setProductData(ratingModel: Rating?, cartOrder: CartOrder?) {
        // The fields must be assigned first, because the calls below read ratingModel, product and
        // cartOrder from the fields, not from the parameters.
        this.ratingModel = ratingModel
        this.itemRating = ratingModel?.rating
        this.cartOrder = cartOrder
        productSubRatingList = ratingModel?.userSubRatings
        /**
         * Displays Read Only Rating if present.
         * Gathers subRatings and displays them.
         */
        handleRatingView(itemRating)
        // A new adapter is created on every call, so calling setProductData again replaces the
        // previous sub-rating list.
        initReviewRv()
        setComposeView()
    }

    private fun initReviewRv() {
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val adapter = OrderDetailReviewAdapter(getProductUserSubRatingList(ratingModel))
        rvReview?.layoutManager = linearLayoutManager
        rvReview?.adapter = adapter
    }

    /**
     * Return Final SubRating List
     */
    private fun getProductUserSubRatingList(ratingItem: Rating?): ArrayList<UserSubRating>? {
        val userSubRatingsMutableList = ArrayList<UserSubRating>()
        val userSubRatings: ArrayList<UserSubRating>? = ratingItem?.userSubRatings
        val questions = ratingItem?.questionResponse?.questions
        // When the counts match, including when both are null or empty, the rating's own list is
        // returned as is, possibly null, and ids are not paired. For example, 3 sub-ratings and 3
        // questions return the original list.
        if ((userSubRatings?.size ?: 0) == (questions?.size ?: 0)) {
            return ratingItem?.userSubRatings
        } else if (!questions.isNullOrEmpty()) {
            // Builds one entry per question, in question order: the answer with the same
            // questionId, or a placeholder holding only the title and id. For example, questions
            // A, B, C with answers for A and C give [A, placeholder B, C]; answers whose ids match
            // no question are dropped.
            questions.forEach {
                userSubRatings?.find { userSubRating -> userSubRating.questionId == it.questionId }?.let { userSubRating ->
                    userSubRatingsMutableList.add(userSubRating)
                } ?: kotlin.run {
                    val userSubRating: UserSubRating = UserSubRating().apply {
                        title = it.title
                        questionId = it.questionId
                    }
                    userSubRatingsMutableList.add(userSubRating)
                }
            }
        } else if (!userSubRatings.isNullOrEmpty()) {
            userSubRatingsMutableList.addAll(userSubRatings)
        }

        return userSubRatingsMutableList
    }

    /**
     * Handle Rating Views
     */
    private fun handleRatingView(itemRating: Float?) {
        itemRating?.let {
            // Zero means unrated, so the editable bar is shown and the read-only block is hidden.
            if (it == 0.0f) {
                layoutNoRatings?.visibility = View.VISIBLE
                layoutRatings?.visibility = View.GONE
                isCollapsed = false
                // The reset still runs under initView's listener, which ignores zero, so no onRate
                // fires here.
                noRatingBar?.rating = 0.0f
                // This replaces initView's listener. Its model gets a null rating item, so it
                // carries no sub-ratings, questions or review, though baseProductId still comes
                // from the field.
                noRatingBar?.setOnRatingChangeListener { _, rating, _ ->
                    if (rating != 0.0f) {
                        val data: RatingsModel = createRatingModel(product, rating, null)
                        ratingWidgetClickListener?.onRate(data, rating)
                    }
                }
                noRatingBar?.accessibilityForEditRating()
            } else {
                layoutNoRatings?.visibility = View.GONE
                ratingBar?.rating = it
                // The accessibility text gets a truncated value, so 3.5 is announced as 3.
                ratingBar?.accessibilityForReadOnlyRating(it.toInt())
                collapseRatingView()
            }
        } ?: kotlin.run {
            layoutNoRatings?.visibility = View.GONE
            layoutRatings?.visibility = View.GONE
        }
    }

    /**
     * baseProductId is read from the ratingModel field, not from ratingItem, so it is present even
     * when ratingItem is null. The review model is built from ratingItem's review.
     */
    private fun createRatingModel(product: Product?, newRating: Float?, ratingItem: Rating?): RatingsModel {
        return RatingsModel(
            product?.brandName,
            product?.name,
            Utility.getProductImageUrl(product),
            newRating,
            product?.code,
            SourcePage.ORDER_DETAILS.name,
            ratingItem?.userSubRatings,
            null,
            product?.brickCategory,
            ratingModel?.baseProductId,
            ratingItem?.questionResponse?.questions,
            reviewModel = RatingsReviewUtils.getReviewModel(ratingItem?.review),
        )
    }

    private fun initView(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_product_ratings, this, true)
        layoutRatings = view.findViewById(R.id.layout_ratings)
        layoutNoRatings = view.findViewById(R.id.layout_no_ratings)
        noRatingBar = view.findViewById(R.id.no_rating_bar)
        ratingBar = view.findViewById(R.id.rating_bar)
        ivRatingArrow = view.findViewById(R.id.iv_rating_arrow)
        tvEditRating = view.findViewById(R.id.od_tv_edit)
        rvReview = view.findViewById(R.id.od_review_list)
        tvCustomerImpression = view.findViewById(R.id.od_customer_imp)
        reviewComposeLayout = view.findViewById(R.id.review_compose_layout)
        // Both layouts stay hidden until setProductData picks a state.
        layoutRatings?.visibility = View.GONE
        layoutNoRatings?.visibility = View.GONE
        // Zero is ignored so that resetting the bar in code does not report a rating.
        noRatingBar?.setOnRatingChangeListener { bar, rating, fromUser ->
            if (rating != 0.0f) {
                onRatingBarChanged(bar, rating, fromUser)
            }
        }
        ivRatingArrow?.setOnClickListener { onRatingArrowClick(it) }
        tvEditRating?.setOnClickListener { onEditRatingClick(it) }
    }

    /**
     * Calls when Arrow Click
     */
    private fun onRatingArrowClick(view: View) {
        if (isCollapsed) {
            expandRatingView()
        } else {
            collapseRatingView()
        }
    }

    /**
     * Collapse Rating view for Read Only Ratings
     */
    private fun collapseRatingView() {
        // Collapsed keeps only the star bar and the arrow visible.
        isCollapsed = true
        layoutRatings?.visibility = View.VISIBLE
        tvEditRating?.visibility = View.GONE
        tvCustomerImpression?.visibility = View.GONE
        rvReview?.visibility = View.GONE
        reviewComposeLayout.visibility = View.GONE
        ivRatingArrow?.setImageDrawable(context.getDrawable(R.drawable.arrow_down))
        ivRatingArrow?.contentDescription = UiUtils.getString(R.string.acc_down_arrow_icon)
    }

    /**
     * Expand Rating view for Read Only Ratings
     */
    private fun expandRatingView() {
        isCollapsed = false
        layoutRatings?.visibility = View.VISIBLE
        tvEditRating?.visibility = View.VISIBLE
        tvCustomerImpression?.visibility = View.VISIBLE
        rvReview?.visibility = View.VISIBLE
        reviewComposeLayout.visibility = View.VISIBLE
        ivRatingArrow?.setImageDrawable(context.getDrawable(R.drawable.arrow_up))
        ivRatingArrow?.contentDescription = UiUtils.getString(R.string.acc_up_arrow_icon)
        // Runs on every expansion, so each expand pushes one event per sub-rating and one
        // review-seen event.
        logUserViewSubRatingEvent(getProductUserSubRatingList(ratingModel), product, cartOrder)
        val data: RatingsModel = createRatingModel(product,itemRating,ratingModel)
        RatingGAutils.pushUserSeesReviewOnOrderDetailsScreen(
            data.orderId,
            data.skuId,
            data.brandName,
            data.productBrick
        )

    }

    private fun onRatingBarChanged(ratingBar: BaseRatingBar, rating: Float, fromUser: Boolean) {
        // Passing ratingModel includes the existing sub-ratings, questions and review alongside
        // the new star value.
        val data: RatingsModel = createRatingModel(product, rating, ratingModel)
        ratingWidgetClickListener?.onRate(data, rating)
    }

    private fun onEditRatingClick(view: View) {
        // The edit model carries the stored rating, not a new value.
        val data: RatingsModel = createRatingModel(product, itemRating, ratingModel)
        ratingWidgetClickListener?.onEditRate(data)
        RatingGAutils.pushEditFeedbackEvent(cartOrder?.code, product?.code, product?.brandName, product?.brickCategory)
    }

    private fun logUserViewSubRatingEvent(ratingsList: ArrayList<UserSubRating>?, product: Product?, cartOrder: CartOrder?) {
        // Sets the screen names on the shared analytics state before the sub-rating events are
        // pushed.
        AnalyticsManager.instance.gtmEvents.screenName = "order details screen"
        AnalyticsManager.instance.newEEcommerceEventsRevamp.prevScreen = "order listing screen"
        // Titles are mapped first, then each index is looked up again in the original list to get
        // subQuestionText. A missing subQuestionText is sent as an empty string.
        ratingsList?.map {
            it.title
        }?.forEachIndexed { index, s ->
            val subTitle = ratingsList.getOrNull(index)?.subQuestionText ?: ""
            RatingGAutils.pushUserViewSubRatingEvent(s, subTitle, cartOrder?.code,
                    product?.code, product?.brandName, product?.brickCategory
            )
        }
    }

    private fun setComposeView() {
        // When reviews are disabled, the compose content is left untouched.
        if (ConfigUtils.isReviewsEnabled()) {
            ratingModel?.review?.let { review ->
                reviewComposeLayout.setContent {
                    ProductReviewWidget(review)
                }
            } ?: reviewComposeLayout.setContent {}
        }
    }
}
