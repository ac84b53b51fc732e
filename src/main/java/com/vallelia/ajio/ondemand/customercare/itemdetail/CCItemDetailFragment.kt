/*
 * Shows one ordered item and the help questions for its status. The order comes either as a
 * serialized CART_ORDER argument or, given only CART_ORDER_ID, is fetched through OrderRepo.
 * setOrder then picks the entry and stamps order details onto it. Loading runs entry status first
 * and then the questions for that status, and each answer rebuilds the rows through showItems,
 * which puts a new adapter on the list. onViewItemClick turns row taps into navigation through
 * ccFragmentInteractionListener: item help with the tapped question, tracking, the item picker, or
 * a result handing cancel or return back to the caller.
 */
package com.vallelia.ajio.ondemand.customercare.itemdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.CCRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.OrderRepo
import com.vallelia.ajio.ondemand.customercare.help.CCItemHelpActivity
import com.vallelia.ajio.ondemand.customercare.help.CCItemHelpFragment
import com.vallelia.ajio.ondemand.customercare.view.common.CCActivityFragmentListener
import com.vallelia.ajio.ondemand.customercare.view.common.OnCCClickListener
import com.vallelia.ajio.ondemand.customercare.view.common.UiCCComponent
import com.vallelia.ajio.ondemand.customercare.view.fragment.CCBaseFragment
import com.vallelia.ajio.ondemand.customercare.view.viewholder.BaseCCViewHolder
import com.vallelia.ajio.ondemand.customercare.view.viewholder.CCFaqViewHolder
import com.vallelia.ajio.ondemand.customercare.view.viewholder.CCItemDetailHeaderViewHolder
import com.vallelia.ajio.ondemand.customercare.view.viewholder.CCItemDetailTitleViewHolder
import com.vallelia.ajio.ondemand.customercare.viewmodel.CCViewModel
import com.vallelia.ajio.ondemand.customercare.viewmodel.CCViewModelFactory
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.CustomerCare.CCItemDetailsQAModel
import com.vallelia.ajio.services.data.CustomerCare.itemstatus.CCCartEntryStatus
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.query.QuerySingleData
import com.vallelia.ajio.utility.AppConstants
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.DataConstants
import com.vallelia.ajio.utility.UiUtils
import unnamed.ViewModelHelper

/**
 * Customer care for one item of an order (CART_ORDER, or the order's code CART_ORDER_ID, which it
 * loads; SELECTED_ENTRY_NO): the item with its status and the actions open to it (track, cancel,
 * return, pick another item), then the questions for that status; a question opens the item's help
 * with it.
 */
class CCItemDetailFragment : CCBaseFragment(), OnCCClickListener {

    private var ccViewModel: CCViewModel? = null
    /**
     * Kept so that showItems can set a new adapter on each rebuild.
     */
    private var recyclerView: RecyclerView? = null

    private var cartOrder: CartOrder? = null
    private var cartEntry: CartEntry? = null
    /**
     * -1 means no entry was chosen, and setOrder then falls back to the first entry.
     */
    private var selectedEntryNo = -1
    /**
     * Null until a successful status response. A failed response keeps the earlier value.
     */
    private var entryStatus: CCCartEntryStatus? = null
    /**
     * Never null. It stays empty until a questions response with a list arrives.
     */
    private var qaItems: List<CCItemDetailsQAModel.CCItemQALists> = emptyList()
    /**
     * Typed Any because the first row is the CartEntry itself, and the rest are UiCCComponent
     * rows.
     */
    private val itemList = ArrayList<Any>()

