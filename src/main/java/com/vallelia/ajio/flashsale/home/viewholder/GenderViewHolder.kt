package com.vallelia.ajio.flashsale.home.viewholder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.flashsale.home.HomeFragmentCommunicator
import com.vallelia.ajio.flashsale.home.adapter.GenderAdapter
import com.vallelia.ajio.services.data.flashsale.home.FlashHomeBanner

/**
 * The flash sale home row of gender tiles: the banner's items side by side, each opening its
 * product list.
 */
class GenderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val genderList: RecyclerView = view.findViewById(R.id.lfsgRvGender)

    init {
        genderList.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun setData(flashHome: FlashHomeBanner, homeFragmentCommunicator: HomeFragmentCommunicator) {
        genderList.adapter = GenderAdapter(flashHome.dataList, homeFragmentCommunicator)
    }
}
