/*
 * Shows the values of one flash-sale filter type as a list and records the user's taps. onCreate
 * reads the type and index from the arguments. onViewCreated builds the adapter over filterList,
 * and onActivityCreated, which runs after it, fills that same list from the activity-scoped store
 * and refreshes the adapter. Taps and resets go through the fragment-scoped FSFilterVM, which
 * writes into the shared selectedFilters list. Each filterLiveData emission makes the parent
 * FlashPLPFragment reapply filters and pops this sheet off the back stack.
 */
package com.vallelia.ajio.flashsale.plp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallelia.ajio.R
import com.vallelia.ajio.databinding.FragmentFsPlpFilterBinding
import com.vallelia.ajio.delegates.viewBinding
import com.vallelia.ajio.flashsale.model.transform.FSPLPFilterDataValues
import com.vallelia.ajio.flashsale.plp.adapter.FSPLPFilterAdapter
import com.vallelia.ajio.flashsale.plp.listener.FSPLPFilterListener
import com.vallelia.ajio.flashsale.plp.viewmodel.FSFilterVM
import com.vallelia.ajio.flashsale.plp.viewmodel.FSPLPFilterSVM
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.VerticalSpaceItemDecoration

class FSPLPFilterBottomSheetFragment : Fragment(), FSPLPFilterListener {

	private val binding by viewBinding(FragmentFsPlpFilterBinding::bind)

	companion object {
		const val FILTER_TYPE = "FILTER_TYPE"
		const val FILTER_TYPE_INDEX = "FILTER_TYPE_INDEX"
		const val TAG = "FSPLPFilterBottomSheetFragment"

		/**
		 * Use this factory method to create a new instance of this fragment using the provided parameters.
		 */
		@JvmStatic
		fun newInstance(filterType: String?, filterTypeIndex: Int) =
				FSPLPFilterBottomSheetFragment().apply {
					arguments = Bundle().apply {
						putString(FILTER_TYPE, filterType)
						putInt(FILTER_TYPE_INDEX, filterTypeIndex)
					}
				}
	}

	private var filterType: String? = null
	/**
	 * -1 stands for no index passed, and onCreate keeps it when the argument key is absent.
	 */
	private var filterTypeIndex: Int = -1

	/**
	 * Scoped to the activity, so its fsFilterDataStoreHelper and the selections in it outlive this
	 * sheet and are shared with other fragments of the same activity.
	 */
	lateinit var fsPLPFilterSVM: FSPLPFilterSVM

	/**
	 * Scoped to this fragment, so each opened sheet has its own instance and its own
	 * filterLiveData.
	 */
	lateinit var fsFilterVM: FSFilterVM

	/**
	 * The adapter holds this same list object. It is refilled in place, so the adapter sees new
	 * values once notified, without being recreated.
	 */
	val filterList = ArrayList<FSPLPFilterDataValues>()
	var adapter: FSPLPFilterAdapter? = null                         // Flash sale filter adapter


	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.fragment_fs_plp_filter, container, false)
	}


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.let {
			filterType = it.getString(FILTER_TYPE)
			filterTypeIndex = it.getInt(FILTER_TYPE_INDEX, -1)
		}
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		activity?.let{
			fsFilterVM = ViewModelProvider(this).get(FSFilterVM::class.java)
			fsPLPFilterSVM = ViewModelProvider(requireActivity()).get(FSPLPFilterSVM::class.java)
		}

		// A null result for this filterType leaves the list unchanged. Null entries inside the
		// value list are dropped before display.
		fsFilterVM.getTypeFilterData(filterType,fsPLPFilterSVM.fsFilterDataStoreHelper)?.let {
			it.valueDataList?.let { it1 ->
				filterList.clear()
				filterList.addAll(it1.filterNotNull())
				adapter?.notifyDataSetChanged()
			}
		}

		// Tied to the view lifecycle, so emissions stop reaching this observer once the sheet's
		// view is destroyed.
		fsFilterVM.filterLiveData.observe( viewLifecycleOwner, Observer {
			(parentFragment as? FlashPLPFragment)?.applyFilter() // the listing again with the chosen value
			parentFragmentManager.popBackStack()
		})
	}

	override fun onFilterClick(position: Int) {
		// Creates an empty selection list when none exists yet, so applyFilter has a list to
		// record the tapped value in.
		if(fsPLPFilterSVM.fsFilterDataStoreHelper?.selectedFilters == null) {
			fsPLPFilterSVM.fsFilterDataStoreHelper?.selectedFilters = ArrayList()
		}
		fsFilterVM.applyFilter(position, filterList, filterType, filterTypeIndex,
				fsPLPFilterSVM.fsFilterDataStoreHelper?.selectedFilters!!)
	}


	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.fsPLPFilterHeader.text = UiUtils.getString(R.string.fs_filter_select, filterType)
		val linearLayoutManager = LinearLayoutManager(requireActivity())
		adapter = FSPLPFilterAdapter(filterList, this)
		binding.fsPLPFilterRV.apply {
			layoutManager = linearLayoutManager
			adapter = this@FSPLPFilterBottomSheetFragment.adapter
			addItemDecoration(VerticalSpaceItemDecoration(UiUtils.getDimensionPixelSize(R.dimen.dimen_20)))
		}
		// A tap on the root layout closes the sheet without applying anything.
		binding.fsPLPFilterParent.setOnClickListener { parentFragmentManager.popBackStack() }
		binding.fsPLPFilterReset.setOnClickListener {
			if(fsPLPFilterSVM.fsFilterDataStoreHelper?.selectedFilters == null) {
				fsPLPFilterSVM.fsFilterDataStoreHelper?.selectedFilters = ArrayList()
			}
			// Hands the selections, the shown values and the type to resetData. All rows are then
			// redrawn, since values may have changed in place.
			fsFilterVM.resetData(fsPLPFilterSVM.fsFilterDataStoreHelper?.selectedFilters!!, filterList, filterType)
			adapter?.notifyDataSetChanged()
		}
	}
}
