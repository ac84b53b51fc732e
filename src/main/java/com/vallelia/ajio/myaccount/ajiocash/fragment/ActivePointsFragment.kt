/*
 * Builds its view in code as a shimmer above a RecyclerView. onViewCreated attaches an
 * ActivePointsAdapter with a PagingLoadAdapter footer and calls loadActivePoints. It then collects
 * apPagedList into the adapter and the adapter's load states into handleLoadStates, both on the
 * view lifecycle. The fragment is only an ErrorListener, used by the footer; the rows get no click
 * handling here. The view model is created lazily and exposed through getActivePointsVM.
 */
package com.vallelia.ajio.myaccount.ajiocash.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.ajiocash.adapter.ActivePointsAdapter
import com.vallelia.ajio.myaccount.ajiocash.adapter.PagingLoadAdapter
import com.vallelia.ajio.myaccount.ajiocash.listener.ErrorListener
import com.vallelia.ajio.myaccount.ajiocash.viewmodel.ActivePointsVM
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.view.ActivityFragmentListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.SwitchLambda

/**
 * The wallet's active points (refunds, activations, spends and expiries), page by page. The
 * shimmer runs while the first page loads; a failed load shows the error notification.
 */
class ActivePointsFragment : Fragment(), ErrorListener {

    /**
     * Created on its first read, in onViewCreated or via getActivePointsVM. SwitchLambda's result
     * must be an ActivePointsVM, or the cast throws ClassCastException.
     */
    private val pointsVM: ActivePointsVM by lazy { SwitchLambda(this, 28).invoke() as ActivePointsVM }
    lateinit var activityFragmentListener: ActivityFragmentListener
    lateinit var activePointsAdapter: ActivePointsAdapter
    lateinit var shimmerLayout: ShimmerFrameLayout
    /**
     * Set to the same view as shimmerLayout, so both arguments of the shimmer calls are one view.
     */
    lateinit var shimmerContainer: View
    private lateinit var list: RecyclerView

    fun getActivePointsVM(): ActivePointsVM = pointsVM

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement ActivityFragmentListener, or this cast throws
        // ClassCastException.
        activityFragmentListener = context as ActivityFragmentListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        shimmerLayout = ShimmerFrameLayout(context)
        shimmerContainer = shimmerLayout
        list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        root.addView(shimmerLayout)
        root.addView(list)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activePointsAdapter = ActivePointsAdapter()
        list.adapter = activePointsAdapter.withLoadStateFooter(PagingLoadAdapter(this))
        // loadActivePoints runs first, so apPagedList is read after it. If the flow is still null
        // then, the coroutine ends without submitting anything.
        pointsVM.loadActivePoints()
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the previous submitData once a new PagingData is emitted, so
            // the adapter only follows the newest generation.
            pointsVM.apPagedList?.collectLatest { activePointsAdapter.submitData(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            activePointsAdapter.loadStateFlow.collectLatest { handleLoadStates(it) }
        }
    }

    /** Only the first page's load drives the shimmer; its failure is reported. */
    fun handleLoadStates(loadStates: CombinedLoadStates) {
        // Only refresh is considered. For example, refresh NotLoading just stops the shimmer,
        // while refresh Error stops it and shows the notification. Append states reach only the
        // footer.
        if (loadStates.refresh is LoadState.Loading) {
            UiUtils.startShimmer(shimmerLayout, shimmerContainer)
        } else {
            UiUtils.stopShimmer(shimmerLayout, shimmerContainer)
            if (loadStates.refresh is LoadState.Error) onError()
        }
    }

    override fun onError() {
        activityFragmentListener.showNotification(UiUtils.getString(R.string.something_wrong_msg))
    }

    companion object {
        const val TAG = "ActivePointsFragment"

        fun newInstance(): ActivePointsFragment = ActivePointsFragment()
    }
}
