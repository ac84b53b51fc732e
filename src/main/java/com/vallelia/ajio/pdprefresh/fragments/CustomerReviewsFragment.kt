/*
 * Shows the review screen through Compose, with its inputs coming from three places. newInstance
 * stores one provider as both the info provider and the click listener. onAttach takes the
 * activity as the ActivityFragmentListener. The review view model is shared at activity scope.
 * onCreateView renders ReviewCompleteRatings only when a click listener was stored. Top bar clicks
 * and handleCallback both go through CustomerReviewsTopBarHandler, with TOPBAR as the key when
 * none is given. onSortFilterClicked shows the sort and filter sheet on this fragment's child
 * fragment manager.
 */
package com.vallelia.ajio.pdprefresh.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.compose.ReviewCompleteRatings
import com.vallelia.ajio.pdprefresh.compose.sortfilter.SortFilterRatingsFragment
import com.vallelia.ajio.pdprefresh.models.CustomerReviewViewModel
import com.vallelia.ajio.ratings.constants.TAG_SORT_FILTER_RATING_BOTTOM_SHEET
import com.vallelia.ajio.ratings.listeners.RateReviewClickListener
import com.vallelia.ajio.view.ActivityFragmentListener
import dagger.hilt.android.AndroidEntryPoint
import unnamed.CustomerReviewsTopBarHandler

/**
 * The product's all-reviews screen, opened from the PDP's ratings block: the rating summary, the
 * customer photos and the paged reviews, with sort and filter sheets. The top bar closes it.
 */
@AndroidEntryPoint
class CustomerReviewsFragment : Hilt_CustomerReviewsFragment() {

    /**
     * Set only when the attaching context implements ActivityFragmentListener. Otherwise it stays
     * unset, and reading it throws UninitializedPropertyAccessException.
     */
    lateinit var activityFragmentListener: ActivityFragmentListener

    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance, and
     * it outlives this fragment.
     */
    private val viewModel: CustomerReviewViewModel by activityViewModels()

    /**
     * Set only by newInstance as plain fields, not arguments. A fragment the system recreates with
     * its no-argument constructor has both of these as null.
     */
    private var pdpInfoProvider: PDPInfoProvider? = null
    private var rateReviewClickListener: RateReviewClickListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ActivityFragmentListener) activityFragmentListener = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            val topBarHandler = CustomerReviewsTopBarHandler(this@CustomerReviewsFragment)
            // Read once when the view is created. The composition keeps this value even if the
            // field changes later.
            val clickListener = rateReviewClickListener
            setContent {
                // With no listener, for example after recreation, the composition is left empty
                // and nothing is drawn.
                if (clickListener != null) {
                    ReviewCompleteRatings(
                        onClick = { topBarHandler.invoke(this ?: TOPBAR) },
                        viewModel = viewModel,
                        pdpInfoProvider = pdpInfoProvider,
                        rateReviewsClick = clickListener
                    )
                }
            }
        }

    /** Opens the sort or the filter sheet. */
    fun onSortFilterClicked(clickedItem: String) {
        // Uses the child fragment manager, so the sheet belongs to this fragment. The fixed tag
        // names it in that manager.
        SortFilterRatingsFragment.newInstance(clickedItem)
            .show(childFragmentManager, TAG_SORT_FILTER_RATING_BOTTOM_SHEET)
    }

    /** Closes this screen, as the top bar does. */
    fun handleCallback() {
        CustomerReviewsTopBarHandler(this).invoke(TOPBAR)
    }

    companion object {
        /**
         * The default key for CustomerReviewsTopBarHandler, used by handleCallback and by a top
         * bar click that passes no key.
         */
        private const val TOPBAR = "TOPBAR"

        @JvmStatic
        fun <T> newInstance(provider: T): CustomerReviewsFragment
            where T : PDPInfoProvider, T : RateReviewClickListener =
            CustomerReviewsFragment().apply {
                pdpInfoProvider = provider
                rateReviewClickListener = provider
            }
    }
}
