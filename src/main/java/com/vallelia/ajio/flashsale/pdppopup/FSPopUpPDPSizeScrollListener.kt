/*
 * Hides the previous-size arrow when the first size is fully visible, and the next-size arrow when
 * the last one is, and shows them otherwise. This runs on every scroll and reads the fragment's
 * binding and sizeDataList, so both must be set first.
 */
package com.vallelia.ajio.flashsale.pdppopup

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FSPopUpPDPSizeScrollListener(private val layoutManager: LinearLayoutManager, private val fragment: FSPopUpPDPFragment) :
        RecyclerView.OnScrollListener() {

    override fun onScrolled(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int
    ) {
        super.onScrolled(recyclerView, dx, dy)
        layoutManager.apply {
            when(findFirstCompletelyVisibleItemPosition()) {
                0 -> fragment.binding.fsImvPrevSize.visibility = View.INVISIBLE
                else -> fragment.binding.fsImvPrevSize.visibility = View.VISIBLE
            }
            when(findLastCompletelyVisibleItemPosition()) {
                fragment.sizeDataList.size - 1 -> fragment.binding.fsImvNextSize.visibility = View.INVISIBLE
                else -> fragment.binding.fsImvNextSize.visibility = View.VISIBLE
            }
        }
    }
}
