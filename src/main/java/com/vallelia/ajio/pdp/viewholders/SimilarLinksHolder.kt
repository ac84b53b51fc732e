/*
 * Binds one link row of a recycled list: the message is shown, and a non-empty url makes the whole
 * row pass url and message to the optional listener.
 */
package com.vallelia.ajio.pdp.viewholders

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.pdprefresh.callbacks.SimilarPopListener
import com.vallelia.ajio.services.data.Product.LuxePdpLinks

class SimilarLinksHolder(val view: View, val similarListner: SimilarPopListener?) : RecyclerView.ViewHolder(view) {
    val linkText: AjioTextView = view.findViewById(R.id.link_text)

    fun setData(pdpLinks: LuxePdpLinks?){
        linkText.text = pdpLinks?.msg
        if(!TextUtils.isEmpty(pdpLinks?.url)){
            view.setOnClickListener {
                similarListner?.onLinksClicked(pdpLinks?.url.orEmpty(), pdpLinks?.msg.orEmpty())
            }
        } else {
            // A recycled row may still carry the click listener of an earlier link, so it is
            // removed here.
            view.setOnClickListener(null)
        }
    }
}
