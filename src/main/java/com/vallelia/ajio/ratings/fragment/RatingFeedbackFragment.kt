/*
 * Shows a sheet of the purchases still waiting for a rating: onCreate makes a
 * RatingFeedbackViewModel of its own, and onViewCreated starts the shimmer, observes
 * unratedItemsObservable through one RatingCallbackHandler2 and requests items with
 * LAST_X_DAYS_ORDERS_DEFAULT_COUNT_LP. setDataInView fills the list with a
 * FeedbackPageRatingAdapter that reports star taps back to this fragment. onRatingsClicked packs
 * the tapped item and its stars into a RatingsModel with the LP source page and hands the new
 * rating sheet to a task posted on the view.
 */
package com.vallelia.ajio.ratings.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.ratings.HomePageRatingsClickListener
import com.vallelia.ajio.ratings.adapter.FeedbackPageRatingAdapter
import com.vallelia.ajio.ratings.constants.LAST_X_DAYS_ORDERS_DEFAULT_COUNT_LP
import com.vallelia.ajio.ratings.viewmodel.RatingFeedbackViewModel
import com.vallelia.ajio.services.data.Home.UserUnratedItem
import com.vallelia.ajio.services.data.ratings.RatingsModel
import com.vallelia.ajio.services.data.ratings.SourcePage
import com.vallelia.ajio.utility.UiUtils
import unnamed.BottomSheetShowListener3
import unnamed.RatingCallbackHandler2
import unnamed.TaskRunnable

/**
 * The "rate your purchases" sheet: the bought products still waiting for a rating, each with its
 * stars. Giving stars to one opens the rating sheet for it and closes this one; with nothing left
 * to rate the empty view shows.
 */
class RatingFeedbackFragment : BottomSheetDialogFragment(), HomePageRatingsClickListener<UserUnratedItem> {

    private lateinit var viewModel: RatingFeedbackViewModel
    var shimmerView: ShimmerFrameLayout? = null
    var ratingItemsView: RecyclerView? = null
    var emptyView: View? = null
    var ratingContainerView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this sheet, so each new sheet asks for the unrated items again.
        viewModel = ViewModelProvider(this)[RatingFeedbackViewModel::class.java]
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetShowListener3(TYPE_SHOW_LISTENER))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_rating_feedback, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shimmerView = view.findViewById(R.id.shimmer_view)
        ratingItemsView = view.findViewById(R.id.feedback_rating_list)
        emptyView = view.findViewById(R.id.empty_view)
        ratingContainerView = view.findViewById(R.id.rating_container)
        // The shimmer runs while the request below is loading.
        UiUtils.startShimmer(shimmerView)
        val unratedItemsHandler = RatingCallbackHandler2(this)
        // One handler is built and reused for every emission; the observer stops with the view.
        viewModel.unratedItemsObservable.observe(viewLifecycleOwner) { unratedItemsHandler(it) }
        viewModel.getUnratedItems(LAST_X_DAYS_ORDERS_DEFAULT_COUNT_LP)
    }

    fun setDataInView(unratedItems: ArrayList<UserUnratedItem>) {
        // A new adapter is built on each call, so every result replaces the whole list.
        val adapter = FeedbackPageRatingAdapter(unratedItems)
        adapter.setRatingsClickListener(this)
        ratingItemsView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        ratingItemsView?.adapter = adapter
    }

    override fun onRatingsClicked(data: UserUnratedItem, rating: Float, position: Int) {
        // With no activity there is nothing to show the next sheet in, so the tap is ignored.
        val activity = activity ?: return
        // The tapped stars become the starting rating of the next sheet (4.0 tapped opens it at
        // 4.0); LP is the source page, null fills the slot after it, and the order id comes last.
        val ratingsModel = RatingsModel(
            data.brandName, data.brandTitle, data.imageUrl, rating, data.skuId,
            SourcePage.LP.name, null, data.orderId
        )
        // Opened in the default CREATE mode.
        val ratingBottomSheetFragment = RatingBottomSheetFragment.newInstance(ratingsModel)
        // The rating sheet is shown first; this sheet closes right after.
        view?.post(TaskRunnable(ratingBottomSheetFragment, activity, 11, this))
    }

    companion object {
        /** Any type the show listener has no own branch for expands the sheet fully. */
        private const val TYPE_SHOW_LISTENER = 12
    }
}
