/*
 * Handles taps in three places: it expands or collapses a returned item's rating details and
 * builds its sub-rating list, selects or clears a rating filter value, or switches store from the
 * zero-results search banner. The caller packs every object a branch needs into six untyped slots,
 * and onClick casts them back according to kind. The slot order therefore has to match what that
 * branch expects.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsData
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.databinding.ItemRatingsViewReturnOrderBinding
import com.vallelia.ajio.myaccount.order.adapter.RefundRatingsAdapter
import com.vallelia.ajio.myaccount.order.revamp.OrderDetailReviewAdapter
import com.vallelia.ajio.plp.filters.adapters.GeneralFacetValueAdapter
import com.vallelia.ajio.plp.filters.adapters.GeneralFacetValueViewHolder
import com.vallelia.ajio.plp.filters.adapters.RatingClickListener
import com.vallelia.ajio.ratings.utils.RatingGAutils
import com.vallelia.ajio.search.fragment.SuggestedSearchTermUiDelegateLuxe
import com.vallelia.ajio.services.data.FacetValue
import com.vallelia.ajio.services.data.Order.OrderDetailLineItem
import com.vallelia.ajio.services.data.Order.Rating
import com.vallelia.ajio.services.data.Order.UserSubRating
import com.vallelia.ajio.services.data.ratings.RatingsModel
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.UiUtils
import kotlin.jvm.internal.Ref

/**
 * Click listener shared by several views; [kind] selects which action runs
 * and how the captured values are read.
 */
