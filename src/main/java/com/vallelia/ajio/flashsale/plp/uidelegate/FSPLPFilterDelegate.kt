/*
 * Sets up the three filter buttons of the flash-sale product list and the bottom sheet that shows
 * a filter's options. setData accepts filter data only when there are exactly three filters,
 * passes it to handleFilterUI to label and show the buttons, then takes the list container's
 * BottomSheetBehavior and hides it. removeFragment undoes a selection: it drops the open child
 * fragment, hides the sheet and clears button highlights. buttonStates is keyed by button view id
 * and is shared by these methods. removeFragment only hides the sheet after setData has stored a
 * behavior.
 */
package com.vallelia.ajio.flashsale.plp.uidelegate

import unnamed.MultiClickListener
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.vallelia.ajio.R
import com.vallelia.ajio.flashsale.model.transform.FSPLPFilterData
import com.vallelia.ajio.flashsale.plp.viewmodel.FSPLPFilterSVM

class FSPLPFilterDelegate(val filterView: View, val activity: FragmentActivity?, val fragment: Fragment) {

    /**
     * Matches the three-element view arrays below; setData rejects any filter list of another
     * size, and handleFilterUI never indexes past it.
     */
    private val expectedFilterCount = 3
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * The layouts, buttons and indicators arrays run in parallel: index i in each belongs to the
     * same filter slot. They are looked up when the delegate is built, so filterView must already
     * contain these ids.
     */
    private val filterButtonLayouts = arrayOf<ConstraintLayout>(
            filterView.findViewById(R.id.fs_filter_btn_1),
            filterView.findViewById(R.id.fs_filter_btn_2),
            filterView.findViewById(R.id.fs_filter_btn_3)
    )
    val filterButtons = arrayOf<Button>(
            filterView.findViewById(R.id.fsFilterBtn1),
            filterView.findViewById(R.id.fsFilterBtn2),
            filterView.findViewById(R.id.fsFilterBtn3)
    )
    private val filterIndicators = arrayOf<View>(
            filterView.findViewById(R.id.fsFilterIndicator1),
            filterView.findViewById(R.id.fsFilterIndicator2),
            filterView.findViewById(R.id.fsFilterIndicator3)
    )
    val filterListContainer = filterView.findViewById<LinearLayout>(
            R.id.fsPLPFilterListContainer)
    /**
     * Keyed by button view id, not by slot index; resetButton writes false here, and
     * handleFilterUI puts all three button ids at false.
     */
    val buttonStates = HashMap<Int, Boolean>()

    /** The filter sheet's list area: laid out again once a filter's sheet is committed into it. */
    val listView = FilterListView()

    inner class FilterListView {
        fun updateRecyclerView() {
            filterListContainer.requestLayout()
        }
    }

    /**
     * Passing -1 resets every button recorded in buttonStates; any other value resets only that
     * id. Only the first child fragment is removed, and nothing is removed when there are none.
     */
    fun removeFragment(btnId: Int) {
        if (fragment.childFragmentManager.fragments.size > 0) {
            fragment.childFragmentManager.beginTransaction().remove(fragment.childFragmentManager.fragments[0]).commit()
        }
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        if (btnId != -1) {
            resetButton(btnId)
        } else {
            for (key in buttonStates.keys) {
                resetButton(key)
            }
        }
    }

    /**
     * The id is looked up inside filterView, so it must be one of its buttons; an id not yet
     * present is added to buttonStates.
     */
    fun resetButton(id: Int) {
        buttonStates[id] = false
        filterView.findViewById<Button>(id).setBackgroundResource(R.color.transparent)
    }

    // set filter data
    fun setData(fsPLPFilterSVM: FSPLPFilterSVM) {
        // With a null list or one of any other size (for example two filters), the method returns
        // and leaves the buttons and the sheet behavior unchanged.
        if (fsPLPFilterSVM.fsFilterDataStoreHelper?.filter == null || fsPLPFilterSVM.fsFilterDataStoreHelper?.filter?.size != expectedFilterCount) {
            return
        }
        val filterList = fsPLPFilterSVM.fsFilterDataStoreHelper?.filter ?: return
        handleFilterUI(filterList)
        // Requires the container's layout params to be CoordinatorLayout.LayoutParams carrying a
        // BottomSheetBehavior; otherwise the cast throws.
        bottomSheetBehavior = (filterListContainer.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<View>
        // Allow hiding the bottom sheet
        bottomSheetBehavior?.isHideable = true
        // Go straight to hidden without the collapsed state
        bottomSheetBehavior?.skipCollapsed = true
        // Hide immediate
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }


    fun handleFilterUI(filterList: List<FSPLPFilterData?>) {
        for ((index, filterData) in filterList.withIndex()) {
            if (index < expectedFilterCount) {
                // Each slot is hidden first and shown again only for a non-empty type. A slot with
                // null data or a null or empty type therefore stays hidden, even if an earlier
                // call showed it.
                filterButtonLayouts[index].visibility = View.GONE
                filterIndicators[index].visibility = View.GONE
                filterData?.type?.let { typeVal ->
                    if (typeVal.isNotEmpty()) {
                        val iCharList = typeVal.toCharArray()
                        filterButtonLayouts[index].visibility = View.VISIBLE
                        // the app's click for a filter button: marks it chosen and shows its picker above the buttons
                        filterButtons[index].setOnClickListener(MultiClickListener(this, filterData, index, 4))

                        // Only the first character is capitalised, so "brand" becomes "Brand" and
                        // "mRP" becomes "MRP".
                        iCharList[0] = iCharList[0].uppercaseChar()
                        filterButtons[index].text = iCharList.joinToString("")
                        // The indicator dot follows typeSelection for this filter.
                        if (filterData.typeSelection) {
                            filterIndicators[index].visibility = View.VISIBLE
                        } else {
                            filterIndicators[index].visibility = View.GONE
                        }
                    }
                }
                // Every slot's state is reset to false on each setData call, including hidden
                // slots.
                buttonStates[filterButtons[index].id] = false

            }
        }
    }
}
