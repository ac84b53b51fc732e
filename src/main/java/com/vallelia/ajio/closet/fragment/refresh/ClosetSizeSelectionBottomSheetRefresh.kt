/*
 * A bottom sheet that lists a product's sizes and returns the chosen one to the fragment that
 * opened it. onViewCreated observes the view model's product-size data and then asks it to load
 * the sizes for the "product_code" argument. Once a successful response arrives, the view model
 * prepares its size variants and the list adapter is built from them. Size taps go to onSizeClick,
 * which stores the choice in the view model. The add-to-bag text then reads that stored choice in
 * sendSelectedSize.
 */
package com.vallelia.ajio.closet.fragment.refresh

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.closet.adapter.refresh.ClosetSizeAdapterRefresh
import com.vallelia.ajio.closet.data.NewClosetViewModel
import com.vallelia.ajio.pdp.callbacks.OnSizeClickListener
import com.vallelia.ajio.services.data.Closet.WishlistSizeChartResponse
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductOptionItem
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.viewmodel.BaseViewModelFactory
import com.vallelia.ajio.web.CustomWebViewActivity
import com.vallelia.ajio.web.CustomWebViewSource

/**
 * The wish list's size sheet: loads the sizes of the product given as "product_code", lets the
 * user pick one and sends it back to the target fragment (its request code, RESULT_OK, the size
 * under "slected_product" and quantity 1 under "product_quantity").
 */
open class ClosetSizeSelectionBottomSheetRefresh : BottomSheetDialogFragment(), OnSizeClickListener {

    var viewModel: NewClosetViewModel? = null
    var sizeLayout: View? = null
    var sizeRecyclerView: RecyclerView? = null
    var product: Product? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this sheet as the owner scopes the view model to the sheet. The size picked in
        // onSizeClick therefore stays with this sheet until sendSelectedSize reads it.
        viewModel = ViewModelProvider(this, BaseViewModelFactory { NewClosetViewModel(requireActivity().application) })[NewClosetViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(requireContext())
        root.orientation = LinearLayout.VERTICAL
        // The whole sheet layout is built in code: a title, a horizontal size list, and an
        // add-to-bag text that acts as the button.
        sizeLayout = root
        root.addView(TextView(requireContext()).apply { text = UiUtils.getString(R.string.select_size) })
        sizeRecyclerView = RecyclerView(requireContext()).apply {
            id = R.id.closet_size_rv
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }
        root.addView(sizeRecyclerView)
        root.addView(TextView(requireContext()).apply {
            id = R.id.closet_add_to_bag_text
            text = UiUtils.getString(R.string.add_to_bag)
            // The add-to-bag text is the only way the chosen size leaves the sheet.
            setOnClickListener { sendSelectedSize() }
        })
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a view model, nothing is observed or loaded, and the list stays empty.
        val model = viewModel ?: return
        // Observing with viewLifecycleOwner ties the observer to the view, so it stops when the
        // sheet's view is destroyed.
        model.getProductSizeObservable().observe(viewLifecycleOwner, Observer {
            // Only a response with status 0 and non-null data fills the list; any other response
            // leaves the list as it was.
            if (it?.status == 0 && it.data != null) {
                product = it.data
                // setSizeInfo runs before the adapter is made, so the adapter receives whatever
                // that call left in dialogProductOptionVariants.
                model.setSizeInfo(product)
                sizeRecyclerView?.adapter = ClosetSizeAdapterRefresh(this, model.dialogProductOptionVariants)
            }
        })
        // With no "product_code" argument, no load starts and no sizes are shown.
        arguments?.getString("product_code")?.let { model.loadProductSize(it) }
    }

    override fun onSizeClick(sizeCode: String?, sizeName: String, position: Int) {
        // The stored item is chosen by list position. With five option items, position 2 picks the
        // third one. If the position is out of range or the list is null, a new item holding only
        // sizeCode is stored instead.
        val item = viewModel?.dialogProductOptionItem?.getOrNull(position) ?: ProductOptionItem().apply { code = sizeCode }
        viewModel?.dialogSelectedSize = item
    }

    /** With a size picked, sends it to the target fragment; otherwise asks for a size. */
    fun sendSelectedSize() {
        val selected = viewModel?.dialogSelectedSize
        // With no size picked, a toast asks for one and the sheet stays open.
        if (selected == null) {
            // The alert message is a format string, and the select-size text fills its
            // placeholder.
            val msg = String.format(UiUtils.getString(R.string.acc_alert_message), UiUtils.getString(R.string.select_size_text))
            UiUtils.showToastMessage(UiUtils.getString(R.string.select_size_text), Toast.LENGTH_SHORT, msg)
            return
        }
        // Without a target fragment, nothing is sent and the sheet is not dismissed.
        val target = targetFragment ?: return
        val intent = Intent()
        intent.putExtra("slected_product", selected)
        intent.putExtra("product_quantity", 1)
        // The target's onActivityResult is called directly, with the request code it was
        // registered under.
        target.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
        dismiss()
    }

    companion object {
        /** Opens item's size chart page from the closet service's charts (keyed by product code); no page, nothing opens. */
        @JvmStatic
        fun handleSizeChart(sheet: ClosetSizeSelectionBottomSheetRefresh, sizeChart: WishlistSizeChartResponse?, item: Product) {
            // A null chart, a null map or a missing product code all give a null url, and nothing
            // opens.
            val url = sizeChart?.sizeCharts?.get(item.code)
            if (url.isNullOrEmpty()) return
            CustomWebViewActivity.start(sheet.context, url, CustomWebViewSource.SIZE_CHART)
        }
    }
}
