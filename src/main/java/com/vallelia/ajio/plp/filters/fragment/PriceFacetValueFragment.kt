/*
 * Shows the price facet's values in a list and offers a custom price range in a bottom sheet,
 * keeping the state in the activity-scoped NewPlpViewModel's plpDelegate. initView builds the
 * adapter from the delegate's selected facet, maps and manual bounds, and the adapter calls back
 * here through PriceFacetValueClickListener. Value clicks update the selected and deselected maps
 * and are passed on to the parent fragment's listener. Clearing the range resets both manual
 * bounds to -1 and re-runs the filter query. Both listeners are set in onAttach and stay null
 * unless the host implements their interfaces.
 */
package com.vallelia.ajio.plp.filters.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.common.collect.ImmutableList
import com.vallelia.ajio.R
import com.vallelia.ajio.ThemeFragment
import com.vallelia.ajio.plp.data.NewPlpViewModel
import com.vallelia.ajio.plp.filters.adapters.FilterParentFragmentListener
import com.vallelia.ajio.plp.filters.adapters.PriceFacetValueAdapter
import com.vallelia.ajio.plp.filters.adapters.PriceFacetValueClickListener
import com.vallelia.ajio.services.data.FacetValue
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.viewmodel.BaseViewModelFactory
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.getStyleForPriceFragment
import com.vallelia.ajio.view.ActivityFragmentListener
import unnamed.DialogDismissClickListener3
import unnamed.MinPriceEditorActionListener
import unnamed.AppServiceFactory
import unnamed.MultiActionClickListener
import unnamed.PriceDialogShowListener
import unnamed.PriceFilterEditorActionListener
import unnamed.PriceFocusChangeListener

open class PriceFacetValueFragment : ThemeFragment(), PriceFacetValueClickListener {

	/**
	 * Scoped to the activity, so other fragments of that activity share the same instance. If it
	 * is first read while no activity is attached, lazy keeps the null result for good.
	 */
	val plpViewModel: NewPlpViewModel? by lazy {
		activity?.let { ViewModelProvider(requireActivity(), BaseViewModelFactory(AppServiceFactory(requireActivity().application, 1))).get(NewPlpViewModel::class.java) }
	}

	var facetValueRv:RecyclerView? = null
	var activityFragmentListener: ActivityFragmentListener? = null
	var listener: FilterParentFragmentListener? = null

	companion object {
		@JvmStatic
		fun newInstance(plpPageType: Int): PriceFacetValueFragment {
			// Type 101 yields LuxePriceFacetValueFragment; 100 and any other value yield this base
			// class.
			return when (plpPageType) {
				100 -> PriceFacetValueFragment()
				101 -> LuxePriceFacetValueFragment()
				else -> PriceFacetValueFragment()
			}
		}

	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.facet_value_view, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initView(view)
	}

	/**
	 * Holds a colour resource id rather than a colour, so callers resolve it with
	 * UiUtils.getColor; the id returned depends on isFleek().
	 */
	val doneTextColor: Int
		get() = if (isFleek()) R.color.plp_bg else R.color.accent_color_12

