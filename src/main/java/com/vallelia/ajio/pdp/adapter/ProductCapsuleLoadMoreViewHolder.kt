/*
 * Holds the load-more row at the end of a capsule product list. Clicking it asks
 * capsuleNavigationCallback to open the capsule with this id and an empty second argument.
 * setLoadMoreData sets the label padding from the row's position.
 */
package com.vallelia.ajio.pdp.adapter

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.pdp.callbacks.CapsuleNavigationCallback
import com.vallelia.ajio.utility.Utility

class ProductCapsuleLoadMoreViewHolder(view: View, capsuleId: String ,capsuleNavigationCallback: CapsuleNavigationCallback?) : RecyclerView.ViewHolder(view) {

    private val loadMoreButton: LinearLayout = view.findViewById(R.id.capsule_load_layout_more)
    private val loadMoreParent: AjioTextView = view.findViewById(R.id.capsule_tv_load_more)

    init{
        // The listener is set once and captures capsuleId, so rebinding never changes which
        // capsule opens. A null callback makes clicks do nothing.
        loadMoreButton.setOnClickListener { capsuleNavigationCallback?.navigateToParticularCapsule(capsuleId,"") }
    }

    fun setLoadMoreData() {
        // At position 0 no product comes before the row, so the padding is cleared. Otherwise 6dp
        // is added on the left and 16dp on the right.
        if(adapterPosition!=0)
            loadMoreParent.setPadding(Utility.dpToPx(6),0,Utility.dpToPx(16),0)
        else
            loadMoreParent.setPadding(0,0,0,0)
    }

    }