    /**
     * Derived from cartOrder, so it is "" while the order is still loading.
     */
    private val orderCode: String get() = cartOrder?.code ?: ""
    /**
     * An entryNumber of 3 gives "3". It is "" with no entry.
     */
    private val entryNumber: String get() = cartEntry?.entryNumber?.toString() ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            selectedEntryNo = args.getInt(SELECTED_ENTRY_NO, -1)
            (args.getSerializable(CART_ORDER) as? CartOrder)?.let { setOrder(it) }
        }
    }

    /** The order and its selected entry (the first when none is selected). */
    private fun setOrder(order: CartOrder) {
        cartOrder = order
        val entries = order.entries
        // For example, entries numbered 0, 1 and 2 with selectedEntryNo 2 pick the third entry,
        // while 5 or -1 pick the first. Null or empty entries leave cartEntry null.
        cartEntry = entries?.firstOrNull { it.entryNumber == selectedEntryNo } ?: entries?.firstOrNull()
        cartEntry?.let {
            // The chosen entry is given its order's code, creation time and entry count.
            it.orderId = order.code
            it.orderCreatedDate = order.created
            it.totalEntryCount = entries?.size
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ccitemhelp, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressView = view.findViewById(R.id.customercare_progress_bar)
        // The notification view is hidden, and nothing in this fragment shows it.
        view.findViewById<View>(R.id.notification_text).visibility = View.GONE
        recyclerView = view.findViewById(R.id.fragment_ccitemhelp_rv)
        recyclerView?.layoutManager = LinearLayoutManager(view.context)
        // The first build happens before any request. It holds just the item when the order came
        // in the arguments, and is empty when the order still has to be loaded.
        showItems()

        ccViewModel = ViewModelHelper.of(requireActivity(),
            CCViewModelFactory.getVMInstance().apply { setRepo(CCRepo()) }).get(CCViewModel::class.java)
        initObservables()
        // CART_ORDER_ID is used only when no serialized order was given.
        val orderId = arguments?.getString(DataConstants.CART_ORDER_ID)
        if (cartOrder == null && !TextUtils.isEmpty(orderId)) {
            loadOrder(orderId!!)
        } else {
            loadEntryStatus()
        }
    }

    private fun loadEntryStatus() {
        // With no entry there is no request and no loader, so the screen stays as built.
        if (cartEntry != null) {
            startLoader()
            ccViewModel?.getCCSelectedEntryStatus(orderCode, entryNumber)
        }
    }

    /** Opened with the order's code alone: the order first, then its entry's status. */
    private fun loadOrder(orderId: String) {
        startLoader()
        // A LiveData made only for this one request and observed on the view's lifecycle.
        val orderDetails = MutableLiveData<DataCallback<CartOrder?>?>()
        orderDetails.observe(viewLifecycleOwner, Observer<DataCallback<CartOrder?>?> {
            val order = it?.data
            // On failure, or with no order, only the loader stops, and the list stays empty.
            if (it?.status == DataCallback.SUCCESS && order != null) {
                setOrder(order)
                showItems()
                loadEntryStatus()
            } else {
                stopLoader()
            }
        })
        // The order ID travels as the query's data.
        OrderRepo().getOrderDetails(QuerySingleData().also { it.data = orderId }, orderDetails)
    }

    private fun initObservables() {
        val model = ccViewModel ?: return
        // showItems runs after every valid status callback, so the header is rebuilt with whatever
        // entryStatus now holds.
        model.ccCartEntryStatusObservable.observe(viewLifecycleOwner, Observer<DataCallback<CCCartEntryStatus>> {
            if (!AppUtils.isValidDataCallback(it)) return@Observer
            it.isNewData = false
            if (it.status == DataCallback.SUCCESS) {
                entryStatus = it.data
                // Only status is read here, not newStatus. When it is empty, no questions are
                // asked for.
                val status = entryStatus?.status
                if (!TextUtils.isEmpty(status)) {
                    // The loader keeps running until the questions observer stops it.
                    model.getCCItemDetailsQA(orderCode, entryNumber, status!!)
                } else {
                    stopLoader()
                }
            } else {
                stopLoader()
            }
            showItems()
        })
        model.ccItemDetailsQAObservable.observe(viewLifecycleOwner, Observer<DataCallback<CCItemDetailsQAModel>> {
            if (!AppUtils.isValidDataCallback(it)) return@Observer
            it.isNewData = false
            stopLoader()
            if (it.status == DataCallback.SUCCESS) {
                // A missing list becomes empty, which leaves out the title and the question rows.
                qaItems = it.data?.quickLinksList ?: emptyList()
                showItems()
            }
        })
    }

    /** The item, then a title and one row per question. */
    private fun showItems() {
        // For example, an entry with three questions gives five rows: the item, the title and
        // three questions. With no questions there is only the item.
        itemList.clear()
        cartEntry?.let { itemList.add(it) }
        if (qaItems.isNotEmpty()) {
            itemList.add(UiCCComponent(TYPE_TITLE, getString(R.string.need_help)))
            // Question rows carry only the question text. A tap is matched back to its item by
            // that text.
            qaItems.forEach { itemList.add(UiCCComponent(TYPE_QUESTION, it.question)) }
        }
        // A new adapter each time: the header row holds the entry status it was made with.
        recyclerView?.adapter = CCItemDetailAdapter(itemList, this, entryStatus)
    }

    override fun <T : Any?> onViewItemClick(data: T, type: Int) {
        // Without the interaction listener every tap is ignored.
        val listener = ccFragmentInteractionListener ?: return
        when (type) {
            OnCCClickListener.TYPE_FAQ_CLICK -> {
                // The question rows pass their position in the list.
                val item = itemList.getOrNull(data as? Int ?: return) as? UiCCComponent ?: return
                // When several questions share the same text, the first of them is used.
                val qaItem = qaItems.firstOrNull { it.question == item.name } ?: return
                val bundle = Bundle()
                bundle.putString(AppConstants.ORDER_CODE, orderCode)
                bundle.putString(CCItemHelpFragment.ENTRY_NUMBER, entryNumber)
                bundle.putSerializable(DataConstants.CONTACT_US_QA_ITEM, qaItem)
                // Item help gets the order code, the entry number and the question, but no status,
                // so it loads the status itself.
                listener.openActivity(bundle, CCItemHelpActivity::class.java)
            }
            OnCCClickListener.TYPE_TRACK_ORDER -> {
                // Looked up by name. When the class is missing, the tap does nothing.
                val tracking = UiUtils.getClassFromName(ORDER_TRACKING_ACTIVITY) ?: return
                val bundle = Bundle()
                bundle.putString(AppConstants.ORDER_CODE, orderCode)
                cartOrder?.let { bundle.putSerializable(CART_ORDER, it) }
                listener.openActivity(bundle, tracking)
            }
            OnCCClickListener.TYPE_SHOW_ITEM_LIST -> {
                // Another item of the same order: back to the item picker.
                val picker = UiUtils.getClassFromName(ITEM_LIST_ACTIVITY) ?: return
                val bundle = Bundle()
                bundle.putInt("FRAGMENT_TYPE", 1)
                cartOrder?.let { bundle.putSerializable(CART_ORDER, it) }
                // Opens the picker and finishes this screen.
                listener.openActivityAndFinish(bundle, picker)
            }
            OnCCClickListener.TYPE_SHOW_CANCEL_ORDER, OnCCClickListener.TYPE_GOTO_ORDER_DETAILS -> {
                // Cancel and return are done on the order's own screen: back to it with the entry.
                val bundle = Bundle()
                // With no entry, nothing is returned.
                bundle.putInt(SELECTED_ENTRY_NO, cartEntry?.entryNumber ?: return)
                // Tells the caller which of the two actions was tapped.
                bundle.putInt(ACTION_TYPE, type)
                listener.setResult(bundle)
            }
        }
    }

    /** Back closes the screen, telling the opener to refresh the order. */
    fun onBackPressed() {
        // With no activity held by the base fragment, nothing happens.
        val activity = mActivity ?: return
        activity.setResult(android.app.Activity.RESULT_OK, Intent())
        activity.finish()
    }

    /** The item row (type 13), the title (7) and the question rows (2). */
    private class CCItemDetailAdapter(
        private val items: List<Any>,
        private val listener: OnCCClickListener,
        private val entryStatus: CCCartEntryStatus?
    ) : RecyclerView.Adapter<BaseCCViewHolder<Any>>() {

        /**
         * The CartEntry row is not a UiCCComponent, so it takes TYPE_HEADER (13).
         */
        override fun getItemViewType(position: Int): Int =
            (items[position] as? UiCCComponent)?.type ?: TYPE_HEADER

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCCViewHolder<Any> {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                TYPE_TITLE -> CCItemDetailTitleViewHolder<Any>(
                    inflater.inflate(R.layout.row_cc_itemdetail_title, parent, false), listener)
                TYPE_QUESTION -> CCFaqViewHolder<Any>(
                    inflater.inflate(R.layout.row_cc_faq, parent, false), listener)
                else -> CCItemDetailHeaderViewHolder<Any>(
                    inflater.inflate(R.layout.row_cc_item_detail_header, parent, false), listener, entryStatus)
            }
        }

        override fun onBindViewHolder(holder: BaseCCViewHolder<Any>, position: Int) {
            holder.setData(items[position], position)
        }

        override fun getItemCount(): Int = items.size
    }

    /**
     * The argument keys are private, so CART_ORDER, SELECTED_ENTRY_NO and ACTION_TYPE are written
     * here and read back only by this class.
     */
    companion object {
        const val TAG: String = "CCItemDetailFragment"
        private const val CART_ORDER = "CART_ORDER"
        private const val SELECTED_ENTRY_NO = "SELECTED_ENTRY_NO"
        private const val ACTION_TYPE = "ACTION_TYPE"
        private const val ORDER_TRACKING_ACTIVITY = "com.vallelia.ajio.ondemand.customercare.view.activity.CCOrderTrackingActivity"
        private const val ITEM_LIST_ACTIVITY = "com.vallelia.ajio.ondemand.customercare.view.activity.CCAnimActivity"

        private const val TYPE_QUESTION = 2
        private const val TYPE_TITLE = 7
        private const val TYPE_HEADER = 13
    }
}
