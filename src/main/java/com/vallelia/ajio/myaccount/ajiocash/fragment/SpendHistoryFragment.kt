/*
 * Shows the user's wallet spend history as a list, loaded through a view model, and switches to an
 * empty state with a shopping button when there is nothing to show. onCreate builds the view model
 * and subscribes to its order-points data. onViewCreated binds the views, shows a spinner and
 * starts the fetch. The observer hands successful data to setData, which chooses between the list
 * and the empty container. Tapping a row packs that entry into arguments for OrderPointsFragment
 * and asks the host activity, captured in onAttach, to show it, while the tab layout stays hidden
 * for as long as this view exists.
 */
package com.vallelia.ajio.myaccount.ajiocash.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioButton
import com.vallelia.ajio.customviews.widgets.AjioProgressView
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.errorhandling.ErrorMessageDisplayHandler
import com.vallelia.ajio.launch.ScreenOpener
import com.vallelia.ajio.myaccount.ajiocash.adapter.SpendHistoryInterface
import com.vallelia.ajio.myaccount.ajiocash.adapter.SpendHistoryListAdapter
import com.vallelia.ajio.myaccount.ajiocash.repo.AjioCashRepo
import com.vallelia.ajio.myaccount.ajiocash.viewmodel.ACashViewModel
import com.vallelia.ajio.services.data.Order.OrderPoints
import com.vallelia.ajio.services.data.Order.OrderSpendHistoryPoints
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.view.AjioCashFragmentListener
import com.vallelia.ajio.view.BaseFragment
import com.vallelia.ajio.viewmodel.ViewModelFactory

import java.util.ArrayList

class SpendHistoryFragment : BaseFragment(), View.OnClickListener {
    private var mACashViewModel: ACashViewModel? = null
    private var listener: AjioCashFragmentListener? = null
    /**
     * Assigned only by setData; the click handler indexes into it, so rows exist to tap only after
     * a load has set it to a non-empty list.
     */
    private var orderSpendHistoryPointsList: ArrayList<OrderSpendHistoryPoints>? = null
    private lateinit var spendHistoryListView: RecyclerView
    private lateinit var progressView: AjioProgressView
    private lateinit var startShoppingContainer: RelativeLayout
    private lateinit var btnStartShopping: AjioButton

    /**
     * Copies the tapped entry's order responses, spent cash, spent points, description and debit
     * date into the bundle under fixed keys, then asks the listener to add the detail fragment
     * using the entry's description.
     */
    private val spendHistoryInterface = object : SpendHistoryInterface {
        override fun handleItemClick(position: Int) {
            val fragment = OrderPointsFragment()
            val bundle = Bundle()
            bundle.putSerializable("orderHistoryResponses", orderSpendHistoryPointsList!![position].orderHistoryResponses)
            bundle.putFloat("cash", orderSpendHistoryPointsList!![position].spendCash)
            bundle.putFloat("points", orderSpendHistoryPointsList!![position].spendPoints)
            bundle.putString("description", orderSpendHistoryPointsList!![position].description)
            bundle.putString("date", orderSpendHistoryPointsList!![position].debitedDate)
            fragment.arguments = bundle
            listener!!.addOrReplaceFragment(fragment, true, "OrderPointsListAdapter", orderSpendHistoryPointsList!![position].description, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = ViewModelFactory.getInstance()
        // The repo is set on the factory before the view model is requested, so the view model is
        // created with an AjioCashRepo.
        factory.setRepo(AjioCashRepo())
        mACashViewModel = ViewModelProviders.of(this, factory).get(ACashViewModel::class.java)
        // Subscribed here with the fragment itself as lifecycle owner, before any view exists; the
        // fetch that feeds this subscription starts only in onViewCreated.
        initObservables()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_spend_history, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores the tab layout hidden in onViewCreated; the !! requires that onAttach has
        // already set the listener.
        listener!!.showTabLayout(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listener?.showTabLayout(false)
        spendHistoryListView = view.findViewById(R.id.spend_history_list)
        progressView = view.findViewById(R.id.progressView)
        startShoppingContainer = view.findViewById(R.id.start_shopping_container)
        btnStartShopping = view.findViewById(R.id.btn_start_shopping)
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        spendHistoryListView.layoutManager = linearLayoutManager
        // The spinner stays up until the observer receives a callback that passes
        // isValidDataCallback.
        progressView.show()
        mACashViewModel?.getOrderPoints()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement AjioCashFragmentListener, otherwise attaching fails
        // immediately with ClassCastException.
        listener = if (context is AjioCashFragmentListener) {
            context
        } else {
            throw ClassCastException(context.toString()
                    + "must implement AjioCashFragmentListener")
        }
    }

    fun setData(orderPoints: OrderPoints?) {
        orderSpendHistoryPointsList = orderPoints?.spendPointHistoryResponses
        // A null response and an empty list both lead here; for example, a list of size 0 hides
        // the RecyclerView and shows the start-shopping container, and the button's click listener
        // is wired only in this branch.
        if (orderSpendHistoryPointsList == null || orderSpendHistoryPointsList?.size == 0) {
            startShoppingContainer.visibility = View.VISIBLE
            spendHistoryListView.visibility = View.GONE
            btnStartShopping.setOnClickListener(this)
        } else {
            startShoppingContainer.visibility = View.GONE
            spendHistoryListView.visibility = View.VISIBLE
            // A new adapter is built on each successful result and shares the same list that the
            // click handler reads by position.
            spendHistoryListView.adapter = SpendHistoryListAdapter(orderSpendHistoryPointsList!!, spendHistoryInterface)

        }
    }

    private fun initObservables() {
        mACashViewModel?.orderPointsObservable?.observe(this, Observer<DataCallback<OrderPoints>> { orderPointsCallback ->
            if (AppUtils.getInstance().isValidDataCallback(orderPointsCallback)) {
                // The spinner is dismissed for any callback that passes the check, whether it
                // succeeded or failed; any other status leaves the screen unchanged.
                progressView.dismiss()
                if (orderPointsCallback != null) {
                    if (orderPointsCallback.status == DataCallback.SUCCESS) {
                        setData(orderPointsCallback.data)
                    } else if (orderPointsCallback.status == DataCallback.FAILURE) {
                        ErrorMessageDisplayHandler.showErrorToast()
                    }
                }
            }
        })
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btn_start_shopping) {
            // Opens the home screen through launchHomeClear, then finishes this activity so the
            // wallet screens are closed.
            ScreenOpener.launchHomeClear(context!!)
            activity?.finish()
        }
    }


    companion object {
        @JvmField
        val TAG: String = SpendHistoryFragment::class.java.name
        const val TOOLBAR_TITLE = "Wallet Spend History"
    }
}
