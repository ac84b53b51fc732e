/*
 * Variant of the sort sheet that inflates luxe_plp_sort_layout and rebuilds the list itself. It
 * reuses the parent's dialog, theming, listener lookup and click handling unchanged.
 */
package com.vallelia.ajio.plp.sort.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.common.collect.ImmutableList
import com.vallelia.ajio.R
import com.vallelia.ajio.plp.sort.adapter.NewSortAdapter

class LuxeSortFragment : NewSortFragment() {


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.luxe_plp_sort_layout, container, false)
    }



    /**
     * Unlike the parent, this leaves mainLayout null. The base class never reads it, so nothing
     * here fails on that.
     */
    override fun initView(view: View) {
        cancelView = view.findViewById(R.id.plp_sort_cancel_layout)
        recyclerView = view.findViewById(R.id.plp_sort_view_rv)
        recyclerView.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        // Without a sort list the RecyclerView has no adapter and the sheet shows no rows.
        if (plpViewModel?.getSortList() != null) {
            recyclerView.adapter = NewSortAdapter(ImmutableList.copyOf(plpViewModel?.getSortList()!!), this)
        }
    }

}
