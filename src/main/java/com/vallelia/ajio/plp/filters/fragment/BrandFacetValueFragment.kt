/*
 * Shows the brand values of the currently chosen filter facet in a searchable list and records the
 * user's brand ticks. initView reads the values from the parent FilterFragment's view model. It
 * reshapes them with processFacetValueList into a popular block followed by letter-grouped
 * sections, and hands them to a BrandFacetValueAdapter together with the delegate's selected and
 * deselected maps. Typing in the search box swaps the adapter's list for a filtered copy, or shows
 * a no-result label when nothing matches. Row clicks come back through onFacetValueClicked, which
 * edits those same shared maps, rebinds the list and reports to the parent listener.
 */
package com.vallelia.ajio.plp.filters.fragment

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.common.collect.ImmutableList
import com.vallelia.ajio.R
import com.vallelia.ajio.ThemeFragment
import com.vallelia.ajio.plp.data.NewPlpViewModel
import com.vallelia.ajio.plp.filters.adapters.BrandFacetValueAdapter
import com.vallelia.ajio.plp.filters.adapters.FacetValueClickListener
import com.vallelia.ajio.plp.filters.adapters.FilterParentFragmentListener
import com.vallelia.ajio.services.data.FacetValue
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility

open class BrandFacetValueFragment : ThemeFragment(), FacetValueClickListener {

    /**
     * Resolved on first use by casting the parent fragment, so this fragment must be hosted inside
     * a FilterFragment or the cast throws.
     */
    val plpViewModel: NewPlpViewModel? by lazy {
        (parentFragment as FilterFragment).getPlpViewModel()
    }
    /**
     * Holds the processed list, including header rows, built in initView; it stays null when the
     * view model has no selected facet.
     */
    var brandFacetValues: java.util.ArrayList<FacetValue>? = null
    var facetValueRv: RecyclerView? = null
    var searchEt: EditText? = null
    var noResultTv: TextView? = null
    var listener: FilterParentFragmentListener? = null

