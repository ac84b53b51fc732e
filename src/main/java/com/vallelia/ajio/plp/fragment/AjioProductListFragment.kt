package com.vallelia.ajio.plp.fragment

import com.vallelia.ajio.home.listener.HomeListener
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.ImageUploadWidget
import com.vallelia.ajio.pdp.callbacks.ProductDetailListener
import com.vallelia.ajio.plp.PLPViewType
import com.vallelia.ajio.services.data.ImageSearchResponse
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import unnamed.ProductListCallback
import unnamed.ProductListClickListener2

/**
 * The product list of the home screen's tabs: the list of NewProductListFragment with its own
 * toolbar (menu, search, cart, grid/list toggle, filter), the deal-of-the-day timer and the
 * results of an image search.
 */
@AndroidEntryPoint
class AjioProductListFragment : Hilt_AjioProductListFragment() {

    var plpViewType: PLPViewType = PLPViewType.GRID
    var imageSearchResponse: ImageSearchResponse? = null

    /** True until the first image-search answer came. */
    var firstCall: Boolean = true
    var uploadImageName: String? = null
    var uploadImageUrl: String? = null

    var shimmerLayout: ShimmerFrameLayout? = null
    var shimmerContent: View? = null
    var offerTv: TextView? = null

    /** The image-search upload row over the list: hidden until a search fails (showTechError). */
    var imageUploadWidget: ImageUploadWidget? = null

    /** The offer countdown (TimerObserver) and the deal-of-the-day countdown. */
    var disposable: Disposable? = null
    private var dodTimer: DodTimer? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shimmerLayout = plpShimmerView
        shimmerContent = plpShimmerContainer
        offerTv = view.findViewById(R.id.offer_tv)
        imageUploadWidget = ImageUploadWidget(view.context).also {
            it.visibility = View.GONE
            (view as? ViewGroup)?.addView(it, 0)
        }
        view.findViewById<View>(R.id.empty_view)?.setOnClickListener(ProductListClickListener2(this, 6))
        plpViewModel.observeImageSearchProducts().observe(viewLifecycleOwner) { ProductListCallback(this, 0).invoke(it) }
        val dealEnd = arguments?.getLong("DOD_END_TIME", 0L) ?: 0L
        val remaining = dealEnd - System.currentTimeMillis()
        if (remaining > 0) {
            dodTimer = DodTimer(this, remaining).also { it.start() }
        }
        setRecyclerView()
    }

    fun onDodTimerFinished() {
        dodTimer = null
        setToolBarText(getString(R.string.dod_deals_ends_in_header), null)
    }

    /** Grid (two columns) or list, as the toggle says. */
    fun setRecyclerView() {
        val rv = productRecyclerView ?: return
        rv.layoutManager = if (plpViewType == PLPViewType.LIST) LinearLayoutManager(requireContext()) else GridLayoutManager(requireContext(), 2)
        rv.adapter?.notifyDataSetChanged()
    }

    /** The image search answered: its products replace the list. */
    fun onImageSearchResponse() {
        val response = imageSearchResponse ?: return
        emptyView?.visibility = if (response.products.isNullOrEmpty()) View.VISIBLE else View.GONE
        productRecyclerView?.adapter?.notifyDataSetChanged()
    }

    /** The uploaded image is searched again (after a failed search). */
    fun retryImageSearch() {
        val name = uploadImageName ?: return
        shimmerLayout?.startShimmer()
        plpViewModel.getProductsFromImageSearch(name)
    }

    fun onNavigationClick() {
        (activity as? HomeListener)?.openNavigationDrawer()
    }

    fun onSearchClick() {
        (activity as? ProductDetailListener)?.openSearchScreen(null, null)
    }

    fun startCartActivity() {
        (activity as? HomeListener)?.handleCartNavigation()
    }

    /** Opens the filters of the list. */
    fun showFilterSheet() {
        setContentVisibility(true)
        plpViewModel.plpDelegate.isFilterOpen = true
    }

    override fun onDestroyView() {
        dodTimer?.cancel()
        dodTimer = null
        disposable?.dispose()
        super.onDestroyView()
    }
}
