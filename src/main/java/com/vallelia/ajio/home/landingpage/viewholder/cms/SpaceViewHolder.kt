/*
 * Turns the space view into a full-width vertical gap whose height is given in dp.
 */
package com.vallelia.ajio.home.landingpage.viewholder.cms

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.utility.Utility
import timber.log.Timber

class SpaceViewHolder(parentView: View) : RecyclerView.ViewHolder(parentView) {
    private val spaceView: View = parentView.findViewById(R.id.space)


    fun setData(height: Int) {
        // If building the layout params throws, the error is logged and the gap falls back to zero
        // height.
        try {
            spaceView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utility.dpToPx(height))
        } catch (e: Exception) {
            Timber.e(e)
            spaceView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utility.dpToPx(0))
        }
    }
}
