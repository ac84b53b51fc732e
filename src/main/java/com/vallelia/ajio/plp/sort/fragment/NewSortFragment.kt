/*
 * Bottom sheet listing sort options taken from the activity-scoped NewPlpViewModel. onCreate finds
 * the parent listener, onCreateDialog sets the sheet to open expanded, and onViewCreated calls
 * initView to build the list. Each row click, and the cancel view, go through onSortClicked. That
 * method passes the choice to the view model, may start a shimmer on the parent and then closes
 * the sheet.
 */
package com.vallelia.ajio.plp.sort.fragment

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.common.collect.ImmutableList
import com.vallelia.ajio.R
import com.vallelia.ajio.plp.PlpFilterSortListener
import com.vallelia.ajio.plp.data.NewPlpViewModel
import com.vallelia.ajio.plp.sort.OnSortClickListener
import com.vallelia.ajio.plp.sort.adapter.NewSortAdapter
import com.vallelia.ajio.services.data.Sort
import com.vallelia.ajio.utility.StoreUtils

open class NewSortFragment : BottomSheetDialogFragment(),
    OnSortClickListener {


    private var sortListener: PlpFilterSortListener? = null
    var mainLayout: LinearLayout? = null
    var cancelView: View? = null
    lateinit var recyclerView: RecyclerView
    /**
     * Read once when the fragment object is built. A later change to the store flag does not
     * affect a sheet that already exists.
     */
    private val fleekEnabled: Boolean = StoreUtils.isFleekEnabled()
    /**
     * Lazy and scoped to the activity, so the sheet shares the list-page view model and its sort
     * state. It stays null if there is no activity on first access.
     */
    val plpViewModel: NewPlpViewModel? by lazy {
        activity?.let { ViewModelProvider(it)[NewPlpViewModel::class.java] }
    }

    /**
     * Must run before anything reads recyclerView, since it is lateinit and first assigned here.
     */
    open fun initView(view: View) {
        mainLayout = view.findViewById(R.id.main_lyt)
        cancelView = view.findViewById(R.id.plp_sort_cancel_layout)
        recyclerView = view.findViewById(R.id.plp_sort_view_rv)
        recyclerView.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        if (plpViewModel?.getSortList() != null) {
            recyclerView.adapter = NewSortAdapter(ImmutableList.copyOf(plpViewModel!!.getSortList()!!), this)
        }
    }

    companion object {
        // Type 101 opens the luxe sort sheet, every other type the regular one
        @JvmStatic
        fun newInstance(type: Int): NewSortFragment {
            return when(type){
                101 -> LuxeSortFragment()
                else -> NewSortFragment()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is looked up only on the parent fragment. If the sheet is hosted straight
        // by an activity, sortListener stays null and no shimmer starts.
        if (parentFragment is PlpFilterSortListener) {
            sortListener = parentFragment as PlpFilterSortListener
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The state is set once the dialog shows, so the sheet opens fully expanded instead of at
        // its peek height.
        dialog.setOnShowListener {
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.plp_sort_layout, container, false)
    }

    /**
     * When Fleek is enabled, views are inflated through a clone of the inflater bound to
     * FleekTheme, so the sheet's layout takes that theme.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        return if (fleekEnabled) {
            val inflater = super.onGetLayoutInflater(savedInstanceState)
            val wrappedContext = ContextThemeWrapper(requireContext(), R.style.FleekTheme)
            inflater.cloneInContext(wrappedContext)
        } else {
            super.onGetLayoutInflater(savedInstanceState)
        }
    }

    override fun onSortClicked(selectedSort: Sort?) {
        // Null means cancel: the sheet closes without touching the sort query.
        if (selectedSort == null) {
            dismiss()
            return
        }
        plpViewModel?.setSortQuery(selectedSort)
        // The flag is cleared before the shimmer starts, so it starts only once per flagged
        // request. It is not cleared again until something sets it.
        if (plpViewModel != null && plpViewModel!!.plpDelegate.apiCallByFilterOrSort) {
            plpViewModel!!.plpDelegate.apiCallByFilterOrSort = false
            sortListener?.startShimmer()
        }
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView comes first, so recyclerView is assigned before the delayed accessibility event
        // reads it 300 ms later.
        initView(view)
        // Moves accessibility focus to the list once the sheet has settled
        Handler(Looper.getMainLooper()).postDelayed({ recyclerView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER) }, 300L)
        // Cancel goes through the same path as a null selection, which only dismisses the sheet.
        cancelView?.setOnClickListener {
            onSortClicked(null)
        }
    }

}