    companion object {
        @JvmStatic
        fun newInstance(plpPageType: Int): BrandFacetValueFragment {
            // Only 101 picks the luxe subclass; 100 and every other value give the base fragment.
            return when(plpPageType) {
                101 -> LuxeBrandFacetValueFragment()
                100 -> BrandFacetValueFragment()
                else -> BrandFacetValueFragment()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the parent does not implement the interface, listener stays null and clicks are not
        // reported upward.
        if (parentFragment is FilterParentFragmentListener) {
            listener = parentFragment as FilterParentFragmentListener
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.brand_facet_value_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and the adapter must exist before the listeners below are attached, since those
        // listeners read facetValueRv, noResultTv and brandFacetValues.
        initView(view)
        searchEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                val adapter: RecyclerView.Adapter<*>? = facetValueRv?.adapter
                // Until initView has installed the brand adapter (no selected facet), typing does
                // nothing.
                if (adapter is BrandFacetValueAdapter) {
                    // The local copy shadows the field so the loop works on a non-null list; a
                    // null field ends the callback.
                    val brandFacetValues: java.util.ArrayList<FacetValue> = brandFacetValues ?: return
                    val searchBrandFacetValues = java.util.ArrayList<FacetValue>()
                    if (charSequence.toString().isEmpty()) {
                        noResultTv?.visibility = View.GONE
                        facetValueRv?.visibility = View.VISIBLE
                        // An empty query restores the full processed list, headers and popular
                        // block included.
                        adapter.setFacetValueList(ImmutableList.copyOf(brandFacetValues))
                    } else {
                        for (facetValue in brandFacetValues) {
                            val name = facetValue.name
                            // The processed list can hold a brand twice (once under the popular
                            // header, once under its letter), so this check keeps only one copy in
                            // the results.
                            if (name != null && !searchBrandFacetValues.contains(facetValue)) {
                                val charText = charSequence.toString()
                                // Matching ignores case and skips header rows. For example, "ad"
                                // matches "adidas" and "Adidas Originals" but not the "A" header.
                                if (name.contains(charText, true)
                                    && !facetValue.isTitleFacet
                                ) searchBrandFacetValues.add(facetValue)
                            }
                        }
                        if (searchBrandFacetValues.isEmpty()) {
                            noResultTv?.visibility = View.VISIBLE
                            noResultTv?.contentDescription = UiUtils.getString(R.string.filter_search_no_prd_found)
                            // The focus move to the no-result label waits 300 ms and happens only
                            // if a row holder exists at the position equal to the list size.
                            android.os.Handler(Looper.getMainLooper()).postDelayed({
                                facetValueRv?.findViewHolderForLayoutPosition(brandFacetValues.size)?.itemView?.let {
                                    noResultTv?.requestFocus()
                                }
                            }, 300L)
                            facetValueRv?.visibility = View.GONE
                        } else {
                            noResultTv?.visibility = View.GONE
                            facetValueRv?.visibility = View.VISIBLE
                            adapter.setFacetValueList(ImmutableList.copyOf(searchBrandFacetValues))
                        }
                    }
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        searchEt?.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Done hides the keyboard and consumes the action; every other IME action returns
                // false so default handling continues.
                UiUtils.hideSoftinput(requireActivity())
                return@setOnEditorActionListener true
            }
            false
        }

        searchEt?.setOnFocusChangeListener { _: View?, hasFocus: Boolean ->
            if (brandFacetValues?.isNotEmpty() == true && noResultTv?.visibility != View.VISIBLE) {
                facetValueRv?.visibility = View.VISIBLE
            }
            if (!hasFocus && noResultTv?.visibility == View.GONE) facetValueRv?.visibility = View.VISIBLE
        }
    }

    open fun initView(view: View) {
        noResultTv = view.findViewById(R.id.brand_facet_value_no_result_tv)
        searchEt = view.findViewById(R.id.brand_facet_value_row_search_et)
        facetValueRv = view.findViewById(R.id.brand_facet_value_row_rv)
        val linearLayoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        facetValueRv?.layoutManager = linearLayoutManager
        // Without a selected facet no adapter is set, leaving the list empty and search inactive.
        val values = plpViewModel?.plpDelegate?.selectedFacetByUser?.values
        if (values != null) {

            brandFacetValues = plpViewModel!!.plpDelegate.selectedFacetByUser?.values

            // The values go through the popular-and-letters grouping first and then through
            // Utility.arrangeFilterOptions; the final order comes from both steps.
            brandFacetValues = processFacetValueList(brandFacetValues!!)
            brandFacetValues = Utility.arrangeFilterOptions(brandFacetValues!!)

            // The adapter gets the delegate's own maps, so it sees the same entries that
            // onFacetValueClicked changes.
            facetValueRv?.adapter = BrandFacetValueAdapter(
                ImmutableList.copyOf(brandFacetValues),
                plpViewModel!!.plpDelegate.userSelectedFacetValueMap,
                plpViewModel!!.plpDelegate.userDeselectedFacetValueMap,
                this
            )

            android.os.Handler(Looper.getMainLooper()).postDelayed({
                // About a second after setup, the view cache is cleared and the holders laid out
                // at that moment are invalidated to force a redraw.
                facetValueRv?.setItemViewCacheSize(0)
                facetValueRv?.findViewHolderForAdapterPosition(0)?.itemView?.run {
                    removeOnLayoutChangeListener(null)
                }
                for (i in 0 until (facetValueRv?.adapter?.itemCount ?: 0)) {
                    facetValueRv?.findViewHolderForLayoutPosition(i)?.itemView?.invalidate()
                }
            }, 1000L)
        }
    }

    override fun onFacetValueClicked(facetValue: FacetValue, isSelected: Boolean) {
        if (plpViewModel != null) {
            // Each clicked value is tagged with the code of the facet being edited, which is also
            // what is reported to the listener.
            facetValue.facetCode = plpViewModel!!.plpDelegate.selectedFacetByUser?.code
            var selectedFacetValues = plpViewModel!!.plpDelegate.userSelectedFacetValueMap
            var deselectedFacetValues = plpViewModel!!.plpDelegate.userDeselectedFacetValueMap

            // The maps keep only changes against the value's original selected flag. Ticking an
            // unselected value adds it to the selected map; unticking it again just removes it,
            // without adding a deselect entry. Values with a null code are ignored.
            if (isSelected) {
                if (facetValue.code != null) {
                    if (!facetValue.selected) {
                        selectedFacetValues.put(facetValue.code!!, facetValue)
                    }
                    deselectedFacetValues.remove(facetValue.code!!)
                }
            } else {
                if (facetValue.code != null) {
                    // Only a value that was selected to begin with is recorded as deselected; the
                    // selected-map entry is dropped either way.
                    if (facetValue.selected) {
                        deselectedFacetValues.put(facetValue.code!!, facetValue)
                    }
                    selectedFacetValues.remove(facetValue.code!!)
                }
            }
        }
        // Runs even when the view model is null, so every row is rebound from the maps.
        facetValueRv?.adapter?.notifyDataSetChanged()
        listener?.updateSelectedFacets(facetValue.facetCode, isSelected)
    }

    // Puts up to five "popular" brands first, then all brands grouped under initial-letter headers ('#' for digits).
    fun processFacetValueList(brandFacetValueList: ArrayList<FacetValue>): ArrayList<FacetValue> {
        // Works on a copy so the delegate's list keeps its order.
        val brandFacetValueList: ArrayList<FacetValue> = ArrayList(brandFacetValueList)
        // A stable sort, so selected brands come first and each group keeps its incoming order;
        // the first five after this sort form the popular block.
        brandFacetValueList.sortWith(compareByDescending { it.selected })
        val popularList: ArrayList<FacetValue> = ArrayList()
        popularList.add(FacetValue(isTitleFacet = true, title = UiUtils.getString(R.string.popular_brands)))
        val count = if (brandFacetValueList.size < 5) brandFacetValueList.size else 5
        for (i in 0 until count) {
            popularList.add(brandFacetValueList[i])
        }
        // For example, Nike (selected), adidas, 3M and Puma give a popular header with all four in
        // that order. They are followed by # 3M, A adidas, N Nike and P Puma, so popular brands
        // appear twice.
        brandFacetValueList.sortWith(compareBy { it.name?.lowercase() })
        val list: ArrayList<FacetValue> = ArrayList()
        if (brandFacetValueList.isNotEmpty()) {
            val firstLetterInitialChar = Character.toUpperCase(brandFacetValueList[0].name!![0])
            var firstLetterInitial = firstLetterInitialChar
            // All digit initials share one '#' section instead of one section per digit.
            if (firstLetterInitial in '0'..'9') firstLetterInitial = '#'
            var firstLetterInitialString = firstLetterInitial.toString()
            list.add(FacetValue(isTitleFacet = true, title = firstLetterInitialString))
            for (facetValue: FacetValue in brandFacetValueList) {
                var curLetterInitial = Character.toUpperCase(facetValue.name!![0])
                if (curLetterInitial in '0'..'9') curLetterInitial = '#'
                // Both initials are already uppercased, so a new header is added only when the
                // initial changes from the previous brand's. Sorting by lowercase name keeps each
                // initial together.
                if (curLetterInitial.lowercaseChar() != firstLetterInitial.lowercaseChar()) {
                    firstLetterInitial = curLetterInitial
                    firstLetterInitialString = curLetterInitial.toString()
                    list.add(FacetValue(isTitleFacet = true, title = firstLetterInitialString))
                }
                list.add(facetValue)
            }
        }
        // The popular block goes at the front, before the alphabetical sections.
        list.addAll(0, popularList)
        return list
    }
}
