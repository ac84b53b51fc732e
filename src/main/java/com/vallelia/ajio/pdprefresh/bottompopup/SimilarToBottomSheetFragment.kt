package com.vallelia.ajio.pdprefresh.bottompopup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.pdprefresh.adapter.NewSimilarProductListAdapter
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import unnamed.ViewClickDispatcher

/**
 * The products similar to the one on the page, in a sheet the page opens when the user goes back
 * from it. Tapping a product opens it through the page's product click listener; the header
 * ("go to product") closes the sheet and stays on the product.
 */
class SimilarToBottomSheetFragment : BottomSheetDialogFragment() {

    var pdpInfoProvider: PDPInfoProvider? = null
    var productClickLister: OnProductClickListener? = null
    val newCustomEvents: NewCustomEventsRevamp = AnalyticsManager.getInstance().newCustomEventsRevamp

    private var similarList: RecyclerView? = null

    /** The name of the product the page shows. */
    val productName: String?
        get() = pdpInfoProvider?.product?.name

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_similar_to_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the page (the sheet was restored after the process died) there is nothing to show.
        val infoProvider = pdpInfoProvider ?: run {
            dismissAllowingStateLoss()
            return
        }
        view.findViewById<TextView>(R.id.similar_to_sheet_title_tv)?.text = getString(R.string.similar_to)
        view.findViewById<TextView>(R.id.similar_to_sheet_product_tv)?.apply {
            text = productName
            setOnClickListener(ViewClickDispatcher(this@SimilarToBottomSheetFragment, 28))
        }
        view.findViewById<View>(R.id.similar_to_sheet_close_iv)?.setOnClickListener { dismissAllowingStateLoss() }
        similarList = view.findViewById<RecyclerView>(R.id.similar_to_sheet_rv)?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = NewSimilarProductListAdapter(productClickLister, infoProvider.similarProducts, "SIMILAR TO",
                infoProvider.isLuxe(), false)
        }
    }

    /** Redraws the product at [position] (its wishlist state changed); -1 redraws them all. */
    fun refreshList(position: Int) {
        val adapter = similarList?.adapter ?: return
        if (position in 0 until adapter.itemCount) adapter.notifyItemChanged(position) else adapter.notifyDataSetChanged()
    }
}
