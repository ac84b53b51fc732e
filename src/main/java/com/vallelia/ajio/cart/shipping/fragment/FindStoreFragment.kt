/*
 * Lets the user search pick-up stores by pincode, choose one and return the choice to the host
 * activity as its result. A preselected StoreNode may arrive in the arguments, and it seeds both
 * the header row and the adapter's selection. A search starts in onCheckBtnClick and goes through
 * PickFromStoreViewModel. The reply comes back through the LiveData observed in initObservables,
 * which rebuilds storeDataList and refreshes the adapter. The revamp and luxe flags change the
 * behaviour throughout: they pick the layout, drop the done button, replace the no-store row with
 * a bottom sheet and close the screen as soon as a store is chosen.
 */
package com.vallelia.ajio.cart.shipping.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.cart.shipping.activity.FindStoreActivity
import com.vallelia.ajio.cart.shipping.adapter.FindStoreAdapter
import com.vallelia.ajio.cart.shipping.clicklistener.OnFindStoreClickListener
import com.vallelia.ajio.cart.shipping.viewmodel.PickFromStoreViewModel
import com.vallelia.ajio.customviews.AjioLoaderView
import com.vallelia.ajio.customviews.widgets.AjioButton
import com.vallelia.ajio.customviews.widgets.AjioProgressView
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.PickFromStoreRepo
import com.vallelia.ajio.services.data.Cart.pickfromstore.PickFromStore
import com.vallelia.ajio.services.data.Cart.pickfromstore.StoreNode
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.RevampUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.viewmodel.ViewModelFactory
import java.io.Serializable

class FindStoreFragment : Fragment(), View.OnClickListener, OnFindStoreClickListener {

    /**
     * Set in onAttach, where the cast throws if the host is not an AppCompatActivity.
     */
    private var mActivity: AppCompatActivity? = null
    private var adapter: FindStoreAdapter? = null
    private var viewModel: PickFromStoreViewModel? = null
    /**
     * The adapter is given this same list instance, so results clear and refill it in place and
     * then call notifyDataSetChanged instead of passing a new list.
     */
    private val storeDataList = ArrayList<StoreAddressData>()
    private var progressView: AjioProgressView? = null
    private var loaderView: AjioLoaderView? = null
    private var recyclerView: RecyclerView? = null

    /**
     * Current selection, seeded from the arguments and replaced by onAddressSelected; whatever it
     * holds when setResultAndFinish runs becomes the result.
     */
    private var selectedStoreNode: StoreNode? = null
    /**
     * Last searched pincode, kept only to build the analytics labels for the search outcome and
     * the final selection.
     */
    private var pincode = ""

    private var doneBtn: AjioButton? = null

