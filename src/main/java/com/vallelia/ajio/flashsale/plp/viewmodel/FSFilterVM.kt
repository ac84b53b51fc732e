/*
 * Keeps one selected value per filter type and records that choice in the shared list of chosen
 * filters. applyFilter marks the tapped value, clears all others, replaces this type's entry in
 * selectedFilter, and then posts the whole list so the picker redraws. resetData clears both lists
 * without posting. getTypeFilterData finds a type's data in the store helper.
 */
package com.vallelia.ajio.flashsale.plp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.vallelia.ajio.flashsale.model.transform.FSFilterDataStoreHelper
import com.vallelia.ajio.flashsale.model.transform.FSPLPFilterData
import com.vallelia.ajio.flashsale.model.transform.FSPLPFilterDataValues
import com.vallelia.ajio.flashsale.model.transform.FSSelectedFilter

class FSFilterVM : ViewModel() {

    private val filterMutableLiveData = MutableLiveData<List<FSPLPFilterDataValues?>>()

    val filterLiveData: LiveData<List<FSPLPFilterDataValues?>>
        get() = filterMutableLiveData

    fun applyFilter(selectedFilterValuePosition: Int, filterList: MutableList<FSPLPFilterDataValues>, filterType: String?, selectedFilterTypePosition: Int, selectedFilter: MutableList<FSSelectedFilter>) {
        // The loop reads a snapshot so filterList can be changed by index inside it. The items are
        // the same objects, so flag changes show in both lists.
        val copyList = ArrayList(filterList)
        for ((index, item) in copyList.withIndex()) {
            if (index == selectedFilterValuePosition) {
                if (item != null && !item.isSelected) {
                    item.isSelected = true
                    filterList.removeAt(index)
                    filterList.add(index, item)
                    if (!item.value.isNullOrEmpty()) {
                        // Keeps the last index whose type matches, ignoring case. When filterType
                        // is null nothing matches and no entry is removed.
                        var i = -1
                        for ((filterItemIndex, filterItem) in selectedFilter.withIndex()) {
                            if (filterType?.equals(filterItem.type, true) == true) {
                                i = filterItemIndex
                            }
                        }
                        if (i > -1) {
                            selectedFilter.removeAt(i)
                        }
                        // The position is the list size after the removal. For example, with three
                        // entries and this type's old one dropped, the new entry gets 2 and is
                        // added at index 2.
                        selectedFilter.add(FSSelectedFilter(filterType, item.value!!, selectedFilter.size, selectedFilterTypePosition, index))
                    }
                }
            } else {
                if (item?.isSelected == true) {
                    item?.isSelected = false
                    filterList.removeAt(index)
                    filterList.add(index, item)
                }
            }
        }
        filterMutableLiveData.value = filterList
    }

    /**
     * Returns the first type that matches, ignoring case. Returns null when the helper, its filter
     * list or type is null, or when nothing matches.
     */
    fun getTypeFilterData(type: String?, fsFilterDataStoreHelper: FSFilterDataStoreHelper?): FSPLPFilterData? {
        if (fsFilterDataStoreHelper?.filter != null && type != null) {
            for (item in fsFilterDataStoreHelper.filter!!) {
                if (item?.type?.equals(type, true) == true)
                    return item
            }
            return null
        }
        return null
    }

    /**
     * Clears every selected value in filterList (changed in place) and drops this type's entries
     * from selectedFilter. Nothing is posted, so the open picker stays open.
     */
    fun resetData(selectedFilter: MutableList<FSSelectedFilter>, filterList: MutableList<FSPLPFilterDataValues>, filterType: String?) {
        filterList.forEach { it.isSelected = false }
        selectedFilter.removeAll { filterType?.equals(it.type, true) == true }
    }
}