class ActionClickListener(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val fifth: Any?, val sixth: Any?, val kind: Int) : View.OnClickListener {
    /**
     * Kind 0 and kind 1 have their own branches, and every other value runs the store switch
     * branch. Each cast to a non-null type throws when its slot holds null or another type, so a
     * wrongly filled slot fails at click time rather than at construction.
     */
    override fun onClick(v: View) {
        when (this.kind) {
            0 -> {
                // Expands or collapses the rating details of a returned order item
                val isExpanded = this.first as Ref.BooleanRef
                val binding = this.second as ItemRatingsViewReturnOrderBinding
                val holder = this.third as RefundRatingsAdapter.RefundRatingsViewHolder
                val rating = this.fourth as Rating?
                val item = this.fifth as OrderDetailLineItem
                val adapter = this.sixth as RefundRatingsAdapter
                // The collapse path hides the feedback, review and sub-rating views but keeps the
                // arrow and both rating rows, and points the arrow down with a matching
                // accessibility label.
                if (isExpanded.element) {
                    binding.odEditFeedback.visibility = View.GONE
                    holder.subRatingsList.visibility = View.GONE
                    binding.reviewComposeLayout.visibility = View.GONE
                    holder.subRatingsView.visibility = View.GONE
                    binding.odOrderDown.visibility = View.VISIBLE
                    binding.odItemRatingCl.visibility = View.VISIBLE
                    binding.odRatingCl.visibility = View.VISIBLE
                    binding.odOrderDown.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.arrow_down))
                    binding.odOrderDown.contentDescription = UiUtils.getString(R.string.acc_down_arrow_icon)
                } else {
                    binding.odOrderDown.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.arrow_up))
                    binding.odOrderDown.contentDescription = UiUtils.getString(R.string.acc_up_arrow_icon)
                    binding.odEditFeedback.visibility = View.VISIBLE
                    val subRatingsList = holder.subRatingsList
                    subRatingsList.visibility = View.VISIBLE
                    binding.reviewComposeLayout.visibility = View.VISIBLE
                    val subRatingsView = holder.subRatingsView
                    subRatingsView.visibility = View.VISIBLE
                    binding.odOrderDown.visibility = View.VISIBLE
                    binding.odItemRatingCl.visibility = View.VISIBLE
                    binding.odRatingCl.visibility = View.VISIBLE
                    // When both sources are empty or absent, including when rating itself is null,
                    // there is nothing to list. The sub-rating views just shown are hidden again
                    // and no adapter is attached.
                    if (rating?.userSubRatings.isNullOrEmpty() && rating?.questionResponse?.questions.isNullOrEmpty()) {
                        subRatingsList.visibility = View.GONE
                        subRatingsView.visibility = View.GONE
                    } else {
                        var ratingsList: ArrayList<UserSubRating>? = ArrayList()
                        val userSubRatings = rating?.userSubRatings
                        val questions = rating?.questionResponse?.questions
                        // With equal counts the stored sub-ratings are used as they are, with no
                        // matching on question id, so 2 questions and 2 sub-ratings give those 2
                        // entries. Only non-empty counts reach this check, since the both-empty
                        // case was handled above.
                        if ((userSubRatings?.size ?: 0) == (questions?.size ?: 0)) {
                            ratingsList = rating?.userSubRatings
                        } else if (!questions.isNullOrEmpty()) {
                            // One entry per question, answered or not
                            for (question in questions) {
                                // Example: questions q1, q2 and q3 with sub-ratings for q1 and q3
                                // give the q1 answer, then a blank q2 entry carrying only title
                                // and question id, then the q3 answer. When userSubRatings is
                                // null, every question gets a blank entry.
                                val questionId = question.questionId
                                val answered = userSubRatings?.firstOrNull { it.questionId == questionId }
                                if (answered != null) {
                                    ratingsList.add(answered)
                                    continue
                                }
                                val unanswered = UserSubRating()
                                unanswered.setTitle(question.title)
                                unanswered.setQuestionId(question.questionId)
                                ratingsList.add(unanswered)
                            }
                        } else if (!userSubRatings.isNullOrEmpty()) {
                            // With no questions but some sub-ratings, the sub-ratings are listed
                            // unchanged.
                            ratingsList.addAll(userSubRatings)
                        }
                        val product = item.entry?.product
                        val cartOrder = adapter.cartOrder
                        AnalyticsManager.getInstance().gtmEvents.setScreenName("order details screen")
                        AnalyticsManager.getInstance().newEEcommerceEventsRevamp.setPrevScreen("order listing screen")
                        val titles = ratingsList?.map { it.title }
                        // One sub-rating view event is pushed per listed entry. The index pairs
                        // each title with its own entry's subQuestionText, which defaults to an
                        // empty string. The order code comes from the adapter's cart order, and
                        // the product code, brand and brick from the item's product.
                        titles?.forEachIndexed { index, string ->
                            val subQuestionText = ratingsList?.getOrNull(index)?.subQuestionText ?: ""
                            RatingGAutils.pushUserViewSubRatingEvent(string, subQuestionText, cartOrder?.code, product?.code, product?.brandName, product?.brickCategory)
                        }
                        subRatingsList.visibility = View.VISIBLE
                        subRatingsView.visibility = View.VISIBLE
                        val layoutManager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.VERTICAL, false)
                        // A new vertical layout manager and adapter are attached on each expand,
                        // so the list reflects the ratingsList built on this tap.
                        val reviewAdapter = OrderDetailReviewAdapter(ratingsList)
                        subRatingsList.layoutManager = layoutManager
                        subRatingsList.adapter = reviewAdapter
                        // The item-viewed callback fires only when sub-ratings are shown, not on
                        // every expand.
                        adapter.itemViewListener.onItemViewed()
                    }
                    // This runs on every expand, with or without sub-ratings. A null rating or a
                    // missing score is passed as 0.0f.
                    val ratingsModel: RatingsModel = RefundRatingsAdapter.RefundRatingsViewHolder.createRatingsModel(item.entry?.product, rating?.rating ?: 0.0f, rating)
                    RatingGAutils.pushUserSeesReviewOnOrderDetailsScreen(ratingsModel.orderId, ratingsModel.skuId, ratingsModel.brandName, ratingsModel.productBrick)
                }
                // The flag is flipped after both paths, so the stored state matches what was just
                // drawn.
                isExpanded.element = !isExpanded.element
            }
            1 -> {
                // Selects or clears a rating facet value
                val generalFacetValueAdapter = this.first as GeneralFacetValueAdapter
                val holder = this.second as GeneralFacetValueViewHolder
                val facetValue = this.third as FacetValue
                @Suppress("UNCHECKED_CAST")
                val selectionCallback = this.fourth as ((Boolean, Boolean) -> Unit)?
                val ratingClickListener = this.fifth as RatingClickListener?
                val selectionFlag = this.sixth as Boolean?
                val ratingSelectedIndex = generalFacetValueAdapter.ratingSelectedIndex
                val layoutPosition = holder.layoutPosition
                val facetValueClickListener = holder.facetValueClickListener
                // A tap on the row already recorded as selected clears the rating: the facet is
                // reported unselected, the callback gets (false, true) and the rating listener
                // gets -1. Any other row is selected instead. For example, with selected index 2,
                // tapping row 4 reports the facet selected and sends 4. A null selectionFlag
                // counts as false. This branch only compares ratingSelectedIndex and never writes
                // it.
                if (ratingSelectedIndex == layoutPosition) {
                    facetValueClickListener.onFacetValueClicked(facetValue, false)
                    selectionCallback?.invoke(false, true)
                    ratingClickListener?.onRatingClick(-1)
                } else {
                    facetValueClickListener.onFacetValueClicked(facetValue, true)
                    selectionCallback?.invoke(selectionFlag == true, true)
                    ratingClickListener?.onRatingClick(holder.layoutPosition)
                }
            }
            else -> {
                // Switches to the suggested store from the zero search results banner
                val storeName = this.first as String?
                @Suppress("UNCHECKED_CAST")
                val trackZSREvents = this.second as (String, String?) -> Unit
                val searchTerm = this.third as String?
                val categoryId = this.fourth as String?
                val uiDelegate = this.fifth as SuggestedSearchTermUiDelegateLuxe
                @Suppress("UNCHECKED_CAST")
                val callCategoryApi = this.sixth as () -> Unit
                // Luxe mode is turned off and storeName becomes the current store before any event
                // or request below. storeName may be null, and it is passed on unchanged to every
                // call here.
                LuxeUtil.setLuxe(false)
                StoreUtils.setStoreNameAs(storeName, true)
                trackZSREvents("zsr_click", storeName)
                // Both tap events are built on this same Bundle.
                val bundle = Bundle()
                AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("store switcher", "Search Banner", "search screen", AnalyticsData(bundle = bundle))
                bundle.putString("searchTerm", searchTerm)
                AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("banner click", "zerosearch results", "search screen", AnalyticsData(bundle = bundle))
                // With no category id, the store is looked up by name, progress is shown, and the
                // search term is searched in that store. With a category id, only callCategoryApi
                // runs, and nothing here shows progress.
                if (categoryId.isNullOrEmpty()) {
                    val storeInfo = uiDelegate.searchViewModel.getStoreInfo(storeName)
                    uiDelegate.progressController.showProgress()
                    uiDelegate.searchViewModel.visitStoreSearchProduct(searchTerm, storeInfo)
                } else {
                    callCategoryApi()
                }
            }
        }
    }
}