	/**
	 * Open so a subclass can replace the list setup.
	 */
	open fun initView(view: View) {
		facetValueRv = view.findViewById(R.id.facet_value_rv)
		val rootView = view.findViewById<LinearLayout>(R.id.root_view)
		// consume clicks on the root view
		rootView?.setOnClickListener { }

		val llm = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
		facetValueRv?.layoutManager = llm
		// With no selected facet values nothing is bound and the list stays empty.
		if (plpViewModel?.plpDelegate?.selectedFacetByUser?.values != null) {
			// The values are wrapped into an ImmutableList, reordered by
			// Utility.arrangeFilterOptions through an ArrayList, then wrapped again for the
			// adapter.
			var facetValues = ImmutableList.copyOf(plpViewModel!!.plpDelegate.selectedFacetByUser?.values!!)
			facetValues = ImmutableList.copyOf(Utility.arrangeFilterOptions(Utility.immutableListToArrayList(facetValues)))
			facetValueRv?.adapter = PriceFacetValueAdapter(facetValues,
				plpViewModel!!.plpDelegate.userSelectedFacetValueMap, plpViewModel!!.plpDelegate.userDeselectedFacetValueMap,
				plpViewModel!!.plpDelegate.manualMinPriceFacetValue, plpViewModel!!.plpDelegate.manualMaxPriceFacetValue, this)
			// After one second, accessibility focus moves to the first row.
			// findViewHolderForLayoutPosition returns null if that row is not laid out yet, and
			// then nothing happens. Below API 21 the list itself requests focus instead.
			Handler(Looper.getMainLooper()).postDelayed({
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					facetValueRv?.findViewHolderForLayoutPosition(0)?.itemView?.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
				} else {
					facetValueRv?.requestFocus()
				}
			}, 1000L)
		}
	}

	override fun priceRangeClicked() {
		// Returns early when detached, since requireContext would throw.
		if(context == null) return

		val bottomSheetDialog = BottomSheetDialog(requireContext(), getStyleForPriceFragment())
		bottomSheetDialog.setContentView(R.layout.price_facet_value_range_bottomsheet_view)
		val cancelLayout: View? = bottomSheetDialog.findViewById(R.id.price_facet_cancel_layout)
		val minEt: EditText? = bottomSheetDialog.findViewById(R.id.price_facet_bottomsheet_min_et)
		val maxEt: EditText? = bottomSheetDialog.findViewById(R.id.price_facet_bottomsheet_max_et)
		val doneTv: TextView? = bottomSheetDialog.findViewById(R.id.price_facet_bottomsheet_done_tv)

		// -1 marks an unset bound. The fields are pre-filled and done shown as enabled only when
		// both bounds are set, for example 500 and 2000.
		if (plpViewModel?.plpDelegate?.manualMinPriceFacetValue != -1 && plpViewModel?.plpDelegate?.manualMaxPriceFacetValue != -1) {
			if (minEt != null) {
				val minPriceStr = plpViewModel?.plpDelegate?.manualMinPriceFacetValue?.toString()
				minEt.setText(minPriceStr)
			}
			if (maxEt != null) {
				val maxPriceStr = plpViewModel?.plpDelegate?.manualMaxPriceFacetValue?.toString()
				maxEt.setText(maxPriceStr)
			}
			doneTv?.setBackgroundResource(R.drawable.facet_rounded_rect_black)
			doneTv?.setTextColor(UiUtils.getColor(doneTextColor))
		}

		bottomSheetDialog.setOnShowListener(PriceDialogShowListener(bottomSheetDialog, minEt,this, 1))
		minEt?.setOnFocusChangeListener(PriceFocusChangeListener(minEt,0))
		maxEt?.setOnFocusChangeListener(PriceFocusChangeListener(maxEt,1))
		minEt?.setOnEditorActionListener(MinPriceEditorActionListener(minEt,maxEt,1))
		maxEt?.setOnEditorActionListener(PriceFilterEditorActionListener(maxEt,doneTv,1))

		// The watchers are added after the pre-fill above, so filling the fields does not run
		// them. Note the opposite argument order of the two constructors.
		minEt?.addTextChangedListener(MinPriceTextWatcher(maxEt,minEt,doneTv,this))
		maxEt?.addTextChangedListener(MaxPriceTextWatcher(minEt,maxEt,doneTv,this))

		doneTv?.setOnClickListener(MultiActionClickListener(9,minEt,maxEt,this,bottomSheetDialog))

		cancelLayout?.setOnClickListener(DialogDismissClickListener3(bottomSheetDialog,17))
		bottomSheetDialog.show()
	}

	/**
	 * facetValue.selected is the value's state before this edit. Selecting an already-selected
	 * value only drops it from the deselected map, and deselecting an unselected value only drops
	 * it from the selected map. The two maps therefore record changes against that state.
	 */
	override fun onFacetValueClicked(facetValue: FacetValue, isSelected: Boolean) {
        plpViewModel?.let{ vm->
            facetValue.facetCode = vm.plpDelegate.selectedFacetByUser?.code
            val userSelectedFacetValueMap = vm.plpDelegate.userSelectedFacetValueMap
            val userDeselectedFacetValueMap = vm.plpDelegate.userDeselectedFacetValueMap
            if (isSelected) {
                // user is selecting the facet code
                facetValue.code?.let {
                    if (!facetValue.selected) {
                        userSelectedFacetValueMap[it] = facetValue
                    }
                    userDeselectedFacetValueMap.remove(it)
                }
            } else {
                // user is removing the facet code, bring up back the code
                facetValue.code?.let {
                    if (facetValue.selected) {
                        userDeselectedFacetValueMap[it] = facetValue
                    }
                    userSelectedFacetValueMap.remove(it)
                }
            }
        }
		// Runs even when there is no view model, in which case facetCode is whatever the value
		// already held.
		listener?.updateSelectedFacets(facetValue.facetCode, isSelected)
	}

	override fun clearPriceClicked() {
		// Both bounds go back to the -1 unset marker that priceRangeClicked checks, and the
		// manual-price flag is set before the loader starts.
		plpViewModel?.plpDelegate?.manualMinPriceFacetValue = -1
		plpViewModel?.plpDelegate?.manualMaxPriceFacetValue = -1
		plpViewModel?.plpDelegate?.manualPriceFacetValueSelected = true
		activityFragmentListener?.startLoader()
		// Requires a non-null view model and filterProductList; otherwise !! throws, after the
		// bounds have already been reset.
		plpViewModel?.setFilterQuery(plpViewModel?.plpDelegate?.filterProductList!!, true)
	}

	/**
	 * Each listener is kept only if the host activity or parent fragment implements its interface;
	 * otherwise the ?. calls on it are skipped.
	 */
	override fun onAttach(context: Context) {
		super.onAttach(context)
		if (context is ActivityFragmentListener) {
			activityFragmentListener = context
		}
		// read from parent fragment..
		if (parentFragment is FilterParentFragmentListener) {
			listener = parentFragment as FilterParentFragmentListener
		}
	}

}