    companion object {
        const val TAG = "ShippingAddressFragment"
        const val BUNDLE_STORE_NODE = "BUNDLE_STORE_NODE"
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            setResultAndFinish()
            // setResultAndFinish already closes the screen, so home is treated as handled here
            // rather than passed to the superclass.
            return false
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return if (RevampUtils.isRevampEnabled() || LuxeUtil.isAfterCartLuxEnabled()) {
            inflater.inflate(R.layout.find_store_fragment_revamp, container, false)
        } else {
            inflater.inflate(R.layout.find_store_fragment, container, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val factory = ViewModelFactory.getInstance()
        // The repo is set on the shared factory before get so a new view model is built with a
        // PickFromStoreRepo; if this fragment already has one, the provider returns the existing
        // instance.
        factory.setRepo(PickFromStoreRepo())
        viewModel = ViewModelProviders.of(this, factory).get(PickFromStoreViewModel::class.java)

        val bundle: Bundle? = arguments
        if (bundle != null) {
            if (bundle.containsKey(BUNDLE_STORE_NODE)) {
                // If the key is present but holds null, this throws rather than leaving the
                // selection empty.
                val serializable: Serializable = bundle.getSerializable(BUNDLE_STORE_NODE)
                        ?: throw TypeCastException("null cannot be cast to non-null type com.vallelia.ajio.services.data.Cart.pickfromstore.StoreNode")
                selectedStoreNode = serializable as StoreNode
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById(R.id.find_store_rv)
        if(LuxeUtil.isAfterCartLuxEnabled()) {
            recyclerView?.setBackgroundColor(UiUtils.getColor(R.color.luxe_color_F5F5F5))
        }
        recyclerView?.layoutManager = LinearLayoutManager(mActivity)

        progressView = view.findViewById(R.id.find_store_progress_bar)

        loaderView = view.findViewById(R.id.find_store_loader)

        // The done button exists only in the classic layout and stays disabled until
        // onAddressSelected gets a non-null store; under revamp or luxe doneBtn stays null.
        if (!RevampUtils.isRevampEnabled() && !LuxeUtil.isAfterCartLuxEnabled()) {
            doneBtn = view.findViewById(R.id.find_store_btn_done)
            doneBtn?.isEnabled = false
            doneBtn?.setOnClickListener(this)
        }

        // View types: 1 = search header, 2 = store address, 3 = no store row
        storeDataList.add(StoreAddressData(1, selectedStoreNode))
        // The first header row carries the preselected node, so the adapter can show it before any
        // search.
        adapter = FindStoreAdapter(storeDataList, this)
        adapter?.selectedStoreNode = selectedStoreNode
        recyclerView?.adapter = adapter
        // Observing starts only after the adapter exists, because each result writes into
        // storeDataList and notifies the adapter.
        initObservables()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.find_store_btn_done -> setResultAndFinish()
        }
    }

    private fun initObservables() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel?.pickFromStoreListObservable?.observe(viewLifecycleOwner,
                Observer<DataCallback<PickFromStore>> { dataCallback ->
                    if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
                        // Loaders are stopped and the search event is logged only for callbacks
                        // that pass isValidDataCallback.
                        progressView?.dismiss()
                        loaderView?.stopLoader()
                        AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent(
                                "Pick from Store-Shipping",
                                "Search store for - $pincode",
                                "shipping screen"
                        )
                        // Status 0 = success, 1 = failure
                        if (dataCallback != null && dataCallback.status == DataCallback.SUCCESS) {
                            val data: PickFromStore? = dataCallback.data
                            // Rebuilds the rows as a new header plus one row per store.
                            if (data != null && !data.storeNodes.isNullOrEmpty()) {
                                storeDataList.clear()
                                // This header gets null, unlike the first header built in
                                // onViewCreated.
                                storeDataList.add(StoreAddressData(1, null))
                                data.storeNodes?.forEach { node ->
                                    storeDataList.add(StoreAddressData(2, node))
                                }
                                adapter?.notifyDataSetChanged()
                            } else {
                                AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent(
                                        "Pick from Store-Shipping",
                                        "No store found - $pincode",
                                        "shipping screen"
                                )
                                // Reached when data is null or storeNodes is null or empty.
                                storeDataList.clear()
                                storeDataList.add(StoreAddressData(1, null))
                                // Classic layouts show the empty state as a type 3 row; revamp and
                                // luxe keep only the header and show NoStoreFragment instead.
                                if (!RevampUtils.isRevampEnabled() && !LuxeUtil.isAfterCartLuxEnabled()) {
                                    storeDataList.add(StoreAddressData(3, null))
                                }
                                adapter?.notifyDataSetChanged()
                                showNoStoreFragment()
                            }
                        } else if (dataCallback != null && dataCallback.status == DataCallback.FAILURE) {
                            // On failure the list is left unchanged and the host activity shows a
                            // message; this cast assumes the host is FindStoreActivity.
                            if (mActivity != null) {
                                (mActivity as FindStoreActivity?)?.showNotification(UiUtils.getString(R.string.store_addresses_not_able_to_fetch))
                            }
                        }
                    }
                })
    }

    private fun setResultAndFinish() {

        // The isFinishing check stops a second call, such as back after done, from setting the
        // result again.
        if (mActivity != null && !mActivity!!.isFinishing) {
            val intent = Intent()
            if (selectedStoreNode != null) {
                // For example, a search for 400001 and a node with postal code 400002 log "400001
                // store selected after 400002 search".
                AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent(
                        "Pick from Store-Shipping",
                        "$pincode store selected after ${selectedStoreNode?.storeAddress?.postalCode} search",
                        "shipping screen"
                )
                intent.putExtra(BUNDLE_STORE_NODE, selectedStoreNode)
            }
            // RESULT_OK is sent even with no selection, so the caller tells the two cases apart by
            // whether the intent holds BUNDLE_STORE_NODE.
            mActivity?.setResult(Activity.RESULT_OK, intent)
            mActivity?.finish()
        }
    }

    private fun showNoStoreFragment() {
        if (RevampUtils.isRevampEnabled() || LuxeUtil.isAfterCartLuxEnabled()) {
            // Shown through childFragmentManager, so the sheet belongs to this fragment.
            NoStoreFragment().show(childFragmentManager, "NoStoreFragment")
        }
    }

    /**
     * OnFindStoreClickListener callback; the adapter was given this fragment as its listener. A
     * null store clears the selection and disables done. The adapter is refreshed so it redraws
     * the selected row, and under revamp or luxe a non-null store closes the screen at once.
     */
    override fun onAddressSelected(storeNode: StoreNode?) {
        selectedStoreNode = storeNode
        doneBtn?.isEnabled = storeNode != null
        adapter?.selectedStoreNode = storeNode
        adapter?.notifyDataSetChanged()
        selectedStoreNode?.let {
            if (RevampUtils.isRevampEnabled() || LuxeUtil.isAfterCartLuxEnabled()) {
                setResultAndFinish()
            }
        }
    }

    override fun onCheckBtnClick(pincode: String) {
        // The loaders keep showing until the observer receives a valid callback.
        progressView?.show()
        loaderView?.startLoader()
        UiUtils.hideSoftinput(mActivity)
        // Saved before the request so the observer's analytics labels use this search's pincode.
        this.pincode = pincode
        viewModel?.getPickUpStoreList(pincode)
    }

    override fun onFindStoreClick() {
    }

    /**
     * Takes the same path as the done button: whatever is selected is returned as the result.
     */
    fun onBackPressed() {
        setResultAndFinish()
    }

}
